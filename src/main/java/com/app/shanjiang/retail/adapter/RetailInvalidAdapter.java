/*
 * Shows a read-only list of RetailInvalidBean entries. Each row inflates item_retail_invalid, its
 * view holder attaches the data binding once, and onBindViewHolder sets the item for the row's
 * position. No click handling is set up.
 */
package com.app.shanjiang.retail.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemRetailInvalidBinding;
import com.app.shanjiang.retail.model.RetailInvalidBean;

import java.util.List;

public class RetailInvalidAdapter extends RecyclerView.Adapter<RetailInvalidAdapter.RetailInvalidViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so changes to it show only once the
     * adapter is notified.
     */
    private List<RetailInvalidBean.DataBean.ListBean> mData;

    public RetailInvalidAdapter(List<RetailInvalidBean.DataBean.ListBean> data) {
        this.mData = data;
    }

    @Override
    public RetailInvalidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_retail_invalid, parent, false);
        return new RetailInvalidViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RetailInvalidViewHolder holder, int position) {
        RetailInvalidBean.DataBean.ListBean item = mData.get(position);
        // Only the item variable changes per bind; the layout's binding expressions do all the
        // display work.
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    static class RetailInvalidViewHolder extends RecyclerView.ViewHolder {
        private ItemRetailInvalidBinding binding;

        public RetailInvalidViewHolder(View itemView) {
            super(itemView);
            // Attaches a binding to the freshly inflated view so bind can set the item without any
            // view lookups.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull RetailInvalidBean.DataBean.ListBean obj) {
            binding.setItem(obj);
        }

    }

}
