package com.alnedex.se.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of news: the answer's code and reset flag, and its items in order.
 */
public class ZZNews<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	private String code;
	private String reset;

	/**
	 * Items that fail to parse are skipped; a null answer throws. code and reset stay null when
	 * the answer lacks them.
	 */
	public static ZZNews<ZZNewsinfo> parse(JSONObject json) {
		ZZNews<ZZNewsinfo> news = new ZZNews<ZZNewsinfo>();
		// has() is checked first because optString alone turns a missing key into an empty string,
		// not null.
		news.code = json.has("code") ? json.optString("code") : null;
		news.reset = json.has("reset") ? json.optString("reset") : null;
		JSONArray data = json.optJSONArray("data");
		// A missing or non-array data gives an empty page; optJSONObject gives null for a
		// non-object entry, and ZZNewsinfo.parse then returns null, so it is skipped.
		for (int i = 0; data != null && i < data.length(); i++) {
			ZZNewsinfo info = ZZNewsinfo.parse(data.optJSONObject(i));
			if (info != null) {
				news.add(info);
			}
		}
		return news;
	}

	public String getCode() {
		return code;
	}

	public String getReset() {
		return reset;
	}
}
