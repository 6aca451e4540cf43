package com.alnedex.se;

import android.content.Context;

import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.callback.ZZReuqestListener;
import com.alnedex.se.tools.LogTools;

/**
 * Keeps the operation, content id, three flags and count until the uid exists, then makes the
 * related news request with the same listener.
 */
class ZZNewsUidListener implements UidLisener {
	// 需要传入的参数
	final SearchApi searchApi;
	final Context context;
	final String operation;
	final String contentId;
	final int contentType;
	final int display;
	final int linkType;
	final int count;
	final ZZReuqestListener listener;

	ZZNewsUidListener(SearchApi searchApi, Context context, String operation,
			String contentId, int contentType, int display, int linkType,
			int count, ZZReuqestListener listener) {
		this.searchApi = searchApi;
		this.context = context;
		this.operation = operation;
		this.contentId = contentId;
		this.contentType = contentType;
		this.display = display;
		this.linkType = linkType;
		this.count = count;
		this.listener = listener;
	}

	@Override
	public void uidFail() {
		listener.onFailure("uid request error!");
	}

	@Override
	public void uidSucces() {
		LogTools.showLogB("getNewsDetail getuid sucess,go to request ZZ LIST -------");
		// The order here must follow requestNewsDetailRelevant's signature.
		searchApi.requestNewsDetailRelevant(context, operation, contentId, contentType, display,
				linkType, count, listener);
	}

}
