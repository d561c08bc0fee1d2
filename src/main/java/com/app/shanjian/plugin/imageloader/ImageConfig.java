/*
 * Parameters for a single image load. The class has only getters, so values are set through the
 * protected fields by subclasses; the two int fields are 0 when never set.
 */
package com.app.shanjian.plugin.imageloader;

import android.widget.ImageView;

/**
 * 一次图片加载的参数, 具体策略可继承它加入自己的参数
 */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    /**
     * 占位图
     */
    protected int placeholder;
    /**
     * 加载失败时的图
     */
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
