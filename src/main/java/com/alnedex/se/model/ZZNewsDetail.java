package com.alnedex.se.model;

import org.json.JSONObject;

/**
 * A news item's detail; null fields where the answer lacks them.
 */
public class ZZNewsDetail {
	private String code;
	private String content_id;
	private String title;
	private String content;
	private String source;
	private String publish_time;

	/** A null answer throws. */
	public static ZZNewsDetail parse(JSONObject json) {
		ZZNewsDetail detail = new ZZNewsDetail();
		// The null default keeps a missing key null rather than empty. A non-string value comes
		// back as its text, so a code of 200 reads "200".
		detail.code = json.optString("code", null);
		detail.content_id = json.optString("content_id", null);
		detail.title = json.optString("title", null);
		detail.content = json.optString("content", null);
		detail.source = json.optString("source", null);
		detail.publish_time = json.optString("publish_time", null);
		return detail;
	}

	public String getCode() {
		return code;
	}

	public String getContent_id() {
		return content_id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getSource() {
		return source;
	}

	public String getPublish_time() {
		return publish_time;
	}
}
