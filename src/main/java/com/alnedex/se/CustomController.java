package com.alnedex.se;

/**
 * The uid a host app works under; UidBiz fills it from its own when it is empty.
 */
public class CustomController {
	private static String uid;

	/**
	 * Null until setUID is called.
	 */
	public static String getUID() {
		return uid;
	}

	public static void setUID(String value) {
		uid = value;
	}
}
