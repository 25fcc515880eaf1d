/*
 * Wraps Glide loads into ImageViews, each started from the context held by WCoreData. Each method
 * builds one request from a fixed mix of fit, crop, circle, rounded-corner or grayscale
 * transforms, plus placeholder and error drawables. Any exception thrown while building a request
 * is printed and swallowed. Only the two String load overloads check their arguments first; the
 * others hand null views or URLs straight to Glide.
 */
package com.dravator.app.utils;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.app.R;
import com.app.common.data.WCoreData;

import java.io.File;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import unnamed.GrayscaleTransformation;

public class GlideUtils {

    private final static String TAG = "GlideUtils";

    public static void load(ImageView imageView, String url) {
        // A null view, a null URL or an empty URL only logs and returns, so no Glide request
        // touches the view.
        if (imageView == null || url == null || "".equals(url)) {
            Log.e(TAG, "load ImageView : " + imageView + "url : " + url);
            return;
        }
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(url)
                    .fitCenter()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a drawable resource id and shows ic_load_error_1 if the load fails.
     */
    public static void load(ImageView imageView, int res) {
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(res)
                    .fitCenter()
                    .error(R.mipmap.ic_load_error_1)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the plain URL load but reports success or failure to the listener. Glide uses the
     * listener's return value to decide whether it still sets the result or error drawable on the
     * view.
     */
    public static void load(ImageView imageView, String url, RequestListener<Drawable> requestListener) {
        if (imageView == null || url == null || "".equals(url)) {
            Log.e(TAG, "load ImageView : " + imageView + "url : " + url);
            return;
        }
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(url)
                    .fitCenter()
                    .error(R.mipmap.ic_load_error_1)
                    .listener(requestListener)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No transform is set here, so Glide picks one from the view's scale type.
     */
    public static void load(ImageView imageView, File file) {
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(file)
                    .error(R.mipmap.ic_load_error_1).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FitCenter first scales the image to fit the view, then the corners of the scaled bitmap are
     * rounded at 5 dp; the same loading drawable serves as both placeholder and error image.
     */
    public static void loadSkip(ImageView imageView, String url) {
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(url)
                    .transform(new FitCenter(), new GlideRoundTransform(WCoreData.get().getContext(), 5))
                    .error(R.mipmap.ic_loading_ing)
                    .placeholder(R.mipmap.ic_loading_ing)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CircleCrop cuts a circle first and the 60 dp rounded pass then runs on its output; the
     * default avatar shows while loading and on failure.
     */
    public static void loadAvatar(ImageView imageView, String url) {
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(url)
                    .transform(new CircleCrop(), new GlideRoundTransform(WCoreData.get().getContext(), 60))
                    .error(R.mipmap.ic_default_avatar)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a circle crop followed by a 10 dp rounded pass. No placeholder is set, so Glide
     * clears the view while the load runs.
     */
    public static void loadCircle(ImageView imageView, String url) {
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(url)
                    .transform(new CircleCrop(), new GlideRoundTransform(WCoreData.get().getContext(), 10))
                    .error(R.mipmap.ic_load_error_1)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCircle(ImageView imageView, int res) {
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(res)
                    .transform(new CircleCrop(), new GlideRoundTransform(WCoreData.get().getContext(), 10))
                    .error(R.mipmap.ic_load_error_1)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GrayscaleTransformation is the only transform, so this request applies no fit or crop; the
     * loading drawable doubles as the error image.
     */
    public static void loadGray(ImageView imageView, String url) {
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(url)
                    .transform(new GrayscaleTransformation())
                    .error(R.mipmap.ic_loading_ing)
                    .placeholder(R.mipmap.ic_loading_ing)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the other resource loadCircle, except the rounded pass uses the caller's radius in
     * dp.
     */
    public static void loadCircle(ImageView imageView, int res, int roundRadius) {
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(res)
                    .transform(new CircleCrop(), new GlideRoundTransform(WCoreData.get().getContext(), roundRadius))
                    .error(R.mipmap.ic_load_error_1)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Center-crops to the view's size, then rounds the corners at 10 dp. HIGH priority runs it
     * ahead of normal-priority requests, skipMemoryCache(false) keeps the default memory caching,
     * and DISABLE_ANIMATION set to false leaves GIFs animated. No error or placeholder drawable is
     * set.
     */
    public static void loadRound(ImageView imageView, String url) {
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(url)
                    .transform(new CenterCrop(), new GlideRoundTransform(WCoreData.get().getContext(), 10))
                    .priority(Priority.HIGH)
                    .skipMemoryCache(false)
                    .set(GifOptions.DISABLE_ANIMATION, false)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resource version of loadRound, with loading and error drawables and default priority.
     */
    public static void loadRound(ImageView imageView, int res) {
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(res)
                    .transform(new CenterCrop(), new GlideRoundTransform(WCoreData.get().getContext(), 10))
                    .error(R.mipmap.ic_load_error_1).placeholder(R.mipmap.ic_loading_ing)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadGray(ImageView imageView, int res) {
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(res)
                    .transform(new GrayscaleTransformation())
                    .error(R.mipmap.ic_loading_ing)
                    .placeholder(R.mipmap.ic_loading_ing)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载本地视频截图
     *
     * @param imageView
     * @param file      本地视频
     */
    public static void loadVideo(ImageView imageView, File file) {
        // TARGET_FRAME is in microseconds, so 5 * 1000000L asks for the frame at the 5-second mark
        // of the video.
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .set(VideoDecoder.TARGET_FRAME, 5 * 1000000L);
            // Applied to this request alone, so other loads through the same context keep their
            // own options.
            Glide.with(WCoreData.get().getContext())
                    .load(file)
                    .apply(requestOptions.centerCrop())
                    .error(R.mipmap.ic_load_error_1)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * override makes Glide decode at w by h pixels whatever the view's measured size; CenterCrop
     * then crops to that size before the 10 dp corners are rounded.
     */
    public static void loadAd(ImageView imageView, String url, int w, int h) {
        try {
            Glide.with(WCoreData.get().getContext())
                    .load(url)
                    .transform(new CenterCrop(), new GlideRoundTransform(WCoreData.get().getContext(), 10))
                    .override(w, h)
                    .error(R.mipmap.ic_load_error_1)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
