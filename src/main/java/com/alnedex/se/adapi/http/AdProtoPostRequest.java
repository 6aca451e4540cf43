/*
 * A raw POST request that sends a byte array unchanged and hands the response bytes to a listener
 * without parsing them. Volley calls getBody to send, parseNetworkResponse once the reply arrives,
 * and then deliverResponse, which keeps listener exceptions out of Volley's delivery.
 */
package com.alnedex.se.adapi.http;

import com.alnedex.se.tools.LogTools;
import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class AdProtoPostRequest extends Request<byte[]> {
    /**
     * Sent exactly as given; a null array means no request body is written.
     */
    private byte[] body;
    private Response.Listener<byte[]> mListener;

    public AdProtoPostRequest(String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener,byte[] body) {
        super(Request.Method.POST, url, errorListener);
        this.body = body;
        mListener = listener;
    }

    @Override
    protected void deliverResponse(byte[] bytes) {
        try {
            if (mListener != null) {
                mListener.onResponse(bytes);
            }
        } catch (Exception e) {
            // An exception thrown by the listener is only logged, so it does not propagate into
            // Volley's delivery.
            LogTools.showLogA("e:" + e.getMessage());
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return body;
    }

    @Override
    public String getBodyContentType() {
        // Keeps Volley's base content type; nothing here marks the body as binary.
        return super.getBodyContentType();
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The cache entry is built from the response headers so Volley's cache can store the
        // reply, and the data itself is returned as raw bytes.
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(response.data,cacheEntry);
    }
}
