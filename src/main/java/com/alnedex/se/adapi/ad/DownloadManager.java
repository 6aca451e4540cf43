package com.alnedex.se.adapi.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.SdcardUtil;
import com.alnedex.se.tools.StringTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an ad's APK downloads into the SDK's cache (CACHE_DIR under the disk cache dir), keeping the
 * tasks in progress. DownloadService makes one for each ad it is started for.
 */
class DownloadManager {
    /** The APK cache under the SDK's disk cache dir, where the install step looks for the file. */
    static final String CACHE_DIR = "appCache" + File.separator;
    /** Attempts per download. */
    static final int MAX_DOWNLOAD = 3;

    /**
     * Only touched inside this object's synchronized methods.
     */
    final List<DownloadTaskListener> tasks = new ArrayList<DownloadTaskListener>();
    /** The event-track URL that reports a download's start (DownloadReporter). */
    final String reportUrl;

    private final Context context;
    /**
     * Static, so every DownloadManager shares these two threads. At most two downloads run at
     * once, and the rest wait in the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    DownloadManager(Context context, String reportUrl) {
        this.context = context;
        this.reportUrl = reportUrl;
    }

    /**
     * Starts downloading url into the cache; callback hears how it goes. ended runs on the main
     * thread once the download has ended, after the callback's messages.
     */
    synchronized void download(String url, String md5, String title, AdBaseHandler callback, final Runnable ended) {
        LogTools.showLogA("下载:" + url);
        final DownloadTaskListener task = new DownloadTaskListener(this, url, SdcardUtil.getDiskCacheDir(context, CACHE_DIR),
                StringTools.getFileNameFromUrl(url), md5, MAX_DOWNLOAD, callback, title);
        tasks.add(task);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.run();
                // A fresh Handler on the main looper makes ended run on the main thread, whichever
                // pool thread finished.
                new Handler(Looper.getMainLooper()).post(ended);
            }
        });
    }

    synchronized void onDownloadFinished(DownloadTaskListener task) {
        tasks.remove(task);
    }

    synchronized void onDownloadFailed(String url) {
        // Walks backwards so a removal does not shift the entries still to check. Every task for
        // url is dropped, not just the first.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (tasks.get(i).getUrl().equals(url)) {
                tasks.remove(i);
            }
        }
    }
}
