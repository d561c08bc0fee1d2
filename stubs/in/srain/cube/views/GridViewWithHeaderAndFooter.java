/*
 * Wraps the app's adapter in HeaderFooterAdapter, which gives each header and footer a full row of
 * numColumns positions. The first column holds the wrapped view and the other columns hold
 * invisible Filler cells of its height; when footers follow, the last item row is padded with
 * fillers. onMeasure refreshes the wrapper when the column count changes, because every item
 * offset is the header count times numColumns. Item clicks and getGirdViewPosition subtract that
 * offset, so with 2 headers and 3 columns, grid position 7 is item 1.
 */
package in.srain.cube.views;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * Small replacement for GridViewWithHeaderAndFooter (in.srain.cube, grid-view-with-header-footer):
 * the served 1.0.12 lacks getGirdViewPosition, which the app calls, so the class stands here. A
 * GridView with full-width header rows above the items and footer rows below them. Item clicks
 * and getOriginalAdapter use the positions of the app's own adapter.
 */
public class GridViewWithHeaderAndFooter extends GridView {
    private final ArrayList<View> headers = new ArrayList<>();
    private final ArrayList<View> footers = new ArrayList<>();
    private ListAdapter originalAdapter;
    private HeaderFooterAdapter wrapper;
    private int numColumns = 1;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int columns = Math.max(1, getNumColumns());
        if (columns != numColumns) {
            numColumns = columns;
            if (wrapper != null) {
                wrapper.notifyDataSetChanged();
            }
        }
    }

    public void addHeaderView(View v) {
        headers.add(wrap(v));
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    public void addFooterView(View v) {
        footers.add(wrap(v));
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    public boolean removeHeaderView(View v) {
        return remove(headers, v);
    }

    public boolean removeFooterView(View v) {
        return remove(footers, v);
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    /** The measured height of header row number row. */
    public int getHeaderHeight(int row) {
        return row >= 0 && row < headers.size() ? headers.get(row).getMeasuredHeight() : 0;
    }

    /**
     * The position in the app's adapter of the last item in sight; negative while only header
     * rows are in sight.
     */
    public int getGirdViewPosition() {
        return getLastVisiblePosition() - headers.size() * numColumns;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        originalAdapter = adapter;
        wrapper = adapter == null ? null : new HeaderFooterAdapter(adapter);
        super.setAdapter(wrapper);
    }

    public ListAdapter getOriginalAdapter() {
        return originalAdapter;
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int itemPosition = position - headers.size() * numColumns;
                if (originalAdapter != null && itemPosition >= 0 && itemPosition < originalAdapter.getCount()) {
                    listener.onItemClick(parent, view, itemPosition, id);
                }
            }
        });
    }

    private View wrap(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        FullWidthLayout container = new FullWidthLayout(getContext());
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        container.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        return container;
    }

    private boolean remove(ArrayList<View> rows, View v) {
        for (int i = 0; i < rows.size(); i++) {
            if (((ViewGroup) rows.get(i)).getChildAt(0) == v) {
                rows.remove(i);
                if (wrapper != null) {
                    wrapper.notifyDataSetChanged();
                }
                return true;
            }
        }
        return false;
    }

    /** The frame of a header or footer: as wide as the whole grid, though it sits in the first column. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            GridViewWithHeaderAndFooter grid = GridViewWithHeaderAndFooter.this;
            int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * An invisible cell as tall as the cell before it in its row: the grid takes a row's height
     * from the row's last cell.
     */
    private static class Filler extends View {
        private final View sameRow;

        Filler(Context context, View sameRow) {
            super(context);
            this.sameRow = sameRow;
            setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), sameRow == null ? 0 : sameRow.getMeasuredHeight());
        }
    }

    /**
     * The app's adapter with a row of numColumns positions for each header and footer: the frame in
     * the first column and invisible fillers of the same height in the others. The last item row
     * is filled up before the footers.
     */
    private class HeaderFooterAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;
        private final DataSetObservable observable = new DataSetObservable();
        /** The item view last handed out: the grid asks for a row's positions in order. */
        private View lastItemView;

        HeaderFooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    observable.notifyChanged();
                }

                @Override
                public void onInvalidated() {
                    observable.notifyInvalidated();
                }
            });
        }

        void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        private int headerCount() {
            return headers.size() * numColumns;
        }

        private int itemCount() {
            int count = adapter.getCount();
            int rest = count % numColumns;
            return footers.isEmpty() || rest == 0 ? count : count + numColumns - rest;
        }

        /** The header or footer frame that owns position, or null for an item position. */
        private View fixedView(int position) {
            if (position < headerCount()) {
                return headers.get(position / numColumns);
            }
            int footerPosition = position - headerCount() - itemCount();
            return footerPosition >= 0 ? footers.get(footerPosition / numColumns) : null;
        }

        private int fixedColumn(int position) {
            return position < headerCount() ? position % numColumns
                    : (position - headerCount() - itemCount()) % numColumns;
        }

        @Override
        public int getCount() {
            return headerCount() + itemCount() + footers.size() * numColumns;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View fixed = fixedView(position);
            if (fixed != null) {
                return fixedColumn(position) == 0 ? fixed : new Filler(getContext(), fixed);
            }
            int item = position - headerCount();
            if (item >= adapter.getCount()) {
                return new Filler(getContext(), lastItemView);
            }
            lastItemView = adapter.getView(item, convertView, parent);
            return lastItemView;
        }

        @Override
        public int getItemViewType(int position) {
            int item = position - headerCount();
            if (fixedView(position) != null || item >= adapter.getCount()) {
                return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
            }
            return adapter.getItemViewType(item);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public Object getItem(int position) {
            int item = position - headerCount();
            return fixedView(position) == null && item < adapter.getCount() ? adapter.getItem(item) : null;
        }

        @Override
        public long getItemId(int position) {
            int item = position - headerCount();
            return fixedView(position) == null && item < adapter.getCount() ? adapter.getItemId(item) : -1;
        }

        @Override
        public boolean isEnabled(int position) {
            int item = position - headerCount();
            return fixedView(position) == null && item < adapter.getCount() && adapter.isEnabled(item);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty() && headers.isEmpty() && footers.isEmpty();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }
    }
}
