/*
 * Holds one image's format, width, height, url and surl, built from JSON by static parsers and
 * passed between Android components through a Parcel or Java serialization. Every parser defaults
 * surl to an empty string when that key is absent. On failure each parser logs the error and
 * returns null, so callers must null-check. writeToParcel and the Parcel constructor share a fixed
 * field order.
 */
package com.alnedex.se.model.multimedia;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.config.JsonString;
import com.alnedex.se.tools.LogTools;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Imgs implements Parcelable,Serializable {
	private static final long serialVersionUID = 1L;
	private String format;
	private int width;
	private int height;
	private String url;
	private String surl;
	
	public Imgs(){}
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them (format, width, height, url,
	 * surl). Reordering either side silently shifts values into the wrong fields.
	 */
	public Imgs(Parcel in) {
		format = in.readString();
		width = in.readInt();
		height = in.readInt();
		url = in.readString();
		surl = in.readString();
	}
	
	public Imgs(String format, int width, int height, String url,String surl) {
		super();
		this.format = format;
		this.width = width;
		this.height = height;
		this.url = url;
		this.surl = surl;
	}
	
	/**
	 * Uses only the first element of the array and ignores the rest. An empty array makes
	 * getJSONObject(0) throw, which lands in the catch and yields null.
	 */
	public static Imgs parse(JSONArray imges) {
		try {
			JSONObject img = imges.getJSONObject(0);
			String format = img.getString(JsonString.FORMAT_KEY);
			int width = img.getInt(JsonString.WIDTH_KEY);
			int height = img.getInt(JsonString.HEIGHT_KEY);
			String url = img.getString(JsonString.URL_KEY);
			String surl = img.has("surl")?img.getString("surl"):"";
			return new Imgs(format, width, height, url,surl);
		} catch (JSONException e) {
			LogTools.showLogB("解析imges数组json异常:" + e);
		}
		return null;
	}
	public static Imgs parse(JSONObject imges) {
		try {
			String format = imges.getString(JsonString.FORMAT_KEY);
			int width = imges.getInt(JsonString.WIDTH_KEY);
			int height = imges.getInt(JsonString.HEIGHT_KEY);
			String url = imges.getString(JsonString.URL_KEY);
			String surl = imges.has("surl")?imges.getString("surl"):"";
			return new Imgs(format, width, height, url,surl);
		} catch (JSONException e) {
			LogTools.showLogR("解析imges数组json异常:" + e);
		}
		return null;
	}
	/**
	 * Handles a source that sends width and height as strings and the address under img_url.
	 * Because it catches Exception, a non-numeric size such as "12px" makes Integer.valueOf fail
	 * and the method return null.
	 */
	public static Imgs parseZZ(JSONObject imges) {
		try {
			String format = imges.getString("format");
			int width = Integer.valueOf(imges.getString("width"));
			int height = Integer.valueOf(imges.getString("height"));
			String url = imges.getString("img_url");
			String surl = imges.has("surl")?imges.getString("surl"):"";
			return new Imgs(format, width, height, url,surl);
		} catch (Exception e) {
			LogTools.showLogR("解析imges数组json异常:" + e);
		}
		return null;
	}

	/**
	 * All or nothing: one malformed element aborts the loop and the whole result is null, not a
	 * partial list. An empty array gives an empty list.
	 */
	public static ArrayList<Imgs> parseArray(JSONArray imges) {
		try {
			int size = imges.length();
			ArrayList<Imgs> list = new ArrayList<Imgs>(size);
			JSONObject img = null;
			for (int i = 0; i < size; i++) {
				img = imges.getJSONObject(i);
				String format = img.getString(JsonString.FORMAT_KEY);
				int width = img.getInt(JsonString.WIDTH_KEY);
				int height = img.getInt(JsonString.HEIGHT_KEY);
				String url = img.getString(JsonString.URL_KEY);
				String surl = img.has("surl")?img.getString("surl"):"";
				list.add(new Imgs(format, width, height, url, surl));
			}
			return list;
		} catch (JSONException e) {
			LogTools.showLogB("解析imges数组json异常:" + e);
		}
		return null;
	}

	/**
	 * Returns 0 because no file descriptors are written to the Parcel.
	 */
	public int describeContents() {
		return 0;
	}

	public String getFm() {
		return format;
	}
	public int getHg() {
		return height;
	}
	public String getSurl() {
		return surl;
	}
	public String getUrl() {
		return url;
	}
	public int getWd() {
		return width;
	}

	public void setFm(String format) {
		this.format = format;
	}
	public void setHg(int height) {
		this.height = height;
	}
	public void setSurl(String surl) {
		this.surl = surl;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	public void setWd(int width) {
		this.width = width;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(format);
		dest.writeInt(width);
		dest.writeInt(height);
		dest.writeString(url);
		dest.writeString(surl);
	}
}
