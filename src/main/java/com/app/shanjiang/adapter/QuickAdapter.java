/*
 * Keeps a private copy of the items and turns each one into a row inflated through
 * BaseAdapterHelper, leaving the filling of the row to the subclass's convert. Besides the data
 * rows it can append one indeterminate progress row at the end. That row has view type 1, returns
 * a null item and cannot be clicked. Every method that changes the items or the progress flag
 * calls notifyDataSetChanged, except changes made directly through the list that getData returns.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * There are times when all adapters look the same. They all have a count, getView(),
 * add() etc. This class minimises the need to override these methods in every
 * adapter you write; subclasses only implement {@link #convert}.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    private static final String TAG = "QuickAdapter";
    private boolean isBinding = false;
    private final Context mContext;
    private final List<T> mData;
    private final int mLayoutResId;

    private boolean mDisplayIndeterminateProgress = false;

    public QuickAdapter(Context context, int layoutResId, String[] data, Context appContext) {
    	// The array is turned into a List through an unchecked cast, so its elements are Strings
    	// whatever T is. The delegated constructor then copies it, and isBinding keeps its default
    	// of false.
    	this(context, layoutResId, data == null ? null : (List<T>) (List<?>) Arrays.asList(data));
    }

    public QuickAdapter(Context context, int layoutResId, List<T> list, boolean isBinding){
        // Copying means later changes to the caller's list do not reach the adapter; a null list
        // gives an empty one.
        this.mData = (list == null) ? new ArrayList<T>() : new ArrayList<T>(list);
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        this.isBinding = isBinding;
    }

    public QuickAdapter(Context context, int layoutResId, List<T> list) {
        this.mData = (list == null) ? new ArrayList<T>() : new ArrayList<T>(list);
        this.mContext = context;
        this.mLayoutResId = layoutResId;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a data row and type 1 the progress row. ListView recycles rows only within a
        // type, so this count must cover both values that getItemViewType returns.
        return 2;
    }

    public int getCount() {
        // With 10 items and the progress row shown, the count is 11 and position 10 is the
        // progress row.
        return mData.size() + (mDisplayIndeterminateProgress ? 1 : 0);
    }

    public T getItem(int position) {
        // Only the progress row lies past the data, so it yields null.
        if (position >= mData.size())
            return null;

        return mData.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mData.size() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            BaseAdapterHelper helper = BaseAdapterHelper.get(mContext, convertView,
                    parent, mLayoutResId, position, isBinding);
            helper.setPosition(position);
            convert(helper, getItem(position));
            return helper.getView();
        }
        return createIndeterminateProgressView(convertView, parent);
    }

    private View createIndeterminateProgressView(View convertView, ViewGroup parent) {
        // A recycled view of type 1 is always a progress container built here, so it is returned
        // as is; only a missing one is built.
        if (convertView == null) {
            FrameLayout container = new FrameLayout(mContext);
            container.setForegroundGravity(Gravity.CENTER);
            ProgressBar progress = new ProgressBar(mContext);
            container.addView(progress);
            return container;
        }
        return convertView;
    }

    @Override public boolean isEnabled(int position) {
        // Keeps the progress row from being clicked or selected.
        return position < mData.size();
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    public void addWithNotify(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }


    public void addAllWithNotify(List<T> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void update(List<T> items) {

        if(!mData.isEmpty()){
            mData.clear();
        }

        // items must not be null; addAll would throw after the old data has already been cleared.
        mData.addAll(items);

        notifyDataSetChanged();
    }

    public void set(T old, T item) {
        // indexOf matches by equals and takes the first match; if old is absent it gives -1 and
        // the list's set throws.
        set (mData.indexOf(old), item);
    }

    public void set(int index, T item) {
        mData.set(index, item);
        notifyDataSetChanged();
    }

    public void removeWhitNotify(T item) {
        mData.remove(item);
        notifyDataSetChanged();
    }

    public void removeWhitNotify(int index) {
        mData.remove(index);
        notifyDataSetChanged();
    }

    public boolean contains(T item) {
        return mData.contains(item);
    }

    /**
     * Clear data list
     */
    public void clearWithNotify() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Show indeterminate progress
     * @param display True to display the progress row, false otherwise
     */
    public void showIndeterminateProgress(boolean display) {
        // Returns early when the flag is unchanged, so no refresh is triggered.
        if (display == mDisplayIndeterminateProgress) return;
        mDisplayIndeterminateProgress = display;
        notifyDataSetChanged();
    }

    /**
     * Get the data of this adapter
     * @return The data of this adapter
     */
    public List<T> getData() {
        // The live list is returned, so changes made through it show only after
        // notifyDataSetChanged is called.
        return mData;
    }

}
