package utils;

import android.content.Context;

import com.alnedex.se.adapi.config.NetWorkConfig;

/**
 * Network type code: 0 unknown, 1 wifi, 2 2G, 3 3G, 4 4G (NetWorkConfig's numbering).
 */
public class NetworkUtils {
	/**
	 * Delegates to NetWorkConfig, so the codes are the ones listed above.
	 */
	public static int getNetworkType(Context context) {
		return NetWorkConfig.getNetworkType(context);
	}
}
