/*
 * RecyclerView adapter that inflates a data-binding row per product and sets the row's item to the
 * list bean. The share and plus-price buttons forward that row's bean to an ItemOnClicktListener.
 * The listener should be set before rows are bound, since handlers are only attached during
 * binding.
 */
package com.app.shanjiang.retail.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemRetailProduct2Binding;
import com.app.shanjiang.retail.model.RetailProductBean;

import java.util.List;

public class RetailProductAdapter2 extends RecyclerView.Adapter<RetailProductAdapter2.BindingViewHolder> {

    private List<RetailProductBean.DataBean.ListBean> mData;

    /**
     * Stays null until setListener is called.
     */
    private ItemOnClicktListener listener;

    public interface ItemOnClicktListener {
        void shareProduct(RetailProductBean.DataBean.ListBean listBean);

        void addPrice(RetailProductBean.DataBean.ListBean listBean);
    }

    public RetailProductAdapter2(List<RetailProductBean.DataBean.ListBean> mData) {
        this.mData = mData;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retail_product_2, parent, false);
        return new BindingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RetailProductAdapter2.BindingViewHolder holder, int position) {

        // Declared final so the click handlers capture this row's bean; because handlers are
        // attached again on every bind, a recycled holder reports the bean it currently shows.
        final RetailProductBean.DataBean.ListBean listBean = mData.get(position);
        holder.bind(listBean);

        // With no listener, no click handlers are attached during this bind.
        if (listener != null) {
            holder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.shareProduct(listBean);
                }
            });

            holder.binding.btnPlusPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.addPrice(listBean);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows an empty list.
        return mData == null ? 0 : mData.size();
    }

    static class BindingViewHolder extends RecyclerView.ViewHolder {
        private ItemRetailProduct2Binding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches to the view inflated in onCreateViewHolder, so
            // item_retail_product_2 must be a data-binding layout.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull RetailProductBean.DataBean.ListBean data) {
            binding.setItem(data);
        }
    }

    /**
     * Does not notify the adapter; rows already on screen get the new listener only when they are
     * bound again.
     */
    public void setListener(ItemOnClicktListener listener) {
        this.listener = listener;
    }
}
