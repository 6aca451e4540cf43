package com.alnedex.se.http.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alnedex.se.config.ZZConfig;
import com.alnedex.se.tools.StringTools;

/**
 * The key HttpSecManager signs content requests with.
 */
public class SecConfig {
	public static String signKey = ZZConfig.APP_SECRET;

	/** Takes the manifest's APPSECRET meta-data when there is one, like MustParam's PIKEY. */
	public static void init(Context context) {
		String key = null;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			key = info.metaData == null ? null : info.metaData.getString("APPSECRET");
		} catch (PackageManager.NameNotFoundException e) {
			key = null;
		}
		signKey = StringTools.isEmpty(key) ? ZZConfig.APP_SECRET : key;
	}
}
