package com.alnedex.se;

import android.content.Context;

import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.callback.ZZReuqestListener;

/**
 * Holds a news list request (getNews and the list calls) until the uid exists, then sends it
 * unchanged, invokeType included.
 */
class ZZNewsInvokeUidListener implements UidLisener {
	final SearchApi searchApi;
	final Context context;
	final String operation;
	final int count;
	final int contentType;
	final int display;
	final int linkType;
	final ZZReuqestListener listener;
	final int invokeType;

	ZZNewsInvokeUidListener(SearchApi searchApi, Context context, String operation, int count,
			int contentType, int display, int linkType, ZZReuqestListener listener, int invokeType) {
		this.searchApi = searchApi;
		// Kept as given rather than as its application context. An activity passed here stays
		// referenced as long as this listener is.
		this.context = context;
		this.operation = operation;
		this.count = count;
		this.contentType = contentType;
		this.display = display;
		this.linkType = linkType;
		this.listener = listener;
		this.invokeType = invokeType;
	}

	@Override
	public void uidFail() {
		// After a uid failure the news request is never sent, and the listener hears this text
		// instead.
		listener.onFailure("uid request error!");
	}

	@Override
	public void uidSucces() {
		// Sends the arguments exactly as getNews received them.
		searchApi.requestNews(context, operation, count, contentType, display, linkType, listener,
				invokeType);
	}
}
