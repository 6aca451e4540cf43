/*
 * Builds ad requests for one or more native ad slots and sends them, along with plain GET and POST
 * loads, protobuf-body posts and event-tracking hits, through one AdAgreementImpl. A lazily
 * created singleton collects device, app and network data from the config helpers in its
 * constructor. Each getFlowAd, getFlowAdList and getFlowAdMap call makes a new bid, fills a fresh
 * AdReq from that shared state and its own arguments, turns it into JSON and passes it to the HTTP
 * layer. The app and user objects are reused and changed by every request, so an app_name set by
 * one call stays for later calls. release() shuts down the helpers and clears the singleton, so a
 * later newInstance builds a new one.
 */
package com.alnedex.se.adapi.biz;

import android.content.Context;

import com.alnedex.se.adapi.AdsConst;
import com.alnedex.se.adapi.config.AppConfig;
import com.alnedex.se.adapi.config.DeviceConfig;
import com.alnedex.se.adapi.config.JsonUtil;
import com.alnedex.se.adapi.config.NetWorkConfig;
import com.alnedex.se.adapi.config.URLS;
import com.alnedex.se.adapi.http.AdAgreementImpl;
import com.alnedex.se.adapi.model.adreq.AdReq;
import com.alnedex.se.adapi.model.adreq.Adspace;
import com.alnedex.se.adapi.model.adreq.App;
import com.alnedex.se.adapi.model.adreq.Device;
import com.alnedex.se.adapi.model.adreq.Gps;
import com.alnedex.se.adapi.model.adreq.User;
import com.alnedex.se.adapi.model.adstyle.FlowAd;
import com.alnedex.se.adapi.model.adstyle.FlowAds;
import com.alnedex.se.biz.CanReleaseBiz;
import com.alnedex.se.biz.UidBiz;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.tools.GetFileMD5;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.SdcardUtil;
import com.alnedex.se.tools.StringTools;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdApiBiz implements CanReleaseBiz {

    /**
     * Singleton instance, set by newInstance and set back to null by release.
     */
    private static AdApiBiz adApiBiz;
    /**
     * Request id: an MD5 of the device IMEI, the package name and the current millisecond, made
     * again at the start of every request method.
     */
    private String bid;

    private AdAgreementImpl adAgreementImpl;

    private NetWorkConfig netWorkConfig;
    private AppConfig appConfig;
    /**
     * These starting objects are replaced in the constructor by the ones the config helpers
     * return.
     */
    private Device deviceData = new Device();
    private App appData = new App();
    private Context mContext;
    /**
     * One User object serves every request; only its user_id is ever set, and it keeps the last id
     * written.
     */
    private User user = new User();
    private DeviceConfig deviceConfig;

    /**
     * Only logs the Volley error; getFlowAdMap does not pass it on, so errors from that path do
     * not reach this listener.
     */
    private Response.ErrorListener errorListener;

    /**
     * Order matters here: the config helpers must exist before getDevice and getAppData are read,
     * and appData must be set before the bid can use its package name.
     */
    private AdApiBiz(Context context) {
        mContext = context;
        adAgreementImpl = new AdAgreementImpl(context);

        errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogTools.showLogB("获取Ads失败:" + error);
            }
        };

        deviceConfig = DeviceConfig.newInstance(mContext);
        appConfig = AppConfig.newInstance(mContext);
        netWorkConfig = NetWorkConfig.newInstance(mContext);

        deviceData = deviceConfig.getDevice();
        appData = appConfig.getAppData();

        // Starting bid only; every request method computes a new one before building its body.
        bid = GetFileMD5.getMD5Str(DeviceConfig.imei + appData.getPackage_name() + System.currentTimeMillis());
    }

    /**
     * Returns the uid UidBiz holds if it is non-empty; otherwise it reads the JSON file at the
     * disk cache path config/adam and takes its "uid" field. A missing file, bad JSON or a missing
     * key is caught and gives null, not an empty string.
     */
    private String getUidFromSD() {
        String uid = null;
        if (StringTools.isNotEmpty(UidBiz.newInstance(mContext).getUid())) {
            uid = UidBiz.newInstance(mContext).getUid();
        } else {
            // get local uid

            try {
                JSONObject obj = new JSONObject(StringTools.getJsonString(SdcardUtil.getDiskCacheDir(mContext, "config" + File.separator + "adam")));
                uid = obj.getString("uid");
                LogTools.showLogB("获取本地uid成功：" + uid);
            } catch (Exception e) {
                LogTools.showLogB("获取本地uid失败");
            }
        }
        return uid;
    }

    /**
     * Synchronized so two threads cannot both build an instance. The context is used only on the
     * first call; later contexts are ignored until release() clears the instance.
     */
    public static synchronized AdApiBiz newInstance(Context context) {
        if (adApiBiz == null) {
            adApiBiz = new AdApiBiz(context);
        }
        return adApiBiz;
    }

    /**
     * 获取信息流广告数据
     *
     * @param appId     平台提供
     * @param adspaceId 广告slotId
     * @param width     建议广告宽
     * @param height    建议广告高
     * @param gps       地理位置
     * @param userId    用户id
     */
    public void getFlowAd(DownloadCallback<FlowAd> downloadCallback,
                          String appId,
                          String adspaceId,
                          int width,
                          int height,
                          Gps gps,
                          String userId
    ) {

        // Default interaction types are 2 (click) and 3 (shake), and the default assets are 4
        // (icon) and 1 (material), following the code lists in the full overload.
        List<Integer> interaction_type = new ArrayList<>();
        interaction_type.add(2);
        interaction_type.add(3);
        List<Integer> assets = new ArrayList<>();
        assets.add(4);
        assets.add(1);

        // Empty channel_id and app_name make the full overload fall back to AppConfig.APP_NAME for
        // the channel and keep whatever app name appData already has. open_type 0 means webview,
        // and impression_time 0 leaves that field unset.
        getFlowAd(downloadCallback, appId, adspaceId, width, height, gps, userId, "", "", 0, interaction_type, assets, URLS.isDebug(), 0, AdsConst.ADSPACE_TYPE_NATIVE);

    }

    /**
     * 获取信息流广告数据
     *
     * @param appId     平台提供
     * @param adspaceId 广告slotId
     * @param width     建议广告宽
     * @param height    建议广告高
     * @param gps       地理位置
     * @param userId    用户id
     */
    public void getFlowAd(DownloadCallback<FlowAd> downloadCallback,
                          String appId,
                          String adspaceId,
                          int width,
                          int height,
                          Gps gps,
                          String userId,
                          String channel_id,
                          String app_name,
                          int open_type,
                          List<Integer> interaction_type,
                          List<Integer> assets,
                          boolean is_debug,
                          int impression_time,
                          int adspace_type
    ) {


        // Full single-ad request: every slot option comes from the caller, and exactly one ad is
        // asked for.
        LogTools.showLogR("start!!");
        // Two calls in the same millisecond on the same device produce the same bid.
        bid = GetFileMD5.getMD5Str(DeviceConfig.imei + appData.getPackage_name() + System.currentTimeMillis());


        /*============================ 封装广告请求体 ==============================*/
        AdReq adReqData = new AdReq();

        adReqData.setBid(bid);
        adReqData.setApi_version(URLS.getAPI_VERSION());
        adReqData.setUa(DeviceConfig.ua);
        // This writes to the shared appData, so the app id stays until the next request overwrites
        // it.
        appData.setApp_id(appId);
        if (StringTools.isNotEmpty(app_name)) {
            appData.setApp_name(app_name);
        }
        if (StringTools.isNotEmpty(channel_id)) {
            appData.setChannel_id(channel_id);
        } else {
            appData.setChannel_id(AppConfig.APP_NAME);
        }
        // Always 0 on every request path in this class.
        appData.setReport_pv_method(0);

        adReqData.setApp(appData);
        adReqData.setDevice(deviceData);

        // 网络参数最新获取
        adReqData.setNetwork(netWorkConfig.getNetworkData());

        // 地理位置参数
        if (gps != null) {
            adReqData.setGps(gps);
            LogTools.showLogR("gpsData = " + JsonUtil.toJson(gps.toJsonObject()));
            LogTools.showLogR("本次请求已携带定位信息！");
        } else {
            LogTools.showLogR("本次请求未携带定位信息！");
        }
        // api 专用参数
        adReqData.setIs_debug(is_debug);  // 开启debug模式

        // 其他广告参数
        Adspace adspaceData = new Adspace();
        adspaceData.setAdspace_id(adspaceId);
        adspaceData.setAdspace_type(adspace_type);
        adspaceData.setAllowed_html(false);
        adspaceData.setWidth(width);    // 建议值
        adspaceData.setHeight(height);   // 建议值
        // Fixed at 1 here; use getFlowAdList to ask for several ads.
        adspaceData.setImpression_num(1);

        //打开方式 0:webview打开 1:浏览器打开
        adspaceData.setOpen_type(open_type);
        //互动形式 1:滑屏 2:点击 3:摇一摇
        adspaceData.setInteraction_type(interaction_type);
        //资源：1：素材 2：标题 3：描述 4：图标 5：行动按钮 6：logo 7：地址 8：评价
        adspaceData.setAssets(assets);

        // A value of zero or less leaves impression_time unset in the request.
        if (impression_time > 0) {
            adspaceData.setImpression_time(impression_time);
        }

        List<Adspace> adspaceArr = new ArrayList<Adspace>();
        adspaceArr.add(adspaceData);
        adReqData.setAdspaces(adspaceArr);

        // 用户参数
        if (StringTools.isNotEmpty(userId)) {
            // If userId is empty and no stored uid is found, the request carries no user at all.
            user.setUser_id(userId);
            adReqData.setUser(user);
        } else { // 尝试读取SD卡上缓存的uid

            // getUidFromSD runs twice on this path, so the cache file may be read twice.
            if (StringTools.isNotEmpty(getUidFromSD())) {
                user.setUser_id(getUidFromSD());
                adReqData.setUser(user);
            }

        }

        // 转JSON
        String jsonData = JsonUtil.toJson(adReqData.toJsonObject());
        LogTools.showLogR("请求广告参数 = " + jsonData);
        // An empty serialisation throws on the caller's thread instead of sending a request.
        if (StringTools.isEmpty(jsonData)) {
            throw new RuntimeException("ads request json error !!!");
        }
        // 发起请求
        adAgreementImpl.getFlowAd(downloadCallback, jsonData, errorListener);

    }


    /**
     * Fixed multi-ad variant: debug is false, open_type is 0, the channel is always
     * AppConfig.APP_NAME, app_name is left as it is, no impression_time is sent, and the default
     * interaction types and assets are used. Only impression_num is chosen by the caller.
     */
    public void getFlowAdList(DownloadCallback<ArrayList<FlowAd>> downloadCallback,
                              String appId,
                              String adspaceId,
                              int width,
                              int height,
                              Gps gps,
                              String userId,
                              int impression_num
    ) {

        bid = GetFileMD5.getMD5Str(DeviceConfig.imei + appData.getPackage_name() + System.currentTimeMillis());


        /*============================ 封装广告请求体 ==============================*/
        AdReq adReqData = new AdReq();

        adReqData.setBid(bid);
        adReqData.setApi_version(URLS.getAPI_VERSION());
        adReqData.setUa(DeviceConfig.ua);
        appData.setApp_id(appId);
        appData.setChannel_id(AppConfig.APP_NAME);
        appData.setReport_pv_method(0);

        adReqData.setApp(appData);
        adReqData.setDevice(deviceData);

        // 网络参数最新获取
        adReqData.setNetwork(netWorkConfig.getNetworkData());

        // 地理位置参数
        if (gps != null) {
            adReqData.setGps(gps);
            LogTools.showLogR("gpsData = " + JsonUtil.toJson(gps.toJsonObject()));
            LogTools.showLogR("本次请求已携带定位信息！");
        } else {
            LogTools.showLogR("本次请求未携带定位信息！");
        }
        // api 专用参数
        adReqData.setIs_debug(false);

        // 其他广告参数
        Adspace adspaceData = new Adspace();
        adspaceData.setAdspace_id(adspaceId);
        adspaceData.setAdspace_type(AdsConst.ADSPACE_TYPE_NATIVE);
        adspaceData.setAllowed_html(false);
        adspaceData.setWidth(width);    // 建议值
        adspaceData.setHeight(height);   // 建议值
        // The number of ads requested for this slot comes straight from the caller and is not
        // checked.
        adspaceData.setImpression_num(impression_num);

        //打开方式 0:webview打开 1:浏览器打开
        adspaceData.setOpen_type(0);
        //互动形式 1:滑屏 2:点击 3:摇一摇
        List<Integer> interaction_type = new ArrayList<>();
        interaction_type.add(2);
        interaction_type.add(3);

        adspaceData.setInteraction_type(interaction_type);
        //资源：1：素材 2：标题 3：描述 4：图标 5：行动按钮 6：logo 7：地址  8:秒表
        List<Integer> assets = new ArrayList<>();
        assets.add(4);
        assets.add(1);

        adspaceData.setAssets(assets);

        List<Adspace> adspaceArr = new ArrayList<Adspace>();
        adspaceArr.add(adspaceData);
        adReqData.setAdspaces(adspaceArr);


        // 用户参数
        if (StringTools.isNotEmpty(userId)) {
            user.setUser_id(userId);
            adReqData.setUser(user);
        } else { // 尝试读取SD卡上缓存的uid

            if (StringTools.isNotEmpty(getUidFromSD())) {
                user.setUser_id(getUidFromSD());
                adReqData.setUser(user);
            }

        }


        // 转JSON
        String jsonData = JsonUtil.toJson(adReqData.toJsonObject());
        LogTools.showLogR("请求广告参数 = " + jsonData);

        if (StringTools.isEmpty(jsonData)) {
            throw new RuntimeException("ads request json error !!!");
        }
        // 发起请求
        adAgreementImpl.getFlowAdList(downloadCallback, jsonData, errorListener);

    }

    /**
     * 获取信息流广告数据（多条）
     *
     * @param appId     平台提供
     * @param adspaceId 广告slotId
     * @param width     建议广告宽
     * @param height    建议广告高
     * @param gps       地理位置
     * @param userId    用户id
     */
    public void getFlowAdList(DownloadCallback<ArrayList<FlowAd>> downloadCallback,
                              String appId,
                              String adspaceId,
                              int width,
                              int height,
                              Gps gps,
                              String userId,
                              int impression_num,
                              String channel_id,
                              String app_name,
                              int open_type,
                              List<Integer> interaction_type,
                              List<Integer> assets,
                              boolean is_debug,
                              int impression_time
    ) {

        // Full multi-ad variant: the same building steps as the full getFlowAd, but impression_num
        // is set by the caller and the slot type is always native.
        bid = GetFileMD5.getMD5Str(DeviceConfig.imei + appData.getPackage_name() + System.currentTimeMillis());


        /*============================ 封装广告请求体 ==============================*/
        AdReq adReqData = new AdReq();

        adReqData.setBid(bid);
        adReqData.setApi_version(URLS.getAPI_VERSION());
        adReqData.setUa(DeviceConfig.ua);
        appData.setApp_id(appId);
        if (StringTools.isNotEmpty(app_name)) {
            appData.setApp_name(app_name);
        }
        if (StringTools.isNotEmpty(channel_id)) {
            appData.setChannel_id(channel_id);
        } else {
            appData.setChannel_id(AppConfig.APP_NAME);
        }
        appData.setReport_pv_method(0);

        adReqData.setApp(appData);
        adReqData.setDevice(deviceData);

        // 网络参数最新获取
        adReqData.setNetwork(netWorkConfig.getNetworkData());

        // 地理位置参数
        if (gps != null) {
            adReqData.setGps(gps);
            LogTools.showLogR("gpsData = " + JsonUtil.toJson(gps.toJsonObject()));
            LogTools.showLogR("本次请求已携带定位信息！");
        } else {
            LogTools.showLogR("本次请求未携带定位信息！");
        }
        // api 专用参数
        adReqData.setIs_debug(is_debug);  // 开启debug模式

        // 其他广告参数
        Adspace adspaceData = new Adspace();
        adspaceData.setAdspace_id(adspaceId);
        adspaceData.setAdspace_type(AdsConst.ADSPACE_TYPE_NATIVE);
        adspaceData.setAllowed_html(false);
        adspaceData.setWidth(width);    // 建议值
        adspaceData.setHeight(height);   // 建议值
        adspaceData.setImpression_num(impression_num);

        //打开方式 0:webview打开 1:浏览器打开
        adspaceData.setOpen_type(open_type);
        //互动形式 1:滑屏 2:点击 3:摇一摇
        adspaceData.setInteraction_type(interaction_type);
        //资源：1：素材 2：标题 3：描述 4：图标 5：行动按钮 6：logo 7：地址
        adspaceData.setAssets(assets);

        List<Adspace> adspaceArr = new ArrayList<Adspace>();
        adspaceArr.add(adspaceData);

        // Set after the slot is added to the list; this still works because the list holds the
        // same Adspace object.
        if (impression_time > 0) {
            adspaceData.setImpression_time(impression_time);
        }

        adReqData.setAdspaces(adspaceArr);

        // 用户参数
        if (StringTools.isNotEmpty(userId)) {
            user.setUser_id(userId);
            adReqData.setUser(user);
        } else { // 尝试读取SD卡上缓存的uid

            if (StringTools.isNotEmpty(getUidFromSD())) {
                user.setUser_id(getUidFromSD());
                adReqData.setUser(user);
            }

        }

        // 转JSON
        String jsonData = JsonUtil.toJson(adReqData.toJsonObject());
        LogTools.showLogR("请求广告参数 = " + jsonData);
        if (StringTools.isEmpty(jsonData)) {
            throw new RuntimeException("ads request json error !!!");
        }
        // 发起请求
        adAgreementImpl.getFlowAdList(downloadCallback, jsonData, errorListener);

    }


    /**
     * 获取信息流广告数据
     *
     * @param appId 平台提供
     * @param gps   地理位置
     */
    public void getFlowAdMap(DownloadCallback<ArrayList<FlowAds>> downloadCallback,
                             String appId,
                             Gps gps,
                             String userId,
                             String channel_id,
                             String app_name,
                             List<Adspace> adspaces,
                             boolean is_debug
    ) {

        // Sends several caller-built slots in one request; the result comes back as a list of
        // FlowAds.
        bid = GetFileMD5.getMD5Str(DeviceConfig.imei + appData.getPackage_name() + System.currentTimeMillis());


        /*============================ 封装广告请求体 ==============================*/
        AdReq adReqData = new AdReq();

        adReqData.setBid(bid);
        adReqData.setApi_version(URLS.getAPI_VERSION());
        adReqData.setUa(DeviceConfig.ua);
        appData.setApp_id(appId);
        if (StringTools.isNotEmpty(app_name)) {
            appData.setApp_name(app_name);
        }
        if (StringTools.isNotEmpty(channel_id)) {
            appData.setChannel_id(channel_id);
        } else {
            appData.setChannel_id(AppConfig.APP_NAME);
        }
        appData.setReport_pv_method(0);

        adReqData.setApp(appData);
        adReqData.setDevice(deviceData);

        // 网络参数最新获取
        adReqData.setNetwork(netWorkConfig.getNetworkData());

        // 地理位置参数
        if (gps != null) {
            adReqData.setGps(gps);
            LogTools.showLogR("gpsData = " + JsonUtil.toJson(gps.toJsonObject()));
            LogTools.showLogR("本次请求已携带定位信息！");
        } else {
            LogTools.showLogR("本次请求未携带定位信息！");
        }
        // api 专用参数
        adReqData.setIs_debug(is_debug);  // 开启debug模式

        // The caller's Adspace list is used as it is; no slot defaults (type, html flag, assets,
        // impression count) are added here.
        adReqData.setAdspaces(adspaces);

        // 用户参数
        if (StringTools.isNotEmpty(userId)) {
            user.setUser_id(userId);
            adReqData.setUser(user);
        } else { // 尝试读取SD卡上缓存的uid

            if (StringTools.isNotEmpty(getUidFromSD())) {
                user.setUser_id(getUidFromSD());
                adReqData.setUser(user);
            }

        }

        // 转JSON
        String jsonData = JsonUtil.toJson(adReqData.toJsonObject());
        LogTools.showLogR("请求广告参数 = " + jsonData);
        if (StringTools.isEmpty(jsonData)) {
            throw new RuntimeException("ads request json error !!!");
        }
        // 发起请求
        adAgreementImpl.getFlowAdMap(downloadCallback, jsonData);

    }


    /**
     * For an empty URL this only logs; the callback is never called.
     */
    public void loadAdGet(String tUrl, DownloadCallback<JSONObject> downloadCallback) {

        if (StringTools.isNotEmpty(tUrl)) {
            adAgreementImpl.loadAdGet(tUrl, downloadCallback);
        } else {
            LogTools.showLog("nx_ad_sdk", "loadAdGet url is empty");
        }
    }

    /**
     * For an empty URL this only logs and the callback is never called; tPostParams is passed on
     * unchecked.
     */
    public void loadAdPost(String tUrl, String tPostParams, DownloadCallback<JSONObject> downloadCallback) {

        if (StringTools.isNotEmpty(tUrl)) {
            adAgreementImpl.loadAdPost(tUrl, tPostParams, downloadCallback);
        } else {
            LogTools.showLog("nx_ad_sdk", "loadAdPost url is empty");
        }
    }

    /**
     * Posts the raw byte body and hands raw bytes back through the callback; for an empty URL it
     * only logs.
     */
    public void loadAdPostProto(String tUrl, byte[] mRequestBody, DownloadCallback<byte[]> downloadCallback) {

        if (StringTools.isNotEmpty(tUrl)) {
            adAgreementImpl.loadAdPostProto(tUrl, mRequestBody, downloadCallback);
        } else {
            LogTools.showLog("nx_ad_sdk", "loadAdPostProto url is empty");
        }
    }

    @Override
    public void release() {
        if (deviceConfig != null) {
            deviceConfig.release();
        }
        deviceConfig = null;

        if (adAgreementImpl != null) {
            adAgreementImpl.release();
        }
        adAgreementImpl = null;
        errorListener = null;
        deviceData = null;

        if (appConfig != null) {
            appConfig.release();
            appConfig = null;
        }
        appData = null;
        user = null;

        if (netWorkConfig != null) {
            netWorkConfig.release();
            netWorkConfig = null;
        }
        adApiBiz = null;
        mContext = null;
    }

    /**
     * Fire-and-forget form: a null callback is passed, so the caller gets no result.
     */
    public void uploadEventTrack(String url) {
        if (StringTools.isEmpty(url)) {
            LogTools.showLogB("uploadEventTrack url isEmpty !!!");
        } else {
            LogTools.showLogR("uploadEventTrack：" + url);
            adAgreementImpl.upLoadEvent(url,null);
        }

    }
    /**
     * Same as the method above, but the raw-typed callback receives the tracking result.
     */
    public void uploadEventTrack(String url, DownloadCallback downloadCallback) {
        if (StringTools.isEmpty(url)) {
            LogTools.showLog("nx", "uploadEventTrack url isEmpty !!!");
        } else {
            LogTools.showLog("nx", "uploadEventTrack：" + url);
            adAgreementImpl.upLoadEvent(url,downloadCallback);
        }

    }


}
