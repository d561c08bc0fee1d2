/*
 * Contract that an image-loading backend implements; ImageLoader forwards each loadImage call to
 * it unchanged.
 */
package com.app.shanjian.plugin.imageloader;

import android.content.Context;

/**
 * 图片加载策略, 由具体的图片框架实现
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context context, T config);
}
