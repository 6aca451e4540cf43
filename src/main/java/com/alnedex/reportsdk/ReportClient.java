package com.alnedex.reportsdk;

import android.content.Context;

import com.alnedex.se.config.HostConfig;
import com.alnedex.se.config.URLPath;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends each report with CommonParams (and sid, seq) through the sender AppContextHolder was
 * initialized with; the answer goes to the caller's callback.
 */
public class ReportClient {
    private static ReportClient instance;

    public static synchronized ReportClient getInstance() {
        if (instance == null) {
            instance = new ReportClient();
        }
        return instance;
    }

    /**
     * pairs runs key, value, key, value. A pair whose key is already in common overrides it. A
     * null pair value is sent as an empty string, but a null common value becomes "null" through
     * String.valueOf.
     */
    private void send(String path, Map<String, Object> common, RequestCallback callback, Object... pairs) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> e : common.entrySet()) {
            params.put(e.getKey(), String.valueOf(e.getValue()));
        }
        for (int i = 0; i < pairs.length; i += 2) {
            params.put((String) pairs[i], pairs[i + 1] == null ? "" : String.valueOf(pairs[i + 1]));
        }
        AppContextHolder.requestSender.sendRequest(HostConfig.REPORT_HOST + path, params, callback);
    }

    private void report(String path, RequestCallback callback, Object... pairs) {
        CommonParams common = CommonParams.getInstance();
        Map<String, Object> map = common.getCommonParams();
        map.put(KeyConstants.SID, common.getSid());
        // Each report takes the next seq when it is built, so a request that later fails still
        // uses up its number.
        map.put(KeyConstants.SEQ, common.getAndIncreaseSeq());
        send(path, map, callback, pairs);
    }

    public void reportCounts(Context context, int type, int flow, int ref, RequestCallback callback) {
        // Every report shares REPORT_HOST. Only the path and these pairs differ between the report
        // methods.
        report(URLPath.REPORT_COUNTS, callback, "type", type, "flow", flow, KeyConstants.REFER, ref);
    }

    public void reportWithTag(Context context, int type, String traceId, int uiType, int row, int column,
                              int titleId, RequestCallback callback) {
        report(URLPath.REPORT_TAG, callback, "type", type, "trace_id", traceId, "ui_type", uiType,
                "row", row, "column", column, "title_id", titleId);
    }

    public void reportData(Context context, String data, RequestCallback callback) {
        report(URLPath.REPORT_DATA, callback, KeyConstants.DATA, data);
    }

    /** Asks for the uid with the device fields of CommonParams.getUidParams. */
    public void requestUpdate(RequestCallback callback) {
        // This goes through send rather than report, so no sid or seq is attached and seq is not
        // advanced.
        send(URLPath.UID, CommonParams.getInstance().getUidParams(), callback);
    }

    public void reportPayload(String traceId, int type, int payload, int row, int column,
                              RequestCallback callback, int gender) {
        report(URLPath.REPORT_PAYLOAD, callback, "trace_id", traceId, "type", type, "payload", payload,
                "row", row, "column", column, "gender", gender);
    }

    public void reportDetailed(String fromType, String entranceType, int groupCode, int contentPosition,
                               int contentNumberInContent, int docId, int subDoc, RequestCallback callback) {
        report(URLPath.REPORT_DETAILED, callback, "from_type", fromType, "entrance_type", entranceType,
                "group_code", groupCode, "content_position", contentPosition,
                "content_number", contentNumberInContent, "doc_id", docId, "sub_doc", subDoc);
    }

    public void reportPair(String eventType, String scenes, int groupCode, int clickPosition, int categoryId,
                           RequestCallback callback) {
        report(URLPath.REPORT_PAIR, callback, "event_type", eventType, "scenes", scenes,
                "group_code", groupCode, "click_position", clickPosition, "category_id", categoryId);
    }

    public void reportText(String text, String context, RequestCallback callback) {
        report(URLPath.REPORT_TEXT, callback, "text", text, "context", context);
    }
}
