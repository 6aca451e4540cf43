/*
 * Groups the creatives returned for one ad space. parse reads an adspace_id and a creative array,
 * handing each element to Creative.parse, and the Parcelable code carries the pair between
 * components. The Parcel constructor reads adspace_id and then the creative list, the same order
 * writeToParcel writes them.
 */
package com.alnedex.se.adapi.model.adresp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Ads implements Parcelable {
    private String adspace_id; // 广告位ID
    private List<Creative> creative; // 素材列表

    public Ads() {
    }

    protected Ads(Parcel in) {
        adspace_id = in.readString();
        // The list is made before readList fills it, so creative is non-null after unparceling.
        creative = new ArrayList<>();
        in.readList(creative, Creative.class.getClassLoader());
    }

    /**
     * Returns null on null input or when any read throws, which includes a creative element that
     * is not a JSON object. AdResp.parse then drops this entry instead of failing as a whole.
     */
    public static final Ads parse(JSONObject jAdd) {
        Ads ads = null;
        if ( jAdd != null ) {
            try {
                ads = new Ads();
                if ( jAdd.has("adspace_id") ) {
                    ads.setAdspace_id(jAdd.getString("adspace_id"));
                }
                if ( jAdd.has("creative") ) {
                    JSONArray jCreative = jAdd.getJSONArray("creative");
                    // An empty creative array returns early and leaves creative null, while a
                    // non-empty array always produces a list.
                    if ( jCreative != null && jCreative.length() == 0 ) {
                        return ads;
                    }
                    if ( jCreative != null ) {
                        List<Creative> creativeList = new ArrayList<>(jCreative.length());
                        for ( int i = 0; i < jCreative.length(); i++ ) {
                            JSONObject jc = jCreative.getJSONObject(i);
                            Creative creative = Creative.parse(jc);
                            // Creatives whose own parse failed come back null and are skipped, so
                            // the list can be shorter than the JSON array.
                            if ( creative != null ) {
                                creativeList.add(creative);
                            }
                        }
                        ads.setCreative(creativeList);
                    }
                }
            } catch ( Exception e ) {
                ads = null;
                LogTools.showLog(Ads.class.toString(), e.getMessage());
            }
        }
        return ads;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdspace_id() {
        return adspace_id;
    }

    public List<Creative> getCreative() {
        return creative;
    }

    public void setAdspace_id(String adspace_id) {
        this.adspace_id = adspace_id;
    }

    public void setCreative(List<Creative> creative) {
        this.creative = creative;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adspace_id);
        dest.writeList(creative);
    }

    public static final Creator<Ads> CREATOR = new Creator<Ads>() {
        @Override
        public Ads createFromParcel(Parcel in) {
            return new Ads(in);
        }

        @Override
        public Ads[] newArray(int size) {
            return new Ads[size];
        }
    };
}
