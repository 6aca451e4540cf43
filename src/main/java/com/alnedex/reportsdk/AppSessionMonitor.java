package com.alnedex.reportsdk;

/**
 * Live activity counts; when no activity is left started, the session's sid time is saved.
 */
class AppSessionMonitor {
    int activityCount;
    int startedCount;
    int resumedCount;

    /**
     * The sid is saved only once no activity is started and initialize has set the context.
     */
    void updateSession() {
        if (startedCount <= 0 && AppContextHolder.context != null) {
            SidManager.saveSidTime(AppContextHolder.context);
        }
    }
}
