/*
 * Handles the news list reply by parsing it with ZZNews.parse and handing it on with a reset flag,
 * but only when the callback is also a ZZReuqestListener. After that step, an "upack" string in
 * the reply is stored both through Tools.setInformain under the key "upack" and in
 * AppContextHolder.
 */
package com.alnedex.se;

import android.content.Context;

import com.alnedex.reportsdk.AppContextHolder;
import com.alnedex.reportsdk.RequestCallback;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.callback.ZZReuqestListener;
import com.alnedex.se.model.ZZNews;
import com.alnedex.se.model.ZZNewsinfo;
import com.alnedex.se.tools.StringTools;
import com.alnedex.se.tools.Tools;

import org.json.JSONObject;

/*
 * 列表数据请求的回调函数
 */
class NewsCallback implements RequestCallback {
	final SearchApi searchApi;
	
	final DownloadCallback callback;
	final Context context;

	NewsCallback(SearchApi searchApi, DownloadCallback callback, Context context) {
		this.searchApi = searchApi;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onRequestFailure(String s) {
		if (callback != null)
			callback.onFailure("get news error:" + s);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onRequestSuccess(JSONObject jsonobject) {
		try {
			ZZNews<ZZNewsinfo> searchResult = ZZNews
					.parse(jsonobject);
			// No code check is made here; the flag is true only when getReset() is non-empty and
			// exactly "1".
			if (callback instanceof ZZReuqestListener) {
				((ZZReuqestListener) callback)
								.onSuccess(searchResult,StringTools.isNotEmpty(searchResult
										.getReset())
								&& "1".equals(searchResult.getReset()));
			}

			if(jsonobject!=null&&jsonobject.has("upack"))
			{
				Tools.setInformain("upack", jsonobject.getString("upack"), context);
				AppContextHolder.setUpack(jsonobject.getString("upack"));
			}
		} catch (Exception e) {
			// Any exception, even one raised after onSuccess was already delivered, ends in
			// onFailure with a "get news error:" prefix.
			e.printStackTrace();
			if (callback != null)
				callback.onFailure("get news error:" + e.getMessage());
		}
	}
}
