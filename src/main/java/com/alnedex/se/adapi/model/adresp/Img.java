package com.alnedex.se.adapi.model.adresp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One image of a native ad. Serializable as well, since FlowAd keeps the list of them.
 */
public class Img implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private int width;
    private int height;

    public Img() {

    }

    protected Img(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    /**
     * Returns null for null input or on any exception.
     */
    public static final Img parse(JSONObject jImg) {
        Img img = null;
        if ( jImg != null ) {
            try {
                img = new Img();
                if ( jImg.has("url") ) {
                    img.url = jImg.getString("url");
                }
                if ( jImg.has("width") ) {
                    img.width = jImg.getInt("width");
                }
                if ( jImg.has("height") ) {
                    img.height = jImg.getInt("height");
                }
            } catch ( Exception e ) {
                img = null;
                LogTools.showLog(Img.class.toString(), e.getMessage());
            }
        }
        return img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static final Creator<Img> CREATOR = new Creator<Img>() {
        @Override
        public Img createFromParcel(Parcel in) {
            return new Img(in);
        }

        @Override
        public Img[] newArray(int size) {
            return new Img[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
