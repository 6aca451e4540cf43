/*
 * Turns the hot word endpoint's JSON reply into a ZZHotWord for the DownloadCallback, or into a
 * failure message. A reply passes only when it has a "code" field whose string form is exactly
 * "200". ZZHotWord.parse then decides, and a null from it also counts as a failure.
 */
package com.alnedex.se;

import com.alnedex.reportsdk.RequestCallback;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.model.ZZHotWord;

import org.json.JSONObject;

class HotWordCallback implements RequestCallback {
	final SearchApi searchApi;
	final DownloadCallback callback;

	HotWordCallback(SearchApi searchApi, DownloadCallback callback) {
		this.searchApi = searchApi;
		this.callback = callback;
	}

	@Override
	public void onRequestFailure(String s) {
		callback.onFailure("getZZHotwords error!" + s);
	}

	@Override
	public void onRequestSuccess(JSONObject jsonobject) {
		try {
			if (jsonobject == null)
				callback.onFailure("hotword callback is null");
			else if (!jsonobject.has("code")
					|| jsonobject.optString("code") == null
					|| !"200".equals(jsonobject.optString("code"))) {
				callback.onFailure("hotword callback does not have code or code value is "
						+ jsonobject.optString("code"));
			} else {
				ZZHotWord hotword = ZZHotWord.parse(jsonobject);
				if (hotword == null)
					callback.onFailure("hotword callback is not be legal json");
				else
					callback.onSuccess(hotword);
			}
		} catch (Exception e) {
			// Exceptions from parsing or from the callback itself are reported through onFailure
			// with the exception's message.
			if (callback != null)
				callback.onFailure(e.getMessage());
		}
	}
}
