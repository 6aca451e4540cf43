/*
 * Pairs the FlowAd records built from one ad with that ad's space id, and can be passed inside an
 * Android Parcel. writeToParcel writes the id and then the list, and the Parcel constructor reads
 * them back in that same order.
 */
package com.alnedex.se.adapi.model.adstyle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * ArrayList<FlowAd> 与 map对应的解析
 */
public class FlowAds implements Parcelable{
    private String adspace_id;
    private ArrayList<FlowAd> flowAdArrayList;

    public FlowAds() {

    }

    protected FlowAds(Parcel in) {
        adspace_id = in.readString();
        flowAdArrayList = new ArrayList<>();
        // Fills a fresh list using FlowAd's class loader, so entries written as Serializable
        // values by writeList can be resolved.
        in.readList(flowAdArrayList,FlowAd.class.getClassLoader());
    }


    public String getAdspace_id() {
        return adspace_id;
    }

    public ArrayList<FlowAd> getFlowAdArrayList() {
        return flowAdArrayList;
    }

    public void setAdspace_id(String adspace_id) {
        this.adspace_id = adspace_id;
    }

    public void setFlowAdArrayList(ArrayList<FlowAd> flowAdArrayList) {
        this.flowAdArrayList = flowAdArrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adspace_id);
        dest.writeList(flowAdArrayList);
    }

    public static final Creator<FlowAds> CREATOR = new Creator<FlowAds>() {
        @Override
        public FlowAds createFromParcel(Parcel in) {
            return new FlowAds(in);
        }

        @Override
        public FlowAds[] newArray(int size) {
            return new FlowAds[size];
        }
    };
}
