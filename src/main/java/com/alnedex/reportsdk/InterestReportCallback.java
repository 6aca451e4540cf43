/*
 * Turns the outcome of an interest report request into a DownloadCallback result. Only a response
 * whose "code" is 200 calls onSuccess. A request failure, a null response or any other code calls
 * onFailure with a message, and a non-empty error text is also logged.
 */
package com.alnedex.reportsdk;

import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;

import org.json.JSONObject;

/**
 * 兴趣汇报回调
 */
class InterestReportCallback implements RequestCallback {
    final ReportDispatcher dispatcher;
    /**
     * May be null; every use is guarded, so a null callback just drops the result.
     */
    final DownloadCallback callback;

    InterestReportCallback(ReportDispatcher dispatcher, DownloadCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public void onRequestFailure(String error) {
        // Blank or null errors are not logged, but the caller still hears of them.
        if (StringTools.isNotEmpty(error)) {
            LogTools.showLog("DataSDK", "report data failed: " + error);
        }
        if (callback!=null){
            // An empty or null error still yields a failure, with a fixed message in its place.
            if (StringTools.isNotEmpty(error)) {
                callback.onFailure("Service error. =============="+error+"==================");
            }else{
                callback.onFailure("Service error. ErrMsg is null!");
            }
        }

    }

    @Override
    public void onRequestSuccess(JSONObject response) {
        if (null == response) {
            if (callback!=null){
                callback.onFailure("Service error. Interest report response is null!");
            }
        } else {
            // optInt gives 0 when "code" is missing or not a number, so such a response takes the
            // default branch and fails.
            int rspCode = response.optInt("code");
            switch (rspCode) {
                case 200:
                    if (callback!=null){
                        callback.onSuccess("Interest report success!");
                    }
                    break;

                default:
                    if (callback!=null){
                        // The whole response JSON is put into the failure message.
                        callback.onFailure("Service error. Response is ==== !" + response.toString() + "=========");
                    }
                    break;
            }
        }
    }
}
