package com.alnedex.se.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * POST with a JSON body, answered with a JSON object; tried a second time on failure when asked.
 */
public class JsonObjPostRequest extends JsonObjectRequest {

	public JsonObjPostRequest(String url, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, JSONObject body, boolean isNeedReloadWhenFail) {
		super(Request.Method.POST, url, body, listener, errorListener);
		setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
				isNeedReloadWhenFail ? 1 : 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}
}
