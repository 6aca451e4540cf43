/*
 * Exposes static entry points that check their arguments and forward news, hot-word, search and
 * push-token requests to the SearchApi instance for the given context. Each int[] filter
 * (contentType, display, linkType) is converted with Util.getValue before the call. init gathers
 * device data, screen size, a language tag and SDK identity, then passes them with a VolleyHttp
 * instance to AppContextHolder.initialize. The only state held here is the static appLan, which
 * init fills only when it is empty. release clears both the SearchApi queue and CommonParams.
 */
package com.alnedex.se;

import android.content.Context;

import com.alnedex.reportsdk.CommonParams;
import com.alnedex.reportsdk.DebugConfig;
import com.alnedex.reportsdk.AppContextHolder;
import com.alnedex.reportsdk.PushConfig;
import com.alnedex.reportsdk.SdkConfig;
import com.alnedex.reportsdk.SidManager;
import com.alnedex.se.biz.UidBiz;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.callback.ZZReuqestListener;
import com.alnedex.se.config.ZZConfig;
import com.alnedex.se.http.VolleyHttp;
import com.alnedex.se.model.Util;
import com.alnedex.se.model.ZZHotWord;
import com.alnedex.se.model.ZZNews;
import com.alnedex.se.model.ZZNewsDetail;
import com.alnedex.se.model.ZZNewsinfo;
import com.alnedex.se.adapi.config.AppConfig;
import com.alnedex.se.adapi.config.DeviceConfig;
import com.alnedex.se.tools.Const;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;
import com.alnedex.se.tools.Tools;

import java.util.Locale;

import utils.CheckPermissions;

public class ZZSDKManager {
	/**
	 * Language tag passed to AppContextHolder.initialize, built as language + "_" + country from
	 * the default Locale (for example "en" and "US" give "en_US"); a value set through setAppLan
	 * before init is kept, while one set after init does not reach the value already passed to
	 * initialize.
	 */
	static String appLan;

	/**
	 * 绑定用户pushToken
	 * 
	 * @param context
	 * @param pushToken
	 * @param callback
	 */
	public static void bindPushToken(Context context, String pushToken,
			DownloadCallback<String> callback) {
		// An empty pushToken is rejected like a null one, and failures surface as an unchecked
		// RuntimeException thrown to the caller rather than through the callback.
		if (context == null || StringTools.isEmpty(pushToken)
				|| callback == null) {
			throw new RuntimeException(
					"context or pushToken or callback must not be null");
		}
		SearchApi.getInstance(context).bindPushToken(context, pushToken,
				callback);

	}

	/**
	 * 获取热词列表
	 * 
	 * @param context
	 * @param count
	 * @param titleMinLength
	 * @param titleMaxLength
	 * @param callback
	 */
	public static void getHotWords(Context context, int count,
			int titleMinLength, int titleMaxLength,
			DownloadCallback<ZZHotWord> callback) {
		// Only a negative count is rejected, so a count of 0 passes; equal bounds also pass, e.g.
		// min 4 and max 4 is accepted, while min 5 and max 4 throws.
		if (context == null || count < 0
				|| titleMinLength > titleMaxLength || callback == null) {
			throw new RuntimeException(
					"context or callback can not be null ! Or count must be bigger than zero or titleminlength must be smaller than titlemaxlength!!");
		}
		SearchApi.getInstance(context).getHotWords(context, count, titleMinLength,
				titleMaxLength, callback);

	}

	public static void getHotWordNews(Context context, int count, int operator,
			String title, int[] contentType, int[] display, int[] linkType,
			ZZReuqestListener<ZZNews<ZZNewsinfo>> listener) {
		// Checks run in a fixed order: context, count and listener first, then the three filter
		// arrays, then the title, so the first failing group decides which message is thrown.
		if (context == null || count < 0 || listener == null) {
			throw new RuntimeException(
					"context or callback can not be null ! Or count must be bigger than zero or titleminlength must be smaller than titlemaxlength!!");
		}
		if (contentType == null || contentType.length == 0 || display == null
				|| display.length == 0 || linkType == null
				|| linkType.length == 0) {
			throw new RuntimeException(
					"contentType or display or linkType can not be null !");
		}
		if (StringTools.isEmpty(title)) {
			throw new RuntimeException("title can not be null !");
		}
		// Each filter array goes through Util.getValue separately before it reaches SearchApi; the
		// raw arrays are never passed on.
		SearchApi.getInstance(context).getHotWordNews(context, count,
				operator, title, Util.getValue(contentType),
				Util.getValue(display), Util.getValue(linkType), listener);

	}

