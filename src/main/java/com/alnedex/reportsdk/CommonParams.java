/*
 * Holds one shared set of device, app and network values and copies them into the parameter maps
 * sent with report requests. Setters fill the fields. getCommonParams, mappingParams and
 * getUidParams then copy them into maps through addKeyValue, which decides per key whether an
 * empty value is sent as "" or left out. Each map also gets a request time in seconds and a token
 * hashed from a configured signature value and that time, so every map built later carries a fresh
 * time and token. The setUpack and setPushUpack setters also persist their value through
 * PrefUtils.
 */
package com.alnedex.reportsdk;

import android.os.Build;
import android.text.TextUtils;

import com.alnedex.se.adapi.config.DeviceConfig;
import com.alnedex.se.tools.StringTools;

import java.util.HashMap;
import java.util.Map;

import utils.HashUtils;
import utils.NetworkUtils;
import utils.PrefUtils;

public class CommonParams {

    /**
     * Created lazily by getInstance and cleared by release. Every caller that holds the current
     * instance shares this one object and its fields.
     */
    private static CommonParams INSTANCE;

    private final String platform = "android";

    /**
     * Starts at 1. Only setMode and getMode read or write it, and none of the map builders send
     * it.
     */
    private int mode = 1;

    private String uid;
    private String deviceLan;
    private String appLan;

    private String mcc;
    private String nmcc;

    private String appVer;
    private String apiVer;
    private String imei;
    private String mac;
    private String model;
    private String brand;
    private String osv;

    private String sdkVer;
    private String productId;
    private String promotion;
    private String aid;
    private String referrer;

    private int sid;
    /**
     * Sequence counter starting at 1. getAndIncreaseSeq hands out the current value and then
     * advances it.
     */
    private int seq = 1;

    private String mnc;
    private String nmnc;

    private String upack;
    private String pushUpack;

    private CommonParams() {
    }

