package com.alnedex.reportsdk;

/**
 * One unit of work against the report store, run by ReportDispatcher on its worker thread.
 */
abstract class BaseOperation {
    /**
     * Runs on the dispatcher's single worker thread, never concurrently with other store work.
     */
    public abstract void execute();
}
