package com.alnedex.se.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the SDK keeps its files.
 */
public class SdcardUtil {

	/** The app's external cache folder when mounted, else its internal one, plus uniqueName. */
	public static String getDiskCacheDir(Context context, String uniqueName) {
		File dir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = context.getExternalCacheDir();
		}
		// getExternalCacheDir can give null even when storage is mounted, so the internal folder
		// stands in. The uniqueName folder is not created here.
		if (dir == null) {
			dir = context.getCacheDir();
		}
		return dir.getPath() + File.separator + uniqueName;
	}
}
