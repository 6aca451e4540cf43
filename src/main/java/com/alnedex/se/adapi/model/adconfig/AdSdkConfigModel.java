/*
 * Holds the ad SDK configuration parsed from one JSON string and carries it across Android
 * Parcels. The static parse creates an instance and stores the raw text. It then fills three maps:
 * rule items grouped first by scenario and then by ad_configid, pmp slot data keyed by advertId,
 * and channel lists keyed by invenoadvertId. It also sets a report URL. Rule items come from
 * AdSdkRuleListItem.parse, which in turn uses AdSdkRules and AdSdkRule. Any exception during
 * parsing discards the whole model and parse returns null.
 */
package com.alnedex.se.adapi.model.adconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告SDK配置信息
 */
public class AdSdkConfigModel implements Parcelable {

	/**
	 * Pmp slot entries keyed by advertId in text form; parse fills it through addAdSdkPmpModel.
	 */
	private HashMap<String, AdSdkPmpModel> advertList;
	/** 渠道广告列表 */
	private HashMap<String, AdSdkListItem> sdkAdList;
	/** 广告规则列表 */
	private HashMap<String, HashMap<String, AdSdkRuleListItem>> adSdkRuleMap;
	private String reportUrl = "";

	/**
	 * Raw JSON text that was passed to parse, kept unchanged next to the parsed maps.
	 */
	private String json = "";

	/**
	 * Starts with three empty maps, so the add methods and getters work before or without parse.
	 */
	public AdSdkConfigModel() {
		advertList = new HashMap<String, AdSdkPmpModel>();
		sdkAdList = new HashMap<String, AdSdkListItem>();
		adSdkRuleMap = new HashMap<String, HashMap<String, AdSdkRuleListItem>>();
	}

	/**
	 * 从Parcel恢复数据
	 * 
	 * @param in
	 */
	protected AdSdkConfigModel(Parcel in) {
		// Reads in exactly the order writeToParcel writes: the three maps, then reportUrl, then
		// json. Changing one side without the other shifts every later field.
		advertList = (HashMap<String, AdSdkPmpModel>) in.readSerializable();
		sdkAdList = (HashMap<String, AdSdkListItem>) in.readSerializable();
		adSdkRuleMap = (HashMap<String, HashMap<String, AdSdkRuleListItem>>) in.readSerializable();
		reportUrl = in.readString();
		json = in.readString();
	}

