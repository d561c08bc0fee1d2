/*
 * Adapter over a HomeGoodsBean list for a horizontally scrolling strip. Each cell loads the goods
 * image with APIManager.loadImage and shows the "more" label only for beans whose isMore is true.
 * A null list yields no cells.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.model.HomeGoodsBean;
import com.app.shanjiang.net.APIManager;

import java.util.List;

/**
 * 首页专场下横向滑动的商品图(MyHorizontalScrollView)，最后一项可为"查看更多"
 */
public class HomeGoodsAdapter extends BaseAdapter {

    private Context mContext;
    private List<HomeGoodsBean> goods;

    public HomeGoodsAdapter(Context context, List<HomeGoodsBean> goods) {
        this.mContext = context;
        // Held as given, and may be null.
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_goods_item, parent, false);
        }
        HomeGoodsBean item = goods.get(position);
        // With no holder, both views are looked up again on every call.
        ImageView imageView = (ImageView) convertView.findViewById(R.id.home_goods_iv);
        TextView moreTv = (TextView) convertView.findViewById(R.id.home_goods_more_tv);
        APIManager.loadImage(item.getImg640url(), imageView);
        // Set both ways so a recycled cell does not keep the label from another bean.
        moreTv.setVisibility(item.isMore() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