	/**
	 * 获取新闻列表
	 * 
	 * @param context
	 * @param operation
	 * @param count
	 * @param contentType
	 * @param display
	 * @param linkType
	 * @param listener
	 * @param invokeType 请求类型
	 */
	public static void getNews(Context context, String operation,
			int count, int[] contentType, int[] display, int[] linkType,
			ZZReuqestListener<ZZNews<ZZNewsinfo>> listener, int invokeType) {
		// Only the filter arrays are checked here; context, listener and invokeType are forwarded
		// unchecked. The list* methods below call the same getNews with fixed invokeType values.
		if (contentType == null || contentType.length == 0 || display == null
				|| display.length == 0 || linkType == null
				|| linkType.length == 0) {
			throw new RuntimeException(
					"contentType or display or linkType can not be null !");
		}
		SearchApi.getInstance(context).getNews(context,
				operation, count, Util.getValue(contentType),
				Util.getValue(display), Util.getValue(linkType), listener,
				invokeType);
	}

	/**
	 * 来自列表的新闻列表刷新请求接口
	 * 
	 * @param context
	 * @param operation
	 * @param count
	 * @param contentType
	 * @param display
	 * @param linkType
	 * @param listener
	 */
	public static void listRefresh(Context context, String operation,
			int count, int[] contentType, int[] display, int[] linkType,
			ZZReuqestListener<ZZNews<ZZNewsinfo>> listener) {
		if (contentType == null || contentType.length == 0 || display == null
				|| display.length == 0 || linkType == null
				|| linkType.length == 0) {
			throw new RuntimeException(
					"contentType or display or linkType can not be null !");
		}
		// Refresh requests use invokeType 3.
		SearchApi.getInstance(context).getNews(context,
				operation, count, Util.getValue(contentType),
				Util.getValue(display), Util.getValue(linkType), listener,
				3);
	}

	/**
	 * 来自列表的新闻列表加载更多请求接口
	 * 
	 * @param context
	 * @param operation
	 * @param count
	 * @param contentType
	 * @param display
	 * @param linkType
	 * @param listener
	 */
	public static void listLoadmore(Context context,
			String operation, int count, int[] contentType, int[] display,
			int[] linkType, ZZReuqestListener<ZZNews<ZZNewsinfo>> listener) {
		if (contentType == null || contentType.length == 0 || display == null
				|| display.length == 0 || linkType == null
				|| linkType.length == 0) {
			throw new RuntimeException(
					"contentType or display or linkType can not be null !");
		}
		// Load-more requests use invokeType 2.
		SearchApi.getInstance(context).getNews(
				context, operation, count, Util.getValue(contentType),
				Util.getValue(display), Util.getValue(linkType), listener,
				2);
	}

	/**
	 * 来自列表的新闻列表强制刷新请求接口
	 * 
	 * @param context
	 * @param operation
	 * @param count
	 * @param contentType
	 * @param display
	 * @param linkType
	 * @param listener
	 */
	public static void listForceRefresh(Context context,
			String operation, int count, int[] contentType, int[] display,
			int[] linkType, ZZReuqestListener<ZZNews<ZZNewsinfo>> listener) {
		if (contentType == null || contentType.length == 0 || display == null
				|| display.length == 0 || linkType == null
				|| linkType.length == 0) {
			throw new RuntimeException(
					"contentType or display or linkType can not be null !");
		}
		// Force-refresh requests use invokeType 4.
		SearchApi.getInstance(context).getNews(context,
				operation, count, Util.getValue(contentType),
				Util.getValue(display), Util.getValue(linkType), listener,
				4);
	}

