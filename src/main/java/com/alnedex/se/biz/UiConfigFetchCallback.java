/*
 * Receives the full UI config reply for UiConfigBiz.getUiConfig and forwards the result to the
 * caller's callback. On result code 200 it starts a background thread to write the raw JSON to
 * disk, passes UiConfig.parse(json) to the caller, then records the current time under
 * "uiconfig_json_tm"; any other code is reported as a failure.
 */
package com.alnedex.se.biz;

import android.content.Context;

import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.config.Result;
import com.alnedex.se.model.uiconfig.UiConfig;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.Tools;

import org.json.JSONObject;

/**
 * 获取UI配置回调
 *
 */
class UiConfigFetchCallback extends DownloadCallback {

    final DownloadCallback callback;
    final UiConfigBiz biz;
    final Context context;

    UiConfigFetchCallback(UiConfigBiz biz, DownloadCallback callback, Context context) {
        this.biz = biz;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onFailure(String error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }

    public void handleResponse(JSONObject json){
        LogTools.showLog("hzj", "获取到的RssInfos List:" + json.toString());

        if (200 == Result.parse(json).getCode()) {

            // The write runs on its own thread, so the caller gets the parsed config without
            // waiting for disk I/O.
            new Thread(new SaveUiConfigTask(this, json)).start();

            callback.onSuccess(UiConfig.parse(json));

            //保存 ui配置信息 的时间戳
            Tools.setInformain("uiconfig_json_tm", System.currentTimeMillis(), context);
        } else {
            callback.onFailure("code worng");
        }
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((JSONObject)response);
    }

}
