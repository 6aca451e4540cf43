/*
 * An operation whose execute deletes its held ReportData from the ReportDataStore singleton;
 * toString describes the operation together with that data.
 */
package com.alnedex.reportsdk;

class DeleteReportOperation extends BaseOperation {
    private ReportData reportData;

    DeleteReportOperation(ReportData reportData) {
        this.reportData = reportData;
    }

    @Override
    public void execute() {
        ReportDataStore.getInstance().delete(reportData);
    }

    @Override
    public String toString() {
        return "DeleteReportDataOperation{" +
                "reportData=" + reportData +
                '}';
    }
}
