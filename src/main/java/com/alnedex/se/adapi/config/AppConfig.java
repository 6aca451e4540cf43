/*
 * Builds one App record with the host app's label, package name and version name, and logs it as
 * JSON. newInstance creates it lazily from the first Context it receives and keeps it in a static
 * field until release clears it. getVersion and getApplicationName each do their own
 * PackageManager lookup for the current package. APP_NAME and VERSION_NAME are static values read
 * without any instance.
 */
package com.alnedex.se.adapi.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alnedex.se.adapi.model.adreq.App;
import com.alnedex.se.config.ZZConfig;
import com.alnedex.se.tools.Const;
import com.alnedex.se.tools.LogTools;

public class AppConfig {
	/** App name sent with content requests; MustParam sets it from the manifest's PIKEY. */
	public static String APP_NAME = ZZConfig.PIKEY;
	/** Version name the report SDK sends as the app version. */
	public static final String VERSION_NAME = Const.VERSION;
	/**
	 * Shared instance: once set, later newInstance calls ignore the Context they pass until
	 * release resets this to null.
	 */
	private static AppConfig appConfig = null;
	private App appData = null;
	
	/**
     * 获取版本号
     * @return 当前应用的版本号
     */
    public static String getVersion(Context context) {
    	// Stays empty when the package lookup throws, so the failure is only logged.
    	String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
         
        } catch (Exception e) {
            LogTools.showLogA("e:" + e.getMessage());
        }
        return version;
    }
  
	
	/**
	 * 构造方法
	 */
	private AppConfig(Context context) {
		//初始化数据
		init(context);
	}
	
	
	/**
	 * 初始化应用参数
	 */
	private void init(Context context) {
		
		//获取相关的手机App数据
		appData = new App();
		
		appData.setApp_name(getApplicationName(context));
		appData.setPackage_name(context.getPackageName());
		// getVersion is static and repeats the package lookup rather than reusing the one done for
		// the label.
		appData.setApp_version(getVersion(context));
		
		LogTools.showLogR("appData = " + JsonUtil.toJson(appData.toJsonObject()));
	}
	
	/**
	 * 获取单例应用参数配置对象
	 */
	public synchronized static AppConfig newInstance(Context context) {
		// The method is synchronized on the class, so concurrent first calls still build only one
		// instance.
		if(appConfig == null) {
			appConfig = new AppConfig(context);
		}
		
		return appConfig;
	}
	
	/**
	 * 释放资源
	 */
	public void release() {
		appData = null;
		// Clearing the static field makes the next newInstance rebuild the data from a new
		// Context; references already handed out keep pointing at the old object.
		appConfig = null;
	}
	
	/**
	 * 获取App
	 * @return App类
	 */
	public App getAppData() {
		return appData;
	}


	/**
	 * 设置AppData数据 
	 */
	public void setAppData(App appData) {
		this.appData = appData;
	}
	
	 /**
	  * Flag 0 asks for no extra metadata; the label returned by getApplicationLabel is a
	  * CharSequence and is cast to String.
	  */
	 public String getApplicationName(Context context) {
	    PackageManager packageManager = null;
	    ApplicationInfo applicationInfo = null;
	    try {
	      packageManager = context.getPackageManager();
	      applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
	    } catch (PackageManager.NameNotFoundException e) {
	      applicationInfo = null;
	    }
	    return (String) packageManager.getApplicationLabel(applicationInfo);
	  }
	
}
