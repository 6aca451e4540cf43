/*
 * Describes one reporting event. parse reads an event type, a notify URL, a retry limit and a
 * timestamp from JSON. The retry counter and uTime are not read from JSON and keep their initial
 * values until callers set them. The class is Parcelable, for passing between Android components,
 * and also Serializable for Java object serialization.
 */
package com.alnedex.se.adapi.model.adresp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import java.io.Serializable;

import org.json.JSONObject;

public class EventTrack implements Parcelable, Serializable {

    /**
     * The fixed serialVersionUID keeps previously serialized instances readable across compatible
     * class changes. Changing it makes those streams fail to deserialize.
     */
    private static final long serialVersionUID = 2978795805431062211L;
    private int event_type; // 事件类型
    private String notify_url; // 上报链接
    private int max_retry; // 最大重试次数
    private long tm; // 时间戳
    /**
     * Not set by parse: it starts at 0 and changes only through setRetry. It is separate from the
     * max_retry limit read from JSON.
     */
    private int retry; // 重试次数
    private String uTime = "";

    public EventTrack() {
    }

    /**
     * Reads all six fields in the order writeToParcel writes them. tm is a long, so readLong must
     * stay in that slot.
     */
    protected EventTrack(Parcel in) {
        event_type = in.readInt();
        notify_url = in.readString();
        max_retry = in.readInt();
        tm = in.readLong();
        retry = in.readInt();
        uTime = in.readString();
    }

    /**
     * Returns null on null input or when a getter throws, for example when event_type or max_retry
     * holds a non-numeric value. Each key is optional, and a missing one leaves its field at the
     * default.
     */
    public static final EventTrack parse(JSONObject jEvent) {
        EventTrack eventTrack = null;
        if ( jEvent != null ) {
            try {
                eventTrack = new EventTrack();
                if ( jEvent.has("event_type") ) {
                    eventTrack.setEvent_type(jEvent.getInt("event_type"));
                }
                if ( jEvent.has("notify_url") ) {
                    eventTrack.setNotify_url(jEvent.getString("notify_url"));
                }
                if ( jEvent.has("max_retry") ) {
                    eventTrack.setMax_retry(jEvent.getInt("max_retry"));
                }
                if ( jEvent.has("tm") ) {
                    // getLong keeps the full 64-bit timestamp, which an int getter could not hold.
                    eventTrack.setTm(jEvent.getLong("tm"));
                }
            } catch ( Exception e ) {
                eventTrack = null;
                LogTools.showLog(EventTrack.class.toString(), e.getMessage());
            }

        }
        return eventTrack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getEvent_type() {
        return event_type;
    }

    public int getMax_retry() {
        return max_retry;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public int getRetry() {
        return retry;
    }

    public long getTm() {
        return tm;
    }

    public String getuTime() {
        return uTime;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public void setMax_retry(int max_retry) {
        this.max_retry = max_retry;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public void setTm(long tm) {
        this.tm = tm;
    }

    public void setuTime(String uTime) {
        this.uTime = uTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(event_type);
        dest.writeString(notify_url);
        dest.writeInt(max_retry);
        dest.writeLong(tm);
        dest.writeInt(retry);
        dest.writeString(uTime);
    }

    public static final Parcelable.Creator<EventTrack> CREATOR = new Parcelable.Creator<EventTrack>() {
        @Override
        public EventTrack createFromParcel(Parcel source) {
            return new EventTrack(source);
        }

        @Override
        public EventTrack[] newArray(int size) {
            return new EventTrack[size];
        }
    };


}
