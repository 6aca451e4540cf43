/*
 * Builds the update request URL. The fields of an UpdateParam go into a map, are joined into a
 * query string, base64-encoded from UTF-8 bytes and URL-encoded, then appended to uri as the
 * single parameter i. buildQuery does the joining at both stages.
 */
package com.alnedex.se.adapi.util;

import android.util.Base64;

import com.alnedex.se.adapi.model.update.UpdateParam;
import com.alnedex.se.tools.LogTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * url处理
 *
 */
public class UrlUtil {

    /**
     * 获取动态更新请求url
     * @param uri 请求头（最简版）
     * @param param 参数
     * @return 添加过参数的url请求字符串
     */
    public static String buildUpdateUrl(String uri, UpdateParam param) {
        String result = null;
        // HashMap iteration order is unspecified, so the pair order in the joined string need not
        // follow these puts; keys go out exactly as written, e.g. appVerison, and adHolderId
        // carries the space id.
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("did", param.getDid());
        requestParams.put("appName", param.getAppName());
        requestParams.put("appVerison", param.getAppVersion());
        requestParams.put("package", param.getPackageName());
        requestParams.put("os", Integer.toString(param.getOs()));
        requestParams.put("country", param.getCountry());
        requestParams.put("lan", param.getLan());
        requestParams.put("ver", param.getVer());
        requestParams.put("channel", param.getChannel());
        requestParams.put("mmodel", param.getMmodel());
        requestParams.put("sdkVersion", param.getSdkVersion());
        requestParams.put("et", Integer.toString(param.getEt()));
        requestParams.put("cmd", param.getCmd());
        requestParams.put("sdk", param.getSdk());
        requestParams.put("msg", param.getMsg());
        requestParams.put("state", param.getState());
        requestParams.put("adType", Integer.toString(param.getAdType()));
        requestParams.put("adUnitId", param.getAdUnitId());
        requestParams.put("adHolderId", param.getAlnedexSpaceId());
        // Values are not encoded here, and a null getter result is appended as the text null;
        // base64 below makes every character survive transport.
        String primitiveStr = buildQuery(requestParams);
        LogTools.showLogR("UrlUtil, getUpdateUrlStr(), primitiveStr = " + primitiveStr);
        String encodeStr = null;
        try {
            // Base64.DEFAULT adds line breaks and a trailing newline; URLEncoder then turns +, /,
            // = and the newline into escapes, e.g. ab+c=\n becomes ab%2Bc%3D%0A.
            String base64Str = new String(Base64.encode(primitiveStr.getBytes("UTF-8"), Base64.DEFAULT));
            LogTools.showLogR("UrlUtil, getUpdateUrlStr(), base64Str = " + base64Str);
            encodeStr = URLEncoder.encode(base64Str, "UTF-8");
            LogTools.showLogR("UrlUtil, getUpdateUrlStr(), encodeStr = " + encodeStr);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the Java platform, so this branch, which returns null,
            // is not expected to run.
            return result;
        }
        // The map is reused, so after clearing it holds only i, and the final query is exactly
        // i=<encoded>.
        requestParams.clear();
        requestParams.put("i", encodeStr);
        String finalStr = buildQuery(requestParams);
        LogTools.showLogR("UrlUtil, getUpdateUrlStr(), finalStr = " + finalStr);
        result = uri +"?"+ finalStr;
        LogTools.showLogR("UrlUtil, getUpdateUrlStr(), return request = " + result);
        return result;
    }

    /**
     * Joins pairs as key=value with & only between pairs, since the hasNext check skips a trailing
     * separator; nothing is encoded, {i=x} gives i=x, and an empty map gives an empty string.
     */
    public static String buildQuery(Map<String, String> query) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = query.keySet().iterator();
        String key;
        String value;
        while (iterator.hasNext()) {
            key = iterator.next();
            value = query.get(key);
            sb.append(key).append("=").append(value);
            if (iterator.hasNext()) {
                sb.append("&");
            }
        }
        return sb.toString();
    }
}
