/*
 * Gathers device identity and display facts for ad requests. The singleton built by newInstance
 * fills a Device with identifiers (keeping only non-empty ones), OS and hardware details, a
 * tablet-or-phone type, locale, screen size and orientation, and caches the WebView user agent in
 * the static ua. Separate static fields (imei, mac, operator, net, country, StatusBarHeight) are
 * filled by initDeviceData only while empty, and resetLanguage and resetNetStatus refresh country
 * and net when these change. Screen metrics live in static fields written by reinstallScreenSize
 * and read through getDeviceWidth and getDeviceHeight.
 */
package com.alnedex.se.adapi.config;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alnedex.se.adapi.AdsConst;
import com.alnedex.se.adapi.model.adreq.Device;
import com.alnedex.se.adapi.model.adreq.DeviceId;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.NetWorkUtil;
import com.alnedex.se.tools.StringTools;
import com.alnedex.se.tools.SdkConfig;

import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import utils.CheckPermissions;

/**
 * 描    述：获取手机相关数据
 ******************************************************************/
@SuppressLint("NewApi")
public class DeviceConfig {
	/**
	 * Shared with init: when the phone-state flag blocks a fresh lookup there, init reuses
	 * whatever value initDeviceData left here.
	 */
	public static String imei;
	public static String operator;
	public static String osVersion;
	public static String mac;
	/**
	 * Starts empty, so the first initDeviceData detects the network.
	 */
	public static String net;
	public static String ua;
	/**
	 * 0 means not read yet; initDeviceData fetches it only in that case.
	 */
	public static int StatusBarHeight = 0;
	
	/**
	 * Holds language and country joined by an underscore, such as "en_US", not a bare country
	 * code.
	 */
	public static String country;
	
