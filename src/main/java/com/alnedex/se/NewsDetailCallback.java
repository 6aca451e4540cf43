/*
 * Forwards the news detail reply to the callback as whatever ZZNewsDetail.parse returns, with no
 * code check; an exception from parsing or from onSuccess reaches onFailure with its message.
 */
package com.alnedex.se;

import com.alnedex.reportsdk.RequestCallback;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.model.ZZNewsDetail;

import org.json.JSONObject;

class NewsDetailCallback implements RequestCallback {
	final SearchApi searchApi;
	final DownloadCallback callback;

	NewsDetailCallback(SearchApi searchApi, DownloadCallback callback) {
		this.searchApi = searchApi;
		this.callback = callback;
	}

	@Override
	public void onRequestFailure(String s) {
		callback.onFailure(s);
	}

	@Override
	public void onRequestSuccess(JSONObject jsonobject) {
		try {
			callback.onSuccess(ZZNewsDetail.parse(jsonobject));
		} catch (Exception e) {
			if (callback != null)
				callback.onFailure(e.getMessage());
		}
	}
}
