/*
 * Implements IAdAgreement by sending every ad call through one shared AdVolleyHttp, which the
 * constructor builds from the Context and release destroys, so release belongs after the last
 * request. The three flow-ad methods POST postTag as the body to HostConfig.ALNEDEX_AD_API_URL and
 * parse the JSON reply with AdResp.parse. They then build a single FlowAd, a list of FlowAd or a
 * list of FlowAds and pass it to onSuccess. The GET, POST and byte-array helpers send to a URL the
 * caller gives and hand the raw JSONObject or byte array straight to the callback. Every path
 * checks the callback for null, so a caller may pass none and only fire the request.
 */
package com.alnedex.se.adapi.http;

import android.content.Context;

import com.alnedex.se.adapi.model.adresp.AdResp;
import com.alnedex.se.adapi.model.adstyle.FlowAd;
import com.alnedex.se.adapi.model.adstyle.FlowAds;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.config.HostConfig;
import com.alnedex.se.tools.LogTools;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 请求广告接口方法实现方接
 * 
 */
public class AdAgreementImpl implements IAdAgreement {

    /**
     * Shared by every request method below; it holds the Volley machinery built from the Context.
     */
    AdVolleyHttp adVolleyHttp;

    public AdAgreementImpl(Context context) {
        adVolleyHttp = new AdVolleyHttp(context);
    }

    // ~ --------------------------------------------------------------------------------- callBack
    // ~ START

