/*
 * Collects the common parameters every request carries, in a process-wide singleton built from an
 * Android Context. Construction reads the PIKEY application metadata into the static appName,
 * falling back to ZZConfig.PIKEY, and copies it into AppConfig.APP_NAME, which HttpSecManager puts
 * in its app field. It then calls SecConfig.init and loads the stored local token. mappingParams
 * or mappingParamsForUid fill a request map with app, device, network, time and token fields and
 * refresh tm on each call. mappingTkWithUid can then recompute tk for another uid against the tm
 * already in the map.
 */
package com.alnedex.se.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alnedex.se.config.ZZConfig;
import com.alnedex.se.http.security.SecConfig;
import com.alnedex.se.adapi.config.AppConfig;
import com.alnedex.se.tools.Const;
import com.alnedex.se.adapi.config.DeviceConfig;
import com.alnedex.se.tools.GetFileMD5;
import com.alnedex.se.tools.StringTools;
import com.alnedex.se.tools.Tools;

import java.util.Map;

import utils.NetworkUtils;

/**
 * 压缩、签名将要使用的参数
 */
public class MustParam {
	/**
	 * Static and shared by every instance, and each init rewrites it.
	 */
	public static String appName;//应用名称
	private Context context;
	public static final String APP_NAME = "app";
	public static final String SDK_VERSION = "sdk";
	public static final String TOKEN = "tk";
	public static final String TIME_CURRENT = "tm";
	public static final String UID = "uid";
	public static final String IMEI = "imi";
	public static final String APP_VERSION = "ver";
	public static final String OPERATORS = "op";
	public static final String MAC = "mac";
	public static final String OS = "os";
	public static final String OS_VERSION = "osver";
	public static final String PHONE_MODEL = "pm";
	public static final String OS_LANGUAGE = "lang";
	public static final String AGREEMENT_VERSION = "rver";
	public static final String PULL = "pull";
	public static final String NET = "net";
	
	public static final String LOCAL_TOKEN = "ltk";//本地标识
	
	/**
	 * The constructor seeds this value, and every call to mappingParamsForUid overwrites it with
	 * the current time.
	 */
	private String time;
	
	/**
	 * 本地标识
	 */
	private String mLocalToken;//保存本地标识

	private String token;

	/**
	 * Starts empty, so mappingParams sends an empty uid until setUid is called.
	 */
	private String uid = "";

	private static MustParam mustParam;

	public String getAppName() {
		return appName;
	}
	
	/**
	 * 本地标识
	 */
	public String getLocalToken() {
		return mLocalToken;
	}

	public String getUid() {
		return uid;
	}

	private MustParam(Context context) {
		init(context);
	}

	private void init(Context context) {
		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			// The NameNotFoundException is not attached as the cause of the RuntimeException.
			throw new RuntimeException("packAge name not find!");
		}
		try {
			 // When the app declares no metadata, metaData is null and the exception is caught.
			 // appName then keeps its previous value, and the empty check below applies the
			 // default.
			 appName = appInfo.metaData.getString("PIKEY");
			 AppConfig.APP_NAME = appName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (StringTools.isEmpty(appName)) {
			appName = ZZConfig.PIKEY;
			AppConfig.APP_NAME = ZZConfig.PIKEY;
		}
		SecConfig.init(context);
		time = String.valueOf(System.currentTimeMillis());
		
		/**
		 * 本地标识
		 */
		mLocalToken = Tools.getInformain(LOCAL_TOKEN, "", context);
		
		this.context = context;
	}

	/**
	 * Only the context passed on the first call is kept; later calls ignore their argument until
	 * release clears the singleton.
	 */
	public static synchronized MustParam newInstance(Context context) {
		if (mustParam == null) {
			mustParam = new MustParam(context);
		}
		return mustParam;
	}

	/**
	 * 构造基本参数
	 */
	public void mappingParams(Map<String, Object> map) {
		// mappingParamsForUid does not add uid itself, so only this path puts the stored uid into
		// the map.
		map.put(UID, uid);
		mappingParamsForUid(map, uid);
	}

	/**
	 * 为新的uid 替换共性取值的md5值
	 * 
	 * @param map
	 * @param uid
	 */
	public void mappingParamsForUid(Map<String, Object> map, String uid) {
		map.put(APP_NAME, appName);
		map.put(APP_VERSION, Const.VERSION);
		if (StringTools.isNotEmpty(DeviceConfig.operator)) {
			map.put(OPERATORS, DeviceConfig.operator);
		}

		if (StringTools.isNotEmpty(DeviceConfig.mac)) {
			map.put(MAC, DeviceConfig.mac);
		}
		map.put(OS, "android");
		map.put(OS_VERSION, Build.VERSION.RELEASE);
		map.put(PHONE_MODEL, Build.MODEL);
		map.put(OS_LANGUAGE, DeviceConfig.getCountry());

		// Because tm is refreshed here, two maps built one after the other carry different times
		// and different tokens.
		time = String.valueOf(System.currentTimeMillis());
		map.put(TIME_CURRENT, time);
		map.put(SDK_VERSION, Const.SDK_VERSION);
		map.put(AGREEMENT_VERSION, "4");
		
		//添加网络类型
		String net_type;
		// NetworkUtils codes 1 to 5 map to the labels below, and any other value, such as 0, is
		// sent as OTHER.
		switch (NetworkUtils.getNetworkType(context)) {
			case 1:
				net_type = "WIFI";
				break;
			case 2:
				net_type = "2G";
				break;
			case 3:
				net_type = "3G";
				break;
			case 4:
				net_type = "4G";
				break;
			case 5:
				net_type = "5G";
				break;
			default:
				net_type = "OTHER";
				break;
		}
		map.put(NET, net_type);//判断网络类型(wifi,2G,3G)

		// tk is added only when SDK_VERSION is below 5, and the hash uses the uid argument. For
		// example, app "a", uid "7" and tm "1000" hash the text "a:7:1000".
		if (Const.SDK_VERSION < 5) {
			token = GetFileMD5.getMD5Str(appName + ":" + uid + ":" + time);
			map.put(TOKEN, token);
		}
		//本地标识
		mLocalToken = Tools.getInformain(LOCAL_TOKEN, "", context);
		if(StringTools.isNotEmpty(mLocalToken)) {
			map.put(LOCAL_TOKEN ,mLocalToken);
		}
		//增加传ltk
		if (!StringTools.isEmpty(mLocalToken)) {
			map.put(LOCAL_TOKEN, mLocalToken);
		}
	}

	/**
	 * 替换传入uid所对应的token
	 * 
	 * @param map
	 * @param uid
	 */
	public void mappingTkWithUid(Map<String, Object> map, String uid) {
		// Hashed with the tm value already in the map, the one the request sends.
		map.put(TOKEN, GetFileMD5.getMD5Str(appName + ":" + uid + ":" + map.get(TIME_CURRENT)));
	}

	public void release() {
		// Only the static reference is cleared; this instance and the static appName stay usable.
		mustParam = null;
	}

	/**
	 * 设置本地标识
	 * @param localToken
	 */
	public void setLocalToken(String localToken){
		// The value is held in memory only, and the next mapping call reloads it from storage.
		mLocalToken = localToken;
	}
	
	/**
	 * 设置用户id
	 * 
	 * @param uid
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}
}
