/*
 * Picks a launcher icon resource from the running package name. It also provides a data-binding
 * adapter that loads a drawable resource id into an ImageView with Glide.
 */
package com.wy.headlines.utils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wy.headlines.R;

public class InitAdUtil {
    Context context;
    /**
     * Static and shared by the whole process: it keeps the default icon until an InitAdUtil is
     * constructed, and each construction overwrites it.
     */
    public static int Icon = R.mipmap.ic_launcher;

    public InitAdUtil(Context context) {
        this.context = context;
        // A package name not listed below leaves Icon at whatever value it already held.
        switch (context.getPackageName()) {
            case "com.water.pointnews":
                Icon = R.mipmap.ic_point;
                break;
            case "com.shequan.daysnews":
                Icon = R.mipmap.ic_daysnews;
                break;
            case "com.wy.headlines":
                Icon = R.mipmap.ic_headlines;
                break;
            case "com.wy.dynamics":
                Icon = R.mipmap.ic_dynamics;
                break;
            case "com.wy.news":
                Icon = R.mipmap.ic_news;
                break;
        }
    }

    /**
     * Binding adapter for app:setIcon; resId is a drawable resource id.
     */
    @BindingAdapter("setIcon")
    public static void setIcon(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

}
