/*
 * Feeds a grid with square thumbnails: each cell is an ImageView sized width by width and
 * center-cropped, showing the image loaded from the matching entry of thumbs.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.shanjiang.net.APIManager;

/**
 * 晒单图片九宫格，每格为边长width的正方形缩略图
 */
public class ShImgAdapter extends BaseAdapter {

    private String[] thumbs;
    private Context context;
    private int width;

    public ShImgAdapter(String[] thumbs, Context context, int width) {
        this.thumbs = thumbs;
        this.context = context;
        this.width = width;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the grid shows no cells instead of failing.
        return thumbs == null ? 0 : thumbs.length;
    }

    @Override
    public Object getItem(int position) {
        return thumbs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled cell is reused only when it is already an ImageView; size and scale type are
        // set once at creation and stay with the view.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(width, width));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        APIManager.loadImage(thumbs[position], imageView);
        return imageView;
    }
}
