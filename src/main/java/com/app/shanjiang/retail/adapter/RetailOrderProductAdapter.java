/*
 * Lists the goods of one order. The return button and the whole row both pass the tapped
 * RetailOrderProductBean to the single OnViewItemClickListener given at construction. The flag
 * decides whether the return button may be shown: bind labels it 退货详情 when returnStatus is
 * positive or 退货 when returnNum is 0, and makes it visible in those cases only when flag is true.
 */
package com.app.shanjiang.retail.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemRetailOrderProductBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.retail.model.RetailOrderProductBean;

import java.util.List;

public class RetailOrderProductAdapter extends RecyclerView.Adapter<RetailOrderProductAdapter.RetailOrderProductViewHolder> {
    private static final String TAG = "RetailOrderProductAdapt";
    private List<RetailOrderProductBean> mData;
    private OnViewItemClickListener onViewItemClickListener;
    /**
     * True lets the return button be shown; false hides it in both labelled cases.
     */
    private boolean flag;

    public RetailOrderProductAdapter(List<RetailOrderProductBean> data, OnViewItemClickListener onViewItemClickListener, boolean flag) {
        this.mData = data;
        this.onViewItemClickListener = onViewItemClickListener;
        this.flag = flag;
    }

    @Override
    public RetailOrderProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_retail_order_product, parent, false);
        return new RetailOrderProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RetailOrderProductViewHolder holder, int position) {
        // The item is read from the list at tap time using the position captured at bind.
        holder.binding.btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewItemClickListener != null) {
                    onViewItemClickListener.onItemViewClick(v, mData.get(position));
                }
            }
        });
        // A row tap sends the same item as the return button, so the listener cannot tell them
        // apart by data alone.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewItemClickListener != null) {
                    onViewItemClickListener.onItemViewClick(v, mData.get(position));
                }
            }
        });
        holder.bind(mData.get(position), flag);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class RetailOrderProductViewHolder extends RecyclerView.ViewHolder {
        private ItemRetailOrderProductBinding binding;

        public RetailOrderProductViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull RetailOrderProductBean obj, boolean flag) {
            int returnStatus = obj.getReturnStatus();
            // Example: returnStatus 2 gives 退货详情; returnStatus 0 with returnNum 0 gives 退货;
            // returnStatus 0 with returnNum 3 matches neither branch, so the text and visibility
            // are left unchanged. A negative returnStatus is treated like 0.
            if (returnStatus > 0) {
                binding.btnReturn.setText("退货详情");
                binding.btnReturn.setVisibility(flag ? View.VISIBLE : View.GONE);
            } else if (obj.getReturnNum() == 0) {
                binding.btnReturn.setText("退货");
                binding.btnReturn.setVisibility(flag ? View.VISIBLE : View.GONE);
            }
            // The item is set after the button changes so the layout bindings refresh the rest of
            // the row.
            binding.setItem(obj);
        }

    }

}
