/*
 * Horizontal brand list adapter that reports each item's own layout id as its view type, so brand
 * cells and the trailing entry inflate different layouts from one list.
 */
package com.app.shanjiang.fashionshop.adapter;

import android.support.annotation.NonNull;

import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * 品牌风格条的横向品牌列表：品牌和末尾的"更多"各按自己的布局显示
 */
public class BrandStyleAdapter extends BindingRecyclerViewAdapter<BaseBinddingViewTypeModel<FashionBrandItemModel>> {

    public BrandStyleAdapter(@NonNull ItemViewArg<BaseBinddingViewTypeModel<FashionBrandItemModel>> itemView) {
        super(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // The base call runs for its side effects only; its result is replaced by the item's
        // layout id.
        super.getItemViewType(position);
        return getAdapterItem(position).getLayoutId();
    }
}
