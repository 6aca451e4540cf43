/*
 * Builds a video entry from JSON in parse, which is the only place play_type, title and video_id
 * are assigned, since they have no setters.
 */
package com.alnedex.se.model.multimedia;

import org.json.JSONObject;

public class ZZVideo {
	private String description; // 视频描述
	private Imgs thumbnail; // 预览图
	private String url; // 流地址
	private String duration; // 播放时长
	private String play_type;
	private String title;
	private String video_id;

	/**
	 * url and duration are required: if either is missing, the catch discards the half-filled
	 * object and returns null. The other keys are optional and stay null when absent.
	 */
	public static ZZVideo parse(JSONObject video) {
		ZZVideo v = new ZZVideo();
		try {
			if (video.has("description"))
				v.setDescription(video.getString("description"));
			if (video.has("thumbnail"))
				v.setThumbnail(Imgs.parse(video.getJSONObject("thumbnail")));
			v.setUrl(video.getString("url"));
			v.setDuration(video.getString("duration"));
			if (video.has("play_type"))
				v.play_type = video.getString("play_type");
			if (video.has("title"))
				v.title = video.getString("title");
			if(video.has("video_id"))
				v.video_id = video.getString("video_id");
		} catch (Exception e) {
			e.printStackTrace();
			v = null;
		}
		return v;
	}

	public String getDescription() {
		return description;
	}

	public String getDuration() {
		return duration;
	}

	public String getPlay_type() {
		return play_type;
	}

	public Imgs getThumbnail() {
		return thumbnail;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getVideo_id() {
		return video_id;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setThumbnail(Imgs thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
