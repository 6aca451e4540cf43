package com.alnedex.se.adapi.model.adreq;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The device block of an ad request, filled by DeviceConfig.
 */
public class Device implements Parcelable {

    private List<DeviceId> device_id;
    private int os_type;
    private String os_version;
    private String brand;
    private String model;
    private int device_type;
    private String language;
    private int screen_width;
    private int screen_height;
    private int screen_density;
    private int screen_orientation;

    public Device() {
        super();
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected Device(Parcel in) {
        device_id = new ArrayList<DeviceId>();
        in.readTypedList(device_id, DeviceId.CREATOR);
        os_type = in.readInt();
        os_version = in.readString();
        brand = in.readString();
        model = in.readString();
        device_type = in.readInt();
        language = in.readString();
        screen_width = in.readInt();
        screen_height = in.readInt();
        screen_density = in.readInt();
        screen_orientation = in.readInt();
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    /**
     * Null strings and a null id list are left out. Returns null on failure.
     */
    public final JSONObject toJsonObject() {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            if (device_id != null) {
                JSONArray ids = new JSONArray();
                for (DeviceId id : device_id) {
                    ids.put(id.toJsonObject());
                }
                ret.put("device_id", ids);
            }
            ret.put("os_type", os_type);
            if (os_version != null) ret.put("os_version", os_version);
            if (brand != null) ret.put("brand", brand);
            if (model != null) ret.put("model", model);
            ret.put("device_type", device_type);
            if (language != null) ret.put("language", language);
            ret.put("screen_width", screen_width);
            ret.put("screen_height", screen_height);
            ret.put("screen_density", screen_density);
            ret.put("screen_orientation", screen_orientation);
        } catch (Exception e) {
            ret = null;
            LogTools.showLog(Device.class.toString(), e.getMessage());
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(device_id);
        dest.writeInt(os_type);
        dest.writeString(os_version);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeInt(device_type);
        dest.writeString(language);
        dest.writeInt(screen_width);
        dest.writeInt(screen_height);
        dest.writeInt(screen_density);
        dest.writeInt(screen_orientation);
    }

    public void setDevice_id(List<DeviceId> device_id) {
        this.device_id = device_id;
    }

    public void setOs_type(int os_type) {
        this.os_type = os_type;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public void setScreen_density(int screen_density) {
        this.screen_density = screen_density;
    }

    public void setScreen_orientation(int screen_orientation) {
        this.screen_orientation = screen_orientation;
    }
}
