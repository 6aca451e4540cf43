package com.alnedex.se.config;

/**
 * JSON keys of an image.
 */
public class JsonString {
	public static final String FORMAT_KEY = "format";
	public static final String WIDTH_KEY = "width";
	public static final String HEIGHT_KEY = "height";
	public static final String URL_KEY = "url";
}
