package com.alnedex.se.config;

import org.json.JSONObject;

/**
 * The status part of an answer: its "code" (0 when missing or not a number).
 */
public class Result {
	private int code;

	public static Result parse(JSONObject json) {
		Result result = new Result();
		result.code = json == null ? 0 : json.optInt("code");
		return result;
	}

	public int getCode() {
		return code;
	}
}
