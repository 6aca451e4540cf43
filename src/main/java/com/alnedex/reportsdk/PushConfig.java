package com.alnedex.reportsdk;

import com.alnedex.se.config.HostConfig;

/**
 * Host the push token is bound at, ending in '/'; the content host until set.
 */
public class PushConfig {
    private static String host;

    public static void setHost(String host) {
        PushConfig.host = host;
    }

    public static String getHost() {
        // Null and empty both mean unset, so setHost("") brings back the content host.
        return host == null || host.length() == 0 ? HostConfig.ZZ_HOST : host;
    }
}
