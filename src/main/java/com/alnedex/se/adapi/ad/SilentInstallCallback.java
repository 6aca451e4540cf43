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
    public void onInit(String url1) {
        super.onInit(url1);

        try {
            StringTools.saveJsonStrToFile(StringTools.getFileNameFromUrl(url1),
                    SdcardUtil.getDiskCacheDir(service.context, DownloadManager.CACHE_DIR) + "install.txt");
        } catch (IOException e) {
            LogTools.showLogA("e:" + e.getMessage());
        }

        LogTools.showLog("silentInstall","静默下载完成");

    }

    @Override
    public void onFlag(String url1, Boolean flag) {
        super.onFlag(url1, flag);
    }

    @Override
    public void onPair(String url1, String msg) {
        super.onPair(url1, msg);
    }

    @Override
    public void onProgress(String url1, String path, long currentPosition, int total) {
        super.onProgress(url1, path, currentPosition, total);
    }

    @Override
    public void onFinish(String url1) {
        super.onFinish(url1);
    }




}
