package com.alnedex.se.config;

/**
 * The values ZZSDKManager.init(Context) uses; a host app sets its own before init.
 */
public class ZZConfig {
	public static String PRODUCT_ID = "1001";
	public static String PROMOTION = "headlines";
	public static String APP_KEY = "headlines_key";
	public static String APP_SECRET = "headlines_secret";
	/** App name sent with content requests when the manifest gives no PIKEY meta-data. */
	public static String PIKEY = "headlines";
}
