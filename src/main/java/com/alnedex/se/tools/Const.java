package com.alnedex.se.tools;

/**
 * Versions sent with every content request.
 */
public class Const {
	/** Protocol level; from 5 on requests are signed by HttpSecManager. */
	public static final int SDK_VERSION = 5;
	/**
	 * The SDK's own release as text; SDK_VERSION is the separate numeric protocol level.
	 */
	public static final String VERSION = "3.0.5";
}
