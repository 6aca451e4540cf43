package com.alnedex.se.adapi.ad;

import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.SdcardUtil;
import com.alnedex.se.tools.StringTools;

import java.io.IOException;

class SilentInstallCallback extends AdBaseHandler {
    final DownloadService service;

    SilentInstallCallback(DownloadService service) {
        this.service = service;
    }


    @Override
    public void onInit(String downloadUrl) {
        super.onInit(downloadUrl);

        try {
            StringTools.saveJsonStrToFile(StringTools.getFileNameFromUrl(downloadUrl),
                    SdcardUtil.getDiskCacheDir(service.context, DownloadManager.CACHE_DIR) + "install.txt");
        } catch (IOException e) {
            LogTools.showLogA("e:" + e.getMessage());
        }

        LogTools.showLog("silentInstall","静默下载完成");

    }

    @Override
    public void onFlag(String downloadUrl, Boolean flag) {
        super.onFlag(downloadUrl, flag);
    }

    @Override
    public void onPair(String downloadUrl, String msg) {
        super.onPair(downloadUrl, msg);
    }

    @Override
    public void onProgress(String downloadUrl, String path, long currentPosition, int progress) {
        super.onProgress(downloadUrl, path, currentPosition, progress);
    }

    @Override
    public void onFinish(String downloadUrl) {
        super.onFinish(downloadUrl);
    }




}
