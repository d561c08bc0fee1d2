/*
 * Lists products for selection and toggles each item's select flag on tap, reporting every change
 * to an ActionSelectProductListener. The seleted counter tracks selections made through this
 * adapter. When type is 0, a new selection is refused with noMore once the count is above 8. Taps
 * do nothing until setListener has been called.
 */
package com.app.shanjiang.retail.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemRetailActionBinding;
import com.app.shanjiang.retail.model.RetailProductBean;

import java.util.List;

public class RetailActionAdapter extends RecyclerView.Adapter<RetailActionAdapter.RetailActionViewHolder> {

    private List<RetailProductBean.DataBean.ListBean> mData;
    private ActionSelectProductListener listener;
    /**
     * Starts at 0 whatever select flags the items already carry; only taps through this adapter
     * change it.
     */
    private int seleted = 0;
    /**
     * 0, the default, caps selections; any other value removes the cap.
     */
    private int type;

    public RetailActionAdapter(List<RetailProductBean.DataBean.ListBean> data) {
        this.mData = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public RetailActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_retail_action, parent, false);
        return new RetailActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RetailActionViewHolder holder, int position) {
        RetailProductBean.DataBean.ListBean item = mData.get(position);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener is called before the flag flips, so it sees the item in its
                    // state before the tap.
                    if (item.isSelect()) {
                        listener.unSelected(item);
                        seleted--;
                        item.setSelect(!item.isSelect());
                        // Re-binds this row so its view shows the new flag; position is the one
                        // captured at bind time.
                        notifyItemChanged(position);
                    } else {
                        // Example: with 8 selected, a tap is allowed and the count becomes 9; the
                        // next new tap finds 9 > 8 and only calls noMore, so at most 9 items get
                        // selected.
                        if (type == 0 && seleted > 8) {
                            listener.noMore();
                        } else {
                            listener.selected(item);
                            seleted++;
                            item.setSelect(!item.isSelect());
                            notifyItemChanged(position);
                        }
                    }
                }
            }
        });
        holder.bind(item);
    }

    public void setListener(ActionSelectProductListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, so the adapter can exist before data arrives.
        return mData == null ? 0 : mData.size();
    }

    static class RetailActionViewHolder extends RecyclerView.ViewHolder {
        private ItemRetailActionBinding binding;

        public RetailActionViewHolder(View itemView) {
            super(itemView);
            // Binds the layout to the already inflated view once, and each later bind only swaps
            // the item.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull RetailProductBean.DataBean.ListBean obj) {
            binding.setItem(obj);
        }

    }

    public interface ActionSelectProductListener {

        void selected(RetailProductBean.DataBean.ListBean bean);

        void unSelected(RetailProductBean.DataBean.ListBean bean);

        void noMore();

    }

}
