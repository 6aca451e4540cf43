package utils;

import android.content.Context;

/**
 * Saves a string in the named preferences file.
 */
public class PrefUtils {
	public static void save(Context context, String file, String key, String value) {
		// apply writes to disk in the background; the new value is readable at once.
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
