/*
 * Followed-brands adapter that hands each row the host's OnViewItemClickListener through the
 * listener binding variable, then binds the brand item as usual. A null listener is passed through
 * as null.
 */
package com.app.shanjiang.fashionshop.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.app.shanjiang.BR;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.listener.OnViewItemClickListener;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * 关注的品牌列表，条目的点击(删除按钮)交给OnViewItemClickListener
 */
public class FashionFavAdapter extends BindingRecyclerViewAdapter<FashionBrandItemModel> {

    private OnViewItemClickListener<FashionBrandItemModel> mOnViewItemClickListener;

    public FashionFavAdapter(@NonNull ItemViewArg<FashionBrandItemModel> itemView) {
        super(itemView);
    }

    public void setOnViewItemClickListener(OnViewItemClickListener<FashionBrandItemModel> listener) {
        mOnViewItemClickListener = listener;
        // Refreshes all rows so the new listener reaches rows that are already bound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, FashionBrandItemModel item) {
        // Set before calling the base binding, which binds the item.
        binding.setVariable(BR.listener, mOnViewItemClickListener);
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);
    }
}
