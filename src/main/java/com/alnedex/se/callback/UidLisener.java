package com.alnedex.se.callback;

/**
 * Told once the uid request ends.
 */
public interface UidLisener {
	void uidSucces();

	void uidFail();
}
