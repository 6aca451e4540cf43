/*
 * Carries the requesting application's ids, name, package and version, plus a report_pv_method
 * code. It converts them to the JSON object that AdReq nests under its app key, and to a Parcel
 * whose constructor and writeToParcel share one field order.
 */
package com.alnedex.se.adapi.model.adreq;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import org.json.JSONObject;

public class App implements Parcelable {

    private String app_id;
    private String channel_id;
    private String app_name;
    /**
     * 应用包名
     */
    private String package_name;
    /**
     * 应用版本
     * example: "V2.80.0" 没有=""=null;
     */
    private String app_version;
    /**
     * 上报pv类型 ?
     */
    private int report_pv_method = 0;

    public App() {

    }

    /**
     * Reads in writeToParcel's order: app_id, channel_id, app_name, package_name and app_version
     * as strings, then report_pv_method as an int. Null strings come back as null.
     */
    protected App(Parcel in) {
        app_id = in.readString();
        channel_id = in.readString();
        app_name = in.readString();
        package_name = in.readString();
        app_version = in.readString();
        report_pv_method = in.readInt();
    }

    public static final Creator<App> CREATOR = new Creator<App>() {
        @Override
        public App createFromParcel(Parcel in) {
            return new App(in);
        }

        @Override
        public App[] newArray(int size) {
            return new App[size];
        }
    };

    /**
     * Each string key appears only when its field is non-null. An unset app_version gives no key,
     * while an empty string is sent as "". report_pv_method is always written, as 0 if it was
     * never set. Returns null after logging the message if a put throws.
     */
    public final JSONObject toJsonObject() {
        JSONObject ret = null;
        try {
            ret = new JSONObject();

            if (app_id != null)
                ret.put("app_id", app_id);
            if (app_name != null)
                ret.put("app_name", app_name);
            if (app_version != null)
                ret.put("app_version", app_version);
            if (channel_id != null)
                ret.put("channel_id", channel_id);
            if (package_name != null)
                ret.put("package_name", package_name);
            ret.put("report_pv_method", report_pv_method);
        } catch (Exception e) {
            ret = null;
            LogTools.showLog(App.class.toString(), e.getMessage());
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the JSON key order, which has no effect there, but it must match
        // the Parcel constructor line for line.
        dest.writeString(app_id);
        dest.writeString(channel_id);
        dest.writeString(app_name);
        dest.writeString(package_name);
        dest.writeString(app_version);
        dest.writeInt(report_pv_method);
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public int getReport_pv_method() {
        return report_pv_method;
    }

    public void setReport_pv_method(int report_pv_method) {
        this.report_pv_method = report_pv_method;
    }

}
