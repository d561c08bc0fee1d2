/*
 * Serves images to the customer-service SDK by passing each request to Glide. It can block until a
 * Bitmap is ready or hand the Bitmap to a listener later. In both paths a width or height of zero
 * or less requests the original size in that dimension.
 */
package com.app.shanjiang.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 交给七鱼客服 SDK 的图片加载器（头像、聊天图片），用 Glide 加载；宽高不大于 0 时按原图大小
 */
public class UILImageLoader implements UnicornImageLoader {

    private final Context context;

    public UILImageLoader(Context context) {
        // Only the application context is kept, so Glide requests are not bound to the lifecycle
        // of the Activity that built the loader.
        this.context = context.getApplicationContext();
    }

    /**
     * 同步加载，会阻塞当前线程，不能在主线程调用；失败时返回 null
     */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            // submit(...).get() waits on the calling thread. Any failure, including interruption
            // or a load error, lands in the catch below and returns null.
            return Glide.with(context).asBitmap().load(uri)
                    .submit(width > 0 ? width : SimpleTarget.SIZE_ORIGINAL, height > 0 ? height : SimpleTarget.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // The target size follows the same rule as loadImageSync. Glide delivers both callbacks on
        // the main thread, and a null listener simply drops the result.
        Glide.with(context).asBitmap().load(uri).into(new SimpleTarget<Bitmap>(
                width > 0 ? width : SimpleTarget.SIZE_ORIGINAL, height > 0 ? height : SimpleTarget.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadFailed(new Exception("load image failed"));
                }
            }
        });
    }
}
