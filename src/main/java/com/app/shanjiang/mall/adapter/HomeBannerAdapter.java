/*
 * Feeds banner images to a Gallery and makes the banners appear endless. With two or more banners
 * the count is Integer.MAX_VALUE, and getItem wraps each position onto the list through the modulo
 * in getPosition. The holder scales each image's height from the screen width.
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
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.HomeBannerBean;
import com.app.shanjiang.net.APIManager;

import java.util.List;

public class HomeBannerAdapter extends BaseAdapter {

    private List<HomeBannerBean> banners;
    private Context mContext;
    protected LayoutInflater layoutInflater;

    public HomeBannerAdapter(Context context, List<HomeBannerBean> banners) {
        mContext = context;
        this.banners = banners;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setListData(List<HomeBannerBean> banners) {
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // Fewer than two banners are shown as they are, without looping. An empty list gives 0, so
        // no position reaches the modulo by zero in getPosition.
        return banners.size() < 2 ? banners.size() : Integer.MAX_VALUE;
    }

    public static class ViewHolder {
        ImageView bannerIv;
        LinearLayout bannerItemlayout;
        /**
         * This is the banner image's height-to-width ratio, so a 1080-pixel-wide screen gives a
         * height of 405.
         */
        private final float BANNER_RADIO = 0.375f;

        public ViewHolder(View convertView) {
            int realHeight = (int)(MainApp.getAppInstance().getScreenWidth() * BANNER_RADIO);
            bannerIv = (ImageView) convertView
                    .findViewById(R.id.banner_iv);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerIv.getLayoutParams();
            layoutParams.height = realHeight;
            bannerIv.setLayoutParams(layoutParams);
            bannerItemlayout = (LinearLayout) convertView
                    .findViewById(R.id.banner_item_layout);
            bannerIv.setScaleType(ImageView.ScaleType.FIT_XY);
            // The item root gets Gallery layout params that fill both dimensions.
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
                    R.layout.home_banner_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Views are recycled, so the image is loaded again by URL on every bind.
        HomeBannerBean bean = getItem(position);
        if (bean != null) {
            APIManager.loadUrlImage(bean.getBannerImg(),
                    viewHolder.bannerIv);
        }
        return convertView;
    }

    /**
     * This maps a virtual position to a list index, so with 3 banners position 7 gives 1.
     */
    public int getPosition(int position) {
        return position % banners.size();
    }

    @Override
    public HomeBannerBean getItem(int position) {
        return banners.get(getPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
