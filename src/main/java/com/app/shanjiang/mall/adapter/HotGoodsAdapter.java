/*
 * Binds the hot-sales ranking list. Each cell shows its rank from its position, and the shop price
 * gets a strikethrough paint flag together with anti-aliasing.
 */
package com.app.shanjiang.mall.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.app.shanjiang.databinding.ItemGoodsSaleTopBinding;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * 热销排行的商品列表: 每项标出名次(第一项为 1), 原价加中划线
 */
public class HotGoodsAdapter extends BindingRecyclerViewAdapter<MallGoodsInfoBean> {

    public HotGoodsAdapter(@NonNull ItemViewArg itemViewArg) {
        super(itemViewArg);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutRes, int position, MallGoodsInfoBean item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        // Every item must use the sale-top layout, or the cast throws ClassCastException.
        ItemGoodsSaleTopBinding saleTopBinding = (ItemGoodsSaleTopBinding) binding;
        // Position 0 shows 1. The rank is the item's place in the list, not a field of the item.
        saleTopBinding.rankingTv.setText(String.valueOf(position + 1));
        //中划线
        saleTopBinding.shopPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