	/**
	 * Zero until reinstallScreenSize runs; initScreenSize treats zero as not yet measured.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	private static float density = 0;
	private static int densityDPI = 0;
	
	
	private static DeviceConfig deviceConfig = null;
	private Device device = null;
	
	/**
	 * Starts a su shell, writes cmd and then exit to it, and returns the shell's exit code, or -1
	 * when starting su, writing or waiting throws.
	 */
	protected static int execRootCmdSilent(String cmd) {
		int result = -1;
		Process p = null;
		DataOutputStream os = null;
		try {
			p = Runtime.getRuntime().exec("su");
			os = new DataOutputStream(p.getOutputStream());
			os.writeBytes(cmd + "\n");
			os.flush();
			os.writeBytes("exit\n");
			os.flush();
			// waitFor blocks until the shell ends, so exitValue is read only after the process has
			// finished.
			p.waitFor();
			result = p.exitValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	protected static boolean haveRoot() {
		// -1 comes only from the exception path, so any real exit code, zero or not, counts as
		// having root.
		return execRootCmdSilent("echo test") != -1;
	}
	
	public static boolean isRoot() {
		try {
			// Only looks for the su binary in two system paths; nothing is executed here.
			boolean isRoot = (new File("/system/bin/su").exists()) || (new File("/system/xbin/su").exists());
			LogTools.showLogR("isRoot = " + isRoot);
			return isRoot;
		} catch (Exception e) {
		}
		return false;
	} 
	/**
	 * 构造方法
	 */
	private DeviceConfig(Context context) {
		//初始化数据
		init(context);
	}
	
	/**
	 * 初始化应用参数
	 */
	private void init(Context context) {
		
		//获取相关的手机设备数据
		device = new Device();
		
		DeviceId id_imei = new DeviceId();
		// A fresh IMEI is read only while the flag is false; otherwise the static imei is used as
		// it stands.
		if (!CheckPermissions.PERMISSION_PHONE_STATE) {
			imei = SdkConfig.getImei(context);
		}
		id_imei.setDevice_id(imei);
		id_imei.setDevice_id_type(AdsConst.DEVICE_ID_TYPE_IMEI);
		id_imei.setHash_type(AdsConst.DEVICE_HASH_TYPE_NONE);
		
		DeviceId id_androidID = new DeviceId();
		String deviceAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		id_androidID.setDevice_id(deviceAndroidID);
		id_androidID.setDevice_id_type(3);
		id_androidID.setHash_type(AdsConst.DEVICE_HASH_TYPE_NONE);
		
		DeviceId id_mac = new DeviceId();
		String deviceMac = "";
		if (!CheckPermissions.PERMISSION_PHONE_STATE) {
			deviceMac = SdkConfig.getMac(context);
		}
		id_mac.setDevice_id(deviceMac);
		id_mac.setDevice_id_type(AdsConst.DEVICE_ID_TYPE_MAC);
		id_mac.setHash_type(AdsConst.DEVICE_HASH_TYPE_NONE);
		
		DeviceId id_serial = new DeviceId();
		String serialId = Build.SERIAL;
		id_serial.setDevice_id(serialId);
		id_serial.setDevice_id_type(AdsConst.DEVICE_ID_TYPE_SERIALID);
		id_serial.setHash_type(AdsConst.DEVICE_HASH_TYPE_NONE);
		
		String imsi = "";
		DeviceId id_imsi = new DeviceId();
		// With the flag set, imsi stays "" and id_imsi stays unfilled, so the emptiness check
		// below leaves it out.
		if (!CheckPermissions.PERMISSION_PHONE_STATE) {
			imsi = getImsiString(context);
			id_imsi.setDevice_id(imsi);
			id_imsi.setDevice_id_type(AdsConst.DEVICE_ID_TYPE_IMSI);
			id_imsi.setHash_type(AdsConst.DEVICE_HASH_TYPE_NONE);
		}
		
		
		// Identifiers are added in the fixed order IMEI, Android ID, MAC, serial, IMSI, and only
		// when non-empty; for example, with the phone-state flag set and imei still empty, the
		// list holds at most Android ID and serial.
		List<DeviceId> deviceIds = new ArrayList<DeviceId>();
		if (StringTools.isNotEmpty(imei)) {
			deviceIds.add(id_imei);
		}
		if (StringTools.isNotEmpty(deviceAndroidID)) {
			deviceIds.add(id_androidID);
		}
		if (StringTools.isNotEmpty(deviceMac)) {
			deviceIds.add(id_mac);
		}
		if (StringTools.isNotEmpty(serialId)) {
			deviceIds.add(id_serial);
		}
		if (StringTools.isNotEmpty(imsi)) {
			deviceIds.add(id_imsi);
		}
		device.setDevice_id(deviceIds);
		
		
		device.setOs_type(2);
		device.setOs_version(Build.VERSION.RELEASE);
		device.setBrand(Build.BRAND);
		device.setModel(Build.MODEL);
		// isPad is true for a diagonal of 8 inches or more, giving tablet; anything smaller is
		// recorded as phone.
		if(isPad(context)){
			device.setDevice_type(AdsConst.DEVICE_TYPE_TABLET);
		}else{
			if(!isPad(context)){
				device.setDevice_type(AdsConst.DEVICE_TYPE_PHONE);
			}else{
				device.setDevice_type(AdsConst.DEVICE_TYPE_UNKNOWN);
			}
		}
		
		device.setLanguage(getOsLocaleLanguage(context));
		
		// Refreshes the static screen metrics first so the width, height and density copied below
		// match the current display.
		reinstallScreenSize(context);
		
		device.setScreen_width(screenWidth);
		device.setScreen_height(screenHeight);
		device.setScreen_density(densityDPI);
		// A width greater than height gives orientation 2, otherwise 1; for example 1080x1920
		// gives 1, and a square screen also gives 1.
		if (screenWidth > screenHeight) {
			device.setScreen_orientation(2);
		}else {
			device.setScreen_orientation(1);
		}
		
		LogTools.showLogR("device = " + JsonUtil.toJson(device.toJsonObject()));

		//获取默认的user-agent 
		if (StringTools.isEmpty(ua)) {
			ua = getDefaultUserAgentString(context);
			LogTools.showLogB("获取user-agent："+ua);
		}
		
	}

	/**
	 * 获取单例应用参数配置对象
	 */
	public synchronized static DeviceConfig newInstance(Context context) {
		if(deviceConfig == null) {
			deviceConfig = new DeviceConfig(context);
		}
		
		return deviceConfig;
	}
	
	/**
	 * 释放资源
	 */
	public void release() {
		// Only the instance and its Device are dropped; static fields such as ua, imei and the
		// screen size keep their values.
		deviceConfig = null;
		device = null;
	}
	
	/**
	 * 获取Device
	 * @return Device类
	 */
	public Device getDevice() {
		return device;
	}


	/**
	 * 设置Device数据 
	 */
	public void setDevice(Device device) {
		this.device = device;
	}
	
	public static void initScreenSize(Context context){
		// Re-reads only while either dimension is still zero, so repeated calls after a successful
		// read do nothing.
		if (screenWidth == 0 || screenHeight == 0) {
			LogTools.showLogB("手机分辨率w："+screenWidth+ "  h:"+screenHeight);
			reinstallScreenSize(context);
		}
	}

	/**
	 * Unlike initScreenSize, this overwrites all four static metrics on every call from the
	 * default display.
	 */
	public static void reinstallScreenSize(Context context){
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		density = dm.density;
		densityDPI = dm.densityDpi;
		LogTools.showLogB("reinstallScreenSize 手机分辨率w："+screenWidth+ "  h:"+screenHeight);
	}


	public static int getDeviceWidth() {
		return screenWidth;
	}

	public static int getDeviceHeight() {
		return screenHeight;
	}
	
	public static String getImsiString(Context context) {
		// Returns "" for a null context and also when getSubscriberId throws.
		if (context == null) {
			return "";
		}
		String rInfo = "";
		TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		try{
			rInfo = tm.getSubscriberId();
		}catch(Exception e){
		}
		
		return rInfo;
	}
	
	/**
    * 获取语言
    */
	@SuppressWarnings("deprecation")
	public static String getOsLanguage(Context context){
		Configuration config = context.getResources().getConfiguration();
		return  config.locale.getLanguage();
	}
	
	@SuppressWarnings("deprecation")
	public static String getOsLocaleLanguage(Context context){
		Configuration config = context.getResources().getConfiguration();
		Locale locale = config.locale;
		if(locale != null){
			return config.locale.getLanguage()+"_"+config.locale.getCountry();
		}
		return "";
	}
	
	@SuppressWarnings("deprecation")
	public static String getOsCountry(Context context){
		Configuration config = context.getResources().getConfiguration();
		return  config.locale.getCountry();
	}
	
	/**
	 * 生成长度随机字符串
	 */
	public static String getRandomString(int length) { 
		// Each position draws independently from these 36 characters, so length 8 yields 8
		// characters; a length of 0 or less yields "".
		String str = "abcdefghijklmnopqrstuvwxyz0123456789";
		
		Random random = new Random();  
	    StringBuffer stringBuffer = new StringBuffer();  
	    for (int index = 0; index < length; index++) {  
	    	int number = random.nextInt(str.length());  
	    	stringBuffer.append(str.charAt(number));  
	    }  
	    return stringBuffer.toString();  
	}
	
	// 获取状态栏高度
		public static int getStatusBarHeight(Context context) {

			int statusBarHeight = 0;

			try {

				// Reads the framework's internal status bar dimension through reflection; any
				// failure along the way leaves the result at 0.
				Class<?> c = Class.forName("com.android.internal.R$dimen");

				Object o = c.newInstance();

				Field field = c.getField("status_bar_height");

				// The field holds an int resource id, which is then resolved to pixels for the
				// current density.
				int x = Integer.parseInt(field.get(o).toString());

				statusBarHeight = context.getResources().getDimensionPixelSize(x);

			} catch (Exception e) {

				e.printStackTrace();

			}

			return statusBarHeight;
		}
	public static String getDefaultUserAgentString(Context context) {
		   // From API 17 the public static getDefaultUserAgent is used; older versions call the
		   // hidden WebSettings constructor with a null WebView, and fall back to the http.agent
		   // system property if that throws.
		   if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
			   return  NewApiWrapper.getDefaultUserAgent(context);
		    }
		    try {
		        Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
		        constructor.setAccessible(true);
		        try {
		            WebSettings settings = constructor.newInstance(context, null);
		            return settings.getUserAgentString();
		        } finally {
		            // Runs whether or not construction succeeds, so the constructor is never left
		            // accessible.
		            constructor.setAccessible(false);
		        }
		    } catch (Exception e) {
		        return System.getProperty("http.agent");
		    }
		}

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
		static class NewApiWrapper {

		        static String getDefaultUserAgent(Context context) {
		        	// "other" is returned if the WebView call throws.
		        	String ua="other";
		        	try{
		        		ua = WebSettings.getDefaultUserAgent(context);
		        	}catch(Exception e){
		        		LogTools.showLogA("e:" + e.getMessage());
		        	}
		            return ua;
		        }
	    }
		// 按屏幕对角线尺寸（英寸）判断是否为平板
		public static boolean isPad(Context context) {
		    WindowManager wm =  (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		    Display display = wm.getDefaultDisplay();
		    float screenWidth = display.getWidth();
		    float screenHeight = display.getHeight();

		    DisplayMetrics dm = new DisplayMetrics();
		    display.getMetrics(dm);
		    // Diagonal inches are sqrt((widthPixels/xdpi)^2 + (heightPixels/ydpi)^2); for example
		    // 1200x1920 at 240 dpi on both axes gives 5 and 8 inches, sqrt(25+64) is about 9.43,
		    // so this counts as a tablet.
		    double x = Math.pow(dm.widthPixels/dm.xdpi,2);
		    double y = Math.pow(dm.heightPixels/dm.ydpi,2);
		    double screenInches = Math.sqrt(x+y);
		    if(screenInches >= 8.0){
		        return true;
		    }
		    return false;
		}
		/**
		 * 获取USB连接的设备
		 */
		public static void getDeviceList(Context context){
			// Only logs the count and names of attached USB devices; nothing is returned or
			// stored.
			UsbManager mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
			HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
			LogTools.showLogR("get device list  = " + deviceList.size());
			for (Iterator iterator = deviceList.values().iterator(); iterator.hasNext(); ) {
				UsbDevice mUsbDevice = (UsbDevice) iterator.next();
				LogTools.showLogR("device name = " + mUsbDevice.getDeviceName());
			}
		}
		
		public static String getCountry() {
			return country;
		}
		
		/**
		 * 当前的语言改变时，重新获取语言
		 */
		public static void resetLanguage(Context context){
			// country is replaced only by a non-empty value, so an empty locale result keeps the
			// previous one.
			String country_now = getOsLocaleLanguage(context);
			if(StringTools.isNotEmpty(country_now)){
				country = country_now;
			}
		}
		/**
		 * 当网络发生变化时，重新获取一次网络状态
		 */
		public static void resetNetStatus(Context context){
			// Network codes 4, 2 and 3 map to WIFI, 2G and 3G; any other code leaves net at its
			// previous value instead of clearing it.
			switch (NetWorkUtil.getNetWorkType(context)) {
			case 4:
				net="WIFI";
				break;
			case 2:
				net = "2G";
				break;
			case 3:
				net = "3G";
				break;
			default:
				break;
			}
			LogTools.showLogB("网络发生变化，重新获取："+net);
		}
		/**
		 * 初始化获取默认数据
		 */
		@SuppressLint("NewApi")
		public static void initDeviceData(Context context){
			// Each field is fetched only while empty, so the first non-empty value sticks and
			// repeat calls cost nothing.
			if(StringTools.isEmpty(imei)){
				imei = SdkConfig.getImei(context);
			}
			if(StringTools.isEmpty(mac)){
				mac = SdkConfig.getMac(context);
			}
			if(StringTools.isEmpty(operator)){
				operator = SdkConfig.getOperator(context);
			}
			// Same mapping as resetNetStatus; an unmatched code leaves net empty, so the next call
			// tries again.
			if(StringTools.isEmpty(net)){
				switch (NetWorkUtil.getNetWorkType(context)) {
				case 4:
					net="WIFI";
					break;
				case 2:
					net = "2G";
					break;
				case 3:
					net = "3G";
					break;
				default:
					break;
				}
				LogTools.showLogB("获取网络："+net);
			}
		
			// A failed lookup also returns 0, so the next call retries it.
			if(StatusBarHeight==0){
				StatusBarHeight=getStatusBarHeight(context);
			}
			
			// Uses the same language_country form as resetLanguage, for example "en_US".
			if(StringTools.isEmpty(country)){
				country = getOsLocaleLanguage(context);
					LogTools.showLog("deviceinfo","country:"+country);
			}

		}
}
