/*
 * Implements RequestSender without sending anything: every call only logs that no request tool has
 * been set, and the callback is never invoked.
 */
package com.alnedex.reportsdk;

import com.alnedex.se.tools.LogTools;

import java.util.Map;

public class MissingRequestTool implements RequestSender {

    @Override
    public void sendRequest(String api, Map<String, String> params, RequestCallback cb) {
        LogTools.showLog("DataSDK","没有网络请求工具，请通过XZSDKManager.setRequestTool(RequestTool)指定");

    }
}
