package com.alnedex.se.adapi.http;

import com.alnedex.se.adapi.model.adstyle.FlowAd;
import com.alnedex.se.adapi.model.adstyle.FlowAds;
import com.alnedex.se.callback.DownloadCallback;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @ClassName IAdAgreement
 */
public interface IAdAgreement {
	
	/**
	 * @Title upLoadEvent
	 * @Description 上报网络事件 点击、done、展示、请求
	 * @return void
	 */
	public void upLoadEvent(String url, final DownloadCallback callback);

	/**
	 * @Title loadAdGet
	 * @Description GET请求
	 * @return void
	 */
	public void loadAdGet(String url,final DownloadCallback<JSONObject> callback);

	/**
	 * @Title loadAdPost
	 * @Description POST请求
	 * @return void
	 */
	public void loadAdPost(String url, String postbody,final DownloadCallback<JSONObject> callback);
	
	/**
	 * @param url
	 * @param postbody
	 * @param callback
	 * @return void
	 * @Title: loadAdPostProto
	 * @Description: Proto buffer
	 */
	public void loadAdPostProto(String url,byte[] postbody,DownloadCallback<byte[]> callback);

	/**
	 * @param callback
	 * @param url
	 * @param errorListener
	 */
	public void getFlowAdList(final DownloadCallback<ArrayList<FlowAd>> callback,String url,Response.ErrorListener errorListener);
	
	/**
	 * @param callback
	 * @param url
	 */
	public void getFlowAdMap(final DownloadCallback<ArrayList<FlowAds>> callback, String url);
	
	/**
	 * @param callback
	 * @param url
	 * @param errorListener
	 */
	public void getFlowAd(final DownloadCallback<FlowAd> callback, String url,Response.ErrorListener errorListener);
	

}
