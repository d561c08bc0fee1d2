/*
 * Loads a url into an ImageView through Glide, decoding at a fixed pixel size that is computed
 * once from a dp size.
 */
package com.app.shanjiang.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 列表缩略图加载：按构造时给的尺寸（dp）解码，图片缓存交给 Glide
 */
public class CommImageLoader {

    private final Context context;

    private final int sizePx;

    /**
     * @param size 缩略图边长（dp）
     */
    public CommImageLoader(Context context, int size) {
        this.context = context;
        // Adding 0.5 before the cast rounds to the nearest pixel: 45dp at density 1.5 is 67.5,
        // which gives 68.
        this.sizePx = (int) (size * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param placeholder 加载中和加载失败时显示的图，可为 null
     */
    public void DisplayImage(String url, Drawable placeholder, ImageView imageView) {
        // A single override value requests a square of sizePx by sizePx.
        RequestOptions options = new RequestOptions().override(sizePx).placeholder(placeholder).error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
