package com.alnedex.reportsdk;

/**
 * Whether the report SDK runs in debug mode.
 */
public class DebugConfig {
    /**
     * False until setDebug(true) is called.
     */
    static boolean debug;

    public static void setDebug(boolean debug) {
        DebugConfig.debug = debug;
    }
}