    /**
     * 返回接口数据 是单条数据的时候使用
     */
    @Override
    public void getFlowAd(final DownloadCallback<FlowAd> callback, String postTag,
            ErrorListener errorListener) {
        // The third argument of requestAdJsonObj is the request body, as the GET methods below
        // show by passing null there, so postTag is what the server receives.
        adVolleyHttp
                .requestAdJsonObj(
                        Request.Method.POST,
                        HostConfig.ALNEDEX_AD_API_URL, // 地址
                        postTag,
                        new Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                LogTools.showLog("ads_dev",
                                        "获取到Ads 数据：" + response);
                                LogTools.showLogR("获取到Ads 数据 = " + response.toString());
                                try {
                                    AdResp adResp = AdResp.parse(response);
                                    // Only error_code 0 counts as success; a null parse result and
                                    // any non-zero code both end in onFailure("no ad").
                                    if (adResp == null
                                            || adResp.getError_code() != 0) {
                                        if (callback != null) {
                                            callback.onFailure("no ad");
                                        }
                                    } else {
                                        // The whole AdResp is turned into one FlowAd; use
                                        // getFlowAdList or getFlowAdMap when the reply holds
                                        // several.
                                        FlowAd mFlowAd = FlowAd.parse(adResp);
                                        LogTools.showLog("ads_dev",
                                                "gson.fromJson adResp："
                                                        + adResp);
                                        if (callback != null) {
                                            callback.onSuccess(mFlowAd);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception thrown while parsing lands here and is
                                    // reported as "no ad", the same message as a non-zero
                                    // error_code, so the caller cannot tell a bad reply from an
                                    // empty one.
                                    LogTools
                                            .showLogB("getAds 解析异常：" + e.getMessage());
                                    LogTools.showLog("kkkgetFlowAd", "getAds 解析异常：" + e.getMessage());
                                    if (callback != null) {
                                        callback.onFailure("no ad");
                                    }
                                }
                            }
                        }, new ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                LogTools.showLog("ads_dev",
                                        "获取Ads 失败  error:" + error.getMessage());
                                if (callback != null) {
                                    // Network and HTTP failures pass Volley's message through,
                                    // which can be null when the error carries none.
                                    callback.onFailure(error.getMessage());
                                }
                            }
                        }, false,false);
    }

    /**
     * 返回结果是 列表的时候使用
     */
    @Override
    public void getFlowAdList(final DownloadCallback<ArrayList<FlowAd>> callback, String postTag,
            ErrorListener errorListener) {
        adVolleyHttp.requestAdJsonObj(Request.Method.POST,
                HostConfig.ALNEDEX_AD_API_URL, // 地址
                postTag, new Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        LogTools.showLog("ads_dev", "获取到Ads 数据：" + response);
                        LogTools.showLogR("获取到Ads 数据 = " + response.toString());
                        try {
                            AdResp adResp = AdResp.parse(response);
                            // A null AdResp makes this call throw, and the catch below reports it
                            // as "no ad", the same outcome getFlowAd reaches through its explicit
                            // check.
                            if (adResp.getError_code() != 0) {
                                if (callback != null) {
                                    callback.onFailure("no ad");
                                }
                            } else {
                                // Same request as getFlowAd; only the parse step differs and
                                // yields every FlowAd in the reply.
                                ArrayList<FlowAd> flowAd = FlowAd.parseList(adResp);

                                LogTools.showLog("ads_dev", "gson.fromJson adResp：" + adResp);
                                if (callback != null) {
                                    callback.onSuccess(flowAd);
                                }
                            }
                        } catch (Exception e) {
                            LogTools.showLogB("getAds 解析异常：" + e.getMessage());
                            LogTools.showLog("kkkgetFlowAd", "getAds 解析异常：" + e.getMessage());
                            if (callback != null) {
                                callback.onFailure("no ad");
                            }
                        }
                    }
                }, new ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogTools.showLog("ads_dev",
                                "获取Ads 失败  error:" + error.getMessage());
                        if (callback != null) {
                            callback.onFailure(error.getMessage());
                        }
                    }
                }, false,false);
    }

    @Override
    public void getFlowAdMap(final DownloadCallback<ArrayList<FlowAds>> callback,
                             String postTag) {
        adVolleyHttp
                .requestAdJsonObj(
                        Request.Method.POST,
                        HostConfig.ALNEDEX_AD_API_URL, // 地址
                        postTag,
                        new Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                LogTools.showLog("ads_dev",
                                        "获取到Ads 数据：" + response);
                                LogTools.showLogR("获取到Ads 数据 = " + response.toString());
                                try {
                                    AdResp adResp = AdResp.parse(response);
                                    // The branches are the other way round from the two methods
                                    // above, and the failure text for a non-zero code is
                                    // "adResp.getError_code()!=0  no ad" rather than "no ad".
                                    if (adResp.getError_code() == 0) {
                                        // FlowAd.parseMap groups the reply into FlowAds entries; a
                                        // null AdResp throws at the line above and is caught
                                        // below.
                                        ArrayList<FlowAds> flowAd = FlowAd.parseMap(adResp);

                                        LogTools.showLog("ads_dev",
                                                "gson.fromJson adResp："
                                                        + adResp);
                                       if (callback != null) {

                                            callback.onSuccess(flowAd);
                                        }
                                    }
                                    else {

                                        if (callback != null) {

                                            callback.onFailure("adResp.getError_code()!=0  no ad");
                                        }
                                    }
                                } catch (Exception e) {
                                    LogTools
                                            .showLogB("getAds 解析异常：" + e.getMessage());
                                    LogTools.showLog("kkkgetFlowAd", "getAds 解析异常："
                                            + e.getMessage());
                                    if (callback != null) {
                                        callback.onFailure("no ad");
                                    }
                                }
                            }
                        }, new ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                LogTools.showLog("ads_dev",
                                        "获取Ads 失败  error:" + error.getMessage());
                                if (callback != null) {
                                    callback.onFailure(error.getMessage());
                                }
                            }
                        }, false,false);
    }

    /**
     * get 上报广告事件的接口返回
     */
    @Override
    public void upLoadEvent(String postTag, final DownloadCallback callback) {

        // The caller builds the full event URL with any query parameters, and nothing is parsed.
        // The callback is a raw DownloadCallback, so the JSONObject reaches onSuccess without a
        // type check.
        adVolleyHttp.requestAdJsonObj(Request.Method.GET,
                postTag, // url路径全写了，直接传url过来
                null, // GET方式，不带body
                new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (callback != null) {

                            callback.onSuccess(response);
                        }
                    }
                }, new ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Among the pass-through methods, only this one logs its failures before
                        // forwarding them.
                        LogTools.showLog("ads_event", "获取upLoadEvent onErrorResponse：" + error);
                        if (callback != null) {

                            callback.onFailure(error.getMessage());
                        }
                    }
                }, false,false);
    }

    /**
     * get 接口返回
     */
    @Override
    public void loadAdGet(String postTag, final DownloadCallback<JSONObject> callback) {
        // Same GET as upLoadEvent but with a typed callback and no error logging.
        adVolleyHttp.requestAdJsonObj(Request.Method.GET,
                postTag, // url路径全写了，直接传url过来
                null, // GET方式，不带body
                new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                }, new ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callback != null) {
                            callback.onFailure(error.getMessage());
                        }
                    }
                }, false,false);
    }

    // ~ --------------------------------------------------------------------------- callBack END

    public void release() {

        // The null check makes a second release call do nothing instead of destroying twice.
        if (null != adVolleyHttp) {

            adVolleyHttp.destroy();
            adVolleyHttp = null;
        }
    }

    @Override
    public void loadAdPost(final String url, final String body, final DownloadCallback<JSONObject> callback) {
        // The caller picks both the URL and the body here, unlike the flow-ad methods, which
        // always post to HostConfig.ALNEDEX_AD_API_URL.
        adVolleyHttp.requestAdJsonObj(Request.Method.POST,
                url,
                body,
                new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                }, new ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callback != null) {
                            callback.onFailure(error.getMessage());
                        }
                    }
                }, false,false);
    }

    @Override
    public void loadAdPostProto(final String url, final byte[] body,final DownloadCallback<byte[]> callback){
        // Goes through requestAdProto with a byte-array body and one trailing flag, and the
        // response bytes reach onSuccess unchanged.
        adVolleyHttp.requestAdProto(url, body, new Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        }, new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onFailure(error.getMessage());
                }
            }
        }, false);
    }
}
