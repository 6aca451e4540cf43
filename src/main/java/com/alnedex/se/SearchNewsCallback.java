/*
 * Handles a search news reply by logging it, parsing it with ZZNews.parse, checking that the code
 * is "200", and then telling the listener whether this page is the last. A null result, a null or
 * different code, and outer exceptions go to onFailure.
 */
package com.alnedex.se;

import com.alnedex.reportsdk.RequestCallback;
import com.alnedex.se.callback.ZZReuqestListener;
import com.alnedex.se.model.ZZNews;
import com.alnedex.se.model.ZZNewsinfo;
import com.alnedex.se.tools.LogTools;

import org.json.JSONObject;

class SearchNewsCallback implements RequestCallback {
	final SearchApi searchApi;

	final ZZReuqestListener listener;

	SearchNewsCallback(SearchApi searchApi, ZZReuqestListener listener) {
		this.searchApi = searchApi;
		this.listener = listener;
	}

	@Override
	public void onRequestFailure(String s) {
		if (listener != null)
			listener.onFailure(s);
	}

	@Override
	public void onRequestSuccess(JSONObject jsonobject) {
		LogTools.showLogB("getZZSearchNews response:" + jsonobject);
		try {
			ZZNews<ZZNewsinfo> searchResult = ZZNews
					.parse(jsonobject);
			if (searchResult == null)
				listener.onFailure("searchResult is null");
			else if (searchResult.getCode() == null)
				listener.onFailure("searchResult's code is null");
			else if (!"200".equals(searchResult.getCode()))
				listener.onFailure("searchResult's code " + searchResult.getCode());
			else
			{
				// The flag stays false unless "no_more" is present and equals 1; values such as 0
				// or 2 leave it false.
				boolean isEndPage=false;
				// This inner try stops a bad "no_more" value, such as a string that getInt cannot
				// read as a number, from turning a good result into a failure. In that case the
				// page is treated as not the last.
				try {
					if(jsonobject.has("no_more"))
					{
						int no_more=jsonobject.getInt("no_more");
						// no_more 1 is the last page.
						if(no_more==1)
						{
							isEndPage=true;
						}
						else if(no_more==0)
						{
							isEndPage=false;
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				listener.onSuccess(searchResult, isEndPage);
			}
		} catch (Exception e) {
			if (listener != null)
				listener.onFailure(e.getMessage());
		}
	}
}
