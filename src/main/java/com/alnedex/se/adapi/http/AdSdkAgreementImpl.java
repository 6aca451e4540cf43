/*
 * Talks to the ad backend over Volley: it fetches ad config as a parsed model or as raw JSON, asks
 * for a dex version and sends report GETs. Each call first lets the shared MustParam fill a fresh
 * parameter map with common fields. It then adds the keys for that call and posts to
 * HostConfig.OPERATE_HOST or sends a GET to the report URL. The report URL is kept in a static
 * field and also saved under one storage key, so the response to getAdConfig decides where update
 * later sends events.
 */
package com.alnedex.se.adapi.http;

import android.content.Context;
import android.os.Build;

import com.alnedex.se.adapi.util.UrlUtil;
import com.alnedex.se.adapi.config.URLS;
import com.alnedex.se.adapi.model.adconfig.AdSdkConfigModel;
import com.alnedex.se.adapi.model.update.UpdateParam;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.config.HostConfig;
import com.alnedex.se.http.VolleyHttp;
import com.alnedex.se.model.MustParam;
import com.alnedex.se.tools.Const;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;
import com.alnedex.se.tools.Tools;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdSdkAgreementImpl implements IAdSdkAgreement {
	private VolleyHttp volleyHttp;
	/**
	 * App version code, read once in the constructor; it stays 0 if it could not be read.
	 */
	private int versionCode = 0;
	private MustParam mustParam;
	Context context;
	/**
	 * Static, so all instances share the last report URL; each constructor reloads it from storage
	 * and each parsed config replaces it.
	 */
	static String updateUrl = "";
	private static final String ALNEDEX_AD_UPDATE_URL_KEY = "ALNEDEX_AD_UPDATE_URL_KEY";
	
	public AdSdkAgreementImpl(Context context) {
		this.context = context;
		volleyHttp = VolleyHttp.newInstance(context);
		mustParam = MustParam.newInstance(context);
		// Restores the report URL saved by an earlier getAdConfig, so update has a target before
		// any config arrives in this run; it is an empty string if nothing was saved.
		updateUrl = Tools.getInformain(ALNEDEX_AD_UPDATE_URL_KEY, "",context);
		versionCode = getVersionCode(context);
	}
	
	@Override
	public void getAdConfig(String adAppID, final DownloadCallback<AdSdkConfigModel> callback,String uid,String sdkVersion) {
		
		Map<String,Object> paramMap = new HashMap<String, Object>();
		
    	// A non-empty uid replaces the one on the shared mustParam, so the change carries over to
    	// later requests that pass an empty value.
    	if (StringTools.isNotEmpty(uid)) {
    		mustParam.setUid(uid);
		}
    	// mappingParams fills the map before the keys below are put, so a common field that used
    	// appid, api_ver, adsdk_ver or app_ver_code as its key would be overwritten by these
    	// values.
    	mustParam.mappingParams(paramMap);
		
		paramMap.put("appid",adAppID);
		paramMap.put("api_ver", URLS.API_VERSION);
		paramMap.put("adsdk_ver",sdkVersion);
		paramMap.put("app_ver_code", versionCode);
		
		volleyHttp.requestJsonObj(Method.POST, HostConfig.OPERATE_HOST+"ht_adui",
				paramMap,
				new Listener<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject response) {
				LogTools.showLog("nx_ad_sdk","ad config:"+response.toString());
				AdSdkConfigModel model = AdSdkConfigModel.parse(response.toString());
				
				if (model!=null) {
					// The static URL is replaced even when the config's report URL is empty, but
					// only a non-empty one is saved; update falls back to the saved value when the
					// field is empty.
					updateUrl = model.getReportUrl();
					if (StringTools.isNotEmpty(updateUrl)) {
						Tools.setInformain(ALNEDEX_AD_UPDATE_URL_KEY, updateUrl, context);
					}
					if (callback!=null) {
						callback.onSuccess(model);
					}
				}else{
					if (callback!=null) {
						callback.onFailure("config is null");
					}
				}
			
			}
		}, new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (callback!=null) {
					callback.onFailure(error.getMessage());
				}
			}
			
		},Const.SDK_VERSION>4,false);
		
	}
	
	@Override
	public void getAdConfigJSONObject(String adAppID, final DownloadCallback<JSONObject> callback,String uid) {
		// Uses the same endpoint as getAdConfig but sends only the common fields plus appid, and
		// hands the response back unparsed.
		Map<String,Object> paramMap = new HashMap<String, Object>();
		
    	if (StringTools.isNotEmpty(uid)) {
    		mustParam.setUid(uid);
		}
    	mustParam.mappingParams(paramMap);
		paramMap.put("appid",adAppID);
		
		volleyHttp.requestJsonObj(Method.POST, HostConfig.OPERATE_HOST+"ht_adui",
				paramMap,
				new Listener<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject response) {
				LogTools.showLog("nx_ad_sdk","ad config:"+response.toString());
				if (callback!=null) {
					callback.onSuccess(response);
				}
			
			}
		}, new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (callback!=null) {
					callback.onFailure(error.getMessage());
				}
			}
			
		},Const.SDK_VERSION>4,false);
		
	}

	@Override
	public void update(final int eventType,final String sdk,final String msg,final int adType,final String adUnitId,final String alnedexSpaceId,final String sdkVersion,String uid) {
		
		Map<String, Object> paramMap = new HashMap<String,Object>();
    	if (StringTools.isNotEmpty(uid)) {
    		mustParam.setUid(uid);
		}
    	mustParam.mappingParams(paramMap);
		
    	// Builds the report from the values mappingParams just put in paramMap: uid becomes the
    	// device id, and the "app" entry fills both the app name and the channel. The OS is fixed
    	// at 0 and the report version at "1.0".
    	UpdateParam model = new UpdateParam();
    	model.setDid((String)paramMap.get("uid"));
    	model.setAppName((String)paramMap.get("app"));
    	model.setAppVersion((String)paramMap.get("ver"));
    	model.setPackageName(context.getPackageName());
    	model.setOs(0);
    	model.setLan((String)paramMap.get("lang"));
    	model.setVer("1.0");
    	model.setChannel((String)paramMap.get("app"));
    	model.setMmodel(Build.MODEL);
    	model.setSdkVersion(sdkVersion);
    	
    	model.setEt(eventType);
    	model.setSdk(sdk);
    	model.setMsg(msg);
    	model.setAdType(adType);
    	model.setAdUnitId(adUnitId);
    	model.setAlnedexSpaceId(alnedexSpaceId);
    	
    	// Falls back to the saved URL when no config has set one in this process.
    	if (StringTools.isEmpty(updateUrl)) {
    		updateUrl = Tools.getInformain(ALNEDEX_AD_UPDATE_URL_KEY, "",context);
		}
    	String buildUrl = UrlUtil.buildUpdateUrl(updateUrl,model);
		
    	// The response and any error are only logged; the caller gets nothing back.
    	volleyHttp.requestJsonObj(Method.GET, buildUrl, null,
				new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						LogTools.showLog("nx_ad_sdk","ad 上报返回 update:"+response.toString());
					}
				}, 
				new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						LogTools.showLog("nx_ad_sdk","ad 上报返回 error");
					}
					
				},Const.SDK_VERSION>4,false);
	}

	@Override
	public void getVersion(String dexName, final String versionCode,final DownloadCallback<String> callback,String uid) {
		Map<String, Object> paramMap = new HashMap<String,Object>();
		
    	if (StringTools.isNotEmpty(uid)) {
    		mustParam.setUid(uid);
		}
    	
    	mustParam.mappingParams(paramMap);
		// This version code is the caller's string, not the app's versionCode field.
		paramMap.put("vcode", versionCode);
		paramMap.put("dexname", dexName);
		
		volleyHttp.requestJsonObj(Method.POST, HostConfig.OPERATE_HOST+"ht_dex", paramMap,
			
				new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						callback.onSuccess(response.toString());
					}
				}, 
				new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						callback.onFailure(error.getMessage());
					}
					
				},Const.SDK_VERSION>4,false);
		
	}
	
	/**
	 * Reads versionCode for this package from the PackageManager; returns 0 when context is null
	 * or the lookup throws, for example when the package is not found.
	 */
	public int getVersionCode(Context context){
		int versionCode = 0;
		if (context!=null) {
			try {
				versionCode = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0).versionCode;
			} catch (Exception e) {
				LogTools.showLogA("e:"+e.getMessage());
			}
		}
		return versionCode;
	}
	
	/**
	 * Destroys the Volley helper and clears both references; MustParam is released through
	 * newInstance(context), not through the held field.
	 */
	public void release(){
		if (volleyHttp!=null) {
			volleyHttp.destroy();
		}
		volleyHttp = null;
		if (mustParam!=null) {
			MustParam.newInstance(context).release();
		}
		mustParam = null;
	}
	

}
