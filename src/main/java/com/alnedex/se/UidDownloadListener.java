package com.alnedex.se;

import android.content.Context;

import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.callback.UidLisener;

/**
 * Waits for the uid request, then binds the push token; on uid failure the callback gets
 * a fixed error and no bind is sent.
 */
class UidDownloadListener implements UidLisener {
	// 需要传入的参数
	final SearchApi searchApi;
	final Context context;
	final DownloadCallback callback;
	final String pushToken;
	
	UidDownloadListener(SearchApi searchApi, Context context, String pushToken, DownloadCallback callback) {
		this.searchApi = searchApi;
		this.context = context;
		this.pushToken = pushToken;
		this.callback = callback;
	}

	@Override
	public void uidFail() {
		callback.onFailure("uid request error!");
	}

	@Override
	public void uidSucces() {
		searchApi.requestBindToken( context, pushToken, callback);

	}

}
