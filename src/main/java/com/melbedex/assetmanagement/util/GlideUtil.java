/*
 * Loads an image from any source Glide accepts into an ImageView, using the view's own context;
 * the second overload only swaps the argument order.
 */
package com.melbedex.assetmanagement.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {
    public static void loadImage(ImageView imageView, Object source) {
        Glide.with(imageView.getContext()).load(source).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        loadImage(imageView, url);
    }
}
