/*
 * Represents one entry of the rule_list array: a scenario name, an ad_configid and a list of rule
 * groups. parse reads the rule key as an array of arrays and hands each inner array to
 * AdSdkRules.parse. AdSdkConfigModel.parse then files the finished item under its scenario and
 * ad_configid.
 */
package com.alnedex.se.adapi.model.adconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnedex.se.tools.LogTools;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告规则表
 */
public class  AdSdkRuleListItem implements Parcelable {
	public String scenario="";//场景名
	public String ad_configid="";//广告配置id
	/**
	 * Null unless rule holds at least one inner array, or after reading a Parcel where it was
	 * written as null.
	 */
	public ArrayList<AdSdkRules> rules;//规则
	
    public AdSdkRuleListItem() {
		
	}
    
    
	/**
	 * Fields are read back in the same order writeToParcel writes them.
	 */
	protected AdSdkRuleListItem(Parcel in) {
		scenario = in.readString();
		ad_configid = in.readString();
		rules=in.createTypedArrayList(AdSdkRules.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(scenario);
		dest.writeString(ad_configid);
		dest.writeTypedList(rules);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<AdSdkRuleListItem> CREATOR = new Creator<AdSdkRuleListItem>() {
		@Override
		public AdSdkRuleListItem createFromParcel(Parcel in) {
			return new AdSdkRuleListItem(in);
		}

		@Override
		public AdSdkRuleListItem[] newArray(int size) {
			return new AdSdkRuleListItem[size];
		}
	};
	
	/**
	 * Returns null when json is null, or when any element of rule is not itself an array, because
	 * the exception discards the whole item. A missing scenario or ad_configid becomes an empty
	 * string, which then serves as a map key in AdSdkConfigModel.
	 */
	public static AdSdkRuleListItem parse(JSONObject json) {
		AdSdkRuleListItem info = null;
		try {
			info=new AdSdkRuleListItem();
			info.setScenario(json.optString("scenario",""));
			info.setAd_configid(json.optString("ad_configid",""));
			if(json.has("rule")){
				JSONArray jsonArray=json.getJSONArray("rule");
				if(jsonArray!=null&&jsonArray.length()>0){
					ArrayList<AdSdkRules> rules=new ArrayList<AdSdkRules>();
					for(int i=0;i<jsonArray.length();i++){
						JSONArray jsonArr=jsonArray.getJSONArray(i);
						AdSdkRules rul=AdSdkRules.parse(jsonArr);
						if(rul!=null){
							rules.add(rul);
						}
					}
					// Every inner array adds one entry, even one that holds no rules, because
					// AdSdkRules.parse always returns an instance.
					info.setRules(rules);
				}
			}
		} catch (Exception e) {
			LogTools.showLogA("e:"+e.getMessage());
			info = null;
		}

		return info;

	}


	public String getScenario() {
		return scenario;
	}


	public void setScenario(String scenario) {
		this.scenario = scenario;
	}


	public String getAd_configid() {
		return ad_configid;
	}


	public void setAd_configid(String ad_configid) {
		this.ad_configid = ad_configid;
	}


	public ArrayList<AdSdkRules> getRules() {
		return rules;
	}


	public void setRules(ArrayList<AdSdkRules> rules) {
		this.rules = rules;
	}
}
