/*
 * Turns an ImageConfigImpl into one Glide request: it builds request options from the config's
 * resource ids, then loads the URL with the request manager for the given context.
 */
package com.app.shanjiang.glide;

import android.content.Context;

import com.app.shanjian.plugin.imageloader.BaseImageLoaderStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 用 Glide 加载图片：有 target 时按 Bitmap 交给 target，否则放进 imageView；占位图、失败图、空地址图为 0 时不设置
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context context, ImageConfigImpl config) {
        // With nothing to load into, or with no context or config, the call returns without
        // starting a request.
        if (context == null || config == null || (config.getTarget() == null && config.getImageView() == null)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            options = options.error(config.getErrorPic());
        }
        if (config.getFallback() != 0) {
            options = options.fallback(config.getFallback());
        }
        // When both a target and an imageView are set, the target wins and the imageView is left
        // untouched.
        if (config.getTarget() != null) {
            // Loaded as a Bitmap to match the Target<Bitmap> type of the stored target.
            Glide.with(context).asBitmap().load(config.getUrl()).apply(options).into(config.getTarget());
        } else {
            Glide.with(context).load(config.getUrl()).apply(options).into(config.getImageView());
        }
    }
}
