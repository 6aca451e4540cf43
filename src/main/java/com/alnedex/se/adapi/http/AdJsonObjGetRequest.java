/*
 * A JsonObjectRequest whose URL can change between attempts. A DefaultRetryPolicy subclass calls
 * attemptRetryQuest after each counted retry, that method rewrites the isRetry value to the
 * current retry count, and getUrl serves the rewritten URL. The request declares a plain-text body
 * and decodes replies as UTF-8.
 */
package com.alnedex.se.adapi.http;

import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 主要设置重试次数的url的isRetry参数
 * 
 *
 */
public class AdJsonObjGetRequest extends JsonObjectRequest {

    public AdJsonObjGetRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.url = url;
        // com.android.volley has no attemptRetryQuest hook: the retry policy calls it on each retry.
        setRetryPolicy(new DefaultRetryPolicy() {
            @Override
            public void retry(VolleyError error) throws VolleyError {
                super.retry(error);
                attemptRetryQuest();
            }
        });
    }

    // com.android.volley's Request has no setUrl: the URL sent (getUrl) is kept here.
    private String url;

    private void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Example: a URL ending in "&isRetry=0&t=5" becomes one ending in "&isRetry=1" after the first
     * retry. Everything after "isRetry" is dropped, and a URL without "isRetry" is left unchanged.
     */
    public void attemptRetryQuest() {
        // The policy's retry runs first so that the retry count read below already includes this attempt.
        
        RetryPolicy retryPolicy = getRetryPolicy();
        if(retryPolicy != null && retryPolicy instanceof DefaultRetryPolicy) {
            
            String newUrl = getUrl();
            LogTools.showLogR("attemptRetryQuest url:" + newUrl);
            if(StringTools.isNotEmpty(newUrl) && newUrl.contains("isRetry")) {
                newUrl = newUrl.substring(0, newUrl.indexOf("isRetry"))+ "isRetry="
                        + ((DefaultRetryPolicy)retryPolicy).getCurrentRetryCount();
                setUrl(newUrl);
                LogTools.showLogR("attemptRetryQuest new url:" + newUrl);
            }
        }
    }

    @Override
    public String getBodyContentType() {
        // Sent as the request's Content-Type header.
        return "text/plain; charset=utf-8";
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Overwriting Content-Type makes JsonObjectRequest's charset lookup choose UTF-8, whatever
        // the server actually declared.
        response.headers.put("Content-Type", getBodyContentType());
        return super.parseNetworkResponse(response);
    }
}
