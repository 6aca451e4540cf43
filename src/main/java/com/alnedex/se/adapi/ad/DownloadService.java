package com.alnedex.se.adapi.ad;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;

import java.util.HashSet;
import java.util.Set;

/**
 * Downloads an ad's APK into the SDK's cache, started with its URL (EXTRA_URL). It shows the
 * download in a notification and then opens the installer, or with EXTRA_SILENT it only notes the
 * file for the silent install. EXTRA_DOWNLOAD_URL is the ad's event track hit once the file is in,
 * EXTRA_REPORT_URL the one hit when the download starts.
 */
public class DownloadService extends Service {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MD5 = "md5";
    public static final String EXTRA_SHOW_NOTIFICATION = "show_notification";
    public static final String EXTRA_SILENT = "silent";
    public static final String EXTRA_DOWNLOAD_URL = "download_url";
    public static final String EXTRA_REPORT_URL = "report_url";

    NotificationManager manager;
    Context context;
    /** The event track of the latest download, hit when its file is in. */
    String download_url;
    /** The callbacks of the downloads not ended yet: AdBaseHandler's handler reaches each one only weakly. */
    final Set<AdBaseHandler> callbacks = new HashSet<AdBaseHandler>();

    private int notificationId;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // intent may be null when the system restarts the service. Without a URL, nothing starts,
        // and START_NOT_STICKY keeps the system from restarting for it.
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (StringTools.isEmpty(url)) {
            LogTools.showLogA("DownloadService: no url");
            return START_NOT_STICKY;
        }
        download_url = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);
        AdBaseHandler callback;
        if (intent.getBooleanExtra(EXTRA_SILENT, false)) {
            callback = new SilentInstallCallback(this);
        } else {
            // Each notifying download takes its own id (1, 2, 3 and so on), so two downloads show
            // as two notifications. The count starts over with a new service instance.
            callback = new NotificationDownloadCallback(this, intent.getBooleanExtra(EXTRA_SHOW_NOTIFICATION, true),
                    title, ++notificationId, url);
        }
        // Kept here because AdBaseHandler's handler holds it only weakly. Without this strong
        // reference it could be collected before the download ends.
        callbacks.add(callback);
        final AdBaseHandler running = callback;
        // A new manager for each start, but all managers share the same two download threads.
        new DownloadManager(this, intent.getStringExtra(EXTRA_REPORT_URL))
                .download(url, intent.getStringExtra(EXTRA_MD5), title, callback, new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, as onStartCommand does, so callbacks is only
                        // ever touched from one thread.
                        callbacks.remove(running);
                    }
                });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
