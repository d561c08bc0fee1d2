/*
 * Wraps a ListView in a FrameLayout and lays one extra header view over its top edge, showing the
 * header of the group that holds the first visible row. The inner list's scroll callback drives
 * updateOrClearHeader. That method asks the adapter for the group id, swaps or rebinds the pinned
 * header when the id changes, and then shifts the header up by its overlap with the next in-list
 * header. AdapterWrapper wraps each row in a WrapperView, so a group's first row also carries its
 * own header inside the list. Data changes and adapter swaps drop the pinned header through
 * clearHeader, and it is rebuilt the next time updateOrClearHeader runs.
 */
package com.app.shanjiang.stickylistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 分组头悬停的列表：每组第一项上方显示组头，当前第一组的组头固定在顶部，
 * 下一组的组头顶上来时把它推出去
 */
public class StickyListHeadersListView extends FrameLayout {

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky);
    }

    public interface OnStickyHeaderChangedListener {
        void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId);
    }

    public interface OnStickyHeaderOffsetChangedListener {
        void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset);
    }

    private ListView mList;
    private AdapterWrapper mAdapter;
    private View mHeader;
    /**
     * Group id of the pinned header. Null means no header is pinned, so the next update always
     * rebinds one.
     */
    private Long mHeaderId;
    /**
     * Adapter position the pinned header was bound for, or -1. The pinned header's click listener
     * reads it at click time.
     */
    private int mHeaderPosition = -1;
    /**
     * Current translationY of the pinned header, either 0 or negative. It is compared before
     * setting, so the offset listener fires only on a change.
     */
    private int mHeaderOffset;
    private boolean mAreHeadersSticky = true;
    /**
     * When true the list scrolls beneath the pinned header; when false the list's top padding
     * equals the header height.
     */
    private boolean mDrawingListUnderStickyHeader = true;

    private OnHeaderClickListener mOnHeaderClickListener;
    private OnStickyHeaderChangedListener mOnStickyHeaderChangedListener;
    private OnStickyHeaderOffsetChangedListener mOnStickyHeaderOffsetChangedListener;

    /**
     * Registered on the caller's adapter, so any change or invalidation drops the pinned header,
     * whose group id or view may no longer match.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            clearHeader();
        }

        @Override
        public void onInvalidated() {
            clearHeader();
        }
    };

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new ListView(context);
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Each scroll notification recomputes the pinned header from the first visible
                // position.
                updateOrClearHeader(firstVisibleItem);
            }
        });
        // The list is added first, so a header added later is drawn above it within this
        // FrameLayout.
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        // Both observers on the old delegate are removed: the one that clears the header, and the
        // wrapper's own forwarding observer.
        if (mAdapter != null) {
            mAdapter.mDelegate.unregisterDataSetObserver(mDataSetObserver);
            mAdapter.mDelegate.unregisterDataSetObserver(mAdapter.mObserver);
        }
        clearHeader();
        // A null adapter leaves mAdapter null, which makes updateOrClearHeader treat the list as
        // empty.
        mAdapter = adapter == null ? null : new AdapterWrapper(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        mList.setAdapter(mAdapter);
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        mList.setOnItemClickListener(listener);
    }

    @Override
    public void setOnTouchListener(final OnTouchListener l) {
        if (l == null) {
            mList.setOnTouchListener(null);
            return;
        }
        // The wrapper hands the listener this view rather than the inner ListView as the touched
        // view, while the events still come from the list.
        mList.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return l.onTouch(StickyListHeadersListView.this, event);
            }
        });
    }

    public void setSelection(int position) {
        mList.setSelection(position);
    }

    public void setAreHeadersSticky(boolean areHeadersSticky) {
        mAreHeadersSticky = areHeadersSticky;
        if (!areHeadersSticky) {
            clearHeader();
        } else {
            // Turning stickiness back on recomputes the header at once from the list's current
            // first visible row, instead of waiting for a scroll.
            updateOrClearHeader(mList.getFirstVisiblePosition());
        }
    }

    /**
     * @param drawingListUnderStickyHeader false时列表从悬停组头下方开始
     */
    public void setDrawingListUnderStickyHeader(boolean drawingListUnderStickyHeader) {
        mDrawingListUnderStickyHeader = drawingListUnderStickyHeader;
        // Takes effect at once: the top padding becomes the measured header height or 0, depending
        // on the new flag and on whether a header is pinned.
        updateListPadding();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnStickyHeaderChangedListener(OnStickyHeaderChangedListener listener) {
        mOnStickyHeaderChangedListener = listener;
    }

    public void setOnStickyHeaderOffsetChangedListener(OnStickyHeaderOffsetChangedListener listener) {
        mOnStickyHeaderOffsetChangedListener = listener;
    }

    private void clearHeader() {
        // Does nothing when no header is pinned. Otherwise it resets all pinned state to its empty
        // values and drops the top padding back to 0.
        if (mHeader != null) {
            removeView(mHeader);
            mHeader = null;
            mHeaderId = null;
            mHeaderPosition = -1;
            mHeaderOffset = 0;
            updateListPadding();
        }
    }

    private void updateListPadding() {
        // Only the top padding is rewritten; left, right and bottom are kept, and any top padding
        // set on the list elsewhere is replaced.
        int top = !mDrawingListUnderStickyHeader && mHeader != null ? mHeader.getMeasuredHeight() : 0;
        mList.setPadding(mList.getPaddingLeft(), top, mList.getPaddingRight(), mList.getPaddingBottom());
    }

    private void updateOrClearHeader(int firstVisiblePosition) {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // Empty data, stickiness turned off, or a position outside 0..count-1 each remove the
        // pinned header.
        if (count == 0 || !mAreHeadersSticky || firstVisiblePosition < 0 || firstVisiblePosition >= count) {
            clearHeader();
            return;
        }
        long headerId = mAdapter.mDelegate.getHeaderId(firstVisiblePosition);
        // mHeaderId is unboxed for the comparison. The header is rebound only when the group
        // changes, so scrolling within a group only adjusts the offset below.
        if (mHeaderId == null || mHeaderId != headerId) {
            mHeaderPosition = firstVisiblePosition;
            // The current header is offered as convertView; if the adapter returns that same view,
            // it stays in place and only its contents are rebound.
            View header = mAdapter.mDelegate.getHeaderView(firstVisiblePosition, mHeader, this);
            // A different view replaces the old one and gets a click listener. The listener reads
            // mHeaderPosition and mHeaderId when clicked and reports currentlySticky as true.
            if (mHeader != header) {
                if (mHeader != null) {
                    removeView(mHeader);
                }
                mHeader = header;
                addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                mHeader.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnHeaderClickListener != null) {
                            mOnHeaderClickListener.onHeaderClick(StickyListHeadersListView.this, mHeader,
                                    mHeaderPosition, mHeaderId, true);
                        }
                    }
                });
            }
            // Measured here at full width and unbounded height, so getMeasuredHeight is already
            // valid for the padding and offset below, before the next layout pass.
            mHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeaderId = headerId;
            updateListPadding();
            if (mOnStickyHeaderChangedListener != null) {
                mOnStickyHeaderChangedListener.onStickyHeaderChanged(this, mHeader, firstVisiblePosition, headerId);
            }
        }
        // 下一组的组头顶到悬停组头时，把悬停组头往上推
        int offset = 0;
        int headerHeight = mHeader.getMeasuredHeight();
        // Starts at child 1 because child 0 is the first visible row, whose group header is the
        // pinned one; the first later row with a visible header belongs to the next group.
        for (int i = 1; i < mList.getChildCount(); i++) {
            View child = mList.getChildAt(i);
            if (child instanceof WrapperView && ((WrapperView) child).hasHeader()) {
                int top = child.getTop() - mList.getPaddingTop();
                // Example: with a 40px header and the next group's row 25px below the list
                // padding, offset is 25 - 40 = -15, so the pinned header moves up 15px. At 40px or
                // more the offset stays 0.
                if (top < headerHeight) {
                    offset = Math.min(top - headerHeight, 0);
                }
                // Only the nearest following group header matters, so the scan stops at the first
                // one found.
                break;
            }
        }
        if (offset != mHeaderOffset) {
            mHeaderOffset = offset;
            mHeader.setTranslationY(offset);
            if (mOnStickyHeaderOffsetChangedListener != null) {
                // The listener receives the distance pushed up as a positive number, e.g. 15 for
                // an offset of -15.
                mOnStickyHeaderOffsetChangedListener.onStickyHeaderOffsetChanged(this, mHeader, -offset);
            }
        }
    }

    /**
     * 列表项：组内第一项在内容上方带组头
     */
    private static class WrapperView extends LinearLayout {
        /**
         * Item view from the delegate, kept so it can be passed back as convertView when the
         * wrapper is reused.
         */
        View item;
        /**
         * Header view, added at index 0 above item. It is kept but set to GONE on rows that do not
         * start a group.
         */
        View header;

        WrapperView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        boolean hasHeader() {
            // A GONE header counts as absent, so only rows that start a group stop the offset
            // scan.
            return header != null && header.getVisibility() == VISIBLE;
        }
    }

    private class AdapterWrapper extends BaseAdapter {
        final StickyListHeadersAdapter mDelegate;
        /**
         * Forwards the delegate's change and invalidation to the ListView; kept so setAdapter can
         * unregister it.
         */
        DataSetObserver mObserver;

        AdapterWrapper(StickyListHeadersAdapter delegate) {
            mDelegate = delegate;
            delegate.registerDataSetObserver(mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return mDelegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mDelegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mDelegate.getItemId(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled WrapperView, passing its old item and header back to the delegate
            // as convertView.
            WrapperView wrapper = convertView instanceof WrapperView ? (WrapperView) convertView
                    : new WrapperView(parent.getContext());
            View item = mDelegate.getView(position, wrapper.item, wrapper);
            // A new view from the delegate replaces the old child; if the delegate returns the
            // same view, the remove and add are skipped.
            if (item != wrapper.item) {
                if (wrapper.item != null) {
                    wrapper.removeView(wrapper.item);
                }
                wrapper.item = item;
                wrapper.addView(item);
            }
            // Position 0 always starts a group. Any other row starts one when its id differs from
            // the previous row's, e.g. ids 65,65,66 put headers at 0 and 2.
            boolean firstOfSection = position == 0 || mDelegate.getHeaderId(position) != mDelegate.getHeaderId(position - 1);
            if (firstOfSection) {
                View header = mDelegate.getHeaderView(position, wrapper.header, wrapper);
                if (header != wrapper.header) {
                    if (wrapper.header != null) {
                        wrapper.removeView(wrapper.header);
                    }
                    wrapper.header = header;
                    // Index 0 places the header above the item in the vertical layout.
                    wrapper.addView(header, 0);
                }
                // Made visible again because a recycled wrapper may have hidden it while showing a
                // non-first row.
                header.setVisibility(VISIBLE);
                // Rebound on every getView, so a click reports this row's current position and
                // currentlySticky as false.
                header.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnHeaderClickListener != null) {
                            mOnHeaderClickListener.onHeaderClick(StickyListHeadersListView.this, v, position,
                                    mDelegate.getHeaderId(position), false);
                        }
                    }
                });
            } else if (wrapper.header != null) {
                wrapper.header.setVisibility(GONE);
            }
            return wrapper;
        }
    }
}
