package com.alnedex.se.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network kind in DeviceConfig's codes: 4 WIFI, 2 2G, 3 3G, 0 none or other.
 */
public class NetWorkUtil {

	public static int getNetWorkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A network that is present but not connected counts as none.
		if (info == null || !info.isConnected()) {
			return 0;
		}
		// Checked before the subtype, which only sorts mobile networks.
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 4;
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
			return 2;
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			return 3;
		// Any subtype not listed, LTE and HSPA included, gives 0, the same as no connection.
		default:
			return 0;
		}
	}
}
