/*
 * Lazily created singleton that delegates every load to the strategy most recently passed to init.
 * Double-checked locking on the volatile sInstance makes concurrent first calls share one
 * instance.
 */
package com.app.shanjian.plugin.imageloader;

import android.content.Context;

import com.orhanobut.logger.Logger;

/**
 * 图片加载的入口: 实际加载交给 init 传入的策略(如 Glide 的实现), 便于替换图片框架
 */
public final class ImageLoader {

    private static volatile ImageLoader sInstance;
    private BaseImageLoaderStrategy mStrategy;

    private ImageLoader() {
    }

    public static ImageLoader instance() {
        if (sInstance == null) {
            synchronized (ImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoader();
                }
            }
        }
        return sInstance;
    }

    public void init(BaseImageLoaderStrategy strategy) {
        // A later call replaces the earlier strategy, and passing null makes loadImage stop
        // loading.
        mStrategy = strategy;
    }

    /**
     * 策略尚未设置时不加载
     */
    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        // Until init has been called, each request is only logged and dropped.
        if (mStrategy == null) {
            Logger.e("ImageLoader: call init with a strategy before loadImage");
            return;
        }
        mStrategy.loadImage(context, config);
    }
}
