/*
 * Adds ad request helpers on top of VolleyHttp: each one builds an ad request type, applies the
 * cache flag, adds the request to the inherited requestQueue and starts the queue. GET URLs first
 * have their query values URL-encoded, while POST bodies, string or bytes, are passed on
 * unchanged.
 */
package com.alnedex.se.adapi.http;

import android.content.Context;

import com.alnedex.se.http.VolleyHttp;
import com.alnedex.se.tools.LogTools;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**  
* @Title: AdVolleyHttp.java 
* @Package com.alnedex.se.adapi.http 
* @Description: 广告自己的volleyhttp
*/
public class AdVolleyHttp extends VolleyHttp {
	
	public AdVolleyHttp(Context ctx) {
		super(ctx);
	}
	
	@SuppressWarnings("static-access")
	public void requestAdJsonObj(int method, String url,String requestBody,Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, boolean shouldSign, boolean shouldCache) {
		LogTools.showLogR("访问的url："+url);
		Request<JSONObject> r = null;
		switch (method) {
		case Request.Method.GET:
			if (url.contains("?")) {
				String base = url.substring(0, url.indexOf("?"));
				String params = url.substring(url.indexOf("?"));
				String[] split = params.split("&");
				StringBuilder sb = new StringBuilder();
				for (String p : split) {
					int inde = p.indexOf("=");
					// Only the text after the first '=' is encoded; keys, and pieces with no '='
					// or with '=' at index 0, are copied as they are.
					if (inde>0) {
						try {
							sb.append(p.substring(0,inde)).append("=").append(URLEncoder.encode(p.substring(inde+1), "UTF-8"));
						} catch (UnsupportedEncodingException e) {
							LogTools.showLogA("e:"+e.getMessage());
						}
					}else{
						sb.append(p);
					}
					sb.append("&");
				}
				url = base+sb.toString();
			}
			
			r = new AdJsonObjGetRequest(method, url, null, listener, errorListener);
			break;
		case Request.Method.POST:
			r = new AdJsonObjPostRequest(url, listener, errorListener, requestBody, shouldSign);
			break;
		}
		r.setShouldCache(shouldCache);
		requestQueue.add(r);
		requestQueue.start();
	}
	
	
	@SuppressWarnings("static-access")
	public void requestAdProto(String url,byte[] requestBody,Response.Listener<byte[]> listener, Response.ErrorListener errorListener, boolean shouldCache) {
		LogTools.showLogR("访问的url："+url);
		// No signing flag is taken here; only the byte body, the listeners and the cache flag
		// reach AdProtoPostRequest.
		Request<byte[]> r = new AdProtoPostRequest(url, listener, errorListener, requestBody);
		r.setShouldCache(shouldCache);
		requestQueue.add(r);
		requestQueue.start();
	}
	
}
