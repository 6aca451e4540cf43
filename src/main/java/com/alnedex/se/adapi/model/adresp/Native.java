/*
 * Represents the display content of a native ad: images, title, advertiser logo URL, description,
 * ad-source logo and text, and an ad tag. parse maps JSON keys onto these fields and builds each
 * image through Img.parse. The Parcelable code carries the whole object, images included, in a
 * fixed field order shared by writeToParcel and the Parcel constructor.
 */
package com.alnedex.se.adapi.model.adresp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Native implements Parcelable {
    /**
     * Stays null when the JSON has no imgs key, while an empty imgs array gives an empty list.
     */
    private ArrayList<Img> imgs; // 图片对象list
    private String title; // 标题
    private String logo; // 广告主的LOGO的url
    private String desc; // 文案
    private String adSourceLogo; // 广告源的logo url
    private String adSourceText; // 广告源文字
    private String adTag; // 广告标记信息

    public Native() {
    }

    protected Native(Parcel in) {
        // Reads the count and elements that writeTypedList wrote and rebuilds each image with
        // Img.CREATOR. It must stay the first read.
        imgs = in.createTypedArrayList(Img.CREATOR);
        title = in.readString();
        logo = in.readString();
        desc = in.readString();
        adSourceLogo = in.readString();
        adSourceText = in.readString();
        adTag = in.readString();
    }

    /**
     * Returns null on null input or when any read throws, including an imgs value that is not an
     * array or an element that is not an object. Adm.parse then leaves its native field unset.
     */
    public static final Native parse(JSONObject jNative) {
        Native n = null;
        if ( jNative != null ) {
            try {
                n = new Native();
                // The JSON key description fills desc, ad_title fills title and adtag fills adTag.
                // The other keys match their fields by snake_case name.
                if ( jNative.has("description") ) {
                    n.setDesc(jNative.getString("description"));
                }
                if ( jNative.has("imgs") ) {
                    JSONArray jImgs = jNative.getJSONArray("imgs");
                    // There is no early return on an empty array here, so imgs: [] yields an empty
                    // list instead of null.
                    ArrayList<Img> imgList = new ArrayList<>();
                    for ( int i = 0; i < jImgs.length(); i++ ) {
                        JSONObject jImg = jImgs.getJSONObject(i);
                        Img img = Img.parse(jImg);
                        // Images for which Img.parse returns null are skipped, so the list can be
                        // shorter than the JSON array.
                        if ( img != null ) {
                            imgList.add(img);
                        }
                    }
                    n.setImgs(imgList);
                }

                if ( jNative.has("logo") ) {
                    n.setLogo(jNative.getString("logo"));
                }
                if ( jNative.has("ad_title") ) {
                    n.setTitle(jNative.getString("ad_title"));
                }

                if ( jNative.has("ad_source_logo") ) {
                    n.setAdSourceLogo(jNative.getString("ad_source_logo"));
                }

                if ( jNative.has("ad_source_text") ) {
                    n.setAdSourceText(jNative.getString("ad_source_text"));
                }

                if ( jNative.has("adtag") ) {
                    n.setAdTag(jNative.getString("adtag"));
                }
            } catch ( Exception e ) {
                n = null;
                LogTools.showLog(Native.class.toString(), e.getMessage());
            }
        }
        return n;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdSourceLogo() {
        return adSourceLogo;
    }


    public String getAdSourceText() {
        return adSourceText;
    }

    public String getAdTag() {
        return adTag;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<Img> getImgs() {
        return imgs;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public void setAdSourceLogo(String adSourceLogo) {
        this.adSourceLogo = adSourceLogo;
    }

    public void setAdSourceText(String adSourceText) {
        this.adSourceText = adSourceText;
    }


    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgs(ArrayList<Img> imgs) {
        this.imgs = imgs;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Images go first, and the six strings follow in the order the constructor reads them.
        // They are all strings, so a swap would pass unnoticed.
        dest.writeTypedList(imgs);
        dest.writeString(title);
        dest.writeString(logo);
        dest.writeString(desc);
        dest.writeString(adSourceLogo);
        dest.writeString(adSourceText);
        dest.writeString(adTag);
    }

    public static final Creator<Native> CREATOR = new Creator<Native>() {
        @Override
        public Native createFromParcel(Parcel in) {
            return new Native(in);
        }

        @Override
        public Native[] newArray(int size) {
            return new Native[size];
        }
    };
}
