package com.alnedex.se.model;

/**
 * Request value helpers.
 */
public class Util {

	/** The flags of an array joined into one value, e.g. {2, 4} gives 6. */
	public static int getValue(int[] flags) {
		int value = 0;
		for (int flag : flags) {
			// OR rather than addition, so a repeated flag adds nothing: {2, 2} gives 2, and an
			// empty array gives 0.
			value |= flag;
		}
		return value;
	}
}
