/*
 * RecyclerView adapter for favorite goods, based on BindingRecyclerViewAdapter. Besides the item
 * itself, it gives each row a click listener and a delete-mode flag. The listener is bound as a
 * data-binding variable when the item is bound. The delete flag is pushed in onBindViewHolder
 * before the base class binds the item. Neither setter refreshes the list, so new values reach
 * rows only when they are rebound, for example after notifyDataSetChanged.
 */
package com.app.shanjiang.user.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.shanjiang.databinding.ItemFavoriteGoodsBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class FavoriteGoodsAdapter  extends BindingRecyclerViewAdapter<FavoriteGoodsTransBean> {
    private OnViewItemClickListener<FavoriteGoodsTransBean> mOnViewItemClickListener;
    /**
     * Delete mode for every row at once; each rebound row reads this value.
     */
    private  boolean delete;

    public FavoriteGoodsAdapter(@NonNull ItemViewArg<FavoriteGoodsTransBean> arg) {
        super(arg);
    }


    public OnViewItemClickListener<FavoriteGoodsTransBean> getOnViewItemClickListener() {
        return mOnViewItemClickListener;
    }

    /**
     * A null listener is allowed and is bound into the rows as null.
     */
    public void setOnViewItemClickListener(@Nullable OnViewItemClickListener<FavoriteGoodsTransBean> onViewItemClickListener) {
        mOnViewItemClickListener = onViewItemClickListener;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup parent) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }


    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutRes, int position, FavoriteGoodsTransBean item) {
        // The base class sets the item variable first, then the listener is added to the same
        // binding.
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        // Only rows using the favorite-goods item binding get the listener; other layouts are left
        // unchanged.
        if (binding instanceof ItemFavoriteGoodsBinding){
            // binding variable id of the item click listener
            binding.setVariable(8,getOnViewItemClickListener());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The binding is the one created in onCreateBinding for this row. instanceof is false for
        // null, so rows without a binding are skipped.
        ViewDataBinding binding  = DataBindingUtil.getBinding(holder.itemView);
        if (binding instanceof ItemFavoriteGoodsBinding){
            ((ItemFavoriteGoodsBinding) binding).setDelete(delete);
        }
        // The delete flag is already set when the base class binds the item, so one bind pass
        // carries both values.
        super.onBindViewHolder(holder, position, payloads);
    }
}
