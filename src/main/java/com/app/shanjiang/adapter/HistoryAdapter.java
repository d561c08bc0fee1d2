/*
 * Fills the shared favourites row layout from HistoryInfo entries through the CommonAdapter hooks.
 * For each new row it looks up the image, name and price views once and hides three views that
 * browsing history does not use. Every bind loads the image and sets the name and the price.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.HistoryInfo;
import com.app.shanjiang.net.APIManager;

import java.util.List;

/**
 * 最近浏览列表，条目与收藏列表同样式(图片、名称、价格)
 */
public class HistoryAdapter extends CommonAdapter<HistoryInfo> {

    public HistoryAdapter(Context context, List<HistoryInfo> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater, int position) {
        // Null parent, so the item root's layout params are not applied by the inflater.
        return inflater.inflate(R.layout.fav_item, null);
    }

    @Override
    public Object buildHolder(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
        holder.name = (TextView) convertView.findViewById(R.id.name);
        holder.price = (TextView) convertView.findViewById(R.id.price);
        // 浏览记录没有下架遮罩、规格和删除
        convertView.findViewById(R.id.view_bg).setVisibility(View.GONE);
        convertView.findViewById(R.id.view_unsale).setVisibility(View.GONE);
        convertView.findViewById(R.id.img_delete).setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void bindViewData(Object holder, List<HistoryInfo> listData, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        HistoryInfo item = listData.get(position);
        APIManager.loadImage(item.getImgUrl(), viewHolder.imageView);
        viewHolder.name.setText(item.getGoodsName());
        // The price gets a yuan sign in front, e.g. a price of 59 shows as "¥59".
        viewHolder.price.setText("¥" + item.getPrice());
    }

    /**
     * Holder kept in the row's tag by CommonAdapter, so the three lookups happen once per row
     * view.
     */
    private static class ViewHolder {
        ImageView imageView;
        TextView name;
        TextView price;
    }
}
