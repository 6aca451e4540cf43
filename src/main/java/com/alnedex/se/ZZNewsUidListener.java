package com.alnedex.se;

import android.content.Context;

import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.callback.ZZReuqestListener;
import com.alnedex.se.tools.LogTools;

/**
 * Keeps the query, keyword, paging and two flags until the uid exists, then makes the ZZ news
 * request with the same listener.
 */
class ZZNewsUidListener implements UidLisener {
	// 需要传入的参数
	final SearchApi searchApi;
	final Context context;
	final String query;
	final String keyword;
	final int startIndex;
	final int pageSize;
	final int flagA;
	final int flagB;
	final ZZReuqestListener listener;

	ZZNewsUidListener(SearchApi fsearchapi, Context context, String query,
			String keyword, int startIndex, int pageSize, int flagA,
			int flagB, ZZReuqestListener listener) {
		this.searchApi = fsearchapi;
		this.context = context;
		this.query = query;
		this.keyword = keyword;
		this.startIndex = startIndex;
		this.pageSize = pageSize;
		this.flagA = flagA;
		this.flagB = flagB;
		this.listener = listener;
	}

	@Override
	public void uidFail() {
		listener.onFailure("uid request error!");
	}

	@Override
	public void uidSucces() {
		LogTools.showLogB("getNewsDetail getuid sucess,go to request ZZ LIST -------");
		// requestNewsDetailRelevant takes two flags where the list variant takes three; the order
		// here must follow its signature.
		searchApi.requestNewsDetailRelevant(context, query, keyword, startIndex, pageSize,
				flagA, flagB, listener);
	}

}
