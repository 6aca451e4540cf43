/*
 * Three argument-free hooks: success, failure and close.
 */
package com.wy.headlines.utils;

public interface CallBack {
    void onSuccess();
    void onFailed();
    void onClose();
}
