package com.alnedex.se;

import android.content.Context;

import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.callback.ZZReuqestListener;

/**
 * Stores the search arguments until the uid exists, then sends them to requestHotWordNews.
 */
class ZZSearchUidListener implements UidLisener {
	// 需要传入的参数
	final SearchApi searchApi;
	final Context context;
	final int startIndex;
	final int pageSize;
	final String query;
	final int flagA;
	final int flagB;
	final int flagC;
	final ZZReuqestListener listener;

	ZZSearchUidListener(SearchApi fsearchapi, Context context,
			int startIndex, int pageSize, String query, int flagA, int flagB,
			int flagC, ZZReuqestListener listener) {
		this.searchApi = fsearchapi;
		this.context = context;
		this.startIndex = startIndex;
		this.pageSize = pageSize;
		this.query = query;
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
		// The ints are ordered startIndex, pageSize, then flags, and query comes between them,
		// matching requestHotWordNews.
		searchApi.requestHotWordNews(context, startIndex, pageSize, query, flagA, flagB,
				flagC, listener);
	}

}
