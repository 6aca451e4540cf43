/*
 * A POST request that sends a caller-supplied string as its plain-text body and reads the reply as
 * a UTF-8 JSONObject through the JsonObjPostRequest parent.
 */
package com.alnedex.se.adapi.http;

import com.alnedex.se.http.JsonObjPostRequest;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 广告POST请求，body以纯文本字符串发送
 * 
 *
 */
public class AdJsonObjPostRequest extends JsonObjPostRequest {

    private String body;


    public AdJsonObjPostRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,String body,boolean isNeedReloadWhenFail) {
        // The parent gets null in place of its JSON argument, so the body comes only from the
        // override below; isNeedReloadWhenFail is passed through unchanged.
        super(url, listener, errorListener, null, isNeedReloadWhenFail);

        this.body = body;
    }

    @Override
    public byte[] getBody() {
        LogTools.showLog("ads_post","AdJsonObjPostRequest getBody:" + body);
        
        // A null or empty string falls back to the parent's body. Otherwise getBytes encodes with
        // the platform default charset.
        return StringTools.isNotEmpty(body) ? body.getBytes() : super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return "text/plain; charset=utf-8";
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Forces UTF-8 decoding of the reply, as in AdJsonObjGetRequest.
        response.headers.put("Content-Type", getBodyContentType());
        return super.parseNetworkResponse(response);
    }
}
