/*
 * Wraps the home-page response: parse keeps the raw JSON text and the status code, plus the hash
 * and parsed HomePage only for code 200.
 */
package com.alnedex.se.model.uiconfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UiConfig
 * 首页数据实体类
 */
public class UiConfig {
	private String json;//json数据
	
	private boolean isError;//解析失败
	
	private int code;//200--成功
	
	private int hash;
	
	private HomePage homePage;//解析完成的数据 
	
	/**
	 * Never returns null. A JSONException sets isError but keeps what was set before it, so a 200
	 * response missing hash ends with code 200, hash 0 and homePage null.
	 */
	public static UiConfig parse(JSONObject uiconfig_json){
		UiConfig uc_data = new UiConfig();
		try {
			// Stored first so that toString returns the raw text even when later steps fail.
			uc_data.setJson(uiconfig_json.toString());
			int code = uiconfig_json.getInt("code");//获取状态码
			uc_data.setCode(code);
			if(code == 200){//正常数据
				uc_data.setHash(uiconfig_json.getInt("hash"));
				uc_data.setHomePage(HomePage.parse(uiconfig_json.getJSONObject("homePage")));
			}
		} catch (JSONException e) {
			//数据解析异常
			uc_data.setError(true);
		}
		return uc_data;
	}
	
	public int getCode() {
		return code;
	}
	public int getHash() {
		return hash;
	}
	public HomePage getHomePage() {
		return homePage;
	}
	
	public boolean isError() {
		return isError;
	}
	
	public void setCode(int code) {
		this.code = code;
	}
	public void setError(boolean isError) {
		this.isError = isError;
	}
	public void setHash(int hash) {
		this.hash = hash;
	}
	public void setHomePage(HomePage homePage) {
		this.homePage = homePage;
	}
	public void setJson(String json) {
		this.json = json;
	}
	
	public String toString() {
		return json;
	}
}
