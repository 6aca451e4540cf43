package com.alnedex.se.config;

/**
 * Server addresses, each ending in '/'. They default to this machine; a host app or a run may
 * point them elsewhere before the first request.
 */
public class HostConfig {
	/** Content server: news, search, hot words, UI config. */
	public static String ZZ_HOST = "http://127.0.0.1:8080/";
	/** Report server: the ReportApi calls and the uid. */
	public static String REPORT_HOST = "http://127.0.0.1:8080/";
	/** Ad SDK config server. */
	public static String OPERATE_HOST = "http://127.0.0.1:8080/";
	/** Ad API endpoint. */
	public static String ALNEDEX_AD_API_URL = "http://127.0.0.1:8080/ad";
}
