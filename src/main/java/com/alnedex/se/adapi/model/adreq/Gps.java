package com.alnedex.se.adapi.model.adreq;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import org.json.JSONObject;

/**
 * The caller's location sent with an ad request; gps_type is one of AdsConst.GPS_TYPE_*.
 */
public class Gps implements Parcelable {

    private int gps_type;
    private double lon;
    private double lat;

    public Gps(int gps_type, double lon, double lat) {
        this.gps_type = gps_type;
        this.lon = lon;
        this.lat = lat;
    }

    protected Gps(Parcel in) {
        gps_type = in.readInt();
        lon = in.readDouble();
        lat = in.readDouble();
    }

    public static final Creator<Gps> CREATOR = new Creator<Gps>() {
        @Override
        public Gps createFromParcel(Parcel in) {
            return new Gps(in);
        }

        @Override
        public Gps[] newArray(int size) {
            return new Gps[size];
        }
    };

    /**
     * Returns null if building fails.
     */
    public final JSONObject toJsonObject() {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            ret.put("gps_type", gps_type);
            ret.put("lat", lat);
            ret.put("lon", lon);
        } catch (Exception e) {
            ret = null;
            LogTools.showLog(Gps.class.toString(), e.getMessage());
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gps_type);
        dest.writeDouble(lon);
        dest.writeDouble(lat);
    }
}
