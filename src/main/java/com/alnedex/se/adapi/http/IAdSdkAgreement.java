package com.alnedex.se.adapi.http;

import com.alnedex.se.adapi.model.adconfig.AdSdkConfigModel;
import com.alnedex.se.callback.DownloadCallback;

import org.json.JSONObject;

/**
 * @ClassName IAdSdkAgreement
 * @Description 获取广告业务接口
 *
 */
public interface IAdSdkAgreement {	
	/**
	 *@param adAppID
	 * @return void
	 * @Title: getAdConfig
	 * @Description: 获取广告配置数据
	 */
	public void getAdConfig(final String adAppID, final DownloadCallback<AdSdkConfigModel> callback,String uid,String sdkVersion);
	
	/**
	 *@param adAppID
	 * @return void
	 * @Title: getAdConfigJSONObject
	 * @Description: 获取广告配置数据
	 */
	public void getAdConfigJSONObject(final String adAppID, final DownloadCallback<JSONObject> callback,String uid);
	
	
	/**
	 * Sends one event report by GET to the report URL learned from getAdConfig; it takes no
	 * callback and its result is only logged.
	 */
	public void update(int et,String sdk,String msg,int adType,String adUnitId,String alnedexSpaceId,String sdkVersion,String uid);

	/**
	 *@param dexName
	 *@param versionCode
	 * @return void
	 * @Title: getVersion
	 * @Description: 获取更新dex
	 */
	public void getVersion(String dexName, final String versionCode, DownloadCallback<String> callback,String uid);
}
