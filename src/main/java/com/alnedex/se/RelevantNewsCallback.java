/*
 * Handles the related news reply: ZZNews.parse builds the result, and the result goes to the
 * listener only when its code equals "200". A null result, a null code and any other code reach
 * onFailure with distinct messages, and exceptions pass their message on.
 */
package com.alnedex.se;

import com.alnedex.reportsdk.RequestCallback;
import com.alnedex.se.callback.ZZReuqestListener;
import com.alnedex.se.model.ZZNews;
import com.alnedex.se.model.ZZNewsinfo;

import org.json.JSONObject;

class RelevantNewsCallback implements RequestCallback {
	final SearchApi searchApi;
	final ZZReuqestListener listener;

	RelevantNewsCallback(SearchApi searchApi, ZZReuqestListener listener) {
		this.searchApi = searchApi;
		this.listener = listener;
	}

	@Override
	public void onRequestFailure(String s) {
		listener.onFailure(s);
	}

	@Override
	public void onRequestSuccess(JSONObject jsonobject) {
		try {
			ZZNews<ZZNewsinfo> finishNews = ZZNews
					.parse(jsonobject);
			// On success the second argument is always false, since no reset or paging field is
			// read from this reply.
			if (finishNews == null)
				listener.onFailure("relevant is null");
			else if (finishNews.getCode() == null)
				listener.onFailure("relevant's code is null");
			else if (!"200".equals(finishNews.getCode()))
				listener.onFailure("relevant's code " + finishNews.getCode());
			else
				listener.onSuccess(finishNews, false);
		} catch (Exception e) {
			if (listener != null)
				listener.onFailure(e.getMessage());
		}
	}
}
