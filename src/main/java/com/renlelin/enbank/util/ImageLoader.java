/*
 * Loads images into views or targets with Glide as bitmaps or drawables. The same resource serves
 * as both placeholder and error image, so a failed load looks the same as one still in progress.
 * loadImageFromResources picks a light or dark resource by theme and goes through loadImage with
 * no url.
 */
package com.renlelin.enbank.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.util.theme.ThemeUtil;

/**
 * Loads images with Glide, showing the placeholder while loading and when loading fails.
 */
public class ImageLoader {

    /**
     * Takes a GlideUrl, which can carry request headers as well as the address.
     */
    public static void loadBitmapImage(Context context, GlideUrl url, int placeholderResId, ImageView imageView) {
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions().placeholder(placeholderResId).error(placeholderResId))
                .into(imageView);
    }

    /**
     * Same as the GlideUrl version, but with a plain string url.
     */
    public static void loadBitmapImage(Context context, String url, int placeholderResId, ImageView imageView) {
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions().placeholder(placeholderResId).error(placeholderResId))
                .into(imageView);
    }

    /**
     * The caller supplies all options and receives the bitmap in its own target, which is not an
     * ImageView.
     */
    public static void loadBitmapImageWithCallBack(Context context, GlideUrl url, RequestOptions options, SimpleTarget<Bitmap> target) {
        Glide.with(context).asBitmap().load(url).apply(options).into(target);
    }

    /**
     * Without a url the resource itself is shown.
     */
    public static void loadImage(ImageView imageView, String url, int resId, Context context, RequestOptions options) {
        // Null options start from empty ones; either way the resource becomes both placeholder and
        // error image.
        RequestOptions requestOptions = (options != null ? options : new RequestOptions()).placeholder(resId).error(resId);
        // With a null url, Glide loads the resource id itself, so the resource is also the final
        // image.
        Glide.with(context).load(url != null ? url : resId).apply(requestOptions).into(imageView);
    }

    /**
     * The light image for the original (light) theme, the dark one for the others.
     */
    public static void loadImageFromResources(ImageView imageView, int lightResId, int darkResId, Context context, RequestOptions options) {
        // Only the ORIGINAL theme key gets the light image; every other theme gets the dark one.
        int resId = ThemeUtil.getSelectedThemeKey(context) == ThemeKey.ORIGINAL ? lightResId : darkResId;
        loadImage(imageView, null, resId, context, options);
    }
}
