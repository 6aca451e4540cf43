package com.alnedex.se.callback;

/**
 * A list answer with a flag beside it (reset, or end of pages, as the call says).
 */
public abstract class ZZReuqestListener<T> extends DownloadCallback<T> {

	public abstract void onSuccess(T response, boolean flag);

	@Override
	public void onSuccess(T response) {
		onSuccess(response, false);
	}
}
