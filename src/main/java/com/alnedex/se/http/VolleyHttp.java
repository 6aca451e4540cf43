package com.alnedex.se.http;

import android.content.Context;

import com.alnedex.reportsdk.RequestCallback;
import com.alnedex.reportsdk.RequestSender;
import com.alnedex.se.http.security.HttpSecManager;
import com.alnedex.se.tools.LogTools;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK's HTTP client on one shared Volley queue. It is also the report SDK's RequestSender.
 */
public class VolleyHttp implements RequestSender {
	private static VolleyHttp volleyHttp;
	protected static RequestQueue requestQueue;
	private final Context appContext;

	public VolleyHttp(Context ctx) {
		appContext = ctx.getApplicationContext();
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(appContext);
		}
	}

	public static synchronized VolleyHttp newInstance(Context ctx) {
		if (volleyHttp == null || requestQueue == null) {
			volleyHttp = new VolleyHttp(ctx);
		}
		return volleyHttp;
	}

	/**
	 * GET sends params in the query, POST as a JSON body; shouldSign adds HttpSecManager's
	 * signature to the query.
	 */
	public void requestJsonObj(int method, String url, Map<String, Object> params,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
			boolean shouldSign, boolean shouldCache) {
		Map<String, Object> values = params == null ? new HashMap<String, Object>() : params;
		StringBuilder query = new StringBuilder();
		try {
			if (method == Request.Method.GET) {
				for (Map.Entry<String, Object> e : values.entrySet()) {
					query.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8")).append('&');
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (shouldSign) {
			query.append(HttpSecManager.signParams(values, url));
		}
		if (query.length() > 0) {
			url = url + (url.contains("?") ? "&" : "?") + query;
		}
		LogTools.showLogR("访问的url：" + url);
		Request<JSONObject> r = method == Request.Method.POST
				? new JsonObjPostRequest(url, listener, errorListener, new JSONObject(values), false)
				: new JsonObjectRequest(method, url, null, listener, errorListener);
		r.setShouldCache(shouldCache);
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(appContext);
		}
		requestQueue.add(r);
	}

	/** Posts params as JSON; the answer or the error text goes to cb on the main thread. */
	@Override
	public void sendRequest(String api, Map<String, String> params, final RequestCallback cb) {
		requestJsonObj(Request.Method.POST, api, new HashMap<String, Object>(params),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						if (cb != null) cb.onRequestSuccess(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (cb != null) cb.onRequestFailure(errorText(error));
					}
				}, false, false);
	}

	/** "HTTP status body" when the server answered, else the error's own message. */
	public static String errorText(VolleyError error) {
		if (error.networkResponse != null) {
			return "HTTP " + error.networkResponse.statusCode + " "
					+ new String(error.networkResponse.data == null ? new byte[0] : error.networkResponse.data);
		}
		return String.valueOf(error.getMessage() != null ? error.getMessage() : error);
	}

	public void destroy() {
		if (requestQueue != null) {
			requestQueue.stop();
		}
		requestQueue = null;
		volleyHttp = null;
	}
}
