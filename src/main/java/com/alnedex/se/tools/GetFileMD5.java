package com.alnedex.se.tools;

import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex.
 */
public class GetFileMD5 {

	public static String getMD5Str(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff reads the byte as 0..255, so each byte gives exactly two digits, -1
				// giving "ff"; 32 digits in all.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
