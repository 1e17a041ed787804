/*
 * Loads images for the PictureSelector library through Glide, using one shared instance that is
 * created on first request. Grid and folder images are center-cropped. The preview overload
 * decodes a bitmap and shows it in either the subsampling long-image view or the plain ImageView,
 * hiding the other. It also reports loading start and end to an optional callback.
 */
package com.priraro.livefit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的 Glide 图片加载引擎 (单例)
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览页加载图片：长图交给 longImageView 显示，其它的交给 imageView
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The super call keeps ImageViewTarget's own placeholder handling. The callback is
                // optional, so every use of it is null-checked.
                super.onLoadStarted(placeholder);
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failed load also hides the loading indicator, so it does not stay on screen.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                if (callback != null) callback.onHideLoading();
                // A null resource only hides the indicator and leaves both views as they are.
                if (resource == null) return;
                // The decoded width and height decide which view is used, and only the view that
                // receives the bitmap is made visible.
                boolean isLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
                if (isLongImage) {
                    // The already decoded bitmap is handed to the subsampling view instead of
                    // loading the url a second time.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded as bitmaps and center-cropped to fill the cover view.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    /**
     * 加载图片列表
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid images are center-cropped so each one fills its cell.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
