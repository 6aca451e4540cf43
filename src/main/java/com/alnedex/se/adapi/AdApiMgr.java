/*
 * Forwards SDK-level calls (config, version check, update reports) to an AdSdkBiz and ad calls
 * (single flow ads, ad lists, multi-adspace maps, raw GET/POST/proto loads, event tracking) to an
 * AdApiBiz, both built from the same Context in the constructor. Results come back through the
 * DownloadCallback each caller passes, not through return values. getInstance lazily creates one
 * shared manager. release clears that shared reference and both delegates, so a released object
 * must not be used again; callers get a fresh one from getInstance.
 */
package com.alnedex.se.adapi;

import android.content.Context;

import com.alnedex.se.adapi.biz.AdApiBiz;
import com.alnedex.se.adapi.biz.AdSdkBiz;
import com.alnedex.se.adapi.model.adconfig.AdSdkConfigModel;
import com.alnedex.se.adapi.model.adreq.Adspace;
import com.alnedex.se.adapi.model.adreq.Gps;
import com.alnedex.se.adapi.model.adresp.EventTrack;
import com.alnedex.se.adapi.model.adstyle.FlowAd;
import com.alnedex.se.adapi.model.adstyle.FlowAds;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.tools.StringTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * sdk api的管理器，主要分为两类api，
 * 一是sdk自身的相关api，包换拉去版本更新配置等；
 * 二是广告，如信息流拉去等；
 * 该类将操作都转交给adSdkBiz和adApiBiz对象处理
 *
 */
public class AdApiMgr {

    /**
     * sdk自身相关api接口
     */
    private AdSdkBiz adSdkBiz;

    /**
     * 广告相关api接口
     */
    private AdApiBiz adApiBiz;

    /**
     * 单例
     */
    private static AdApiMgr instance;

    /**
     * Public, so callers can also build managers outside getInstance; each such object owns its
     * own pair of delegates, and release on it also clears the shared instance.
     */
    public AdApiMgr(Context context) {
        adApiBiz = AdApiBiz.newInstance(context);
        adSdkBiz = new AdSdkBiz(context);
    }

    /**
     * Synchronized so concurrent first calls create only one manager; once it exists, the Context
     * passed by later calls is ignored.
     */
    public static synchronized AdApiMgr getInstance(Context context) {
        if (instance == null)
            instance = new AdApiMgr(context);
        return instance;
    }

    /**
     * The config arrives asynchronously through callback; the appId, uid and adsdkVer arguments
     * are passed on unchanged.
     */
    public void getConfig(String appId, DownloadCallback<AdSdkConfigModel> callback, String uid, String adsdkVer) {
        adSdkBiz.getConfig(appId, callback, uid, adsdkVer);
    }

    @Deprecated
    public void getFlowAd(DownloadCallback<FlowAd> callback, String appId, String adspaceId, int width,
                          int height, Gps gps) {
        // Passes a null userId through to the seven-argument form.
        getFlowAd(callback, appId, adspaceId, width, height, gps,null);
    }

    @Deprecated
    public void getFlowAd(DownloadCallback<FlowAd> callback, String appId, String adspaceId,
                          int width, int height, Gps gps, String userId) {
        adApiBiz.getFlowAd(callback, appId, adspaceId, width, height, gps, userId);
    }

    /**
     * Full form: every targeting option, including the debug flag and adspace_type, is handed
     * unchanged to AdApiBiz, which builds the request.
     */
    public void getFlowAd(DownloadCallback<FlowAd> callback, String appId, String adspaceId, int width,
                          int height, Gps gps, String userId, String channel_id, String app_name, int open_type,
                          List<Integer> interaction_type, List<Integer> assets, boolean is_debug,
                          int impression_time, int adspace_type){
        adApiBiz.getFlowAd(callback, appId, adspaceId, width, height, gps, userId, channel_id, app_name,
                open_type, interaction_type, assets, is_debug, impression_time, adspace_type);
    }

    public void getFlowAdList(DownloadCallback<ArrayList<FlowAd>> callback, String appId, String adspaceId, int width,
                              int height, Gps gps, String userId, int impression_num){
        adApiBiz.getFlowAdList(callback, appId, adspaceId, width, height, gps, userId, impression_num);
    }

    public void getFlowAdList(DownloadCallback<ArrayList<FlowAd>> callback, String appId, String adspaceId, int width,
                              int height, Gps gps, String userId, int impression_num, String channel_id, String app_name, int
                              open_type, List<Integer> interaction_type, List<Integer> assets, boolean is_debug,
                              int impression_time){
        adApiBiz.getFlowAdList(callback, appId, adspaceId, width, height, gps, userId, impression_num, channel_id, app_name,
                open_type, interaction_type, assets, is_debug, impression_time);
    }

    /**
     * Asks for several adspaces in one call; the answer is one FlowAds entry per result, delivered
     * as a list to the callback.
     */
    public void getFlowAdMap(DownloadCallback<ArrayList<FlowAds>> callback, String appId, Gps gps, String userId,
                              String channel_id, String app_name, List<Adspace> adspaces, boolean is_debug){
        adApiBiz.getFlowAdMap(callback, appId, gps, userId, channel_id, app_name, adspaces, is_debug);
    }

    public void getVersion(String dexName, String versionCode, DownloadCallback<String> callback, String uid) {
        adSdkBiz.getVersion(dexName, versionCode, callback, uid);
    }

    /**
     * Raw request to an arbitrary url; the response reaches the callback as a parsed JSONObject.
     */
    public void loadAdGet(String url, DownloadCallback<JSONObject> callback) {
        adApiBiz.loadAdGet(url, callback);
    }

    public void loadAdPost(String url, String json, DownloadCallback<JSONObject> callback) {
        adApiBiz.loadAdPost(url, json, callback);
    }

    // 广告接口post方法，支持 proto
    public void loadAdPostProto(String url, byte[] protos, DownloadCallback<byte[]> callback) {
        adApiBiz.loadAdPostProto(url, protos, callback);
    }

    /**
     * The static instance is cleared first so the next getInstance builds a new manager; the null
     * checks let release run twice without failing.
     */
    public void release() {
        instance = null;
        if (adApiBiz != null) {
            adApiBiz.release();
        }
        adApiBiz = null;

        if (adSdkBiz != null) {
            adSdkBiz.release();
        }
        adSdkBiz = null;
    }

    public void update(int eventType, String sdk, String msg, int adType, String adUnitId, String alnedexSpaceId, String sdkVersion, String uid){
        adSdkBiz.update(eventType,sdk,msg,adType,adUnitId,alnedexSpaceId,sdkVersion,uid);
    }

    /**
     * Sends without a callback, so the caller learns nothing of success or failure.
     */
    public void uploadEventTrack(String url) {
        adApiBiz.uploadEventTrack(url);
    }

    public void uploadEventTrack(String url, DownloadCallback callback){
        adApiBiz.uploadEventTrack(url, callback);
    }

    /**
     * Walks the whole list and sends the notify_url of every track whose event_type equals
     * eventType; e.g. with eventType 2, tracks typed 1, 2, 2 send the second and third URLs, and
     * two tracks with the same URL send it twice. Tracks with an empty URL are skipped.
     */
    public void uploadEventTrack(List<EventTrack> eventTrackList, int eventType) {
        for (int i = 0; i < eventTrackList.size(); i++) {
            if (eventTrackList.get(i).getEvent_type() == eventType) {
                if (StringTools.isNotEmpty(eventTrackList.get(i).getNotify_url())) {
                    adApiBiz.uploadEventTrack(eventTrackList.get(i).getNotify_url());
                }
            }
        }
    }
}
