/*
 * Holds the targets a creative can act on: web URL, deep link, phone number, mail address, message
 * text and package name, all optional strings. parse copies each key present in the JSON and
 * leaves absent ones null. The Parcelable code moves the object between components.
 */
package com.alnedex.se.adapi.model.adresp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import org.json.JSONObject;

public class InteractionObject implements Parcelable {
    private String url; // 链接
    private String deep_link; // 深度链接
    private String phone; // 电话号码
    private String mail; // 邮箱
    private String msg; // 发送短信
    private String package_name; // 包名

    public InteractionObject() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them: url, deep_link, phone, mail, msg,
     * package_name. parse reads the JSON keys in a different order, which does not matter there
     * but must not leak into this constructor.
     */
    protected InteractionObject(Parcel in) {
        url = in.readString();
        deep_link = in.readString();
        phone = in.readString();
        mail = in.readString();
        msg = in.readString();
        package_name = in.readString();
    }

    /**
     * Returns null on null input or if reading any key throws. Creative.parse then leaves its
     * interaction_object unset while keeping the rest of the creative.
     */
    public static final InteractionObject parse(JSONObject jIObj) {
        InteractionObject io = null;
        if ( jIObj != null ) {
            try {
                io = new InteractionObject();
                // Each key is checked with has first, so only present keys overwrite the null
                // defaults, and keys may appear in any combination.
                if ( jIObj.has("mail") ) {
                    io.setMail(jIObj.getString("mail"));
                }
                if ( jIObj.has("msg") ) {
                    io.setMsg(jIObj.getString("msg"));
                }
                if ( jIObj.has("phone") ) {
                    io.setPhone(jIObj.getString("phone"));
                }
                if ( jIObj.has("url") ) {
                    io.setUrl(jIObj.getString("url"));
                }
                if ( jIObj.has("deep_link") ) {
                    io.setDeep_link(jIObj.getString("deep_link"));
                }
                if ( jIObj.has("package_name") ) {
                    io.setPackage_name(jIObj.getString("package_name"));
                }
            } catch ( Exception e ) {
                io = null;
                LogTools.showLog(InteractionObject.class.toString(), e.getMessage());
            }
        }
        return io;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDeep_link() {
        return deep_link;
    }

    public String getMail() {
        return mail;
    }

    public String getMsg() {
        return msg;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }

    public void setDeep_link(String deep_link) {
        this.deep_link = deep_link;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Must stay in step with the Parcel constructor. All six fields are strings, so swapping two
     * writes would swap those fields silently, without any read failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(deep_link);
        dest.writeString(phone);
        dest.writeString(mail);
        dest.writeString(msg);
        dest.writeString(package_name);
    }

    public static final Creator<InteractionObject> CREATOR = new Creator<InteractionObject>() {
        @Override
        public InteractionObject createFromParcel(Parcel in) {
            return new InteractionObject(in);
        }

        @Override
        public InteractionObject[] newArray(int size) {
            return new InteractionObject[size];
        }
    };
}
