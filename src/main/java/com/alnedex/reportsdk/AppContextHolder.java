package com.alnedex.reportsdk;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.alnedex.se.adapi.config.DeviceConfig;

import java.util.Locale;

/**
 * The report SDK's process state: the app context, the request sender, the activity counts.
 */
public class AppContextHolder {
    public static Context context;
    /**
     * Never null: initialize also replaces a null sender with MissingRequestTool, so ReportClient
     * can always call it.
     */
    static RequestSender requestSender = new MissingRequestTool();
    private static AppSessionMonitor session;
    private static Context sessionApp;
    private static String sdkVersion;
    private static String upack;

    /**
     * Fills CommonParams, takes the key pair for the token, keeps the sender (MissingRequestTool
     * when null) and starts counting the application's activities.
     */
    public static void initialize(Context ctx, String productId, String promotion, String appVer,
                                  String appLan, String appKey, String appSecret, RequestSender sender) {
        // The application context is kept rather than ctx, so no activity sits in a static field.
        // The cast to Application below relies on this.
        context = ctx.getApplicationContext();
        SdkConfig.signatureKey = appKey;
        SdkConfig.signatureSecret = appSecret;
        requestSender = sender == null ? new MissingRequestTool() : sender;

        CommonParams params = CommonParams.getInstance();
        params.setProductId(productId);
        params.setPromotion(promotion);
        params.setAppVer(appVer);
        params.setAppLan(appLan);
        // sdkVersion must be set before this call. A later setSdkVersion does not reach
        // CommonParams, unlike setUpack.
        params.setSdkVer(sdkVersion);
        params.setDeviceLan(Locale.getDefault().getLanguage());
        params.setImei(DeviceConfig.imei);
        params.setAid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.setBrand(Build.BRAND);
        params.setModel(Build.MODEL);
        params.setOsv(Build.VERSION.RELEASE);
        params.setUpack(upack);
        // A sid of 0 means none yet. An existing sid survives repeated initialize calls, and a new
        // one is seconds since the epoch, cut to int.
        if (params.getSid() == 0) {
            params.setSid((int) (System.currentTimeMillis() / 1000));
        }

        // The tracker is registered once per application context, so calling initialize again does
        // not double the activity counts.
        if (session == null || sessionApp != context) {
            session = new AppSessionMonitor();
            sessionApp = context;
            ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(session));
        }
    }

    public static void setSdkVersion(String version) {
        sdkVersion = version;
    }

    /** Kept for initialize until it has run, then written to CommonParams at once. */
    public static void setUpack(String value) {
        upack = value;
        if (context != null) {
            CommonParams.getInstance().setUpack(value);
        }
    }

    public static int getVisibleActivityCount(Context ctx) {
        // 0 until initialize has made the monitor.
        return session == null ? 0 : session.startedCount;
    }

    public static boolean isInForeground(Context ctx) {
        return getVisibleActivityCount(ctx) > 0;
    }
}
