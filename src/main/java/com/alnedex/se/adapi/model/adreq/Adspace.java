/*
 * Holds the settings of one requested ad space: id, type, size, impression counts, two integer
 * lists and keywords. It converts them to the JSON object that AdReq collects into its adspaces
 * array, and to a Parcel. AdReq calls toJsonObject for each slot and skips any slot whose result
 * is null. The Parcel constructor must read fields in the order writeToParcel writes them,
 * including the two integer lists, interaction_type first and then assets.
 */
package com.alnedex.se.adapi.model.adreq;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Adspace implements Parcelable {

    private String adspace_id;
    private int adspace_type;
    /**
     * A boxed Boolean, sent with writeValue and readValue, which carry null as well as true and
     * false. It starts as false, so a new Adspace emits false unless it is set otherwise.
     */
    private Boolean allowed_html = false;
    /**
     * width, height and the other int fields have no unset state: a value that was never set is
     * sent as 0 in both JSON and Parcel.
     */
    private int width;
    private int height;
    private int impression_num;
    private int open_type;
    /**
     * Both integer lists may be null or empty, and toJsonObject then omits their keys. Null
     * elements inside a list are dropped from the JSON.
     */
    private List<Integer> interaction_type;
    private List<Integer> assets;
    private int impression_time;
    private String key_words;
    private int support_deeplink;

    public Adspace() {
        super();
    }

    protected Adspace(Parcel in) {
        adspace_id = in.readString();
        adspace_type = in.readInt();
        // readValue returns the Boolean or null exactly as it was written, so a null allowed_html
        // survives a Parcel round trip.
        allowed_html = (Boolean) in.readValue(Boolean.class.getClassLoader());
        width = in.readInt();
        height = in.readInt();
        impression_num = in.readInt();
        open_type = in.readInt();

        // Both lists are always recreated, so they are never null after unparceling. A null list
        // that was written reads back as an empty list.
        interaction_type = new ArrayList<Integer>();
        in.readList(interaction_type, Integer.class.getClassLoader());
        assets = new ArrayList<Integer>();
        in.readList(assets, Integer.class.getClassLoader());
        impression_time = in.readInt();
        key_words = in.readString();
        support_deeplink = in.readInt();
    }

    public static final Creator<Adspace> CREATOR = new Creator<Adspace>() {
        @Override
        public Adspace createFromParcel(Parcel in) {
            return new Adspace(in);
        }

        @Override
        public Adspace[] newArray(int size) {
            return new Adspace[size];
        }
    };

    /**
     * Returns null after logging if any put throws, and AdReq then skips this slot. Scalar fields
     * are always written; the string and list fields are written only when they are present.
     */
    public final JSONObject toJsonObject() {
        JSONObject ret = null;
        try {
            ret = new JSONObject();

            if (adspace_id != null)
                ret.put("adspace_id", adspace_id);
            ret.put("adspace_type", adspace_type);
            // If allowed_html was set to null, JSONObject.put removes the key, so the output has
            // no allowed_html entry at all rather than a null value.
            ret.put("allowed_html", allowed_html);
            if (assets != null && assets.size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < assets.size(); i++) {
                    // Every asset is logged as text before the null check, including null ones,
                    // which String.valueOf renders as "null".
                    LogTools.showLogR(String.valueOf(assets.get(i)));
                    // Null entries are skipped, so a list [1, null, 3] becomes the JSON array
                    // [1,3]. A list that holds only nulls still emits an empty assets array.
                    if (assets.get(i) != null)
                        array.put(assets.get(i));
                }
                ret.put("assets", array);
            }
            ret.put("height", height);
            ret.put("impression_num", impression_num);
            ret.put("impression_time", impression_time);
            if (interaction_type != null && interaction_type.size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < interaction_type.size(); i++) {
                    if (interaction_type.get(i) != null)
                        array.put(interaction_type.get(i));
                }
                ret.put("interaction_type", array);
            }
            ret.put("open_type", open_type);
            ret.put("width", width);
            ret.put("support_deeplink", support_deeplink);

            // Keywords are included only when StringTools.isNotEmpty accepts them. By contrast,
            // adspace_id is sent whenever it is non-null.
            if (StringTools.isNotEmpty(key_words)) {
                ret.put("key_words", key_words);
            }
        } catch (Exception e) {
            ret = null;
            LogTools.showLog(Adspace.class.toString(), e.getMessage());
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adspace_id);
        dest.writeInt(adspace_type);
        dest.writeValue(allowed_html);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(impression_num);
        dest.writeInt(open_type);
        dest.writeList(interaction_type);
        dest.writeList(assets);
        dest.writeInt(impression_time);
        dest.writeString(key_words);
        dest.writeInt(support_deeplink);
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

    public Boolean getAllowed_html() {
        return allowed_html;
    }

    public void setAllowed_html(Boolean allowed_html) {
        this.allowed_html = allowed_html;
    }

    public List<Integer> getAssets() {
        return assets;
    }

    public void setAssets(List<Integer> assets) {
        this.assets = assets;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getImpression_num() {
        return impression_num;
    }

    public void setImpression_num(int impression_num) {
        this.impression_num = impression_num;
    }

    public int getImpression_time() {
        return impression_time;
    }

    public void setImpression_time(int impression_time) {
        this.impression_time = impression_time;
    }

    public List<Integer> getInteraction_type() {
        return interaction_type;
    }

    public void setInteraction_type(List<Integer> interaction_type) {
        this.interaction_type = interaction_type;
    }

    public String getKey_words() {
        return key_words;
    }

    public void setKey_words(String key_words) {
        this.key_words = key_words;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public int getSupport_deeplink() {
        return support_deeplink;
    }

    public void setSupport_deeplink(int support_deeplink) {
        this.support_deeplink = support_deeplink;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
