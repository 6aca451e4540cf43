/*
 * Holds four integer cell values, MCC, MNC, LAC and CID. It converts them to the JSON object that
 * Network sends as cellular_id, and to a Parcel.
 */
package com.alnedex.se.adapi.model.adreq;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import org.json.JSONObject;

public class SCell implements Parcelable {

    private int MCC;
    private int MNC;
    private int LAC;
    private int CID;

    public SCell() {
        super();
    }

    /**
     * Reads the four ints in the order writeToParcel writes them: MCC, MNC, LAC, CID. Because all
     * four share one type, swapping two lines in either method would silently exchange their
     * values.
     */
    protected SCell(Parcel in) {
        MCC = in.readInt();
        MNC = in.readInt();
        LAC = in.readInt();
        CID = in.readInt();
    }

    public static final Creator<SCell> CREATOR = new Creator<SCell>() {
        @Override
        public SCell createFromParcel(Parcel in) {
            return new SCell(in);
        }

        @Override
        public SCell[] newArray(int size) {
            return new SCell[size];
        }
    };

    public final JSONObject toJsonObject() {
        JSONObject ret = null;
        try {
            ret = new JSONObject();

            // All four values are always written, with 0 for any that was never set. The JSON key
            // order differs from the Parcel order and has no effect on the result.
            ret.put("CID", CID);
            ret.put("LAC", LAC);
            ret.put("MCC", MCC);
            ret.put("MNC", MNC);
        } catch (Exception e) {
            ret = null;
            LogTools.showLog(SCell.class.toString(), e.getMessage());
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(MCC);
        dest.writeInt(MNC);
        dest.writeInt(LAC);
        dest.writeInt(CID);
    }

    public int getCID() {
        return CID;
    }

    public void setCID(int CID) {
        this.CID = CID;
    }

    public int getLAC() {
        return LAC;
    }

    public void setLAC(int LAC) {
        this.LAC = LAC;
    }

    public int getMCC() {
        return MCC;
    }

    public void setMCC(int MCC) {
        this.MCC = MCC;
    }

    public int getMNC() {
        return MNC;
    }

    public void setMNC(int MNC) {
        this.MNC = MNC;
    }

}
