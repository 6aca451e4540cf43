package com.alnedex.se.adapi.ad;

import com.alnedex.se.adapi.ad.download.DownloadTask;
import com.alnedex.se.tools.LogTools;

class DownloadTaskListener extends DownloadTask{
    final String title;
    final AdBaseHandler callback;

    final DownloadManager owner;

    DownloadTaskListener(DownloadManager manager,String aUrl, String aFileLocation, String aFilename, String aMd5,
                               int aMaxDownload, AdBaseHandler aAdapiDownLoadCallback,String aTitle) {
        super(aUrl, aFileLocation, aFilename, aMd5, aMaxDownload);

        owner = manager;
        callback = aAdapiDownLoadCallback;
        title = aTitle;
    }


    @Override
    public void onFinish() {
        LogTools.showLogA("下载finish:");
    }

    @Override
    public void onComplete(String filepath) {
        super.onComplete(filepath);
        if(callback != null) {
            callback.postError(getUrl());
        }
    }

    @Override
    protected void onProgress(String file, long downloadedBytes, int progress) {
        LogTools.showLogA("mDownLoadCallback:" + callback + " this.getUrl():"+this.getUrl());
        if(this.callback != null) {
            this.callback.postProgress(this.getUrl(), file, downloadedBytes, progress);
        }

        super.onProgress(file, downloadedBytes, progress);
    }

    @Override
    public void onError(Throwable aE) {
        LogTools.showLogA("下载失败了:" + aE);
        if(aE != null) {
            owner.onDownloadFailed(this.getUrl());
            if(aE != null && this.callback != null){
                this.callback.postPair(this.getUrl(), aE.getMessage());
            }
        }
    }

    @Override
    public void onBytesReceived(byte[] aBuffer) {
        LogTools.showLogA("下载成功byte:" + aBuffer);
        if(this.callback != null) {
            this.callback.postInit(this.getUrl());
        }

        owner.onDownloadFinished(this);

        super.onBytesReceived(aBuffer);
    }

    @Override
    public void onStart() {
        LogTools.showLogA("开始一个下载title：" + title);

        DownloadReporter.reportStart(owner.tasks.indexOf(this),this.getUrl(), owner.reportUrl);

        if(this.callback != null) {
            this.callback.start();
        }
    }

    @Override
    public void onSuccess( String aResult) {
        LogTools.showLogA("下载成功:" + aResult);
        if (callback != null) {
            callback.postInit(getUrl());
        }
    }

}
