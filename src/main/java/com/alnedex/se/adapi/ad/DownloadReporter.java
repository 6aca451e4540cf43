package com.alnedex.se.adapi.ad;

import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reports that an ad's APK download has started, by hitting the ad's start-download event track.
 */
class DownloadReporter {

    /**
     * Runs on the download's own thread. index is the task's place among those in progress.
     */
    static void reportStart(int index, String url, String reportUrl) {
        LogTools.showLogA("开始下载 #" + index + ": " + url);
        if (StringTools.isEmpty(reportUrl)) {
            return;
        }
        try {
            // Only the response code is read. getResponseCode sends the request, and the body is
            // ignored.
            HttpURLConnection conn = (HttpURLConnection) new URL(reportUrl).openConnection();
            // 15 seconds each to connect and to read, so a slow track can hold this download
            // thread for about 30 seconds.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            LogTools.showLogA("下载开始上报:" + conn.getResponseCode());
            conn.disconnect();
        } catch (Exception e) {
            LogTools.showLogA("下载开始上报失败:" + e.getMessage());
        }
    }
}