	/**
	 * 获取新闻内容相关接口
	 * 
	 * @param context
	 * @param newsid
	 * @param newsType
	 * @param callback
	 */
	public static void getNewsDetail(Context context, String newsid,
			String newsType, DownloadCallback<ZZNewsDetail> callback) {
		// No validation happens here; newsid, newsType and callback reach SearchApi exactly as
		// given.
		SearchApi.getInstance(context).getNewsDetail(context, newsid,
				newsType, callback);
	}
	/**
	 * 获取详情新闻相关内容信息
	 * @param context
	 * @param operation 推送类型
	 * @param contentid 新闻id
	 * @param count 请求个数
	 * @param contentType
	 * @param display
	 * @param linkType
	 * @param listener
	 */
	public static void getNewsDetailRelevant(Context context,
			String operation, String contentid, 
			int[] contentType, int[] display, int[] linkType,int count,
			ZZReuqestListener<ZZNews<ZZNewsinfo>> listener) {
		if (contentType == null || contentType.length == 0 || display == null
				|| display.length == 0 || linkType == null
				|| linkType.length == 0) {
			throw new RuntimeException(
					"contentType or display or linkType can not be null !");
		}
		// count is forwarded without a range check; the overload without a count supplies 1.
		SearchApi.getInstance(context).getNewsDetailRelevant(context,
				operation, contentid, Util.getValue(contentType),
				Util.getValue(display), Util.getValue(linkType), count,listener);
	}

	/**
	 * 获取详情新闻相关内容信息
	 * @param context
	 * @param operation 推送类型
	 * @param contentid 新闻id
	 * @param contentType
	 * @param display
	 * @param linkType
	 * @param listener
	 */
	public static void getNewsDetailRelevant(Context context,
			String operation, String contentid, 
			int[] contentType, int[] display, int[] linkType,
			ZZReuqestListener<ZZNews<ZZNewsinfo>> listener) {
		// Delegates with count fixed at 1, so the array checks in the full overload still apply.
		getNewsDetailRelevant(context, operation, contentid, contentType,
				display, linkType, 1, listener);
	}

	/**
	 * 获取搜索新闻
	 * 
	 * @param context
	 * @param operation 推送类型
	 * @param title 搜索关键字
	 * @param pn 页数
	 * @param rn 请求个数
	 * @param contentType
	 * @param display
	 * @param linkType
	 * @param listener
	 */
	public static void getSearchNews(Context context, String operation,
			String title, int pn, int rn, int[] contentType, int[] display,
			int[] linkType, ZZReuqestListener<ZZNews<ZZNewsinfo>> listener) {
		if (contentType == null || contentType.length == 0 || display == null
				|| display.length == 0 || linkType == null
				|| linkType.length == 0) {
			throw new RuntimeException(
					"contentType or display or linkType can not be null !");
		}
		// The title is checked after the arrays, so a call with both missing arrays and an empty
		// title reports the arrays first.
		if (StringTools.isEmpty(title)) {
			throw new RuntimeException("keyword can not be null !");
		}
		// pn (page number) and rn (request count) are passed through without range checks.
		SearchApi.getInstance(context).getSearchNews(context, operation,
				title, pn, rn, Util.getValue(contentType),
				Util.getValue(display), Util.getValue(linkType), listener);
	}

	/**
	 * 重新设置sid
	 * 
	 * @param context
	 */
	public static void resetSid(Context context) {
		// Copies the stored sid and then its seq into CommonParams only when a sid is already
		// stored; otherwise CommonParams is left unchanged.
		if (SidManager.hasSid(context)) {
			CommonParams.getInstance().setSid(SidManager.getSid(context));
			CommonParams.getInstance().setSeq(SidManager.getSeq(context));
		}
	}

	/**
	 * 把每次活动时间记录为该值
	 * 
	 * @param context
	 */
	public static void saveSidTime(Context context) {
		SidManager.saveSidTime(context);
	}

	/**
	 * 指定upack，接入sdk时推荐指定自己的upack
	 */
	public static void setSDKUpack(String upack) {
		// init also calls AppContextHolder.setUpack with a value read through Tools.getInformain,
		// so a value set here before init may be replaced by that call.
		AppContextHolder.setUpack(upack);
	}

