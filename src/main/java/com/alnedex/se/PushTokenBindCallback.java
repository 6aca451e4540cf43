/*
 * Checks the push token bind reply and reports the fixed text "bind token success" only when the
 * JSON has a "code" whose string form equals "200". A null reply, a missing or different code, or
 * an exception ends in onFailure. In those cases the message shows the code value read with
 * optString.
 */
package com.alnedex.se;

import com.alnedex.reportsdk.RequestCallback;
import com.alnedex.se.callback.DownloadCallback;

import org.json.JSONObject;

class PushTokenBindCallback implements RequestCallback {
	final SearchApi searchApi;
	final DownloadCallback callback;

	PushTokenBindCallback(SearchApi searchApi, DownloadCallback callback) {
		this.searchApi = searchApi;
		this.callback = callback;
	}

	@Override
	public void onRequestFailure(String s) {
		callback.onFailure("bind token error!" + s);
	}

	@Override
	public void onRequestSuccess(JSONObject jsonobject) {
		try {
			if (jsonobject == null)
				callback.onFailure("bind push token response is error!");
			else {
				if (jsonobject.has("code")&& jsonobject.optString("code") != null
						&& "200".equals(jsonobject.optString("code"))) {
					callback.onSuccess("bind token success");
				} else {
					// For a missing field, optString yields an empty string, so the message then
					// ends right after "is ".
					callback.onFailure("bind push token callback does not have code or code value is "
							+ jsonobject.optString("code"));
				}
			}
		} catch (Exception e) {
			if (callback != null)
				callback.onFailure(e.getMessage());
		}
	}
}
