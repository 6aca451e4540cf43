package com.alnedex.se.adapi.ad;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.alnedex.se.tools.StringTools;

/**
 * The notification that shows an ad's APK download; NotificationDownloadCallback updates it.
 */
class DownloadNotifications {
    static final String CHANNEL_ID = "alnedex_download";

    static Notification create(DownloadService service, String title, int notificationId, String url) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist from Android O on. Creating one again with the same id
            // does not add a second channel, so this can run for every download.
            service.manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(service.context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(service.context);
        }
        // Without a title from the ad, the file name taken from the URL is shown.
        String name = StringTools.isNotEmpty(title) ? title : StringTools.getFileNameFromUrl(url);
        // Ongoing, so it cannot be swiped away while the download runs. The text starts at 0%.
        return builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(name)
                .setContentText("0%")
                .setTicker(name)
                .setOngoing(true)
                .build();
    }
}
