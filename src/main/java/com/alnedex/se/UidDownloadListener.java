package com.alnedex.se;

import android.content.Context;

import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.callback.UidLisener;

/**
 * Waits for the uid request, then binds the token for the query; on uid failure the callback gets
 * a fixed error and no bind is sent.
 */
class UidDownloadListener implements UidLisener {
	// 需要传入的参数
	final SearchApi searchApi;
	final Context context;
	final DownloadCallback callback;
	final String query;
	
	UidDownloadListener(SearchApi fsearchapi, Context context, String query, DownloadCallback callback) {
		this.searchApi = fsearchapi;
		this.context = context;
		this.query = query;
		this.callback = callback;
	}

	@Override
	public void uidFail() {
		callback.onFailure("uid request error!");
	}

	@Override
	public void uidSucces() {
		searchApi.requestBindToken( context, query, callback);

	}

}
