package com.alnedex.se.adapi.http;

import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;
import com.alnedex.se.volley.DefaultRetryPolicy;
import com.alnedex.se.volley.NetworkResponse;
import com.alnedex.se.volley.Response;
import com.alnedex.se.volley.RetryPolicy;
import com.alnedex.se.volley.toolbox.JsonObjectRequest;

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
    }

    @Override
    public void attemptRetryQuest() {
        // The parent runs first so that the retry count read below already includes this attempt.
        super.attemptRetryQuest();
        
        RetryPolicy retryPolicy = getRetryPolicy();
        if(retryPolicy != null && retryPolicy instanceof DefaultRetryPolicy) {
            
            String newUrl = getUrl();
            LogTools.showLogR("attemptRetryQuest url:" + newUrl);
            // Everything after the first "isRetry" in the URL is dropped and replaced by the
            // current count; for example, "...&isRetry=0&x=1" becomes "...&isRetry=2" on the
            // second retry, losing "&x=1".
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
        return "text/plain; charset=utf-8";
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // The response Content-Type is overwritten before parsing, so the charset used is always
        // utf-8 whatever the server sends.
        response.headers.put("Content-Type", getBodyContentType());
        return super.parseNetworkResponse(response);
    }
}
