/*
 * Fetches the SDK configuration and version and reports SDK events through AdSdkAgreementImpl.
 * getConfig makes sure a uid exists before asking for the configuration: if neither the caller nor
 * UidBiz has one, it asks UidBiz to get a uid and calls itself again when that succeeds, or sends
 * "no uid" to the callback on failure.
 */
package com.alnedex.se.adapi.biz;

import android.content.Context;

import com.alnedex.se.adapi.http.AdSdkAgreementImpl;
import com.alnedex.se.adapi.model.adconfig.AdSdkConfigModel;
import com.alnedex.se.biz.UidBiz;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.tools.StringTools;

public class AdSdkBiz {

    UidBiz mUidBiz;
    private AdSdkAgreementImpl adSdkAgreement;
    private Context context;

    public AdSdkBiz(Context context) {
        this.context = context;
        mUidBiz = UidBiz.newInstance(context);
        adSdkAgreement = new AdSdkAgreementImpl(context);
    }

    public void getConfig(final String appId, final DownloadCallback<AdSdkConfigModel> callback, String uid, final String adsdkVer) {

        // The retry passes UidBiz's fresh uid, so a second retry happens only if that uid comes
        // back empty.
        if (!mUidBiz.hasUid() && !StringTools.isNotEmpty(uid)) {
            mUidBiz.getUid(new UidLisener() {
                @Override
                public void uidFail() {
                   if(callback!=null){
                       callback.onFailure("no uid");
                   }
                }

                @Override
                public void uidSucces() {
                    getConfig(appId, callback, mUidBiz.getUid(), adsdkVer);
                }
            }, context);

        } else {
            // An empty caller uid gives way to the one UidBiz holds, as in the retry.
            adSdkAgreement.getAdConfig(appId, callback, StringTools.isNotEmpty(uid) ? uid : mUidBiz.getUid(), adsdkVer);
        }


    }

    public void getVersion(String dexName, String versionCode, DownloadCallback<String> callback, String uid) {
        adSdkAgreement.getVersion(dexName, versionCode, callback, uid);
    }

    /**
     * Destroys the UidBiz and releases the HTTP helper; the other methods should not be called
     * after this.
     */
    public void release() {
        if (mUidBiz != null) {
            mUidBiz.destroy();
            mUidBiz = null;
        }



        adSdkAgreement.release();
        adSdkAgreement = null;
        context = null;
    }

    public void update(int eventType,
                       String sdk,
                       String msg,
                       int adType,
                       String adUnitId,
                       String alnedexSpaceId,
                       String sdkVersion,
                       String uid) {
        adSdkAgreement.update(eventType, sdk, msg, adType, adUnitId, alnedexSpaceId, sdkVersion, uid);
    }

}
