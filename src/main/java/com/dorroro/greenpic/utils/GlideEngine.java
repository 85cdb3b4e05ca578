/*
 * Plugs Glide into the picture selector library as its image engine, so every image the picker
 * shows is loaded through Glide. Full-size loads come in three forms: a plain load, and two bitmap
 * loads that measure the decoded image and show it either in the ordinary ImageView or in the
 * subsampling long-image view, one of them also reporting loading progress to a callback. Folder
 * covers and grid thumbnails share one lazily built RequestOptions, and folder covers get rounded
 * corners. GIFs are decoded as animated GIFs. Callers get the single shared instance from
 * createGlideEngine, because the constructor is private.
 */
package com.dorroro.greenpic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.dorroro.greenpic.R;

public class GlideEngine implements ImageEngine {
    /**
     * Null until the first createGlideEngine call, then returned by every later call.
     */
    private static GlideEngine instance;
    /**
     * Shared by loadFolderImage and loadGridImage: whichever of them runs first builds it, and
     * both reuse it from then on, so a change to these settings affects both kinds of thumbnail.
     */
    RequestOptions options;

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide sizes the request to the view and ties the request's lifetime to the given
        // context.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载长图
     *
     * @param context            上下文
     * @param url                资源url
     * @param imageView          普通图片承载控件
     * @param longImageView      长图承载控件
     * @param callback           加载完成回调
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url,
                          @NonNull final ImageView imageView, @NonNull final SubsamplingScaleImageView longImageView
            , final OnImageCompleteCallback callback) {
        // Decoding to a Bitmap rather than a Drawable gives the target the pixel width and height,
        // which it needs to choose between the two views.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // The super call keeps ImageViewTarget's own placeholder handling; the
                        // callback is null-checked because it is the only parameter not marked
                        // @NonNull.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Hiding the indicator on failure as well keeps a failed load from leaving
                        // the loading state on screen.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // The indicator is hidden before the null check, so it is cleared even
                        // when Glide passes a null resource.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null){
                            // The library helper judges "long" from the pixel dimensions alone,
                            // and exactly one of the two views is left visible afterwards.
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                // Double-tap zoom animates over 100 ms.
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // The long view starts at the top-left origin with no rotation;
                                // the centre-crop minimum scale type set above limits how far the
                                // user can zoom out.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0,
                                        new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载长图
     * @param context            上下文
     * @param url                资源url
     * @param imageView          普通图片承载控件
     * @param longImageView      长图承载控件
     * */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, @NonNull SubsamplingScaleImageView longImageView) {
        // Same view-switching logic as the callback variant above, without any loading
        // notifications; changes to one should be mirrored in the other.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        if (resource != null){
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0,
                                        new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片承载控件
     */
    @Override
    public void loadFolderImage(@NonNull final Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // The first call builds the shared options, and later calls from this method or
        // loadGridImage skip this block.
        if (options == null) {
            options = new RequestOptions();
            // With the size multiplier below, the request is 180 × 0.5 = 90 pixels square, and
            // centre-cropped to fill it.
            options.override(180, 180);
            options.centerCrop();
            options.sizeMultiplier(0.5f);
            options.placeholder(R.drawable.picture_image_placeholder);
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, so the corners look smaller on denser screens.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载GIF
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif only accepts GIF data, so a non-GIF source ends in Glide's failure path rather
        // than showing a still image.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载网格图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Uses the same shared options as loadFolderImage.
        if (options == null) {
            options = new RequestOptions();
            options.override(180, 180);
            options.centerCrop();
            options.sizeMultiplier(0.5f);
            options.placeholder(R.drawable.picture_image_placeholder);
        }
        // Unlike folder covers, grid images go straight into the view as Glide's default drawable,
        // without rounded corners.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Private, so the only way to get an instance is createGlideEngine.
     */
    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The outer check skips locking once the instance exists; the inner check stops a second
        // instance when two threads both passed the outer check before either took the lock.
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }
}
