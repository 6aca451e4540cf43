package com.alnedex.se.tools;

import android.util.Log;

/**
 * SDK log lines; the letter of each method is its tag.
 */
public class LogTools {

	public static void showLog(String tag, String msg) {
		// String.valueOf logs a null msg as the text "null" rather than passing null on.
		Log.d(tag, String.valueOf(msg));
	}

	public static void showLogA(String msg) {
		showLog("ZZ_A", msg);
	}

	public static void showLogB(String msg) {
		showLog("ZZ_B", msg);
	}

	public static void showLogM(String msg) {
		showLog("ZZ_M", msg);
	}

	public static void showLogR(String msg) {
		showLog("ZZ_R", msg);
	}
}
