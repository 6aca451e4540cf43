/*
 * Describes one ad slot request rule and moves it between JSON and Android Parcels. parse turns
 * one JSON object into an instance, with defaults for missing keys. AdSdkRules.parse calls it for
 * each object of an inner rule array. writeToParcel and the Parcel constructor move the same eight
 * fields in one fixed order.
 */
package com.alnedex.se.adapi.model.adconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.adapi.AdsConst;

import org.json.JSONObject;

/**
 * 广告规则
 */
public class AdSdkRule implements Parcelable {
    public String adspace_id = "";// 广告位ID
    public int adspace_type;// 广告类型
    public int pos;// 广告位置
    public int display_type;//广告处理方式
    public int width;// 广告宽度参数
    public int height;// 广告高度参数
    public int num;// 申请广告数量
    /**
     * Null after the no-argument constructor; parse sets it to an empty string when the key is
     * missing.
     */
    public String interaction_type; // 交互类型

    public AdSdkRule() {

    }

    /**
     * Reads in writeToParcel's order, which puts adspace_type after num rather than in declaration
     * order. Both sides must change together, or every field after the change is read into the
     * wrong slot.
     */
    protected AdSdkRule(Parcel in) {
        adspace_id = in.readString();
        pos = in.readInt();
        display_type = in.readInt();
        width = in.readInt();
        height = in.readInt();
        num = in.readInt();
        adspace_type = in.readInt();
        interaction_type = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adspace_id);
        dest.writeInt(pos);
        dest.writeInt(display_type);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(num);
        dest.writeInt(adspace_type);
        dest.writeString(interaction_type);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdSdkRule> CREATOR = new Creator<AdSdkRule>() {
        @Override
        public AdSdkRule createFromParcel(Parcel in) {
            return new AdSdkRule(in);
        }

        @Override
        public AdSdkRule[] newArray(int size) {
            return new AdSdkRule[size];
        }
    };

    /**
     * Returns null only when json is null. Missing keys take defaults: an empty adspace_id and
     * interaction_type, AdsConst.ADSPACE_TYPE_NATIVE for adspace_type, -1 for pos and
     * display_type, 0 for width and height, and 1 for num. For example, {"pos":2} gives pos 2, num
     * 1, width 0 and display_type -1.
     */
    public static AdSdkRule parse(JSONObject json) {
        AdSdkRule info = new AdSdkRule();
        if (json != null) {
            try {
                info.setAdspace_id(json.optString("adspace_id", ""));
                info.setAdspace_type(json.optInt("adspace_type", AdsConst.ADSPACE_TYPE_NATIVE));
                info.setPos(json.optInt("pos", -1));
                info.setDisplay_type(json.optInt("display_type", -1));
                info.setWidth(json.optInt("width", 0));
                info.setHeight(json.optInt("height", 0));
                info.setNum(json.optInt("num", 1));
                info.setInteraction_type(json.optString("interaction_type", ""));
            } catch (Exception e) {
                info = null;
            }
        } else {
            info = null;
        }
        return info;

    }

    public String getAdspace_id() {
        return adspace_id;
    }

    public void setAdspace_id(String adspace_id) {
        this.adspace_id = adspace_id;
    }

    public int getAdspace_type() {
        return adspace_type;
    }

    public void setAdspace_type(int adspace_type) {
        this.adspace_type = adspace_type;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(int display_type) {
        this.display_type = display_type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getInteraction_type() {
        return interaction_type;
    }

    public void setInteraction_type(String interaction_type) {
        this.interaction_type = interaction_type;
    }
}
