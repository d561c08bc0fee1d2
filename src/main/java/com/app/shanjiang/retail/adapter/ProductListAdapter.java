/*
 * Binds ProductListDataModel rows through the binding-collection adapter, inflating each item
 * layout with DataBindingUtil. onBindBinding only passes through to the base class, so every bound
 * row is handled entirely by it. onBindViewHolder checks the binding already attached to a
 * recycled view and skips binding for the end footer.
 */
package com.app.shanjiang.retail.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.shanjiang.databinding.OrderFooterBinding;
import com.app.shanjiang.retail.model.ProductListDataModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class ProductListAdapter extends BindingRecyclerViewAdapter<ProductListDataModel> {

    public ProductListAdapter(@NonNull ItemViewArg itemViewArg) {
        super(itemViewArg);
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup parent) {
        // Passing false leaves attaching the view to RecyclerView, which requires the inflated
        // view to have no parent.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, ProductListDataModel item) {
        // Pass-through: the base class sets the item on the binding variable.
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The binding here is the one attached to the view by onCreateBinding, so its type
        // identifies the footer layout.
        boolean isFooter = DataBindingUtil.getBinding(holder.itemView) instanceof OrderFooterBinding;
        // The end footer's binding takes an order-list model, not this list's, and shows no data,
        // so the footer is not bound.
        if (!isFooter) super.onBindViewHolder(holder, position, payloads);
    }

}
