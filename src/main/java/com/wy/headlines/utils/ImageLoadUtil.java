/*
 * Data-binding adapters that load an image URL into an ImageView through Glide: setImg shows the
 * image as it is, and setAvatar crops it to a circle.
 */
package com.wy.headlines.utils;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

public class ImageLoadUtil {

    @BindingAdapter("setImg")
    public static void setImg(ImageView imageView , String url){
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        if(imageViewWeakReference.get()!=null)
            Glide.with(imageViewWeakReference.get().getContext())
                .load(url)
                .into(imageViewWeakReference.get());
    }

    @BindingAdapter("setAvatar")
    public static void setAvatar(ImageView imageView , String url){
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        if(imageViewWeakReference.get()!=null)
            Glide.with(imageViewWeakReference.get())
                    .asDrawable()
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageViewWeakReference.get());
    }

}
