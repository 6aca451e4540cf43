package com.alnedex.se.http;

import android.content.Context;

import com.alnedex.reportsdk.RequestCallback;
import com.alnedex.se.biz.UidBiz;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.config.HostConfig;
import com.alnedex.se.config.URLPath;
import com.alnedex.se.model.MustParam;
import com.alnedex.se.tools.Const;
import com.alnedex.se.tools.StringTools;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The content server's calls: MustParam's fields plus the call's own, posted and signed.
 */
public class AgreeMentImplVolley {
	private final Context context;

	public AgreeMentImplVolley(Context context) {
		this.context = context;
	}

	/**
	 * Posts to host + path; the answer goes to callback's onRequestSuccess/onRequestFailure. A
	 * MustParam made anew (after a release) takes UidBiz's uid first.
	 */
	public void request(String host, String path, Map<String, Object> values, final RequestCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		MustParam mustParam = MustParam.newInstance(context);
		if (StringTools.isEmpty(mustParam.getUid())) {
			mustParam.setUid(UidBiz.newInstance(context).getUid());
		}
		mustParam.mappingParams(params);
		params.putAll(values);
		VolleyHttp.newInstance(context).requestJsonObj(Request.Method.POST, host + path, params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						callback.onRequestSuccess(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						callback.onRequestFailure(VolleyHttp.errorText(error));
					}
				}, Const.SDK_VERSION > 4, false);
	}

	/** The UI config for the given hash; the answer's JSON goes to callback.onSuccess. */
	public void getUiConfig(String hash, final DownloadCallback callback) {
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("hash", hash);
		request(HostConfig.ZZ_HOST, URLPath.UI_CONFIG, values, new RequestCallback() {
			@SuppressWarnings("unchecked")
			@Override
			public void onRequestSuccess(JSONObject response) {
				callback.onSuccess(response);
			}

			@Override
			public void onRequestFailure(String error) {
				callback.onFailure(error);
			}
		});
	}
}
