package com.alnedex.reportsdk;

import org.json.JSONObject;

/**
 * The answer to one request: the server's JSON, or the error text.
 */
public interface RequestCallback {
    /**
     * Called by the RequestSender given to AppContextHolder.initialize.
     */
    void onRequestSuccess(JSONObject response);

    void onRequestFailure(String error);
}
