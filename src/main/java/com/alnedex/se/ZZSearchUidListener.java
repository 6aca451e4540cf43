package com.alnedex.se;

import android.content.Context;

import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.callback.ZZReuqestListener;

/**
 * Stores the hot word news arguments until the uid exists, then sends them to requestHotWordNews.
 */
class ZZSearchUidListener implements UidLisener {
	// 需要传入的参数
	final SearchApi searchApi;
	final Context context;
	final int count;
	final int operator;
	final String title;
	final int contentType;
	final int display;
	final int linkType;
	final ZZReuqestListener listener;

	ZZSearchUidListener(SearchApi searchApi, Context context,
			int count, int operator, String title, int contentType, int display,
			int linkType, ZZReuqestListener listener) {
		this.searchApi = searchApi;
		this.context = context;
		this.count = count;
		this.operator = operator;
		this.title = title;
		this.contentType = contentType;
		this.display = display;
		this.linkType = linkType;
		this.listener = listener;
	}

	@Override
	public void uidFail() {
		listener.onFailure("uid request error!");
	}

	@Override
	public void uidSucces() {
		// The ints are ordered count, operator, then flags, and title comes between them,
		// matching requestHotWordNews.
		searchApi.requestHotWordNews(context, count, operator, title, contentType, display,
				linkType, listener);
	}

}
