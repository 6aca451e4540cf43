/*
 * Represents one WiFi access point as a MAC string and a nullable connected flag. It converts the
 * entry to JSON for Network's wifi_aps array, and to a Parcel that Network reads with
 * createTypedArrayList.
 */
package com.alnedex.se.adapi.model.adreq;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WiFiAp implements Parcelable {

    private String mac;
    private Boolean is_connected;

    public WiFiAp() {
        super();
    }

    protected WiFiAp(Parcel in) {
        mac = in.readString();
        // readValue restores null as well as true or false, matching what writeValue wrote.
        is_connected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<WiFiAp> CREATOR = new Creator<WiFiAp>() {
        @Override
        public WiFiAp createFromParcel(Parcel in) {
            return new WiFiAp(in);
        }

        @Override
        public WiFiAp[] newArray(int size) {
            return new WiFiAp[size];
        }
    };

    public final JSONObject toJsonObject() {
        JSONObject ret = null;
        try {
            ret = new JSONObject();

            // Writes false back into the field as well as the output. After one toJsonObject call,
            // getIs_connected and any later Parcel write also see false instead of null.
            if (is_connected == null) {
                is_connected = false;
            }
            ret.put("is_connected", is_connected);
            if (mac != null)
                ret.put("mac", mac);
        } catch (Exception e) {
            ret = null;
            LogTools.showLog(WiFiAp.class.toString(), e.getMessage());
        }
        return ret;
    }

    /**
     * Returns null for a null list and an empty array for an empty one. Unlike the loop in
     * Network, each element's result is added without a null check. A null element throws, and the
     * catch turns that into a null result after logging.
     */
    public static final JSONArray toJsonArray(List<WiFiAp> wifiAps) {
        JSONArray ret = null;
        try {
            if (wifiAps == null)
                return null;
            ret = new JSONArray();
            for (int i = 0; i < wifiAps.size(); i++)
                ret.put(wifiAps.get(i).toJsonObject());
        } catch (Exception e) {
            ret = null;
            LogTools.showLog(WiFiAp.class.toString(), e.getMessage());
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeValue(is_connected);
    }

    public Boolean getIs_connected() {
        return is_connected;
    }

    public void setIs_connected(Boolean is_connected) {
        this.is_connected = is_connected;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

}
