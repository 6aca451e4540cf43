/*
 * Wraps a single text string read from the JSON key text, with Parcelable support so it can travel
 * between components.
 */
package com.alnedex.se.adapi.model.adresp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import org.json.JSONObject;

public class Title implements Parcelable {
    private String text;

    public Title() {

    }

    protected Title(Parcel in) {
        text = in.readString();
    }

    /**
     * Returns null for null input or if reading text throws. A missing text key yields a Title
     * whose text is null.
     */
    public static final Title parse(JSONObject jTitle) {
        Title title = null;
        if ( jTitle != null ) {
            try {
                title = new Title();
                if ( jTitle.has("text") ) {
                    title.setText(jTitle.getString("text"));
                }
            } catch ( Exception e ) {
                title = null;
                LogTools.showLog(Title.class.toString(), e.getMessage());
            }
        }
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static final Creator<Title> CREATOR = new Creator<Title>() {
        @Override
        public Title createFromParcel(Parcel in) {
            return new Title(in);
        }

        @Override
        public Title[] newArray(int size) {
            return new Title[size];
        }
    };

    /**
     * Writes the one string that the Parcel constructor reads back, so the two must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }
}
