package com.alnedex.se.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the SDK keeps between runs, in the "data_sdk" preferences file that the report SDK's
 * CommonParams saves the upack in too.
 */
public class Tools {
	private static final String PREFS = "data_sdk";

	private static SharedPreferences prefs(Context context) {
		// The file is shared with CommonParams, so renaming PREFS would separate the two.
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static String getInformain(String key, String def, Context context) {
		return prefs(context).getString(key, def);
	}

	public static int getInformain(String key, int def, Context context) {
		return prefs(context).getInt(key, def);
	}

	public static void setInformain(String key, String value, Context context) {
		// apply writes to disk in the background, but a read right after already sees the new
		// value.
		prefs(context).edit().putString(key, value).apply();
	}

	public static void setInformain(String key, int value, Context context) {
		prefs(context).edit().putInt(key, value).apply();
	}

	/**
	 * There is no long getter here. Reading a long key through the int getter throws
	 * ClassCastException.
	 */
	public static void setInformain(String key, long value, Context context) {
		prefs(context).edit().putLong(key, value).apply();
	}
}
