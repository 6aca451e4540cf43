package com.alnedex.se.adapi.ad;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.alnedex.se.adapi.AdApiMgr;
import com.alnedex.se.config.ZZConfig;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.SdcardUtil;
import com.alnedex.se.tools.StringTools;

import java.io.File;
import java.lang.reflect.Field;

class NotificationDownloadCallback extends AdBaseHandler {
    final boolean showNotification;
    final String title;
    final int notificationId;
    final String url;

    final DownloadService service;

    private Notification notification;
    // id of the system notification text view; 0 = not looked up yet, -1 = lookup failed
    private int textViewId;


    NotificationDownloadCallback(DownloadService service,boolean showNotification,String title,int notificationId,String url) {
        this.service = service;
        this.showNotification = showNotification;
        this.title = title;
        this.notificationId = notificationId;
        this.url = url;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (showNotification) {
            notification = DownloadNotifications.create(service,title, notificationId, url);
            service.manager.notify(notificationId, notification);
        }
    }


    @Override
    public void onInit(String downloadUrl) {
        super.onInit(downloadUrl);

        LogTools.showLogA("下载成功" + notificationId);

        service.manager.cancel(notificationId);


        if (url.equals(downloadUrl)) {
            String name = StringTools.getFileNameFromUrl(url);
            String apkFilePath = SdcardUtil.getDiskCacheDir(service, DownloadManager.CACHE_DIR)
                            + name;
            LogTools.showLogM("-----------------------"+apkFilePath+"---------------------------");

            File f = new File(apkFilePath);
            if (f.exists()) {
                if(StringTools.isNotEmpty(service.download_url)){
                    AdApiMgr.getInstance(service.context).uploadEventTrack(service.download_url);
                }
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri apkUri = FileProvider.getUriForFile(service.context, "com.alnedex." + ZZConfig.PIKEY + ".downloadservice.fileprovider", f);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
                }
                service.startActivity(intent);
            }
        }
    }


    @Override
    public void onFlag(String downloadUrl, Boolean flag) {
        super.onFlag(downloadUrl, flag);
    }




    @Override
    public void onPair(String downloadUrl, String msg) {
        try {
            LogTools.showLogA("下载失败" + notificationId + " noti:" + notification);
            if (notification != null) {

                if (notification.contentView != null) {
                    notification.contentView.setTextViewText(android.R.id.title, "下载失败");
                } else {
                    notification = Notification.Builder.recoverBuilder(service.context, notification).setContentTitle(title).setContentText("下载失败").setContentIntent(notification.deleteIntent).build();
                }
                notification.tickerText = "下载失败";
                service.manager.notify(notificationId, notification);
            }
        } catch (Exception e) {
            LogTools.showLogA("e:" + e.getMessage());
        }

        super.onPair(downloadUrl, msg);
    }

    @Override
    public void onProgress(String downloadUrl, String path, long currentPosition, int progress) {
        LogTools.showLogA(progress + " 更新进度 taskUrl:" + url + " url:" + downloadUrl);

        if (url.equals(downloadUrl)) {
            if (showNotification && progress < 100) {
                if (textViewId == 0 && textViewId != -1) {
                    try {
                        Class<?> globals = Class.forName("com.android.internal.R$id");
                        Field field = globals.getField("text");

                        field.setAccessible(true);
                        textViewId = field.getInt(null);
                    } catch (ClassNotFoundException e) {
                        LogTools.showLogA("e:" + e.getMessage());
                        textViewId = -1;
                    } catch (NoSuchFieldException e) {
                        LogTools.showLogA("e:" + e.getMessage());
                        textViewId = -1;
                    } catch (IllegalArgumentException e) {
                        LogTools.showLogA("e:" + e.getMessage());
                        textViewId = -1;
                    } catch (IllegalAccessException e) {
                        LogTools.showLogA("e:" + e.getMessage());
                        textViewId = -1;
                    }
                }


                if (textViewId != 0 && textViewId != -1 && notification != null) {
                    if (notification.contentView != null) {
                        notification.contentView.setTextViewText(textViewId, progress + "%");
                    } else {
                        notification = Notification.Builder.recoverBuilder(service.context, notification).setContentTitle(title).setContentText(progress + "%").setContentIntent(notification.deleteIntent).build();
                    }
                    service.manager.notify(notificationId, notification);
                }

            }
        }

        super.onProgress(downloadUrl, path, currentPosition, progress);
    }

    @Override
    public void onFinish(String downloadUrl) {
        LogTools.showLogA("下载结束" + notificationId);

        service.manager.cancel(notificationId);

        super.onFinish(downloadUrl);
    }
}
