package com.alnedex.se.adapi.model.adconfig;

import java.io.Serializable;
import java.util.HashMap;

/***
 * 渠道广告列表项：一个广告位及其各渠道（joinPlat）的广告配置
 *
 */
public class AdSdkListItem implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 广告位id */
	private String invenoadvertId;
	/** 状态 */
	private int state;
	/** 渠道广告，按joinPlat存放 */
	private HashMap<String, AdSdkModel> adSdkModels = new HashMap<String, AdSdkModel>();

	public void addAdSdkModel(String key, AdSdkModel info) {
		adSdkModels.put(key, info);
	}

	public String getInvenoadvertId() {
		return invenoadvertId;
	}

	public void setInvenoadvertId(String invenoadvertId) {
		this.invenoadvertId = invenoadvertId;
	}

	public void setState(int state) {
		this.state = state;
	}
}
