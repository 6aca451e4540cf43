/*
 * Holds the top-level ad request and turns it into either a JSON object or an Android Parcel.
 * toJsonObject builds one object whose nested values come from each child model's own
 * toJsonObject: App, Device, Network, Gps, User and every Adspace. writeToParcel and the Parcel
 * constructor carry the same fields. They share one fixed field order, so a field added to one
 * must be added to the other at the same position. Instances are mutable holders that are filled
 * through setters before they are serialized.
 */
package com.alnedex.se.adapi.model.adreq;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Top Level Object
 */
public class AdReq implements Parcelable {

    private String bid;
    private String api_version;
    private String ua;
    private App app;
    private Device device;
    private Network network;
    private Gps gps;
    private User user;
    private List<Adspace> adspaces;
    private boolean is_debug;

    public AdReq() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: three strings, five
     * parcelables, the adspace list, then one byte. A shift in either method misreads every later
     * field. A null child written by writeParcelable reads back as null.
     */
    protected AdReq(Parcel in) {
        bid = in.readString();
        api_version = in.readString();
        ua = in.readString();
        app = in.readParcelable(App.class.getClassLoader());
        device = in.readParcelable(Device.class.getClassLoader());
        network = in.readParcelable(Network.class.getClassLoader());
        gps = in.readParcelable(Gps.class.getClassLoader());
        user = in.readParcelable(User.class.getClassLoader());
        // The list is always recreated here, so adspaces is never null after unparceling. A null
        // list written by writeList reads back as an empty list.
        adspaces = new ArrayList<Adspace>();
        in.readList(adspaces, Adspace.class.getClassLoader());
        // The boolean travels as a single byte. writeToParcel writes 1 for true and 0 for false,
        // and any nonzero byte reads back as true.
        is_debug = in.readByte() != 0;
    }

    public static final Creator<AdReq> CREATOR = new Creator<AdReq>() {
        @Override
        public AdReq createFromParcel(Parcel in) {
            return new AdReq(in);
        }

        @Override
        public AdReq[] newArray(int size) {
            return new AdReq[size];
        }
    };

    public String toJson() {
        return null;
    }

    /**
     * Returns null, not a partial object, when any step throws, and logs the exception message.
     * Null fields are left out, but is_debug is always written.
     */
    public JSONObject toJsonObject() {
        JSONObject ret = null;
        try {
            ret = new JSONObject();


            LogTools.showLogR("adspaces1");
            // A null or empty list leaves the adspaces key out entirely. Each element's
            // toJsonObject runs twice, once to test and once to add, so a slot whose conversion
            // returned null is logged and skipped. A null element throws, and the catch then makes
            // the whole result null.
            if (adspaces != null && adspaces.size() > 0) {
                LogTools.showLogR("adspaces2");
                JSONArray adspacesArray = new JSONArray();
                for (int i = 0; i < adspaces.size(); i++)
                    if (adspaces.get(i).toJsonObject() != null)
                        adspacesArray.put(adspaces.get(i).toJsonObject());
                    else
                        LogTools.showLogR("adspaces.get(i).toJsonObject() is null");
                LogTools.showLogR("adspacesArray:  " + adspacesArray.length());
                ret.put("adspaces", adspacesArray);
            }
            if (api_version != null) ret.put("api_version", api_version);
            // Child conversions return null when they fail. JSONObject.put with a null value
            // removes the key instead of storing it, so a failed child simply drops out of the
            // request.
            if (app != null) ret.put("app", app.toJsonObject());
            if (bid != null) ret.put("bid", bid);
            if (device != null) ret.put("device", device.toJsonObject());
            if (gps != null) ret.put("gps", gps.toJsonObject());
            ret.put("is_debug", is_debug);
            if (network != null) ret.put("network", network.toJsonObject());
            if (ua != null) ret.put("ua", ua);
            if (user != null) ret.put("user", user.toJsonObject());
        } catch (Exception e) {
            ret = null;
            LogTools.showLog(AdReq.class.toString(), e.getMessage());
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bid);
        dest.writeString(api_version);
        dest.writeString(ua);
        dest.writeParcelable(app, flags);
        dest.writeParcelable(device, flags);
        dest.writeParcelable(network, flags);
        dest.writeParcelable(gps, flags);
        dest.writeParcelable(user, flags);
        // writeList sends each Adspace through Parcel's generic value path, which is why the
        // constructor reads the list back with Adspace's class loader.
        dest.writeList(adspaces);
        dest.writeByte((byte) (is_debug ? 1 : 0));
    }

    public List<Adspace> getAdspaces() {
        return adspaces;
    }

    public void setAdspaces(List<Adspace> adspaces) {
        this.adspaces = adspaces;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Gps getGps() {
        return gps;
    }

    public void setGps(Gps gps) {
        this.gps = gps;
    }

    public boolean isIs_debug() {
        return is_debug;
    }

    public void setIs_debug(boolean is_debug) {
        this.is_debug = is_debug;
    }

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
