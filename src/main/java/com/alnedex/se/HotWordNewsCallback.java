/*
 * Handles the hot word news reply: it logs the reply, parses it with ZZNews.parse, and passes the
 * result to the ZZReuqestListener only when the parsed code equals "200". A null result, a null
 * code, any other code and any exception each reach onFailure with their own message.
 */
package com.alnedex.se;

import com.alnedex.reportsdk.RequestCallback;
import com.alnedex.se.callback.ZZReuqestListener;
import com.alnedex.se.model.ZZNews;
import com.alnedex.se.model.ZZNewsinfo;
import com.alnedex.se.tools.LogTools;

import org.json.JSONObject;

class HotWordNewsCallback implements RequestCallback {
	final SearchApi searchApi;
	final ZZReuqestListener listener;

	HotWordNewsCallback(SearchApi searchApi, ZZReuqestListener listener) {
		this.searchApi = searchApi;
		this.listener = listener;
	}

	@Override
	public void onRequestFailure(String s) {
		listener.onFailure(s);
	}

	@Override
	public void onRequestSuccess(JSONObject jsonobject) {
		LogTools.showLogB("getHotWordNews response:" + jsonobject);
		try {
			ZZNews<ZZNewsinfo> hotWordNews = ZZNews
					.parse(jsonobject);
			if (hotWordNews == null)
				listener.onFailure("hotWordNews is null");
			else if (hotWordNews.getCode() == null)
				listener.onFailure("hotWordNews's code is null");
			else if (!"200".equals(hotWordNews.getCode()))
				listener.onFailure("hotWordNews's code " + hotWordNews.getCode());
			else
			{
				// The boolean given to onSuccess is true only when the raw JSON has a "reset"
				// field read as the integer 1; a missing field or any other value gives false.
				if (jsonobject.has("reset") && jsonobject.optInt("reset")==1)
					listener.onSuccess(hotWordNews, true);
				else
					listener.onSuccess(hotWordNews, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			listener.onFailure(e.getMessage());
		}
	}
}
