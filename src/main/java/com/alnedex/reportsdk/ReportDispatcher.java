package com.alnedex.reportsdk;

import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.tools.LogTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends reports through ReportClient. Each report is stored first and stays stored until the server
 * accepts it, so a failed one goes out again with the next dispatch. Store work runs on one worker
 * thread.
 */
class ReportDispatcher {
    private static ReportDispatcher instance;

    /**
     * One thread, so store reads and writes and the sending set are never touched at the same
     * time.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Ids of stored reports sent and not yet answered; touched on the worker thread only.
     */
    private final Set<Long> sending = new HashSet<>();

    static synchronized ReportDispatcher getInstance() {
        if (instance == null) {
            instance = new ReportDispatcher();
        }
        return instance;
    }

    /**
     * Stores the queued events as one report, then sends every stored report not already on its
     * way. The type names what triggered the dispatch (1 dwell end, 2 click, 3 exposure end,
     * 8 heartbeat, 10 custom event).
     */
    void dispatch(final int type) {
        // The drain happens on the calling thread before the worker runs, so events added after
        // this call wait for the next dispatch.
        final List<JSONObject> events = ReportQueue.getInstance().drain();
        // Cleared together with the drain, so the twin of a drained event can be queued again.
        EventRouter.getInstance().clear();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // With nothing queued, the dispatch still resends whatever is stored.
                if (!events.isEmpty()) {
                    JSONArray array = new JSONArray();
                    for (JSONObject event : events) {
                        array.put(event);
                    }
                    ReportDataStore.getInstance().insert(array.toString());
                }
                List<ReportData> stored = ReportDataStore.getInstance().loadAll();
                LogTools.showLog("DataSDK", "dispatch type " + type + ": " + stored.size() + " stored report(s)");
                for (ReportData data : stored) {
                    send(data);
                }
            }
        });
    }

    /**
     * Stores this one event as its own report and sends it at once.
     */
    void dispatch(final ReportEvent.ContentEvent event) {
        final String data = event.toJsonArrayString();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // This report enters sending too, so a dispatch before its answer does not send it
                // a second time.
                send(ReportDataStore.getInstance().insert(data));
            }
        });
    }

    /**
     * Sent once, not stored; the answer goes to the callback.
     */
    void reportInterest(String chooseCategories, DownloadCallback<String> callback) {
        JSONObject event = new JSONObject();
        try {
            event.put(KeyConstants.EVENT_ID, "6");
            event.put(KeyConstants.EVENT_TIME, String.valueOf(System.currentTimeMillis() / 1000));
            event.put(KeyConstants.CHOSE_CATEGORIES, chooseCategories);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Never stored, so a failed interest report is not sent again.
        ReportClient.getInstance().reportData(AppContextHolder.context, new JSONArray().put(event).toString(),
                new InterestReportCallback(this, callback));
    }

    /**
     * Counts a failed send; the report stays stored for the next dispatch.
     */
    void updateRetryState(final ReportData data) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // Leaving sending lets the next dispatch send it again. retryCount is only counted
                // and stored here, never read.
                sending.remove(data.id);
                data.retryCount++;
                ReportDataStore.getInstance().updateRetryCount(data);
            }
        });
    }

    /**
     * The server took the report: it leaves the store.
     */
    void stopTask(final ReportData data) {
        final BaseOperation operation = new DeleteReportOperation(data);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                operation.execute();
                sending.remove(data.id);
            }
        });
    }

    /**
     * Worker thread only, because sending is an unsynchronized HashSet.
     */
    private void send(ReportData data) {
        // add is false for a report already in flight, which prevents a duplicate request.
        if (sending.add(data.id)) {
            ReportClient.getInstance().reportData(AppContextHolder.context, data.data,
                    new ReportRetryCallback(this, data));
        }
    }
}
