package com.alnedex.se;

import android.content.Context;

import com.alnedex.reportsdk.KeyConstants;
import com.alnedex.reportsdk.PushConfig;
import com.alnedex.reportsdk.RequestCallback;
import com.alnedex.se.biz.UidBiz;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.callback.ZZReuqestListener;
import com.alnedex.se.config.HostConfig;
import com.alnedex.se.config.URLPath;
import com.alnedex.se.http.AgreeMentImplVolley;
import com.alnedex.se.http.VolleyHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends ZZSDKManager's calls to the content server. With a uid a call goes out at once; without
 * one it waits in its uid listener, which sends it when the uid arrives.
 */
public class SearchApi {
	private static SearchApi searchApi;
	private final Context context;
	private final AgreeMentImplVolley agreement;

	private SearchApi(Context context) {
		// The application context is used because this instance lives in a static field.
		this.context = context.getApplicationContext();
		this.agreement = new AgreeMentImplVolley(this.context);
	}

	/**
	 * The first caller's context is kept. Later contexts are ignored until release clears the
	 * instance.
	 */
	public static synchronized SearchApi getInstance(Context context) {
		if (searchApi == null) {
			searchApi = new SearchApi(context);
		}
		return searchApi;
	}

	/**
	 * A new UidBiz is made each call. With a uid, the listener runs at once on this thread;
	 * otherwise getUid calls it back once the uid request ends.
	 */
	private void whenUid(Context context, UidLisener waiting) {
		UidBiz uidBiz = UidBiz.newInstance(context);
		if (uidBiz.hasUid()) {
			waiting.uidSucces();
		} else {
			uidBiz.getUid(waiting, context);
		}
	}

	/**
	 * pairs runs key, value, key, value. Values go in as they are, null included, unlike
	 * ReportClient, which turns them into strings.
	 */
	private void send(String host, String path, RequestCallback callback, Object... pairs) {
		Map<String, Object> values = new HashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			values.put((String) pairs[i], pairs[i + 1]);
		}
		agreement.request(host, path, values, callback);
	}

	/**
	 * Each get method wraps its arguments in a listener that calls the matching request method
	 * once a uid exists. The request methods send straight away, so they belong after the uid is
	 * known.
	 */
	void bindPushToken(Context context, String pushToken, DownloadCallback<String> callback) {
		whenUid(context, new UidDownloadListener(this, context, pushToken, callback));
	}

	void requestBindToken(Context context, String pushToken, DownloadCallback callback) {
		// Only the token bind goes to the push host, which falls back to ZZ_HOST when unset. Every
		// other call goes to ZZ_HOST.
		send(PushConfig.getHost(), URLPath.BIND_TOKEN, new PushTokenBindCallback(this, callback),
				KeyConstants.BIND_PUSH_TOKEN, pushToken);
	}

	void getHotWords(Context context, int count, int titleMinLength, int titleMaxLength, DownloadCallback callback) {
		whenUid(context, new ZZNewsIdUidListener(this, context, count, titleMinLength, titleMaxLength, callback));
	}

	void requestHotWords(Context context, int count, int titleMinLength, int titleMaxLength, DownloadCallback callback) {
		send(HostConfig.ZZ_HOST, URLPath.HOT_WORDS, new HotWordCallback(this, callback),
				KeyConstants.COUNT, count, KeyConstants.TITLE_MIN_LENGTH, titleMinLength,
				KeyConstants.TITLE_MAX_LENGTH, titleMaxLength);
	}

	void getHotWordNews(Context context, int count, int operator, String title, int contentType,
			int display, int linkType, ZZReuqestListener listener) {
		whenUid(context, new ZZSearchUidListener(this, context, count, operator, title, contentType,
				display, linkType, listener));
	}

	void requestHotWordNews(Context context, int count, int operator, String title, int contentType,
			int display, int linkType, ZZReuqestListener listener) {
		send(HostConfig.ZZ_HOST, URLPath.HOT_WORD_NEWS, new HotWordNewsCallback(this, listener),
				KeyConstants.HOT_NEWS_COUNT, count, KeyConstants.HOT_NEWS_ORDER, operator,
				KeyConstants.HOT_NEWS_TITLE, title, KeyConstants.CONTENT_TYPE, contentType,
				KeyConstants.DISPLAY, display, KeyConstants.LINK_TYPE, linkType);
	}

	void getNews(Context context, String operation, int count, int contentType, int display,
			int linkType, ZZReuqestListener listener, int invokeType) {
		whenUid(context, new ZZNewsInvokeUidListener(this, context, operation, count, contentType,
				display, linkType, listener, invokeType));
	}

	void requestNews(Context context, String operation, int count, int contentType, int display,
			int linkType, ZZReuqestListener listener, int invokeType) {
		send(HostConfig.ZZ_HOST, URLPath.NEWS_LIST, new NewsCallback(this, listener, context),
				KeyConstants.OPERATION, operation, KeyConstants.COUNT, count,
				KeyConstants.CONTENT_TYPE, contentType, KeyConstants.DISPLAY, display,
				KeyConstants.LINK_TYPE, linkType, "invoke_type", invokeType);
	}

	void getNewsDetail(Context context, String newsId, String newsType, DownloadCallback callback) {
		whenUid(context, new NewsDetailUidListener(this, context, newsId, newsType, callback));
	}

	void requestNewsDetail(Context context, String newsId, String newsType, DownloadCallback callback) {
		send(HostConfig.ZZ_HOST, URLPath.NEWS_DETAIL, new NewsDetailCallback(this, callback),
				KeyConstants.CONTENT_ID, newsId, "news_type", newsType);
	}

	void getNewsDetailRelevant(Context context, String operation, String contentId, int contentType,
			int display, int linkType, int count, ZZReuqestListener listener) {
		whenUid(context, new ZZNewsUidListener(this, context, operation, contentId, contentType,
				display, linkType, count, listener));
	}

	void requestNewsDetailRelevant(Context context, String operation, String contentId, int contentType,
			int display, int linkType, int count, ZZReuqestListener listener) {
		send(HostConfig.ZZ_HOST, URLPath.NEWS_RELEVANT, new RelevantNewsCallback(this, listener),
				KeyConstants.OPERATION, operation, KeyConstants.CONTENT_ID, contentId,
				KeyConstants.CONTENT_TYPE, contentType, KeyConstants.DISPLAY, display,
				KeyConstants.LINK_TYPE, linkType, KeyConstants.COUNT, count);
	}

	void getSearchNews(Context context, String operation, String title, int pn, int rn,
			int contentType, int display, int linkType, ZZReuqestListener listener) {
		whenUid(context, new ZZNewsListUidListener(this, context, operation, title, pn, rn,
				contentType, display, linkType, listener));
	}

	void requestSearchNews(Context context, String operation, String title, int pn, int rn,
			int contentType, int display, int linkType, ZZReuqestListener listener) {
		// title is sent under the keywords key, while pn and rn go under their own names.
		send(HostConfig.ZZ_HOST, URLPath.NEWS_SEARCH, new SearchNewsCallback(this, listener),
				KeyConstants.OPERATION, operation, KeyConstants.KEYWORDS, title, "pn", pn, "rn", rn,
				KeyConstants.CONTENT_TYPE, contentType, KeyConstants.DISPLAY, display,
				KeyConstants.LINK_TYPE, linkType);
	}

	/** Stops the request queue; the next getInstance starts afresh. */
	void release() {
		// Clearing the static field makes the next getInstance build a new instance with the
		// context it is given. An instance already held keeps its own fields.
		VolleyHttp.newInstance(context).destroy();
		searchApi = null;
	}
}
