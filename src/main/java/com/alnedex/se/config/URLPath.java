package com.alnedex.se.config;

/**
 * Request paths, relative to their host in HostConfig (or PushConfig for the token).
 */
public class URLPath {
	public static String GET_CHANNEL_LIST_TAG = "channel/list";

	public static String NEWS_LIST = "news/list";
	public static String NEWS_DETAIL = "news/detail";
	public static String NEWS_RELEVANT = "news/relevant";
	public static String NEWS_SEARCH = "news/search";
	public static String HOT_WORDS = "hotword/list";
	public static String HOT_WORD_NEWS = "hotword/news";
	public static String UI_CONFIG = "uiconfig";
	public static String BIND_TOKEN = "push/bind";

	public static String UID = "update";
	public static String REPORT_COUNTS = "report/counts";
	public static String REPORT_TAG = "report/tag";
	public static String REPORT_DATA = "report/data";
	public static String REPORT_PAYLOAD = "report/payload";
	public static String REPORT_DETAILED = "report/detailed";
	public static String REPORT_PAIR = "report/pair";
	public static String REPORT_TEXT = "report/text";
}
