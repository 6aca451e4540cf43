package utils;

import com.alnedex.se.tools.GetFileMD5;

/**
 * The report SDK's token hash (MD5, lower-case hex).
 */
public class HashUtils {
	/**
	 * Every token hash goes through GetFileMD5.getMD5Str, so changing it here changes them all.
	 */
	public static String hash(String text) {
		return GetFileMD5.getMD5Str(text);
	}
}
