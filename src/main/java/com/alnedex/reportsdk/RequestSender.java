/*
 * Declares one operation that sends a request to an API with string parameters and reports back
 * through a RequestCallback.
 */
package com.alnedex.reportsdk;

import android.support.annotation.NonNull;

import java.util.Map;

public interface RequestSender {
    void sendRequest(@NonNull String api, @NonNull Map<String, String> params, RequestCallback cb);
}
