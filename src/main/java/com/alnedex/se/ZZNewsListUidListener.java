package com.alnedex.se;

import android.content.Context;

import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.callback.ZZReuqestListener;
import com.alnedex.se.tools.LogTools;

/**
 * Holds every argument of the news list request until a uid exists, then sends the same values
 * unchanged; on uid failure only the listener hears back.
 */
class ZZNewsListUidListener implements UidLisener {
	// 需要传入的参数
	final SearchApi searchApi;
	final Context context;
	final String channel;
	final String keyword;
	final int startIndex;
	final int pageSize;
	final int flagA;
	final int flagB;
	final int flagC;
	final ZZReuqestListener listener;

	ZZNewsListUidListener(SearchApi fsearchapi, Context context,
			String channel, String keyword, int startIndex, int pageSize,
			int flagA, int flagB, int flagC, ZZReuqestListener listener) {
		this.searchApi = fsearchapi;
		this.context = context;
		this.channel = channel;
		this.keyword = keyword;
		this.startIndex = startIndex;
		this.pageSize = pageSize;
		this.flagA = flagA;
		this.flagB = flagB;
		this.flagC = flagC;
		this.listener = listener;
	}

	@Override
	public void uidFail() {
		listener.onFailure("uid request error!");
	}

	@Override
	public void uidSucces() {
		LogTools.showLogB("getNewsDetail getuid sucess,go to request ZZ LIST -------");
		// Argument order must match requestSearchNews exactly, since three int flags sit side by
		// side and a swap still compiles.
		searchApi.requestSearchNews(context, channel, keyword, startIndex, pageSize, flagA,
				flagB, flagC, listener);
	}

}