	/**
	 * Returns null for null or empty input, or when any step below throws, such as a missing
	 * required key or a value of the wrong JSON type. Otherwise it returns a model whose sections
	 * stay empty when their keys are absent.
	 */
	public static AdSdkConfigModel parse(String pjsonstring) {
		AdSdkConfigModel model = null;
		if (StringTools.isNotEmpty(pjsonstring)) {
			model = new AdSdkConfigModel();
			model.setJson(pjsonstring);
			try {
				JSONObject jobj = new JSONObject(pjsonstring);

				if (jobj.has("rule_list")) {
					JSONArray jsonArray=jobj.getJSONArray("rule_list");
					if(jsonArray!=null&&jsonArray.length()>0){
						// Two-level grouping: the outer key is the scenario and the inner key is
						// ad_configid. When two items share both values, only the later one is
						// kept, because HashMap.put replaces. Items that parse to null are
						// skipped.
						HashMap<String, HashMap<String, AdSdkRuleListItem>> adSdkRuleMap=new HashMap<String, HashMap<String,AdSdkRuleListItem>>();
						for(int i=0;i<jsonArray.length();i++){
							AdSdkRuleListItem adSdkRuleListItem= AdSdkRuleListItem.parse(jsonArray.getJSONObject(i));
							if(adSdkRuleListItem!=null){
								String scenario = adSdkRuleListItem.getScenario();
								if(adSdkRuleMap.get(scenario)!=null){
									adSdkRuleMap.get(scenario).put(adSdkRuleListItem.getAd_configid(), adSdkRuleListItem);
								}else{
									HashMap<String, AdSdkRuleListItem> mapInfo=new HashMap<String, AdSdkRuleListItem>();
									mapInfo.put(adSdkRuleListItem.getAd_configid(), adSdkRuleListItem);
									adSdkRuleMap.put(scenario, mapInfo);
								}
							}
						}
						// Replaces the constructor's empty map only when rule_list has at least
						// one element.
						model.setAdSdkRuleMap(adSdkRuleMap);
					}
				}

				// 解析pmp请求广告位数据
				if (jobj.has("advertList")) {
					JSONArray jsonArray = jobj.getJSONArray("advertList");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						AdSdkPmpModel adSdkPmpModel = new AdSdkPmpModel();
						adSdkPmpModel.setAdvertHeight(jsonObject.optInt("advertHeight", 0));
						// The numeric id becomes the map key as text. For example, advertId 12
						// gives the key "12", and a missing advertId gives "0", so two entries
						// without ids land on the same key.
						adSdkPmpModel.setAdvertId(jsonObject.optInt("advertId", 0) + "");
						adSdkPmpModel.setAdvertPos(jsonObject.optInt("advertPos", 0));
						adSdkPmpModel.setAdvertType(jsonObject.optInt("advertType", 0));
						adSdkPmpModel.setIsOpen(jsonObject.optInt("isOpen", 0));
						adSdkPmpModel.setRequestNum(jsonObject.optInt("requestNum", 0));
						model.addAdSdkPmpModel(adSdkPmpModel.getAdvertId(), adSdkPmpModel);
					}
				}

				// 上报地址
				model.setReportUrl(jobj.optString("reportUrl"));

				// 解析广告请求渠道数据列表
				if (jobj.has("sdk_ad_list")) {
					JSONArray jsonArray = jobj.getJSONArray("sdk_ad_list");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						AdSdkListItem adSdkListItem = new AdSdkListItem();
						// Unlike the advertList fields, these values are read with getString or
						// getInt: invenoadvertId, state, and each joinlist entry's height,
						// priority, spaceType and width. A missing key therefore throws and the
						// whole parse returns null.
						adSdkListItem.setInvenoadvertId(jsonObject.getString("invenoadvertId"));
						adSdkListItem.setState(jsonObject.getInt("state"));
						if (jsonObject.has("joinlist")) {
							JSONArray innerJsonArray = jsonObject.getJSONArray("joinlist");
							for (int j = 0; j < innerJsonArray.length(); j++) {
								JSONObject innerJsonObject = innerJsonArray.getJSONObject(j);
								AdSdkModel adSdkModel = new AdSdkModel();
								adSdkModel.setSpaceId(innerJsonObject.optString("spaceId"));
								adSdkModel.setHeight(innerJsonObject.getInt("height"));
								adSdkModel.setJoinPlat(innerJsonObject.optString("joinPlat"));
								adSdkModel.setPriority(innerJsonObject.getInt("priority"));
								adSdkModel.setSpaceType(innerJsonObject.getInt("spaceType"));
								adSdkModel.setWidth(innerJsonObject.getInt("width"));
								// Each channel entry is stored in the list item under its joinPlat
								// value.
								adSdkListItem.addAdSdkModel(adSdkModel.getJoinPlat(), adSdkModel);
							}
						}
						if (model != null) {
							// Keyed by invenoadvertId; a repeated id replaces the earlier list
							// item.
							model.addAdSdkListItem(adSdkListItem.getInvenoadvertId(), adSdkListItem);
						}
					}
				}

			} catch (Exception e) {
				LogTools.showLogA("e:" + e.getMessage());
				// Drops the partly built model, including the raw json already stored, so callers
				// get null rather than a half-filled config.
				model = null;
			}
		}

		return model;
	}

	/**
	 * Does nothing when the map has been set to null through setSdkAdList.
	 */
	public void addAdSdkListItem(String key, AdSdkListItem info) {
		if (sdkAdList != null) {
			sdkAdList.put(key, info);
		}
	}

	/**
	 * Does nothing when the map has been set to null through setAdvertList.
	 */
	public void addAdSdkPmpModel(String key, AdSdkPmpModel info) {
		if (advertList != null) {
			advertList.put(key, info);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public HashMap<String, HashMap<String, AdSdkRuleListItem>> getAdSdkRuleMap() {
		return adSdkRuleMap;
	}

	public HashMap<String, AdSdkPmpModel> getAdvertList() {
		return advertList;
	}

	public String getJson() {
		return json;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public HashMap<String, AdSdkListItem> getSdkAdList() {
		return sdkAdList;
	}

	public void setAdSdkRuleMap(HashMap<String, HashMap<String, AdSdkRuleListItem>> adSdkRuleMap) {
		this.adSdkRuleMap = adSdkRuleMap;
	}


	public void setAdvertList(HashMap<String, AdSdkPmpModel> advertList) {
		this.advertList = advertList;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}

	public void setSdkAdList(HashMap<String, AdSdkListItem> sdkAdList) {
		this.sdkAdList = sdkAdList;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The maps go through writeSerializable, so their contents travel by Java serialization
		// rather than by each value's Parcelable code.
		dest.writeSerializable(advertList);
		dest.writeSerializable(sdkAdList);
		dest.writeSerializable(adSdkRuleMap);
		dest.writeString(reportUrl);
		dest.writeString(json);
	}

	/**
	 * Rebuilds instances through the Parcel constructor.
	 */
	public static final Creator<AdSdkConfigModel> CREATOR = new Creator<AdSdkConfigModel>() {
		@Override
		public AdSdkConfigModel createFromParcel(Parcel in) {
			return new AdSdkConfigModel(in);
		}

		@Override
		public AdSdkConfigModel[] newArray(int size) {
			return new AdSdkConfigModel[size];
		}
	};
}
