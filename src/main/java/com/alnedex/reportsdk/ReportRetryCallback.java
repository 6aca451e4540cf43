/*
 * Reports the outcome of sending one ReportData back to the dispatcher. A response whose "code" is
 * 200 calls stopTask for that data. A request failure, a null response or any other code calls
 * updateRetryState for it instead.
 */
package com.alnedex.reportsdk;

import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;

import org.json.JSONObject;

class ReportRetryCallback implements RequestCallback {
    final ReportDispatcher dispatcher;
    final ReportData data;

    ReportRetryCallback(ReportDispatcher dispatcher, ReportData data) {
        this.dispatcher = dispatcher;
        this.data = data;
    }

    @Override
    public void onRequestFailure(String error) {
        if (StringTools.isNotEmpty(error)) {
            LogTools.showLog("DataSDK", "report data failed: " + error);
        }
        // The error text only affects logging; the retry path runs whether it is empty or not.
        dispatcher.updateRetryState(data);
    }

    @Override
    public void onRequestSuccess(JSONObject response) {
        if (null == response) {
            dispatcher.updateRetryState(data);
        } else {
            // A missing or non-numeric "code" reads as 0 and falls to the retry branch.
            int rspCode = response.optInt("code");
            switch (rspCode) {
                case 200:
                    dispatcher.stopTask(data);
                    break;

                default:
                    dispatcher.updateRetryState(data);
                    break;
            }
        }
    }
}
