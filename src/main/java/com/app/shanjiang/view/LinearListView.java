/*
 * Places one child view in this LinearLayout for each ListAdapter item, without recycling. A
 * DataSetObserver rebuilds all children whenever the adapter reports a change. An optional empty
 * view takes this layout's place when there are no items. Each child forwards taps to an
 * OnItemClickListener with its position and the adapter's item id.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class LinearListView extends LinearLayout {

    private ListAdapter mAdapter;

    private OnItemClickListener mOnItemClickListener;
    private View mEmptyView;

    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public LinearListView(Context context) {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Applies the current state immediately, so an empty view set after the adapter still appears
     * correctly.
     */
    public void setmEmptyView(View mEmptyView) {
        this.mEmptyView = mEmptyView;
        updateEmptyStatus(mAdapter == null || mAdapter.isEmpty());
    }

    private void updateEmptyStatus(boolean empty) {
        if (empty){
            if (mEmptyView != null) mEmptyView.setVisibility(View.VISIBLE);
            // This layout hides itself while empty, even when no empty view is set.
            setVisibility(View.GONE);
        }else {
            if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }
    }

    private class ItemClickListener implements OnClickListener {

        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null && mAdapter != null) {
                mOnItemClickListener.onItemClick(LinearListView.this, view, position, mAdapter.getItemId(position));
            }
        }
    }

    /**
     * The old observer is removed first, so changes in a replaced adapter no longer rebuild this
     * layout.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }

        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        setupChildren();
    }

    private void setupChildren() {
        // Each rebuild throws away all children and makes new ones; getView gets a null
        // convertView, so no view is reused.
        removeAllViews();
        updateEmptyStatus(mAdapter == null || mAdapter.isEmpty());
        if (mAdapter == null || mAdapter.isEmpty()) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View v = mAdapter.getView(i, null, this);
            v.setOnClickListener(new ItemClickListener(i));

            // Views without layout params get defaults from addView; views that have params go
            // through addViewInLayout, which skips a layout request for each child.
            if (v.getLayoutParams() == null) {
                addView(v);
            } else {
                addViewInLayout(v, -1, v.getLayoutParams(), true);
            }
        }
    }
}
