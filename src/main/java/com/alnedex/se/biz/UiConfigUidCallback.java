package com.alnedex.se.biz;

import android.content.Context;

import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.callback.UidLisener;

/**
 * Waits for a user id on behalf of UiConfigBiz.getUiConfig: on success it repeats that request
 * with the saved context and callback, and on failure it reports an error to the callback.
 */
class UiConfigUidCallback implements UidLisener {

    final UiConfigBiz biz;
    final DownloadCallback callback;
    final Context context;

    UiConfigUidCallback(UiConfigBiz biz, Context context, DownloadCallback callback) {
        this.biz = biz;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void uidSucces() {
        biz.getUiConfig(context, callback);
    }

    @Override
    public void uidFail() {
        callback.onFailure("getRssInfoList get uid failed");
    }

}
