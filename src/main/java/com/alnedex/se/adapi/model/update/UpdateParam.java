/*
 * Carries device, app, SDK, event and ad identification values as a Parcelable value object.
 * writeToParcel writes 19 fields, 16 strings and three ints, and the Parcel constructor reads them
 * back in exactly the same order. Parcel data carries no field names, so both methods must change
 * together, or every value after the change is assigned to the wrong field. CREATOR lets Android
 * rebuild instances from a Parcel, while the public no-argument constructor plus the setters fill
 * one by hand.
 */
package com.alnedex.se.adapi.model.update;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateParam implements Parcelable {

    private String did;
    private String appName;
    private String appVersion;
    private String packageName;
    /**
     * Written with writeInt, and 0 if never set.
     */
    private int os;
    private String country;
    private String lan;
    private String ver;
    private String channel;
    private String mmodel;
    private String sdkVersion;  //SDK版本
    /**
     * Second of the three int fields; all of the other fields except os and adType are strings.
     */
    private int et;  //事件码ID
    private String cmd;  //事件标志符
    private String sdk; //接入方的SDK版本
    private String msg;  //附加字段，用于补充说明
    private String state;  //事件状态码

    private int adType;
    private String adUnitId;
    private String alnedexSpaceId;

    /**
     * Reads in the order writeToParcel wrote. Strings use readString, and os, et and adType use
     * readInt at positions 5, 12 and 17 of the 19. A single mismatched position shifts every field
     * read after it.
     */
    protected UpdateParam(Parcel in) {
        did = in.readString();
        appName = in.readString();
        appVersion = in.readString();
        packageName = in.readString();
        os = in.readInt();
        country = in.readString();
        lan = in.readString();
        ver = in.readString();
        channel = in.readString();
        mmodel = in.readString();
        sdkVersion = in.readString();
        et = in.readInt();
        cmd = in.readString();
        sdk = in.readString();
        msg = in.readString();
        state = in.readString();
        adType = in.readInt();
        adUnitId = in.readString();
        alnedexSpaceId = in.readString();
    }

    /**
     * Android's Parcelable contract looks up a static field named CREATOR; newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<UpdateParam> CREATOR = new Creator<UpdateParam>() {
        @Override
        public UpdateParam createFromParcel(Parcel in) {
            return new UpdateParam(in);
        }

        @Override
        public UpdateParam[] newArray(int size) {
            return new UpdateParam[size];
        }
    };

    /**
     * Leaves every string null and every int 0. Null strings are written by writeString and read
     * back by readString as null.
     */
    public UpdateParam() {

    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(did);
        parcel.writeString(appName);
        parcel.writeString(appVersion);
        parcel.writeString(packageName);
        // Ints and strings share one ordered stream, so the readInt at the same position in the
        // Parcel constructor must match this writeInt.
        parcel.writeInt(os);
        parcel.writeString(country);
        parcel.writeString(lan);
        parcel.writeString(ver);
        parcel.writeString(channel);
        parcel.writeString(mmodel);
        parcel.writeString(sdkVersion);
        parcel.writeInt(et);
        parcel.writeString(cmd);
        parcel.writeString(sdk);
        parcel.writeString(msg);
        parcel.writeString(state);
        parcel.writeInt(adType);
        parcel.writeString(adUnitId);
        // Last field written, so new fields added after it must also be read last in the Parcel
        // constructor.
        parcel.writeString(alnedexSpaceId);
    }

    public int getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public String getCmd() {
        return cmd;
    }

    public String getCountry() {
        return country;
    }

    public String getDid() {
        return did;
    }

    public int getEt() {
        return et;
    }

    public String getAlnedexSpaceId() {
        return alnedexSpaceId;
    }

    public String getLan() {
        return lan;
    }

    public String getMmodel() {
        return mmodel;
    }

    public String getMsg() {
        return msg;
    }

    public int getOs() {
        return os;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSdk() {
        return sdk;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getState() {
        return state;
    }

    public String getVer() {
        return ver;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setEt(int et) {
        this.et = et;
    }

    public void setAlnedexSpaceId(String alnedexSpaceId) {
        this.alnedexSpaceId = alnedexSpaceId;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public void setMmodel(String mmodel) {
        this.mmodel = mmodel;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
