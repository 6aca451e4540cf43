/*
 * Groups the network details of a request: a network_type code, a carrier string, an IP address,
 * an optional SCell and a list of WiFiAp entries. It converts them to JSON and to a Parcel.
 * toJsonObject delegates the nested values to SCell and WiFiAp. The Parcel constructor must read
 * in writeToParcel's order, which starts with ip rather than following the order of the field
 * declarations.
 */
package com.alnedex.se.adapi.model.adreq;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Network implements Parcelable {
    /**
     * wifi,2g,3g,4g
     */
    private int network_type;
    /**
     * Mobile carrier information
     * eg: unset,"46000"
     * "46001",     "46003",    "46005",    "46006",    "46008",    "46009",
     * "46010",    "46011",
     */
    private String carrier_id;
    private String ip;
    private SCell cellular_id;
    private List<WiFiAp> wifi_aps;

    public Network() {
        super();
    }

    protected Network(Parcel in) {
        ip = in.readString();
        network_type = in.readInt();
        carrier_id = in.readString();
        cellular_id = in.readParcelable(SCell.class.getClassLoader());
        // createTypedArrayList builds each entry with WiFiAp.CREATOR. Paired with writeTypedList,
        // it returns null when a null list was written, unlike the readList path in AdReq, which
        // yields an empty list.
        wifi_aps = in.createTypedArrayList(WiFiAp.CREATOR);
    }

    public static final Creator<Network> CREATOR = new Creator<Network>() {
        @Override
        public Network createFromParcel(Parcel in) {
            return new Network(in);
        }

        @Override
        public Network[] newArray(int size) {
            return new Network[size];
        }
    };

    public final JSONObject toJsonObject() {
        JSONObject ret = null;
        try {
            ret = new JSONObject();

            // carrier_id is put without a null check. JSONObject.put with null removes the key, so
            // an unset carrier is simply absent, the same outcome as for the guarded fields.
            ret.put("carrier_id", carrier_id);
            if (cellular_id != null)
                ret.put("cellular_id", cellular_id.toJsonObject());
            if (ip != null)
                ret.put("ip", ip);
            ret.put("network_type", network_type);
            // A null or empty list leaves wifi_aps out. Each entry's toJsonObject runs twice, and
            // entries that return null are skipped. That call also replaces a null is_connected
            // with false on the entry itself.
            if (wifi_aps != null && wifi_aps.size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < wifi_aps.size(); i++)
                    if (wifi_aps.get(i).toJsonObject() != null)
                        array.put(wifi_aps.get(i).toJsonObject());
                ret.put("wifi_aps", array);
            }
        } catch (Exception e) {
            ret = null;
            LogTools.showLog(Network.class.toString(), e.getMessage());
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeInt(network_type);
        dest.writeString(carrier_id);
        dest.writeParcelable(cellular_id, flags);
        // writeTypedList writes each WiFiAp through its own writeToParcel without a class name, so
        // the reader has to use WiFiAp.CREATOR.
        dest.writeTypedList(wifi_aps);
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public SCell getCellular_id() {
        return cellular_id;
    }

    public void setCellular_id(SCell cellular_id) {
        this.cellular_id = cellular_id;
    }

    public int getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(int network_type) {
        this.network_type = network_type;
    }

    public List<WiFiAp> getWifi_aps() {
        return wifi_aps;
    }

    public void setWifi_aps(List<WiFiAp> wifi_aps) {
        this.wifi_aps = wifi_aps;
    }

}
