/*
 * Load parameters for GlideImageLoaderStrategy that can be built only through builder(). The
 * Builder collects url, imageView, placeholder, errorPic, fallback and target, and build() copies
 * them into a new config, filling in the fields inherited from ImageConfig directly. Int fields
 * left unset stay 0, which the strategy reads as not set.
 */
package com.app.shanjiang.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.app.shanjian.plugin.imageloader.ImageConfig;
import com.bumptech.glide.request.target.Target;

/**
 * GlideImageLoaderStrategy 的加载参数：在 ImageConfig 之外加上 url 为空时的图（fallback）和接收 Bitmap 的 target
 */
public class ImageConfigImpl extends ImageConfig {

    /** url 为空时显示的图 */
    private int fallback;

    /** 设置后图片以 Bitmap 交给 target，不再直接放进 imageView */
    private Target<Bitmap> target;

    /**
     * The values are copied when build() runs, so changing the builder afterwards does not affect
     * a config already built.
     */
    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.fallback = builder.fallback;
        this.target = builder.target;
    }

    public int getFallback() {
        return fallback;
    }

    public Target<Bitmap> getTarget() {
        return target;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private int fallback;
        private Target<Bitmap> target;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder fallback(int fallback) {
            this.fallback = fallback;
            return this;
        }

        /**
         * Accepts a raw Target and stores it as Target<Bitmap> unchecked; a target of another type
         * compiles, but the strategy still loads a Bitmap into it.
         */
        @SuppressWarnings("unchecked")
        public Builder target(Target target) {
            this.target = target;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new config from the builder's current
         * values.
         */
        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
