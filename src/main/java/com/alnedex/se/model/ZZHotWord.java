/*
 * Parses a hot-word JSON object into its raw text and a list of non-empty title strings. parse
 * returns null for a null object or when reading the array throws. Without a title array, the
 * object is still returned, with src set and a null list.
 */
package com.alnedex.se.model;

import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 热词（推荐栏目）
 * 
 * 
 */
public class ZZHotWord {
	private String src;
	private List<String> hotWordList;

	public static final ZZHotWord parse(JSONObject obj) {
		ZZHotWord hotWord = null;
		if (obj != null) {

			try {
				hotWord = new ZZHotWord();
				// src keeps the whole incoming object as JSON text.
				hotWord.setSrc(obj.toString());
				// optJSONArray returns null when title is present but is not an array, so the list
				// stays null instead of the parse failing.
				if (obj.has("title") && obj.optJSONArray("title") != null) {
					JSONArray hotWordArray = obj.getJSONArray("title");
					List<String> stringList = new ArrayList<String>(hotWordArray.length());
					for (int i = 0; i < hotWordArray.length(); i++) {
						// 转数组为string
						String temp = hotWordArray.getString(i);
						// Empty entries are dropped, so the list can be shorter than the array;
						// for example, ["a","","b"] gives [a, b].
						if (StringTools.isNotEmpty(temp)) {
							stringList.add(temp);
						}
					}
					hotWord.setHotWordList(stringList);
				}
			} catch (Exception e) {
				e.printStackTrace();
				//抛弃处理
				hotWord = null;
				LogTools.showLog("pise", "parse hot word json callback error!!");
			}
		}
		return hotWord;
	}

	public List<String> getHotWordList() {
		return hotWordList;
	}

	public String getSrc() {
		return src;
	}

	public void setHotWordList(List<String> hotWordList) {
		this.hotWordList = hotWordList;
	}

	public void setSrc(String src) {
		this.src = src;
	}
}
