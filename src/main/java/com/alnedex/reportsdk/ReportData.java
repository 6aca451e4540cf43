package com.alnedex.reportsdk;

/**
 * One stored report: a JSON array of events sent in one request, and how often sending it failed.
 */
class ReportData {
    final long id;
    final String data;
    /**
     * Not final: ReportDispatcher counts each failed send here and writes the count back to the
     * store.
     */
    int retryCount;

    ReportData(long id, String data, int retryCount) {
        this.id = id;
        this.data = data;
        this.retryCount = retryCount;
    }

    @Override
    public String toString() {
        return "ReportData{id=" + id + ", retryCount=" + retryCount + ", data=" + data + '}';
    }
}
