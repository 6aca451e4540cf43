/*
 * Holds one ad's content: a source string and an optional native-ad object. parse builds it from
 * JSON, and the Parcelable methods carry it between components in the order source, then nativ.
 */
package com.alnedex.se.adapi.model.adresp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import org.json.JSONObject;

public class Adm implements Parcelable {
    private String source; // 广告源
    private Native nativ; // 原生广告对象

    public Adm() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. The Native class loader lets
     * readParcelable find that type's CREATOR.
     */
    protected Adm(Parcel in) {
        source = in.readString();
        nativ = in.readParcelable(Native.class.getClassLoader());
    }

    /**
     * Both keys are optional, and a missing key leaves its field null. If Native.parse returns
     * null, nativ stays null. A non-object adm_native value, however, makes getJSONObject throw,
     * and the whole Adm becomes null.
     */
    public static final Adm parse(JSONObject jAdm) {
        Adm adm = null;
        if ( jAdm != null ) {
            try {
                adm = new Adm();
                if ( jAdm.has("adm_source") ) {
                    adm.setSource(jAdm.getString("adm_source"));
                }
                if ( jAdm.has("adm_native") ) {
                    JSONObject jNative = jAdm.getJSONObject("adm_native");
                    Native n = Native.parse(jNative);
                    if ( n != null ) {
                        adm.setNativ(n);
                    }
                }
            } catch ( Exception e ) {
                adm = null;
                LogTools.showLog(Adm.class.toString(), e.getMessage());
            }
        }
        return adm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Native getNativ() {
        return nativ;
    }

    public String getSource() {
        return source;
    }

    public void setNativ(Native nativ) {
        this.nativ = nativ;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source);
        // A null nativ is written as a null marker, so readParcelable in the Parcel constructor
        // returns null for it.
        dest.writeParcelable(nativ, flags);
    }

    public static final Creator<Adm> CREATOR = new Creator<Adm>() {
        @Override
        public Adm createFromParcel(Parcel in) {
            return new Adm(in);
        }

        @Override
        public Adm[] newArray(int size) {
            return new Adm[size];
        }
    };
}
