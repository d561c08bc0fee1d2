package com.manuelpeinado.quickreturnheader;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

/**
 * Small replacement for QuickReturnHeaderHelper (com.manuelpeinado.quickreturnheader, not served
 * here), in the grid form the app uses: follows a view inside the grid's header rows through the
 * scroll events the caller hands to getListViewScrollObserver, and tells the
 * GridViewHeadViewChangeObserver each time that view goes out of sight or comes back.
 */
public class QuickReturnHeaderHelper {
    private final GridViewWithHeaderAndFooter gridView;
    private final View header;
    private GridViewHeadViewChangeObserver observer;
    private Boolean headerHidden;

    public interface GridViewHeadViewChangeObserver {
        void headViewAlrHide(boolean isAlrHide);
    }

    public QuickReturnHeaderHelper(Context context, GridViewWithHeaderAndFooter gridView, View header) {
        this.gridView = gridView;
        this.header = header;
    }

    /** Starts following the header from its present state; returns the grid. */
    public View createView() {
        headerHidden = null;
        return gridView;
    }

    public void setGridViewHeadViewChangeObserver(GridViewHeadViewChangeObserver observer) {
        this.observer = observer;
    }

    public AbsListView.OnScrollListener getListViewScrollObserver() {
        return scrollObserver;
    }

    private final AbsListView.OnScrollListener scrollObserver = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            update();
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            update();
        }
    };

    private void update() {
        boolean hidden = isHeaderHidden();
        if (headerHidden == null || headerHidden != hidden) {
            headerHidden = hidden;
            if (observer != null) {
                observer.headViewAlrHide(hidden);
            }
        }
    }

    /** Hidden once the header's bottom edge is above the grid's top, or its row has left the grid. */
    private boolean isHeaderHidden() {
        if (header == null) {
            return true;
        }
        int top = 0;
        View view = header;
        while (view != gridView) {
            top += view.getTop();
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                return true;
            }
            view = (View) parent;
        }
        return top + header.getHeight() <= 0;
    }
}
