/*
 * Builds the top-level ad response from JSON: parse reads a bid id, an error code and an ads
 * array, and hands each array element to Ads.parse. The Parcelable methods let the result travel
 * between Android components. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them: bid, the ads list, then the error code.
 */
package com.alnedex.se.adapi.model.adresp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdResp implements Parcelable {
    private String bid; // 请求响应ID
    private List<Ads> ads; // 广告列表
    /**
     * Stays -1 when parse finds no error_code key, or when the object is built with the empty
     * constructor.
     */
    private int error_code = - 1; // 错误码

    public AdResp() {
    }

    protected AdResp(Parcel in) {
        bid = in.readString();
        // The list is created before readList fills it, so ads is non-null after unparceling even
        // if parse had left it null.
        ads = new ArrayList<>();
        in.readList(ads, Ads.class.getClassLoader());
        error_code = in.readInt();
    }

    /**
     * Returns null for null input or when any step throws, such as an ads value that is not an
     * array or an element that is not a JSON object. The exception message is passed to
     * LogTools.showLog.
     */
    public static AdResp parse(JSONObject jResp) {
        AdResp adResp = null;
        if ( jResp != null ) {
            try {
                adResp = new AdResp();
                if ( jResp.has("bid") ) {
                    adResp.setBid(jResp.getString("bid"));
                }
                if ( jResp.has("error_code") ) {
                    adResp.setError_code(jResp.getInt("error_code"));
                }
                if ( jResp.has("ads") ) {
                    JSONArray jAdList = jResp.getJSONArray("ads");
                    // An empty ads array returns at once with ads still null, so callers must
                    // handle null here rather than an empty list.
                    if ( jAdList != null && jAdList.length() == 0 ) {
                        // 该情况：如果没请求到广告，ads字段为空，就不需要解析了
                        return adResp;
                    }
                    if ( jAdList != null ) {
                        List<Ads> adList = new ArrayList<>(jAdList.length());
                        for ( int i = 0; i < jAdList.length(); i++ ) {
                            // Entries for which Ads.parse returns null are dropped. For example,
                            // three entries where one fails its own inner parse give a list of
                            // two.
                            Ads ads = Ads.parse(jAdList.getJSONObject(i));
                            if ( ads != null ) {
                                adList.add(ads);
                            }
                        }
                        adResp.setAds(adList);
                    }
                }
            } catch ( Exception e ) {
                adResp = null;
                LogTools.showLog(AdResp.class.toString(), e.getMessage());
            }
        }
        return adResp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Ads> getAds() {
        return ads;
    }

    public String getBid() {
        return bid;
    }

    public int getError_code() {
        return error_code;
    }

    public void setAds(List<Ads> ads) {
        this.ads = ads;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bid);
        // The list is written through each element's Parcelable support and read back by readList
        // with the Ads class loader.
        dest.writeList(ads);
        dest.writeInt(error_code);
    }

    public static final Creator<AdResp> CREATOR = new Creator<AdResp>() {
        @Override
        public AdResp createFromParcel(Parcel in) {
            return new AdResp(in);
        }

        @Override
        public AdResp[] newArray(int size) {
            return new AdResp[size];
        }
    };
}
