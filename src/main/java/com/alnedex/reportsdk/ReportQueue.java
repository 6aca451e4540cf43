package com.alnedex.reportsdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Events waiting for the next dispatch, in the order they were added.
 */
class ReportQueue {
    private static ReportQueue instance;

    private final List<JSONObject> events = new ArrayList<>();

    static synchronized ReportQueue getInstance() {
        if (instance == null) {
            instance = new ReportQueue();
        }
        return instance;
    }

    synchronized void add(JSONObject event) {
        // An event that could not be serialized (or an exposure without proportion) is null.
        if (event != null) {
            events.add(event);
        }
    }

    /**
     * Hands over every waiting event and empties the queue.
     */
    synchronized List<JSONObject> drain() {
        // A copy is handed over, so the caller can use it outside the lock while new events go
        // into the emptied list.
        List<JSONObject> list = new ArrayList<>(events);
        events.clear();
        return list;
    }
}
