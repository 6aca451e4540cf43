/*
 * Plain serializable holder for one pmp ad slot: height, id, position, type, open flag and request
 * count. AdSdkConfigModel.parse fills it from optInt values that default to 0. The map that holds
 * it is written to Parcels with writeSerializable.
 */
package com.alnedex.se.adapi.model.adconfig;

import java.io.Serializable;

/***
 * pmp请求广告位数据
 *
 */
public class AdSdkPmpModel implements Serializable {

	/**
	 * Fixed version id used by Java serialization for this class.
	 */
	private static final long serialVersionUID = 1L;
	/** 广告高度 */
	private int advertHeight;
	/** 广告id */
	private String advertId;
	/** 广告位位置 */
	private int advertPos;
	/** 广告类型 */
	private int advertType;
	/** 是否开启广告 */
	private int isOpen;
	/** 请求广告数 */
	private int requestNum;
	
	public int getAdvertHeight() {
		return advertHeight;
	}

	public String getAdvertId() {
		return advertId;
	}

	public int getAdvertPos() {
		return advertPos;
	}
	public int getAdvertType() {
		return advertType;
	}

	public int getIsOpen() {
		return isOpen;
	}

	public int getRequestNum() {
		return requestNum;
	}

	public void setAdvertHeight(int advertHeight) {
		this.advertHeight = advertHeight;
	}

	public void setAdvertId(String advertId) {
		this.advertId = advertId;
	}

	public void setAdvertPos(int advertPos) {
		this.advertPos = advertPos;
	}

	public void setAdvertType(int advertType) {
		this.advertType = advertType;
	}

	public void setIsOpen(int isOpen) {
		this.isOpen = isOpen;
	}

	public void setRequestNum(int requestNum) {
		this.requestNum = requestNum;
	}
}
