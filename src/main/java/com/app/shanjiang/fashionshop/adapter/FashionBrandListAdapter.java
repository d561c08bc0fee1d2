/*
 * Brand list adapter for one style. Before the default item binding, it gives every row the
 * page-supplied ViewOnClickListener as its listener variable. Setting a new listener redraws all
 * rows.
 */
package com.app.shanjiang.fashionshop.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.app.shanjiang.BR;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.listener.ViewOnClickListener;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * 某风格下的品牌列表，列表尾(item_empty_brand"去品牌频道")的点击交给页面
 */
public class FashionBrandListAdapter extends BindingRecyclerViewAdapter<FashionBrandItemModel> {

    /**
     * May be null, in which case null is passed to the rows' listener variable.
     */
    private ViewOnClickListener mOnViewOnClickListener;

    public FashionBrandListAdapter(@NonNull ItemViewArg<FashionBrandItemModel> itemView) {
        super(itemView);
    }

    public void setOnViewOnClickListener(ViewOnClickListener listener) {
        mOnViewOnClickListener = listener;
        // Rebinds every row so that rows already on screen receive the new listener.
        notifyDataSetChanged();
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, FashionBrandItemModel item) {
        // 品牌条目没有listener变量，setVariable对它不起作用
        binding.setVariable(BR.listener, mOnViewOnClickListener);
        // The base class then binds the item itself.
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);
    }
}
