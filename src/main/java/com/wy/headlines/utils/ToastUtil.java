/*
 * Shows a message as a short Android toast in the given context.
 */
package com.wy.headlines.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void Show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
