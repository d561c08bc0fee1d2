/*
 * Renders list items for a ListView through Android data binding. getView inflates the subclass's
 * layout for a new row, or recovers the binding already attached to a recycled row. It then sets
 * the item as a binding variable, and also the click listener when the subclass names a variable
 * for it. Subclasses supply the three ids, while the data list and listener are held here and
 * applied on every bind.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.shanjiang.listener.OnViewItemClickListener;

import java.util.List;

public abstract class BindingCommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> datas;
    private OnViewItemClickListener<T> mOnViewItemClickListener;
    private int listenerId;

        public BindingCommonAdapter(Context context, List<T> datas) {
            this.context = context;
            this.datas = datas;
        }

    public abstract int getLayoutId();
    public abstract int getVariableId();
    public abstract int getListenerVariable();

    public void setListenerId(int listenerId) {
        this.listenerId = listenerId;
    }

    public OnViewItemClickListener<T> getOnViewItemClickListener() {
        return mOnViewItemClickListener;
    }

    public void setOnViewItemClickListener(@Nullable OnViewItemClickListener<T> mOnViewItemClickListener) {
        this.mOnViewItemClickListener = mOnViewItemClickListener;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Only swaps the list reference; the ListView redraws after the caller invokes
     * notifyDataSetChanged.
     */
    public void setListData(List<T> datas) {
            this.datas = datas;
    }
    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView asks for no items or views.
        if (datas != null)
            return datas.size();
        return 0;
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

        @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
            ViewDataBinding binding;
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false);
            } else {
                // A recycled row was inflated through DataBindingUtil in the branch above, so its
                // binding can be looked up from the view itself.
                binding = DataBindingUtil.getBinding(convertView);
            }
        // The listener is bound whenever the subclass returns a positive variable id, so a reused
        // binding always carries the current listener, or none once it has been cleared.
        if (getListenerVariable() > 0) {
            binding.setVariable(getListenerVariable(), mOnViewItemClickListener);
        }
        binding.setVariable(getVariableId(), this.getItem(position));
        return binding.getRoot();
    }
}
