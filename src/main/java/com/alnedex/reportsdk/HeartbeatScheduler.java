/*
 * Keeps one lazily built scheduler whose Handler posts a HeartbeatTask 600000 ms (ten minutes)
 * ahead. The task calls schedule again, so posts repeat, and reschedule restarts the wait from
 * zero.
 */
package com.alnedex.reportsdk;

import android.os.Handler;

class HeartbeatScheduler {

    private static HeartbeatScheduler instance;

    private Handler handler;
    private Runnable task;

    private HeartbeatScheduler() {
        // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
        // so that thread needs a Looper.
        handler = new Handler();
        task = new HeartbeatTask(this);
    }

    static synchronized HeartbeatScheduler getInstance() {
        if (instance == null) {
            instance = new HeartbeatScheduler();
        }

        return instance;
    }

    void schedule() {
        handler.postDelayed(task, 600000);
    }

    void reschedule() {
        // Removing the pending post first keeps only one copy of the task queued.
        handler.removeCallbacks(task);
        schedule();
    }

}
