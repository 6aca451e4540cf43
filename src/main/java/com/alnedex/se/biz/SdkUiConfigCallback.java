/*
 * Handles the reply to the hash-based UI config request made by UiConfigBiz.getListStyleConfig.
 * When the parsed result code is 200, it stores the returned hash under "uihash" and, if the
 * nested value exists, homePage.ns.liststyle under LISTSTYLE_CONFIG, both through
 * Tools.setInformain. Network failures and null replies are only logged, other codes are ignored,
 * and any JSON exception is printed and swallowed.
 */
package com.alnedex.se.biz;

import android.content.Context;

import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.config.Result;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.Tools;

import org.json.JSONObject;

/**
 * 获取SDK ui配置回调
 */
class SdkUiConfigCallback extends DownloadCallback {

    final UiConfigBiz biz;
    final Context context;

    SdkUiConfigCallback(UiConfigBiz biz, Context context) {
        this.biz = biz;
        this.context = context;
    }

    @Override
    public void onFailure(String error) {
        LogTools.showLog("hzj", "获取到的sdk的ui配置失败："+error.toString());
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject json) {
        if (json == null){
            LogTools.showLogM("get sdk uiconfig response is null");
            return;
        }
        LogTools.showLog("hzj", "获取到的sdk的ui配置List:" + json.toString());

        if (200 == Result.parse(json).getCode()) {
            try {
                if (json.has("hash")) {
                    // The stored hash is sent back by getListStyleConfig on the next request,
                    // which falls back to -1 while none is saved.
                    Tools.setInformain("uihash", json.getInt("hash"), context);
                }

                // Each level is checked with has() before descending because getJSONObject and
                // getInt throw JSONException on a missing key.
                if (json.has("homePage") && json.getJSONObject("homePage") != null
                        && json.getJSONObject("homePage").has("ns") && json.getJSONObject("homePage").getJSONObject("ns") != null
                        && json.getJSONObject("homePage").getJSONObject("ns").has("liststyle")) {
                    Tools.setInformain(UiConfigBiz.LISTSTYLE_CONFIG, json.getJSONObject("homePage").getJSONObject("ns").getInt("liststyle"), context);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
