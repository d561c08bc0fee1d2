/*
 * Supplies mall banners to a Gallery as a wrap-around list, without resizing the image. Two or
 * more banners report Integer.MAX_VALUE, and each position maps back onto the list through the
 * modulo in getPosition. Fewer than two banners are shown once each.
 */
package com.app.shanjiang.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.MallBannerBean;
import com.app.shanjiang.net.APIManager;

import java.util.List;

public class MallBannerAdapter extends BaseAdapter {

    private List<MallBannerBean> banners;
    private Context mContext;
    protected LayoutInflater layoutInflater;

    public MallBannerAdapter(Context context, List<MallBannerBean> banners) {
        mContext = context;
        this.banners = banners;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setListData(List<MallBannerBean> banners) {
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // An empty list yields 0 and a single banner is shown once, so only lists of two or more
        // loop.
        return banners.size() < 2 ? banners.size() : Integer.MAX_VALUE;
    }

    public static class ViewHolder {
        ImageView bannerIv;
        LinearLayout bannerItemlayout;

        public ViewHolder(View convertView) {
            bannerIv = (ImageView) convertView
                    .findViewById(R.id.banner_iv);
            bannerItemlayout = (LinearLayout) convertView
                    .findViewById(R.id.banner_item_layout);
            // The item root gets Gallery layout params that fill both dimensions, replacing the
            // params from inflation with a null parent.
            Gallery.LayoutParams params = new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            bannerItemlayout.setLayoutParams(params);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(
                    R.layout.mall_banner_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Holders are recycled, so the image is loaded again by URL through APIManager on every
        // bind.
        MallBannerBean bean = getItem(position);
        if (bean != null) {
            APIManager.loadUrlImage(bean.getBannerImg(),
                    viewHolder.bannerIv);
        }
        return convertView;
    }

    /**
     * With 4 banners, position 10 maps to index 2.
     */
    public int getPosition(int position) {
        return position % banners.size();
    }

    @Override
    public MallBannerBean getItem(int position) {
        return banners.get(getPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
