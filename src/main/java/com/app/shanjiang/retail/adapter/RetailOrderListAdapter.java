/*
 * Binds order rows through the binding-collection adapter and adds extra wiring to each
 * ItemRetailOrderBinding row. In those rows, the after-sale button forwards the order to the
 * listener set by setOnOrderViewItemClickListener, and two copy buttons put the order number or
 * the detail number on the clipboard with a toast. A nested RetailOrderProductAdapter lists the
 * order's goods, and tapping any product opens RetailOrderDetailActivity for that order.
 */
package com.app.shanjiang.retail.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemRetailOrderBinding;
import com.app.shanjiang.databinding.OrderFooterBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.retail.activity.RetailOrderDetailActivity;
import com.app.shanjiang.retail.model.RetailOrderDataModel;
import com.app.shanjiang.util.ClipboardManagerUtils;
import com.app.shanjiang.util.ToastUtils;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * Order list. Only ItemRetailOrderBinding rows get click wiring and a nested product list; other
 * layouts are bound by super alone, and the end footer is not bound.
 */
public class RetailOrderListAdapter extends BindingRecyclerViewAdapter<RetailOrderDataModel> {

    /**
     * Null until the setter runs; after-sale taps before that are dropped.
     */
    private OnViewItemClickListener onViewItemClickListener;

    public RetailOrderListAdapter(@NonNull ItemViewArg itemViewArg) {
        super(itemViewArg);
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, final RetailOrderDataModel model) {
        // Base binding runs first so the model variable is set before the extra wiring.
        super.onBindBinding(binding, bindingVariable, layoutId, position, model);
        if (binding instanceof ItemRetailOrderBinding) {
            ItemRetailOrderBinding itemBinding = ((ItemRetailOrderBinding) binding);
            // setOnClickListener replaces the previous listener, so a recycled row acts only on
            // the model it is now bound to.
            itemBinding.btnShouhou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewItemClickListener != null) {
                        onViewItemClickListener.onItemViewClick(v, model);
                    }
                }
            });
            itemBinding.tvCopy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the order number, while tvCopy2 copies the detail number; both show
                    // the same success toast.
                    ClipboardManagerUtils.copy(model.getOrderSn(), v.getContext());
                    ToastUtils.showToast(R.string.retail_toast_copy_success);
                }
            });
            itemBinding.tvCopy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManagerUtils.copy(model.getDetailNo(), v.getContext());
                    ToastUtils.showToast(R.string.retail_toast_copy_success);
                }
            });
            // A new nested adapter is built on every bind. Passing false keeps the return button
            // hidden wherever the product adapter sets its visibility.
            RetailOrderProductAdapter mAdapter = new RetailOrderProductAdapter(model.getGoods(), new OnViewItemClickListener() {
                @Override
                public void onItemViewClick(View view, Object data) {
                    // The tapped product is ignored; whether the button or the row was tapped, the
                    // same detail screen opens with the order's orderId and detailNo.
                    view.getContext().startActivity(new Intent(view.getContext(), RetailOrderDetailActivity.class).putExtra("orderId", model.getOrderId()).putExtra("detailNo", model.getDetailNo()));
                }
            }, false);
            itemBinding.recycler.setAdapter(mAdapter);
            // The layout manager is also replaced on each bind, alongside the new adapter.
            itemBinding.recycler.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            // Applies pending binding values at once, so the row is measured with this model's
            // data and not a recycled row's.
            itemBinding.executePendingBindings();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        boolean isFooter = DataBindingUtil.getBinding(holder.itemView) instanceof OrderFooterBinding;
        // The end footer's binding takes an order-list model, not this list's, and shows no data,
        // so the footer is not bound.
        if (!isFooter) super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * The setter's type ties the listener to RetailOrderDataModel, the type that onItemViewClick
     * receives.
     */
    public void setOnOrderViewItemClickListener(OnViewItemClickListener<RetailOrderDataModel> onViewItemClickListener) {
        this.onViewItemClickListener = onViewItemClickListener;
    }

}
