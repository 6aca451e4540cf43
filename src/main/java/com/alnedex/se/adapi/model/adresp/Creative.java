/*
 * Models one ad creative. parse maps JSON keys onto an id, interaction, open and content type
 * codes, an expiry value, a nested Adm, an InteractionObject and a list of EventTrack entries, and
 * each nested object is built by its own parse method. Missing keys leave int fields at 0 and
 * object fields null. For Parcel transport, the constructor and writeToParcel share one fixed
 * field order that differs from the declaration order (open_type comes before interaction_type),
 * so both must change together.
 */
package com.alnedex.se.adapi.model.adresp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Creative implements Parcelable {
    /**
     * Filled from the JSON key ad_id, not from a key named banner_id.
     */
    private String banner_id; // 广告素材id
    private int interaction_type; // 交互类型
    private InteractionObject interaction_object; // 交互对象
    private int open_type; // 打开类型
    private int adm_type; // 广告返回类型
    private Adm adm; // 广告内容
    private List<EventTrack> event_track; //上报事件
    /**
     * Filled from the JSON key expiration_duration and stored as the number given, with no
     * conversion.
     */
    private int expiration_time; // 过期时间

    public Creative() {
    }

    protected Creative(Parcel in) {
        banner_id = in.readString();
        open_type = in.readInt();
        interaction_type = in.readInt();
        interaction_object = in.readParcelable(InteractionObject.class.getClassLoader());
        adm_type = in.readInt();
        adm = in.readParcelable(Adm.class.getClassLoader());
        // Pairs with writeTypedList in writeToParcel and uses EventTrack.CREATOR to rebuild each
        // element.
        event_track = in.createTypedArrayList(EventTrack.CREATOR);
        expiration_time = in.readInt();
    }

    /**
     * Returns null on null input or on any thrown exception. A nested Adm or InteractionObject
     * that fails its own parse is simply left null. A value for adm or interaction_object that is
     * not a JSON object throws here instead, and the whole creative is discarded.
     */
    public static final Creative parse(JSONObject jC) {
        Creative creative = null;
        if ( jC != null ) {
            try {
                creative = new Creative();
                if ( jC.has("adm") ) {
                    JSONObject jAdm = jC.getJSONObject("adm");
                    Adm adm = Adm.parse(jAdm);
                    if ( adm != null ) {
                        creative.setAdm(adm);
                    }
                }
                if ( jC.has("adm_type") ) {
                    creative.setAdm_type(jC.getInt("adm_type"));
                }
                if ( jC.has("ad_id") ) {
                    creative.setBanner_id(jC.getString("ad_id"));
                }

                if ( jC.has("event_track") ) {
                    JSONArray jEvent_tracks = jC.getJSONArray("event_track");
                    // This branch runs for any array, so an empty event_track array gives an empty
                    // list. Ads and AdResp leave their lists null in that case.
                    if ( jEvent_tracks != null && jEvent_tracks.length() >= 0 ) {
                        List<EventTrack> eventTrackList = new ArrayList<>(jEvent_tracks.length());
                        for ( int i = 0; i < jEvent_tracks.length(); i++ ) {
                            // Tracks whose parse returns null are skipped. An element that is not
                            // a JSON object throws and nulls the whole creative.
                            EventTrack et = EventTrack.parse(jEvent_tracks.getJSONObject(i));
                            if ( et != null ) {
                                eventTrackList.add(et);
                            }
                        }
                        creative.setEvent_track(eventTrackList);
                    }
                }
                if ( jC.has("expiration_duration") ) {
                    creative.setExpiration_time(jC.getInt("expiration_duration"));
                }
                if ( jC.has("interaction_object") ) {
                    JSONObject jIObj = jC.getJSONObject("interaction_object");
                    InteractionObject io = InteractionObject.parse(jIObj);
                    if ( io != null ) {
                        creative.setInteraction_object(io);
                    }
                }
                if ( jC.has("interaction_type") ) {
                    creative.setInteraction_type(jC.getInt("interaction_type"));
                }
                if ( jC.has("open_type") ) {
                    creative.setOpen_type(jC.getInt("open_type"));
                }
            } catch ( Exception e ) {
                creative = null;
                LogTools.showLog(Creative.class.toString(), e.getMessage());
            }
        }
        return creative;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Adm getAdm() {
        return adm;
    }

    public int getAdm_type() {
        return adm_type;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public List<EventTrack> getEvent_track() {
        return event_track;
    }

    public int getExpiration_time() {
        return expiration_time;
    }

    public InteractionObject getInteraction_object() {
        return interaction_object;
    }

    public int getInteraction_type() {
        return interaction_type;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setAdm(Adm adm) {
        this.adm = adm;
    }

    public void setAdm_type(int adm_type) {
        this.adm_type = adm_type;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public void setEvent_track(List<EventTrack> event_track) {
        this.event_track = event_track;
    }

    public void setExpiration_time(int expiration_time) {
        this.expiration_time = expiration_time;
    }

    public void setInteraction_object(InteractionObject interaction_object) {
        this.interaction_object = interaction_object;
    }

    public void setInteraction_type(int interaction_type) {
        this.interaction_type = interaction_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly, because moving one write
        // shifts every later read. interaction_object and adm each sit between ints, so their
        // readParcelable calls must stay in the same slots.
        dest.writeString(banner_id);
        dest.writeInt(open_type);
        dest.writeInt(interaction_type);
        dest.writeParcelable(interaction_object, flags);
        dest.writeInt(adm_type);
        dest.writeParcelable(adm, flags);
        dest.writeTypedList(event_track);
        dest.writeInt(expiration_time);
    }

    public static final Creator<Creative> CREATOR = new Creator<Creative>() {
        @Override
        public Creative createFromParcel(Parcel in) {
            return new Creative(in);
        }

        @Override
        public Creative[] newArray(int size) {
            return new Creative[size];
        }
    };
}
