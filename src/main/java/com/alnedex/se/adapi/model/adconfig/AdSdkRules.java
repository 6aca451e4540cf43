/*
 * Groups the AdSdkRule objects parsed from one inner array of a rule list entry. It carries them
 * across Android Parcels as a typed list.
 */
package com.alnedex.se.adapi.model.adconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import java.util.ArrayList;

import org.json.JSONArray;

public class AdSdkRules implements Parcelable {

    public ArrayList<AdSdkRule> rules;

    public AdSdkRules() {

    }

    protected AdSdkRules(Parcel in) {
        rules=in.createTypedArrayList(AdSdkRule.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(rules);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdSdkRules> CREATOR = new Creator<AdSdkRules>() {
        @Override
        public AdSdkRules createFromParcel(Parcel in) {
            return new AdSdkRules(in);
        }

        @Override
        public AdSdkRules[] newArray(int size) {
            return new AdSdkRules[size];
        }
    };

    /**
     * Always returns an instance. Its rules stay null when array is null or empty, or when an
     * element is not a JSON object, because the exception is logged and setRules is never reached.
     */
    public static AdSdkRules parse(JSONArray array) {
        AdSdkRules info=new AdSdkRules();
        try {
            if(array!=null&&array.length()>0){
                ArrayList<AdSdkRule> rules=new ArrayList<AdSdkRule>();
                    for(int i=0;i<array.length();i++){
                        AdSdkRule rul=AdSdkRule.parse(array.getJSONObject(i));
                        if(rul!=null){
                            rules.add(rul);
                        }
                    }
                // Set only after the loop completes, so a failure midway leaves no partial list
                // behind.
                info.setRules(rules);
            }
        } catch (Exception e) {
            LogTools.showLogA("e:"+e.getMessage());
        }

        return info;

    }

    public ArrayList<AdSdkRule> getRules() {
        return rules;
    }

    public void setRules(ArrayList<AdSdkRule> rules) {
        this.rules = rules;
    }
}
