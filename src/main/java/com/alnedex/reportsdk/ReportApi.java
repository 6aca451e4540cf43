/*
 * Exposes the SDK's report and update calls as static methods. Each one passes its arguments
 * unchanged to the ReportClient singleton and returns nothing. Results arrive only through the
 * given RequestCallback, so callers must read the outcome there.
 */
package com.alnedex.reportsdk;

import android.content.Context;

/**
 * 汇报接口调用类
 */

public class ReportApi {

    /**
     * The Context is passed through as given; this method does not check it.
     */
    public static void reportCounts(Context context, int type, int flow, int ref, RequestCallback callback) {
        ReportClient.getInstance().reportCounts(context, type, flow, ref, callback);
    }

    public static void reportWithTag(Context context, int type, String traceId, int uiType, int row, int column,
                                     int titleId, RequestCallback callback) {
        ReportClient.getInstance().reportWithTag(context, type, traceId, uiType, row, column, titleId, callback);
    }
    /**埋点上报
     * @param context
     * @param data
     * */
    public static void reportData(Context context, String data, RequestCallback callback) {
        // The data string is handed on as is, without parsing or checks here.
        ReportClient.getInstance().reportData(context,data,callback);
    }

    /**
     * @desc    升级请求
     * @param callback
     */
    public static void requestUpdate(RequestCallback callback) {
        // Unlike the report methods before it, this one takes no Context.
        ReportClient.getInstance().requestUpdate(callback);
    }

    /**
     * The argument order differs from the other methods: the callback comes before gender, and
     * ReportClient receives them in the same order.
     */
    public static void reportPayload(String traceId,
                                     int type,
                                     int payload,
                                     int row,
                                     int column,
                                     RequestCallback callback,
                                     int gender) {

        ReportClient.getInstance().reportPayload(traceId, type, payload, row, column, callback, gender);
    }
    /**
     * fromType,entranceType,groupCode,contentPosition,contentNumberInContent,docId
     * **/
    public static void reportDetailed(String fromType, String entranceType, int groupCode,
                                      int contentPosition, int contentNumberInContent, int docId, int subDoc,
                                      RequestCallback callback){
        // The eight arguments go to ReportClient in the order they are declared.
        ReportClient.getInstance().reportDetailed(fromType,entranceType,groupCode,contentPosition,contentNumberInContent,docId,subDoc,callback);
    }
    /**
     * eventType，，scenes，groupCode
     * **/
    public static void reportPair(String eventType, String scenes, int groupCode, int clickPosition, int categoryId
            , RequestCallback callback){
        // The callback is the last argument, as it is in most methods here.
        ReportClient.getInstance().reportPair(eventType,scenes,groupCode,clickPosition,categoryId,callback);
    }
    /**
     * text,context
     * **/
    public static void reportText(String text, String context, RequestCallback callback){
        ReportClient.getInstance().reportText(text,context,callback);
    }

}
