/*
 * Each run dispatches report type 8 and then posts itself again through the scheduler, so the
 * heartbeat repeats.
 */
package com.alnedex.reportsdk;

class HeartbeatTask implements Runnable {

    final HeartbeatScheduler scheduler;

    HeartbeatTask(HeartbeatScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        ReportDispatcher.getInstance().dispatch(8);
        scheduler.schedule();
    }

}