	/**
	 * 使用默认配置初始化
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		// Uses the product, promotion, key and secret constants from ZZConfig.
		init(context, ZZConfig.PRODUCT_ID,
				ZZConfig.PROMOTION, ZZConfig.APP_KEY, ZZConfig.APP_SECRET);
	}
	
	public static void init(Context context, String productId, String promotion, String appKey, String appSecret) {
		
		// Only appKey and appSecret are validated; productId and promotion may be null or empty
		// and are forwarded as given.
		if (StringTools.isEmpty(appKey) || StringTools.isEmpty(appSecret)) {
			throw new RuntimeException("appKey or appSecret can not be null ! ");
		}
		// Device data is collected only when CheckPermissions.PERMISSION_PHONE_STATE is false,
		// while screen size below is initialized in every case.
		if (!CheckPermissions.PERMISSION_PHONE_STATE) {
			DeviceConfig.initDeviceData(context);
		}
		DeviceConfig.initScreenSize(context);
		// The locale is read only when no language was set earlier, so an explicit setAppLan value
		// wins over the device default.
		if (StringTools.isEmpty(appLan)) {
			appLan = Locale.getDefault().getLanguage() + "_" 
					+ Locale.getDefault().getCountry();
		}
		// UidBiz is created before AppContextHolder is initialized, so it exists by the time the
		// shared context holder is set up.
		UidBiz.newInstance(context);

		// Debug mode is switched off on every init call, overriding any earlier DebugConfig
		// setting.
		DebugConfig.setDebug(false);
		AppContextHolder.setSdkVersion(Const.VERSION);
		// Upack is read with an empty-string default, and the SDK version is set just before it,
		// so both are in place before initialize runs.
		AppContextHolder.setUpack(Tools.getInformain("upack", "",
				context));
		// Hands all identity values and a new VolleyHttp instance to AppContextHolder; calling
		// init again repeats this with a fresh VolleyHttp.newInstance result.
		AppContextHolder.initialize(context, productId,
				promotion, AppConfig.VERSION_NAME, appLan, appKey,
				appSecret, VolleyHttp.newInstance(context));
	}
	
	
	
	/**
	 * application里初始化
	 * 
	 * @param context
	 */
	public static void initExternal(Context context, String productId,
			String promotion, String appKey, String appSecret) {
		// The flag is set before init runs, so if init throws on a missing key or secret,
		// SdkConfig.initialized stays true.
		SdkConfig.initialized = true;
		init(context, productId, promotion, appKey, appSecret);
	}

	/**
	 * 设置语言
	 * 
	 * @param lan
	 */
	public static void setAppLan(String lan) {
		appLan = lan;
	}

	/**
	 * 释放请求队列
	 * 
	 * @param context
	 */
	public static void release(Context context) {
		// Releases the SearchApi request queue first, then clears the shared CommonParams.
		SearchApi.getInstance(context).release();
		CommonParams.getInstance().release();
	}

	/**
	 * 获取当前前端activity数量
	 * 
	 * @param context
	 * @return
	 */
	public static int getVisibleActivityNum(Context context) {
		// A null context yields 0 with a log line instead of an exception; the log text names
		// isInForeground even here.
		int activityCount = 0;
		if (context == null) {
			LogTools.showLog("DataSDK", "---isInForeground context is null。");
		} else {
			activityCount = AppContextHolder.getVisibleActivityCount(context);

		}
		return activityCount;
	}

	/**
	 * 程序时候位于前端
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isInForeground(Context context) {
		// A null context yields false with a log line instead of an exception.
		boolean res = false;
		if (context == null) {
			LogTools.showLog("DataSDK", "---isInForeground context is null。");
		} else {
			res = AppContextHolder.isInForeground(context);
		}
		return res;
	}
	/**
	 * 设置绑定token的host
	 * 
	 * @param thost
	 */
	public static void setBindTokenHost(String thost) {
		// Stores the host in PushConfig; nothing here validates or normalizes the value.
		PushConfig.setHost(thost);
	}

}
