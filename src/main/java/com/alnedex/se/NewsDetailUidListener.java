/*
 * Acts as a UidLisener: uidSucces reissues requestNewsDetail with the stored context, newsId,
 * newsType and callback, while uidFail sends the fixed text "uid request error!" to that callback.
 */
package com.alnedex.se;

import android.content.Context;

import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.tools.LogTools;

/**
 * Defers the detail request until the uid exists, then sends the same newsId, newsType and
 * callback.
 */
class NewsDetailUidListener implements UidLisener {
	// 需要传入的参数
	final SearchApi searchApi;
	final Context context;
	final String newsId;
	final String newsType;
	final DownloadCallback callback;

	NewsDetailUidListener(SearchApi searchApi, Context context,
			String newsId, String newsType, DownloadCallback callback) {
		this.searchApi = searchApi;
		this.context = context;
		this.newsId = newsId;
		this.newsType = newsType;
		this.callback = callback;
	}

	@Override
	public void uidFail() {
		callback.onFailure("uid request error!");
	}

	@Override
	public void uidSucces() {
		LogTools.showLogB("getNewsDetail getuid sucess,go to request ZZ LIST -------");
		// The same callback object is passed on, so both the uid failure and the detail request's
		// outcome arrive at the object the caller first supplied.
		searchApi.requestNewsDetail(context, newsId, newsType, callback);
	}

}
