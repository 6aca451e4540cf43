package com.alnedex.se;

import android.content.Context;

import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.callback.UidLisener;

/**
 * Despite its name, after the uid arrives this requests hot words with the stored count and title
 * lengths.
 */
class ZZNewsIdUidListener implements UidLisener {
	// 需要传入的参数
	final SearchApi searchApi;
	final Context context;
	final DownloadCallback callback;
	final int count;
	final int titleMinLength;
	final int titleMaxLength;

	ZZNewsIdUidListener(SearchApi searchApi, Context context,
			int count, int titleMinLength, int titleMaxLength, DownloadCallback callback) {
		this.searchApi = searchApi;
		this.context = context;
		this.count = count;
		this.titleMinLength = titleMinLength;
		this.titleMaxLength = titleMaxLength;
		this.callback = callback;
	}

	@Override
	public void uidFail() {
		// On uid failure only this fixed message is sent and no hot word request follows.
		callback.onFailure("uid request error!");
	}

	@Override
	public void uidSucces() {
		searchApi.requestHotWords(context, count, titleMinLength, titleMaxLength,
				callback);
	}

}
