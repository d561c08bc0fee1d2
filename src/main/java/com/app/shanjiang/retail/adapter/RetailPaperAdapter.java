/*
 * Supplies the pages of a pager, one per ShareProductBean, each page being an inflated data-bound
 * layout whose item is set to that bean. When a bean carries a non-empty Base64 image string, it
 * is decoded to bytes and then to a Bitmap shown in the ivCode view. Each page's root view is both
 * added to the container and returned as the page key, so isViewFromObject compares by identity
 * and destroyItem removes that same view.
 */
package com.app.shanjiang.retail.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemRetailShareVpBinding;
import com.app.shanjiang.retail.model.ShareProductBean;
import com.loopj.android.http.Base64;
import com.netease.neliveplayer.util.sys.ScreenUtil;

import java.util.ArrayList;

public class RetailPaperAdapter extends PagerAdapter {
    private ArrayList<ShareProductBean> mList;
    private Activity mContext;
    /**
     * Read once in the constructor, so later changes to ScreenUtil.screenWidth are not seen by
     * this adapter.
     */
    private int mRecyclerViewWidth;


    public RetailPaperAdapter(ArrayList<ShareProductBean> mList, Activity mContext) {
        this.mList = mList;
        this.mContext = mContext;
        mRecyclerViewWidth = ScreenUtil.screenWidth;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the root is added to the container explicitly below;
        // passing the container still supplies the correct layout params.
        ItemRetailShareVpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_retail_share_vp, container, false);
        ShareProductBean shareProductBean = mList.get(position);
        binding.setItem(shareProductBean);
        // TextUtils.isEmpty covers both null and "", so beans without an image string skip
        // decoding and ivCode keeps what the layout and binding give it.
        if (!TextUtils.isEmpty(shareProductBean.getImageStr())) {
            byte[] imageByte = Base64.decode(shareProductBean.getImageStr(), Base64.DEFAULT);
            // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image,
            // and setImageBitmap(null) then leaves the view empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
            binding.ivCode.setImageBitmap(bitmap);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
