package com.alnedex.reportsdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the session id and sequence number, with the time they were last saved, in "data_sdk".
 */
public class SidManager {
    private static final String SID_TIME = "sid_time";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("data_sdk", Context.MODE_PRIVATE);
    }

    public static boolean hasSid(Context context) {
        return prefs(context).contains(KeyConstants.SID);
    }

    public static int getSid(Context context) {
        // 0 when nothing was saved. hasSid tells that apart from a stored 0.
        return prefs(context).getInt(KeyConstants.SID, 0);
    }

    public static int getSeq(Context context) {
        // 1 when nothing was saved.
        return prefs(context).getInt(KeyConstants.SEQ, 1);
    }

    /** Saves the current sid and seq with the time of this call. */
    public static void saveSidTime(Context context) {
        CommonParams params = CommonParams.getInstance();
        // apply writes in the background without waiting for disk. The time is in milliseconds,
        // while initialize makes the sid from seconds.
        prefs(context).edit().putInt(KeyConstants.SID, params.getSid())
                .putInt(KeyConstants.SEQ, params.getSeq())
                .putLong(SID_TIME, System.currentTimeMillis()).apply();
    }
}
