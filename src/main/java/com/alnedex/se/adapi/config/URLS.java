/*
 * Keeps the API version string, "2.0" by default, and a debug flag as process-wide statics with
 * plain static getters and setters.
 */
package com.alnedex.se.adapi.config;

/********************************************************
 * 相关的URL地址管理(本地软件配置)
 */
public class URLS {
	public static String API_VERSION = "2.0";  // 版本号
	
	/**
	 * Starts false; only setDebug changes it.
	 */
	private static boolean debug = false; 	
	
	/**
	 * 获取API_VERSION
	 */
	public static String getAPI_VERSION() {
		return API_VERSION;
	}

	public static void setAPI_VERSION(String API_VERSION) {
		URLS.API_VERSION = API_VERSION;
	}

	public static boolean isDebug() {
		return debug;
	}

	public static void setDebug(boolean debug) {
		URLS.debug = debug;
	}
	
}
