/*
 * Default item animator with change animations turned off.
 */
package com.app.shanjiang.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * 局部刷新(notifyItemChanged)时不做透明度渐变，避免图片闪烁
 */
public class NoAlphaItemAnimator extends DefaultItemAnimator {

    public NoAlphaItemAnimator() {
        setSupportsChangeAnimations(false);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        // 新旧holder相同时直接结束，不走淡入淡出
        if (oldHolder == newHolder) {
            // When the same holder is reused for a change, the change is reported finished at
            // once. Returning false means no animation is pending. Distinct holders still go
            // through the default handling.
            dispatchChangeFinished(oldHolder, true);
            return false;
        }
        return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
    }
}
