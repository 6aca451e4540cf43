package com.alnedex.se.model;

import com.alnedex.se.model.multimedia.Imgs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One news item of a list.
 */
public class ZZNewsinfo {
	private String content_id;
	private String title;
	private String url;
	private String source;
	private String publish_time;
	private String cpack;
	private long server_time;
	private List<Imgs> imgs;

	/** Null for a null object; imgs is an empty list when the item has none. */
	public static ZZNewsinfo parse(JSONObject json) {
		if (json == null) {
			return null;
		}
		ZZNewsinfo info = new ZZNewsinfo();
		// Unlike ZZNewsDetail, a missing text field becomes an empty string here, not null.
		info.content_id = json.optString("content_id");
		info.title = json.optString("title");
		info.url = json.optString("url");
		info.source = json.optString("source");
		// A missing publish_time reads as "0" rather than empty.
		info.publish_time = json.optString("publish_time", "0");
		info.cpack = json.optString("cpack");
		// A missing or non-numeric server_time gives 0.
		info.server_time = json.optLong("server_time");
		JSONArray images = json.optJSONArray("imgs");
		List<Imgs> list = images == null ? null : Imgs.parseArray(images);
		// imgs is never null after parse, so callers can iterate it without a check.
		info.imgs = list == null ? new ArrayList<Imgs>() : list;
		return info;
	}

	public String getContent_id() {
		return content_id;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getSource() {
		return source;
	}

	public String getPublish_time() {
		return publish_time;
	}

	public String getCpack() {
		return cpack;
	}

	public long getServer_time() {
		return server_time;
	}

	public List<Imgs> getImgs() {
		return imgs;
	}
}
