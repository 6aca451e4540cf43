package com.alnedex.reportsdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports not yet accepted by the server, kept in a database so they survive a restart.
 */
class ReportDataStore extends SQLiteOpenHelper {
    private static final String TABLE = "report_data";
    private static ReportDataStore instance;

    private ReportDataStore(Context context) {
        super(context, "data_sdk_report.db", null, 1);
    }

    static synchronized ReportDataStore getInstance() {
        if (instance == null) {
            // AppContextHolder.initialize must have run first. Before it, context is null and this
            // throws NullPointerException.
            instance = new ReportDataStore(AppContextHolder.context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, ids only rise and are never reused, so ordering by id gives
        // insertion order.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, retry_count INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    ReportData insert(String data) {
        ContentValues values = new ContentValues();
        values.put("data", data);
        // SQLiteDatabase.insert returns -1 when the row could not be written. The returned
        // ReportData then carries id -1, which matches no row for later updates or deletes.
        long id = getWritableDatabase().insert(TABLE, null, values);
        return new ReportData(id, data, 0);
    }

    List<ReportData> loadAll() {
        List<ReportData> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "data", "retry_count"},
                null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                list.add(new ReportData(cursor.getLong(0), cursor.getString(1), cursor.getInt(2)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    void updateRetryCount(ReportData reportData) {
        ContentValues values = new ContentValues();
        values.put("retry_count", reportData.retryCount);
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(reportData.id)});
    }

    void delete(ReportData reportData) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(reportData.id)});
    }
}
