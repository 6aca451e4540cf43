package com.alnedex.se.adapi.model.adconfig;

import java.io.Serializable;

/***
 * 渠道广告位数据
 *
 */
public class AdSdkModel implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 渠道广告位id */
	private String spaceId;
	private int height;
	private int width;
	/** 接入平台 */
	private String joinPlat;
	/** 优先级 */
	private int priority;
	/** 广告位类型 */
	private int spaceType;

	public String getJoinPlat() {
		return joinPlat;
	}

	public void setSpaceId(String spaceId) {
		this.spaceId = spaceId;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setJoinPlat(String joinPlat) {
		this.joinPlat = joinPlat;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setSpaceType(int spaceType) {
		this.spaceType = spaceType;
	}
}
