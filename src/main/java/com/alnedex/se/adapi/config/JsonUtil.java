package com.alnedex.se.adapi.config;

import org.json.JSONArray;
import org.json.JSONObject;

/************************************************************
 * 描    述：Json工具类，用于Json转换为String类型
 ******************************************************************/
public final class JsonUtil {
	
	/**
	 * 私有构造方法
	 */
	private JsonUtil() {
		// Static helpers only, so this class is never instantiated.
		super();
	}

	/**
	 * Json数组转String
	 * 
	 * @param jsonArray 需要转化的Json数组
	 * @return Json数组的String串
	 */
	public static String toJson(JSONArray jsonArray) {
		// A null argument gives "" instead of the text "null", so log concatenation stays
		// readable.
		return jsonArray == null ? "" : jsonArray.toString();
	}

	/**
	 * Json对象转String
	 * 
	 * @param jsonObject 需要转化的Json对象
	 * @return Json对象的String串
	 */
	public static String toJson(JSONObject jsonObject) {
		return jsonObject == null ? "" : jsonObject.toString();
	}
}
