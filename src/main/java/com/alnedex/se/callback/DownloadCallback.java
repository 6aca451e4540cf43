package com.alnedex.se.callback;

/**
 * The answer to one SDK request: its result, or why there is none.
 */
public abstract class DownloadCallback<T> {

	public abstract void onSuccess(T response);

	public abstract void onFailure(String error);
}