    // An empty value is stored as "" when keepEmptyValue is set, otherwise it is skipped.
    private void addKeyValue(Map<String, Object> params, final String keyName, final String keyValue, final boolean keepEmptyValue) {

        // A null map or an empty key name leaves the map untouched. With keepEmptyValue true, a
        // null uid is stored as "" under "uid". With it false, a null osv leaves "osv" out of the
        // map entirely.
        if (null == params || TextUtils.isEmpty(keyName)) return;

        String value = keyValue;

        if (TextUtils.isEmpty(value)) {
            if (!keepEmptyValue) {
                return;
            }
            value = "";
        }
        params.put(keyName, value);
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance. After
     * release, the next call builds a new object with the defaults: mode 1, seq 1 and the other
     * fields unset.
     */
    public static synchronized CommonParams getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new CommonParams();
        }
        return INSTANCE;
    }

    /**
     * Joins the SdkConfig signature value, the URL string and the request time with colons, then
     * hashes the result. Callers here always pass "" as the URL, so the token changes only with
     * the time in seconds.
     */
    private static String getToken(String urlStr, long requestTime) {
        return HashUtils.hash(SdkConfig.signatureSecret + ":" + urlStr + ":" + requestTime);
    }

    String getAid() {
        return aid;
    }

    /**
     * Post-increment: with seq at its starting value of 1, the first call returns 1 and leaves 2,
     * and the next call returns 2.
     */
    int getAndIncreaseSeq() {
        return seq++;
    }

    String getApiVer() {
        return apiVer;
    }

    public String getAppLan() {
        return appLan;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Builds a new map on each call. It differs from mappingParams only in also storing uid, which
     * is kept even when empty. The other keys and their empty-value rules are the same.
     */
    Map<String, Object> getCommonParams() {
        HashMap<String, Object> paramsMap = new HashMap<>();

        addKeyValue(paramsMap, KeyConstants.PRODUCT_ID, productId, true);
        addKeyValue(paramsMap, KeyConstants.PROMOTION, promotion, true);

        // The time is in seconds, not milliseconds: 5500 ms gives 5. The same value feeds both the
        // token and REQUEST_TIME, so the two match.
        long currentTime = System.currentTimeMillis()/1000;
        addKeyValue(paramsMap, KeyConstants.TK, CommonParams.getToken("", currentTime), true);
        addKeyValue(paramsMap, KeyConstants.REQUEST_TIME, String.valueOf(currentTime), true);
        addKeyValue(paramsMap, KeyConstants.UID, uid, true);
        addKeyValue(paramsMap, KeyConstants.FUID, fuid, false);
        addKeyValue(paramsMap, KeyConstants.APP_VER, appVer, true);
        addKeyValue(paramsMap, KeyConstants.SDK_VER, sdkVer, false);
        addKeyValue(paramsMap, KeyConstants.API_VER, apiVer, true);
        // The network type is read when the map is built, through AppContextHolder.context, so it
        // reflects the connection at that moment.
        addKeyValue(paramsMap, KeyConstants.NETWORK, String.valueOf(NetworkUtils.getNetworkType(AppContextHolder.context)), true);
        addKeyValue(paramsMap, KeyConstants.IMEI, imei, true);
        addKeyValue(paramsMap, KeyConstants.AID, aid, true);
        addKeyValue(paramsMap, KeyConstants.BRAND, brand, true);
        addKeyValue(paramsMap, KeyConstants.MODEL, model, true);
        addKeyValue(paramsMap, KeyConstants.OSV, osv, false);
        addKeyValue(paramsMap, KeyConstants.PLATFORM, platform, true);
        addKeyValue(paramsMap, KeyConstants.LANGUAGE, deviceLan, false);
        addKeyValue(paramsMap, KeyConstants.APP_LAN, appLan, true);
        addKeyValue(paramsMap, KeyConstants.MCC, mcc, false);
        addKeyValue(paramsMap, KeyConstants.MNC, mnc, false);
        addKeyValue(paramsMap, KeyConstants.NMCC, nmcc, false);
        addKeyValue(paramsMap, KeyConstants.NMNC, nmnc, false);
        // The MAC value comes from DeviceConfig.mac, not from the mac field that setMac writes.
        addKeyValue(paramsMap, KeyConstants.MAC, DeviceConfig.mac, false);
        addKeyValue(paramsMap, KeyConstants.REFERRER, referrer, false);


        return paramsMap;
    }

    String getDeviceLan() {
        return deviceLan;
    }

    String getFuid() {
        return fuid;
    }

    public String getImei() {
        return imei;
    }

    String getMcc() {
        return mcc;
    }

    String getMnc() {
        return mnc;
    }

    int getMode() {
        return mode;
    }

    public String getModel() {
        return model;
    }

    String getNmcc() {
        return nmcc;
    }

    String getNmnc() {
        return nmnc;
    }

    String getOsv() {
        return osv;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProductId() {
        return productId;
    }

    public String getPromotion() {
        return promotion;
    }

    String getPushUpack() {
        return pushUpack;
    }

    String getReferrer() {
        return referrer;
    }

    String getSdkVer() {
        return sdkVer;
    }

    int getSeq() {
        return seq;
    }

    int getSid() {
        return sid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Starts from mappingParams, then overwrites some entries with values read directly from
     * DeviceConfig and Build; later puts replace earlier ones. For example, if the imei field is
     * null, mappingParams stores "" under "imei". A non-empty DeviceConfig.imei then replaces it,
     * and if that is empty too the "" stays. Height and width come from DeviceConfig, not from the
     * fields that setHeight and setWidth write.
     */
    Map<String, Object> getUidParams(){
        HashMap<String, Object> params = new HashMap<>();

        mappingParams(params);

        // Reads aid through getInstance(), which is this object unless release has run since this
        // object was obtained.
        if (StringTools.isNotEmpty(CommonParams.getInstance().getAid())) {
            params.put(KeyConstants.AID, CommonParams.getInstance().getAid());
        }

        if (StringTools.isNotEmpty(DeviceConfig.imei)) {
            params.put(KeyConstants.IMEI, DeviceConfig.imei);
        }

        if (StringTools.isNotEmpty(DeviceConfig.mac)) {
            params.put(KeyConstants.MAC, DeviceConfig.mac);
        }

        if (StringTools.isNotEmpty(Build.BRAND)) {
            params.put(KeyConstants.BRAND, Build.BRAND);
        }

        if (StringTools.isNotEmpty(Build.MODEL)) {
            params.put(KeyConstants.MODEL, Build.MODEL);
        }

        params.put(KeyConstants.PLATFORM, "android");

        params.put(KeyConstants.HEIGHT, Integer.toString(DeviceConfig.getDeviceHeight()));
        params.put(KeyConstants.WIDTH, Integer.toString(DeviceConfig.getDeviceWidth()));

        return params;
    }
    String getUpack() {
        return upack;
    }

    /**
     * Adds into the caller's map, overwriting any entries that already use the same keys. Unlike
     * getCommonParams, it leaves uid out.
     */
    void mappingParams(Map<String, Object> paramsMap) {
        long currentTime = System.currentTimeMillis()/1000;
        addKeyValue(paramsMap, KeyConstants.TK, CommonParams.getToken("", currentTime), true);
        addKeyValue(paramsMap, KeyConstants.PRODUCT_ID, productId, true);
        addKeyValue(paramsMap, KeyConstants.PROMOTION, promotion, true);
        addKeyValue(paramsMap, KeyConstants.REQUEST_TIME, String.valueOf(currentTime), true);
        addKeyValue(paramsMap, KeyConstants.FUID, fuid, false);
        addKeyValue(paramsMap, KeyConstants.APP_VER, appVer, true);
        addKeyValue(paramsMap, KeyConstants.SDK_VER, sdkVer, false);
        addKeyValue(paramsMap, KeyConstants.API_VER, apiVer, true);
        addKeyValue(paramsMap, KeyConstants.NETWORK, String.valueOf(NetworkUtils.getNetworkType(AppContextHolder.context)), true);
        addKeyValue(paramsMap, KeyConstants.IMEI, imei, true);
        addKeyValue(paramsMap, KeyConstants.AID, aid, true);
        addKeyValue(paramsMap, KeyConstants.BRAND, brand, true);
        addKeyValue(paramsMap, KeyConstants.MODEL, model, true);
        addKeyValue(paramsMap, KeyConstants.OSV, osv, false);
        addKeyValue(paramsMap, KeyConstants.PLATFORM, platform, true);
        addKeyValue(paramsMap, KeyConstants.LANGUAGE, deviceLan, false);
        addKeyValue(paramsMap, KeyConstants.APP_LAN, appLan, true);
        addKeyValue(paramsMap, KeyConstants.MCC, mcc, false);
        addKeyValue(paramsMap, KeyConstants.MNC, mnc, false);
        addKeyValue(paramsMap, KeyConstants.NMCC, nmcc, false);
        addKeyValue(paramsMap, KeyConstants.NMNC, nmnc, false);
        addKeyValue(paramsMap, KeyConstants.MAC, DeviceConfig.mac, false);
        addKeyValue(paramsMap, KeyConstants.REFERRER, referrer, false);
    }

    /**
     * Only drops the static reference. Objects already handed out keep their fields and keep
     * working, but getInstance no longer returns them.
     */
    public void release() {
        INSTANCE = null;
    }

    void setAid(String aid) {
        this.aid = aid;
    }

    void setApiVer(String apiVer) {
        this.apiVer = apiVer;
    }

    void setAppLan(String appLan) {
        this.appLan = appLan;
    }

    void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    void setBrand(String brand) {
        this.brand = brand;
    }

    private String fuid;

    void setDeviceLan(String deviceLan) {
        this.deviceLan = deviceLan;
    }

    void setFuid(String fuid) {
        this.fuid = fuid;
    }

    private int height;

    public void setHeight(int height) {
        this.height = height;
    }

    void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    void setMcc(String mcc) {
        this.mcc = mcc;
    }

    void setMnc(String mnc) {
        this.mnc = mnc;
    }

    void setMode(int mode) {
        this.mode = mode;
    }

    void setModel(String model) {
        this.model = model;
    }

    void setNmcc(String nmcc) {
        this.nmcc = nmcc;
    }

    void setNmnc(String nmnc) {
        this.nmnc = nmnc;
    }

    void setOsv(String osv) {
        this.osv = osv;
    }

    void setProductId(String productId) {
        this.productId = productId;
    }

    void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    void setPushUpack(String pushUpack) {
        this.pushUpack = pushUpack;
        // Keeps the value in memory and also saves it under push_upack in the data_sdk
        // preferences. Unlike setUpack, it calls PrefUtils.save even when the value is null.
        PrefUtils.save(AppContextHolder.context, "data_sdk", KeyConstants.SP_KEY_PUSH_UPACK, pushUpack);
    }

    void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    void setUpack(String upack) {
        // A null upack is ignored, so the previous value stays both here and in preferences. An
        // empty string still passes this check and is saved.
        if(upack != null) {
            this.upack = upack;
            PrefUtils.save(AppContextHolder.context, "data_sdk", KeyConstants.SP_KEY_UPACK, upack);
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    private int width;
}
