/*
 * Holds global static settings: signature key and secret strings, and an initialized flag that
 * starts false.
 */
package com.alnedex.reportsdk;

public class SdkConfig {
    public static String signatureKey = "YOUR_SIGNATURE_KEY";
    public static String signatureSecret = "YOUR_SIGNATURE_SECRET";

    public static boolean initialized = false;
}
