package com.alnedex.reportsdk;

import java.util.HashSet;
import java.util.Set;

/**
 * Takes a content event whose twin (same event id, scenario and content id) already waits in the
 * queue, so the queue holds each of them once until the next dispatch.
 */
class EventRouter {
    private static EventRouter instance;

    private final Set<String> queuedKeys = new HashSet<>();

    static synchronized EventRouter getInstance() {
        if (instance == null) {
            instance = new EventRouter();
        }
        return instance;
    }

    /**
     * Returns true when the event is taken here and must not be queued.
     */
    synchronized boolean route(ReportEvent.ContentEvent event) {
        // Set.add returns false for a key already present. The first event with a key is queued,
        // and its later twins are taken until clear reopens every key.
        return !queuedKeys.add(event.cacheKey());
    }

    synchronized void clear() {
        queuedKeys.clear();
    }
}
