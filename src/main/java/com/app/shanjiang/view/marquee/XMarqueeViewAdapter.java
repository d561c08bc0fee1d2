package com.app.shanjiang.view.marquee;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Supplies item views to LoopView: onCreateView makes one view per item and onBindView fills it
 * for a position. The list must be non-empty when constructed. setData swaps the list and calls
 * the data-change listener only if one was set.
 */
public abstract class XMarqueeViewAdapter<T> {
    private List<T> mList;
    private Context mContext;
    private OnDataChangedListener mOnDataChangedListener;

    public XMarqueeViewAdapter(List<T> list, Context context) {
        this.mList = list;
        this.mContext = context;
        // The list is stored before the check, but a null or empty list still fails construction.
        if (list == null || list.isEmpty()) {
            throw new RuntimeException("Nothing to Show With XMarqueeView");
        }
    }

    protected Context getContext() {
        return mContext;
    }

    protected abstract View onCreateView(View parent);

    protected abstract void onBindView(View parent, View view, int position);

    public void setData(List<T> list) {
        this.mList = list;
        notifyDataChanged();
    }

    public T getItem(int position) {
        // A null list can only come from setData(null); reading it then returns null and
        // getItemCount returns 0.
        return mList != null ? mList.get(position) : null;
    }

    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Package-private, so only classes in the marquee package can register for changes.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    private void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public interface OnDataChangedListener {
        void onChanged();
    }
}
