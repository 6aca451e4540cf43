/*
 * Holds a news search request's arguments until the uid is known. uidSucces then calls
 * requestSearchNews with them and the same listener, and uidFail sends "uid request error!" to
 * that listener instead. Every field is final and set once in the constructor, so the later
 * request carries exactly the values given at construction.
 */
package com.alnedex.se;

import android.content.Context;

import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.callback.ZZReuqestListener;
import com.alnedex.se.tools.LogTools;

class ZZNewsListUidListener implements UidLisener {
	// 需要传入的参数
	final SearchApi searchApi;
	final Context context;
	final String operation;
	final String title;
	/**
	 * pn and rn are passed through unchanged, with no range check made here.
	 */
	final int pn;
	final int rn;
	final int contentType;
	final int display;
	final int linkType;
	final ZZReuqestListener listener;

	ZZNewsListUidListener(SearchApi searchApi, Context context,
			String operation, String title, int pn, int rn,
			int contentType, int display, int linkType, ZZReuqestListener listener) {
		this.searchApi = searchApi;
		this.context = context;
		this.operation = operation;
		this.title = title;
		this.pn = pn;
		this.rn = rn;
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
		LogTools.showLogB("getNewsDetail getuid sucess,go to request ZZ LIST -------");
		// Argument order must match requestSearchNews exactly, since three int flags sit side by
		// side and a swap still compiles.
		searchApi.requestSearchNews(context, operation, title, pn, rn, contentType,
				display, linkType, listener);
	}

}
