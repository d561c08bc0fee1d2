/*
 * Supplies Android data binding with custom XML attributes and type conversions; each static
 * method runs when its attribute's bound value is applied to a view. The methods format price text
 * with smaller spans, load images through APIManager, wrap refresh, click, scroll and decoration
 * listeners, rewrite layout params, and set up a BindingRecyclerViewAdapter on a RecyclerView. The
 * @BindingConversion methods let layouts pass an ItemView, an ItemViewSelector or a class name
 * string where an ItemViewArg or an adapter factory is expected, which setAdapter then consumes.
 */
package com.app.shanjiang.bindingconfig;

import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.databinding.adapters.ListenerUtil;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.RecyclerViewItemClickSupport;
import com.app.shanjiang.util.StringUtils;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class BindingConfig {

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    @BindingAdapter({"sizeSpan", "smallTextSize"})
    public static void textSizeSpan(TextView textView, String sizeSpan, int smallTextSize) {
        // Null or empty input returns before setText, so the view keeps whatever text it already
        // showed.
        if (sizeSpan == null || sizeSpan.length() == 0) {
            return;
        }
        StringBuilder temp = new StringBuilder();
        temp.append(sizeSpan);
        int rmb = temp.indexOf("¥");
        // priceEnd equals rmb in both branches, so with no "¥" it is -1 and the first span below
        // runs from 0 to 0 and covers nothing.
        int priceEnd = rmb < 0 ? -1 : rmb;

        // smallTextSize is read as dip, because each AbsoluteSizeSpan is built with its dip flag
        // set to true.
        SpannableStringBuilder builder = new SpannableStringBuilder(temp.toString());
        // Shrink the text up to and including the currency sign
        builder.setSpan(new AbsoluteSizeSpan(smallTextSize, true), 0, priceEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // dot holds the position of the first "/", and everything from it to the end is shrunk.
        // For example, "¥99/天" gives small spans over 0–1 and 3–5, leaving "99" at the view's own
        // size.
        int dot = temp.indexOf("/");
        int dayEnd = sizeSpan.length();
        // A "/" at index 0 gets no span because the test is dot > 0.
        if (dot > 0) {
            builder.setSpan(new AbsoluteSizeSpan(smallTextSize, true), dot, dayEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(builder);
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        APIManager.loadUrlImage(url, view);
    }

    @BindingAdapter("circularImageUrl")
    public static void loadIconImage(ImageView view, String url) {
        APIManager.loadheadIconImage(url, view);
    }

    @BindingAdapter(value = {"iconImageUrl", "defaultImage"}, requireAll = false)
    public static void loadUrlImageNoIcon(ImageView view, String url, Drawable defaultImage) {
        // With requireAll=false, either attribute may be absent and then arrives as null. The
        // drawable is used only when the url is empty and a drawable was given; otherwise
        // APIManager receives the url even when it is empty.
        if (StringUtils.isEmpty(url) && defaultImage != null) {
            view.setImageDrawable(defaultImage);
        } else {
            APIManager.loadUrlImage(url, view);
        }
    }

    @BindingAdapter("setOnRefreshDelegate")
    public static void setOnRefreshDelegate(BGARefreshLayout view, final BGARefreshLayout.BGARefreshLayoutDelegate listener) {
        // Forwards to listener and tolerates a null one. Loading more reports what the listener
        // returns, or false when there is none.
        final BGARefreshLayout.BGARefreshLayoutDelegate delegateWrapper = new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.onBGARefreshLayoutBeginRefreshing(refreshLayout);
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return listener != null && listener.onBGARefreshLayoutBeginLoadingMore(refreshLayout);
            }
        };
        // trackListener stores the new wrapper in the view's tag under on_refresh_listener and
        // returns the wrapper stored by the previous binding, so a rebind finds the earlier one
        // here.
        BGARefreshLayout.BGARefreshLayoutDelegate oldListener = ListenerUtil.trackListener(view, delegateWrapper, R.id.on_refresh_listener);
        if (oldListener != null) {
            // When an earlier wrapper exists, the delegate is cleared before the new wrapper is
            // set in its place.
            view.setDelegate(null);
        }
        view.setDelegate(delegateWrapper);
    }

    /**
     * Both overloads share one method name; data binding tells them apart by attribute, and each
     * sets only its own listener type on the object returned by addTo.
     */
    @BindingAdapter("addOnItemClick")
    public static void addOnItemClick(RecyclerView recyclerView, final RecyclerViewItemClickSupport.OnItemClickListener listener) {
        RecyclerViewItemClickSupport.addTo(recyclerView).setOnItemClickListener(listener);
    }

    @BindingAdapter("addOnItemLongClick")
    public static void addOnItemClick(RecyclerView recyclerView, final RecyclerViewItemClickSupport.OnItemLongClickListener listener) {
        RecyclerViewItemClickSupport.addTo(recyclerView).setOnItemLongClickListener(listener);
    }

    @BindingAdapter("addOnViewClickListener")
    public static void addOnViewClickListener(View view, final View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    @BindingAdapter("addOnScrollListener")
    public static void addOnScrollListener(RecyclerView recyclerView, final RecyclerView.OnScrollListener listener) {
        // A null listener is skipped, so a listener set earlier stays; setOnScrollListener holds a
        // single listener and replaces rather than adds.
        if (listener != null) {
            recyclerView.setOnScrollListener(listener);
        }
    }


    @BindingAdapter("addItemDecoration")
    public static void addItemDecoration(RecyclerView recyclerView, final RecyclerView.ItemDecoration itemDecoration) {
        if (itemDecoration != null) {
            // addItemDecoration appends to the RecyclerView's decoration list, so each run of this
            // adapter adds one more decoration.
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @BindingAdapter("layout_weight")
    public static void setWeight(View view, float weight) {
        // The cast needs the view's parent to be a LinearLayout and the view to already have
        // layout params. setLayoutParams reapplies the changed object so that a new layout pass is
        // requested.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);

    }

    @BindingAdapter("layout_width")
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // width and height are raw pixel values or the MATCH_PARENT and WRAP_CONTENT constants, as
        // ViewGroup.LayoutParams expects; no dp conversion happens here.
        params.width = width;
        view.setLayoutParams(params);
    }

    @BindingAdapter("layout_height")
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    @BindingAdapter("layout_marginRight")
    public static void setRightMargin(View view, int right) {
        // The parent must provide MarginLayoutParams. Only the right margin changes; the other
        // three are copied from the current params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, right, params.bottomMargin);
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = {"addBetweenLine", "isSign"}, requireAll = false)
    public static void addBetweenLine(TextView view, String line, boolean isSign) {
        // setFlags replaces every paint flag with strike-through alone, which is why anti-aliasing
        // is switched back on right after.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);
        // isSign is false when the attribute is absent, so the text shows as given; when true, a
        // "¥" is put in front, e.g. "99" becomes "¥99".
        view.setText(isSign ? "¥" + line : line);
    }

    @BindingAdapter(value = {"itemView", "items", "adapter", "itemIds", "viewHolder"}, requireAll = false)
    public static <T> void setAdapter(RecyclerView recyclerView,
                                      final ItemViewArg<T> itemView,
                                      final List<T> items,
                                      final BindingRecyclerViewAdapterFactory adapter,
                                      final BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
                                      final BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory) {
        // Only itemView is required; a missing adapter factory falls back to the library's
        // DEFAULT.
        if (itemView == null) {
            throw new IllegalArgumentException("itemView must not be null");
        }
        BindingRecyclerViewAdapterFactory factory = adapter;
        if (factory == null) {
            factory = BindingRecyclerViewAdapterFactory.DEFAULT;
        }

        // The cast assumes that any adapter already on the RecyclerView is a
        // BindingRecyclerViewAdapter set by an earlier call.
        BindingRecyclerViewAdapter<T> bindingAdapter = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        // The adapter, item ids and view holder factory are set up only on the first binding.
        // Later bindings pass only the new item list, so changed itemIds or viewHolder values then
        // have no effect.
        if (bindingAdapter == null) {
            bindingAdapter = factory.create(recyclerView, itemView);
            bindingAdapter.setItems(items);
            bindingAdapter.setItemIds(itemIds);
            bindingAdapter.setViewHolderFactory(viewHolderFactory);
            recyclerView.setAdapter(bindingAdapter);
        } else {
            bindingAdapter.setItems(items);
        }
    }

    @BindingConversion
    public static ItemViewArg toItemViewArg(ItemView arg) {
        // Lets a layout bind a single ItemView, or an ItemViewSelector below, wherever setAdapter
        // expects an ItemViewArg.
        return ItemViewArg.of(arg);
    }

    @BindingConversion
    public static ItemViewArg toItemViewArg(ItemViewSelector<?> arg) {
        return ItemViewArg.of(arg);
    }

    @BindingConversion
    public static BindingRecyclerViewAdapterFactory toRecyclerViewAdapterFactory(final String className) {
        return new BindingRecyclerViewAdapterFactory() {
            @Override
            public <T> BindingRecyclerViewAdapter<T> create(RecyclerView recyclerView, ItemViewArg<T> itemView) {
                // The returned factory passes the class name and itemView to Util.createClass and
                // casts the result to a BindingRecyclerViewAdapter.
                return (BindingRecyclerViewAdapter<T>) Util.createClass(className, itemView);
            }
        };
    }

    @BindingAdapter("layoutManager")
    public static void setLayoutManager(final RecyclerView recyclerView, final LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        // Each binding creates a new layout manager from the factory and sets it, so the factory
        // must not be null.
        final RecyclerView.LayoutManager layoutManager = layoutManagerFactory.create(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
    }
}
