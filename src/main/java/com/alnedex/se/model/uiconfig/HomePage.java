package com.alnedex.se.model.uiconfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home page part of the UI config: the news list's style ("ns" / "liststyle").
 */
public class HomePage {
	private int listStyle;

	public static HomePage parse(JSONObject homePage) throws JSONException {
		HomePage page = new HomePage();
		// getJSONObject and getInt throw JSONException when "ns" or "liststyle" is missing; there
		// is no default.
		page.listStyle = homePage.getJSONObject("ns").getInt("liststyle");
		return page;
	}

	public int getListStyle() {
		return listStyle;
	}
}
