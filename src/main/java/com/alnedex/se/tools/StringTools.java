package com.alnedex.se.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;

/**
 * String and small-file helpers.
 */
public class StringTools {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/** Reads a whole UTF-8 file; "" when it cannot be read. */
	public static String getJsonString(String path) {
		try (InputStream in = new FileInputStream(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read gives -1 at the end of the stream; "> 0" also stops on a zero-length read.
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}

	/** Writes str to path as UTF-8, creating the parent folders. */
	public static void saveJsonStrToFile(String str, String path) throws IOException {
		File file = new File(path);
		// A bare file name has no parent, so there is nothing to create.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(str.getBytes("UTF-8"));
		}
	}

	/** The last path segment of a URL, without its query. */
	public static String getFileNameFromUrl(String url) {
		// split gives at least one element, so [0] exists even without "?" or "#"; "a/b.png?x=1"
		// gives "a/b.png".
		String path = url.split("[?#]")[0];
		// With no "/", lastIndexOf gives -1 and the whole path is kept; "a/b.png" gives "b.png".
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** An id from the clock, distinct for calls at least a millisecond apart. */
	public static int getOnlyIdBySysTime() {
		// Wraps every Integer.MAX_VALUE ms, about 24.8 days, so ids are distinct only within that
		// span. The result is never negative.
		return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
	}
}
