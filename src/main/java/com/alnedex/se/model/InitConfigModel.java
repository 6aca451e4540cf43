/*
 * Holds six string settings of the initialization config and converts them to and from JSON text.
 * parse reads only the keys that are present and leaves the other fields null. It returns null for
 * empty input or when any JSON call throws. toJsonObject writes only non-empty fields, so after a
 * round trip both empty and null fields come back as null.
 */
package com.alnedex.se.model;

import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;

import org.json.JSONObject;

/**
 * 初始化配置参数
 * 
 * 
 */
public class InitConfigModel {
	private String appkey;
	private String appsecret;
	private String pikey;
	private String productid;
	private String promotion;
	private String zzHost;

	public static InitConfigModel parse(String jsonStr) {
		// Stays null for empty input and on any exception, so callers must check the result before
		// using it.
		InitConfigModel configModel = null;
		if (!StringTools.isEmpty(jsonStr)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				// The model is filled in a local variable first, so an exception thrown part way
				// through never leaves a partly filled result.
				InitConfigModel parsedModel = new InitConfigModel();
				if (jsonObject.has("zzHost")) {
					parsedModel.setZzHost(jsonObject.getString("zzHost"));
				}
				if (jsonObject.has("productid")) {
					parsedModel.setProductid(jsonObject.getString("productid"));
				}
				if (jsonObject.has("promotion")) {
					parsedModel.setPromotion(jsonObject.getString("promotion"));
				}
				if (jsonObject.has("appkey")) {
					parsedModel.setAppkey(jsonObject.getString("appkey"));
				}

				if (jsonObject.has("appsecret")) {
					parsedModel.setAppsecret(jsonObject.getString("appsecret"));
				}
				if (jsonObject.has("pikey")) {
					parsedModel.setPikey(jsonObject.getString("pikey"));
				}
				// This assignment is reached only after every present key has been read without an
				// exception.
				configModel = parsedModel;

			} catch (Exception e) {
				e.printStackTrace();
				// The error is only logged, and parse still returns the null set above.
				LogTools.showLog(InitConfigModel.class.toString(), e.getMessage());
			}
		}
		return configModel;
	}

	public String getAppkey() {
		return appkey;
	}

	public String getAppsecret() {
		return appsecret;
	}

	public String getPikey() {
		return pikey;
	}

	public String getProductid() {
		return productid;
	}

	public String getPromotion() {
		return promotion;
	}

	public String getZzHost() {
		return zzHost;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public void setAppsecret(String appsecret) {
		this.appsecret = appsecret;
	}

	public void setPikey(String pikey) {
		this.pikey = pikey;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}

	public void setZzHost(String zzHost) {
		this.zzHost = zzHost;
	}

	public String toJsonObject() {
		// The result is null only if building the JSON throws; when no field is set it is "{}".
		String rs = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// Null and empty values are both skipped, and parse then leaves those fields null.
			if (StringTools.isNotEmpty(zzHost)) {
				jsonObject.put("zzHost", zzHost);
			}
			if (StringTools.isNotEmpty(productid)) {
				jsonObject.put("productid", productid);
			}
			if (StringTools.isNotEmpty(promotion)) {
				jsonObject.put("promotion", promotion);
			}
			if (StringTools.isNotEmpty(appkey)) {
				jsonObject.put("appkey", appkey);
			}
			if (StringTools.isNotEmpty(appsecret)) {
				jsonObject.put("appsecret", appsecret);
			}
			if (StringTools.isNotEmpty(pikey)) {
				jsonObject.put("pikey", pikey);
			}
			rs = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rs;
	}
}
