package com.alnedex.se.adapi.model.adreq;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import org.json.JSONObject;

/**
 * The user block of an ad request: the SDK's uid.
 */
public class User implements Parcelable {

    private String user_id;

    public User() {
        super();
    }

    protected User(Parcel in) {
        user_id = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * user_id is left out when null; returns null if building fails.
     */
    public final JSONObject toJsonObject() {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            if (user_id != null)
                ret.put("user_id", user_id);
        } catch (Exception e) {
            ret = null;
            LogTools.showLog(User.class.toString(), e.getMessage());
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
