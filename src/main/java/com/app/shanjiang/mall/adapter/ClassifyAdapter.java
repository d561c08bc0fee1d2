/*
 * Binds the mall classify list, which has three kinds of rows: titles, category rows and hot-brand
 * cells. A category row fills up to four slots with images and click handlers. A hot-brand cell
 * shows its brand name and its remaining sale time. After startTime, a Runnable on the main thread
 * redraws the remaining time of the visible brand cells in the startEnd range once a second.
 * Ticking stops when the RecyclerView leaves the window or the adapter is detached, and resumes
 * when the view is attached again.
 */
package com.app.shanjiang.mall.adapter;

import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemCatTypeBinding;
import com.app.shanjiang.databinding.ItemHotBrandBinding;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.model.MallClassifyTransBean;
import com.app.shanjiang.mall.viewmodel.MallClassifyListViewModel;
import com.app.shanjiang.net.APIManager;

import java.util.List;
import java.util.Locale;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * 商城分类：标题、分类行(每行4个分类，图片和点击由这里处理)和热门品牌(每行4个，品牌名由这里填)。
 * startTime后热门品牌每秒刷新剩余时间(saleTime为开始计时时的剩余秒数)。
 */
public class ClassifyAdapter extends BindingRecyclerViewAdapter<MallClassifyTransBean> {

    /**
     * Interval between ticks in milliseconds, and also the divisor that turns elapsed milliseconds
     * into whole seconds.
     */
    private static final long TICK = 1000;

    /**
     * Read at click time, so a listener set after binding still receives clicks; null makes the
     * clicks do nothing.
     */
    private CatTypeOnClickListener mCatTypeOnClickListener;
    /**
     * Set on attach and cleared on detach; the tick skips its redraw while this is null.
     */
    private RecyclerView mRecyclerView;
    /**
     * Inclusive adapter positions from the hot-brand title to the last brand, for example {5, 13}.
     * It is null until startTime, and reattaching restarts the tick only when it is set.
     */
    private int[] mStartEnd;
    /**
     * Wall-clock milliseconds at startTime; 0 before that, so showSaleTime shows saleTime without
     * subtracting elapsed time.
     */
    private long mStartTime;
    /**
     * Bound to the main looper, so the tick runs on the UI thread and may touch views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Removing first keeps at most one tick pending; two queued ticks would each repost
            // themselves and redraw twice per second.
            if (mStartEnd != null) {
                mHandler.removeCallbacks(mTick);
                mHandler.postDelayed(mTick, TICK);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Stops redrawing while the list is off the window.
            mHandler.removeCallbacks(mTick);
        }
    };

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Only holders that are laid out are redrawn; findViewHolderForAdapterPosition returns
            // null for the others. Those cells get the right time when they are next bound,
            // because showSaleTime works it out from mStartTime.
            if (mRecyclerView != null && mStartEnd != null) {
                for (int i = mStartEnd[0]; i <= mStartEnd[1]; i++) {
                    RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(i);
                    // The count check skips positions past the end if the list has shrunk since
                    // startTime. The binding type check skips the title row at mStartEnd[0].
                    if (holder != null && i < getItemCount()) {
                        ViewDataBinding binding = android.databinding.DataBindingUtil.getBinding(holder.itemView);
                        if (binding instanceof ItemHotBrandBinding) {
                            showSaleTime((ItemHotBrandBinding) binding, getAdapterItem(i));
                        }
                    }
                }
            }
            // Reposts itself whether or not a redraw happened; only removeCallbacks ends the loop.
            mHandler.postDelayed(this, TICK);
        }
    };

    public ClassifyAdapter(@NonNull ItemViewArg<MallClassifyTransBean> itemView) {
        super(itemView);
    }

    public void setCatTypeOnClickListener(CatTypeOnClickListener listener) {
        mCatTypeOnClickListener = listener;
    }

    /**
     * @param startEnd 热门品牌标题和最后一个品牌的位置
     */
    public void startTime(int[] startEnd) {
        // Calling this again resets the clock, so every countdown starts over from the saleTime
        // values in the items.
        mStartEnd = startEnd;
        mStartTime = System.currentTimeMillis();
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, MallClassifyTransBean item) {
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);
        // The four slots are items 0 to 3 of the row, from left to right.
        if (binding instanceof ItemCatTypeBinding) {
            ItemCatTypeBinding b = (ItemCatTypeBinding) binding;
            List<MallCatTypeBean> items = item.getItems();
            bindCatType(b.leftCatType, b.leftImage, items, 0);
            bindCatType(b.lcCatType, b.lcImage, items, 1);
            bindCatType(b.rcCatType, b.rcImage, items, 2);
            bindCatType(b.rightCatType, b.rightImage, items, 3);
        } else if (binding instanceof ItemHotBrandBinding) {
            ((TextView) binding.getRoot().findViewById(R.id.brand_name_tv)).setText(item.getBrandName());
            showSaleTime((ItemHotBrandBinding) binding, item);
        }
    }

    private void bindCatType(View layout, ImageView imageView, List<MallCatTypeBean> items, int index) {
        // A short or null list clears the slot's click handler, so a recycled row does not open
        // the category it showed before.
        if (items == null || index >= items.size()) {
            layout.setOnClickListener(null);
            return;
        }
        final MallCatTypeBean catType = items.get(index);
        APIManager.loadImage(catType.getImgUrl(), imageView);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCatTypeOnClickListener != null) {
                    mCatTypeOnClickListener.onClick(v, catType);
                }
            }
        });
    }

    /**
     * 剩余时间显示为"剩余 时:分:秒"，saleTime不是秒数时原样显示
     */
    private void showSaleTime(ItemHotBrandBinding binding, MallClassifyTransBean item) {
        String saleTime = item.getSaleTime();
        long second;
        try {
            // Long.parseLong throws NumberFormatException for null as well as for text, so any
            // value that is not a number is shown as it stands.
            second = Long.parseLong(saleTime);
        } catch (NumberFormatException e) {
            binding.likeTv.setText(saleTime);
            return;
        }
        if (mStartTime > 0) {
            // Example: saleTime "3700" and 65.4 s after startTime gives 3700 - 65 = 3635 s, which
            // shows as 01:00:35.
            second -= (System.currentTimeMillis() - mStartTime) / TICK;
        }
        // A countdown that has run out stays at 00:00:00 instead of going negative.
        second = Math.max(0, second);
        // Hours are not wrapped at 24, so 90000 s shows as 25:00:00.
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
        binding.likeTv.setText(binding.getRoot().getContext().getString(R.string.bargain_remain_time, time));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so the tick can look up view holders by position.
        mRecyclerView = recyclerView;
        recyclerView.addOnAttachStateChangeListener(mAttachListener);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // Brand cells take one span each, so four share a row in a grid with a span count of
            // 4. Titles and category rows take the whole span count.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 品牌每行4个，标题和分类行(行内4个分类)占整行
                    return getAdapterItem(position).getType() == MallClassifyListViewModel.MallClassifyType.BRAND.getId()
                            ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(mAttachListener);
        mRecyclerView = null;
        // Also cancels any pending tick so the Runnable no longer runs after the adapter leaves
        // the list.
        mHandler.removeCallbacks(mTick);
    }

    public interface CatTypeOnClickListener {
        void onClick(View view, MallCatTypeBean item);
    }
}
