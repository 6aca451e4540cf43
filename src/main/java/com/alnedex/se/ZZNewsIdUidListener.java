package com.alnedex.se;

import android.content.Context;

import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.callback.UidLisener;

/**
 * Despite its name, after the uid arrives this requests hot words with the stored paging and
 * flags.
 */
class ZZNewsIdUidListener implements UidLisener {
	// 需要传入的参数
	final SearchApi searchApi;
	final Context context;
	final DownloadCallback callback;
	final int startIndex;
	final int pageSize;
	final int flags;

	ZZNewsIdUidListener(SearchApi fsearchapi, Context context,
			int startIndex, int pageSize, int flags, DownloadCallback callback) {
		this.searchApi = fsearchapi;
		this.context = context;
		this.startIndex = startIndex;
		this.pageSize = pageSize;
		this.flags = flags;
		this.callback = callback;
	}

	@Override
	public void uidFail() {
		// On uid failure only this fixed message is sent and no hot word request follows.
		callback.onFailure("uid request error!");
	}

	@Override
	public void uidSucces() {
		searchApi.requestHotWords(context, startIndex, pageSize, flags,
				callback);
	}

}
