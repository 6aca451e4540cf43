/*
 * Builds the signed security query string for a request. signParams URL-encodes the caller's
 * parameters with encodeParams and hashes them, together with a sign key and the request's tm
 * value, into an MD5 token. It then returns a second encoded string that holds only the app name,
 * SDK version, token and tm. The caller's map must already contain tm, because both the hash and
 * the returned tm are read from it.
 */
package com.alnedex.se.http.security;

import com.alnedex.se.config.URLPath;
import com.alnedex.se.adapi.config.AppConfig;
import com.alnedex.se.tools.Const;
import com.alnedex.se.tools.GetFileMD5;
import com.alnedex.se.tools.LogTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 安全验证(签名)管理
 * 
 */
public class HttpSecManager {
	/**
	 * 功能: 计算签名
	 * 
	 * @return 返回签名信息
	 */
	public static String signParams(Map<String, ?> params, String actionCode) {
		String sdkVersion = String.valueOf(Const.SDK_VERSION);
		// String.valueOf turns a missing tm into the text "null", and that text is hashed and
		// returned like any other value.
		String timeNum = String.valueOf(params.get("tm"));
		// The hashed text is the key, the encoded params and tm, joined by colons, so the token
		// depends on the map's iteration order as well as its contents.
		String message = GetFileMD5.getMD5Str(SecConfig.signKey + ":" + encodeParams(params, "UTF-8") + ":" + timeNum);
		LogTools.showLogB("tk:" + encodeParams(params, "UTF-8") + ":" + timeNum);
		Map<String, String> securityParams = new HashMap<String, String>(3);
		securityParams.put("app", AppConfig.APP_NAME);

		securityParams.put("sdk", sdkVersion);
		securityParams.put("tk", message);
		securityParams.put("tm", timeNum);
		// Only action codes containing the channel-list tag add the type field, so the returned
		// string then has five pairs instead of four.
		if (actionCode.contains(URLPath.GET_CHANNEL_LIST_TAG)) {
			// 获取频道列表需要传入service type字段，这里设置为客户端
			securityParams.put("type", "channelsdk");
		}
		return encodeParams(securityParams, "UTF-8");
	}

	/**
	 * 功能： 将参数装入map即参数名称为键，值为对应值，将键值的列表的形式转为字符串形式
	 */
	protected static String encodeParams(Map<String, ?> nameValuePairs, String paramsEncoding) {
		// Each entry becomes key=value with both sides URL-encoded, and every pair, including the
		// last, is followed by '&'. For example, a=1 and b="x y" give "a=1&b=x+y&", in map order,
		// and an empty map gives an empty string.
		StringBuilder encodedParams = new StringBuilder();
		try {
			for (Map.Entry<String, ?> entry : nameValuePairs.entrySet()) {

				encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
				encodedParams.append('=');
				// Values pass through String.valueOf, so a null value is encoded as the text
				// "null".
				encodedParams.append(URLEncoder.encode(String.valueOf(entry.getValue()), paramsEncoding));
				encodedParams.append('&');
			}
			LogTools.showLogB("HttpSecManager encodedParams.toString():" + encodedParams.toString());
			return encodedParams.toString();
		} catch (UnsupportedEncodingException uee) {
			// An unknown charset name is rethrown unchecked; Java always supports the "UTF-8" used
			// in this class.
			throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
		}
	}
}
