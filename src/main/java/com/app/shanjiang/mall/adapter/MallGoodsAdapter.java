/*
 * Binds mall goods items into RecyclerView rows through data binding. The price view gets a
 * strike-through paint once, when each binding is created. On every bind, padding is chosen by
 * whether the position is even or odd, and by whether it is one of the first two positions. The
 * goods area is then sized to a height computed once in the constructor from half the screen
 * width.
 */
package com.app.shanjiang.mall.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.databinding.ItemGoodsInfoBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.tool.Util;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class MallGoodsAdapter extends BindingRecyclerViewAdapter<MallGoodsInfoBean> {

    /**
     * Five-dip spacing, converted once and shared by every padding choice in onBindBinding.
     */
    private int padding = Util.dip2px(null, 5f);
    private int height;
    private String engageValue;

    public MallGoodsAdapter(@NonNull ItemViewArg itemViewArg) {
        super(itemViewArg);
        int offset = Util.dip2px(null, 15f);
        // Half the screen width minus a 15-dip offset. For example, if dip2px returns 45 for 15f,
        // a 1080-pixel-wide screen gives 540 - 45 = 495 pixels.
        height = MainApp.getAppInstance().getScreenWidth() / 2 - offset;
    }

    public void setEngageValue(String engageValue) {
        this.engageValue = engageValue;
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup parent) {
        // The view is not attached here because the RecyclerView attaches it. setFlags replaces
        // every paint flag, so anti-aliasing has to be switched back on after the strike-through
        // flag is set.
        ItemGoodsInfoBinding itemGoodsInfoBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        //中划线
        itemGoodsInfoBinding.shopPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //消除锯齿
        itemGoodsInfoBinding.shopPriceTv.getPaint().setAntiAlias(true);
        return itemGoodsInfoBinding;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutRes, int position, MallGoodsInfoBean item) {
        // The base adapter sets the item variable on the binding. The layout tweaks below run
        // after it.
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        ItemGoodsInfoBinding itemGoodsInfoBinding = (ItemGoodsInfoBinding) binding;
        View item_layout = itemGoodsInfoBinding.getRoot();
        // Even positions get no right padding and odd positions get right padding. Only positions
        // 0 and 1 get top padding; later rows rely on the bottom padding of the row above. For
        // example, position 4 gets (5, 0, 0, 5) dip and position 3 gets (5, 0, 5, 5) dip.
        if(position % 2 == 0){
            if (position == 0) {
                item_layout.setPadding(padding, padding, 0, padding);
            } else {
                item_layout.setPadding(padding, 0, 0, padding);
            }
        } else {
            if (position == 1) {
                item_layout.setPadding(padding, padding, padding, padding);
            } else {
                item_layout.setPadding(padding,0, padding, padding);
            }
        }

        // Both values are set on every bind because binding views are reused across positions.
        itemGoodsInfoBinding.goodsLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemGoodsInfoBinding.goodsLayout.getLayoutParams().height = height;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

}
