/*
 * Pairs one device identifier string with two integer codes, device_id_type and hash_type, and
 * converts them to a JSON object or to a Parcel.
 */
package com.alnedex.se.adapi.model.adreq;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import org.json.JSONObject;

public class DeviceId implements Parcelable {

    private String device_id;
    private int device_id_type;
    private int hash_type;

    public DeviceId() {
        super();
    }

    /**
     * Reads the string and then the two ints in the order writeToParcel writes them. A null
     * device_id reads back as null.
     */
    protected DeviceId(Parcel in) {
        device_id = in.readString();
        device_id_type = in.readInt();
        hash_type = in.readInt();
    }

    public static final Creator<DeviceId> CREATOR = new Creator<DeviceId>() {
        @Override
        public DeviceId createFromParcel(Parcel in) {
            return new DeviceId(in);
        }

        @Override
        public DeviceId[] newArray(int size) {
            return new DeviceId[size];
        }
    };

    /**
     * device_id is added only when it is non-null. Both integer codes are always present and are 0
     * if never set. On any exception the message is logged and null is returned.
     */
    public final JSONObject toJsonObject() {
        JSONObject ret = null;
        try {
            ret = new JSONObject();

            if (device_id != null)
                ret.put("device_id", device_id);
            ret.put("device_id_type", device_id_type);
            ret.put("hash_type", hash_type);
        } catch (Exception e) {
            ret = null;
            LogTools.showLog(DeviceId.class.toString(), e.getMessage());
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(device_id);
        dest.writeInt(device_id_type);
        dest.writeInt(hash_type);
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public int getDevice_id_type() {
        return device_id_type;
    }

    public void setDevice_id_type(int device_id_type) {
        this.device_id_type = device_id_type;
    }

    public int getHash_type() {
        return hash_type;
    }

    public void setHash_type(int hash_type) {
        this.hash_type = hash_type;
    }

}
