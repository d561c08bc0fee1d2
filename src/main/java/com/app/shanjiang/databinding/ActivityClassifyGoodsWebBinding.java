/*
 * Base binding for the activity_classify_goods_web layout: it holds four bindable variables, final
 * references to the views and to three included bindings, and static factories that inflate the
 * layout or bind an existing view. Subclasses supply the setters, which are expected to store the
 * value and schedule a rebind, while the getters here just return the stored field. View
 * references are set once in the constructor, and included bindings are registered as contained
 * bindings there.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel;

public abstract class ActivityClassifyGoodsWebBinding extends android.databinding.ViewDataBinding {
    /**
     * These protected fields are written by the subclass setters and read back unchanged by the
     * public getters.
     */
    @Bindable
    protected ClassifyGoodsWebViewModel.ChooseBarBean mBean;
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected ClassifyGoodsWebViewModel mViewModel;
    /**
     * Each view reference is assigned once in the constructor from the mapped binding array and
     * stays fixed for the life of the binding.
     */
    @NonNull
    public final android.widget.LinearLayout chooseBarLayout;
    @NonNull
    public final com.app.shanjiang.view.DropdownButton chooseType;
    @NonNull
    public final com.app.shanjiang.databinding.EmptyListViewBinding emptyLayout;
    @NonNull
    public final com.app.shanjiang.databinding.MallFloatingActionBinding floatAction;
    @NonNull
    public final android.support.v7.widget.RecyclerView goodsRecycler;
    @NonNull
    public final android.widget.RelativeLayout goodsSpecialRelativeLayout;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout goodslistRefreshLayout;
    @NonNull
    public final android.widget.ListView itemDataList;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.view.View mask;
    @NonNull
    public final android.widget.RelativeLayout showStockTv;
    @NonNull
    public final android.widget.LinearLayout sortChooseBtn;
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;

    /**
     * localeFieldCount is handed to the superclass to size the set of observed local fields the
     * subclass can register.
     */
    protected ActivityClassifyGoodsWebBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localeFieldCount
        , android.widget.LinearLayout ChooseBarLayout
        , com.app.shanjiang.view.DropdownButton ChooseType
        , com.app.shanjiang.databinding.EmptyListViewBinding EmptyLayout
        , com.app.shanjiang.databinding.MallFloatingActionBinding FloatAction
        , android.support.v7.widget.RecyclerView GoodsRecycler
        , android.widget.RelativeLayout GoodsSpecialRelativeLayout
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout GoodslistRefreshLayout
        , android.widget.ListView ItemDataList
        , com.app.shanjiang.ui.CustomClipLoading Loading
        , android.view.View Mask
        , android.widget.RelativeLayout ShowStockTv
        , android.widget.LinearLayout SortChooseBtn
        , com.app.shanjiang.databinding.TitleBarBinding TitleLayout
    ) {
        // The superclass must be set up before the contained bindings below are registered with
        // it.
        super(bindingComponent, root, localeFieldCount);
        this.chooseBarLayout = ChooseBarLayout;
        this.chooseType = ChooseType;
        this.emptyLayout = EmptyLayout;
        // Registers the included binding as a child of this one, so its rebind requests go through
        // this binding; the same is done for floatAction and titleLayout.
        setContainedBinding(this.emptyLayout);
        this.floatAction = FloatAction;
        setContainedBinding(this.floatAction);
        this.goodsRecycler = GoodsRecycler;
        this.goodsSpecialRelativeLayout = GoodsSpecialRelativeLayout;
        this.goodslistRefreshLayout = GoodslistRefreshLayout;
        this.itemDataList = ItemDataList;
        this.loading = Loading;
        this.mask = Mask;
        this.showStockTv = ShowStockTv;
        this.sortChooseBtn = SortChooseBtn;
        this.titleLayout = TitleLayout;
        setContainedBinding(this.titleLayout);
    }
    /**
     * Each setter is abstract because marking the right dirty bits and requesting a rebind depends
     * on the subclass's own flag layout.
     */
    public abstract void setBean(@Nullable ClassifyGoodsWebViewModel.ChooseBarBean bean);
    @Nullable
    public ClassifyGoodsWebViewModel.ChooseBarBean getBean() {
        return mBean;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);
    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public abstract void setViewModel(@Nullable ClassifyGoodsWebViewModel viewModel);
    @Nullable
    public ClassifyGoodsWebViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityClassifyGoodsWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClassifyGoodsWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on activity_classify_goods_web being the layout that DataBindingUtil
        // maps to this binding type.
        return (ActivityClassifyGoodsWebBinding)android.databinding.DataBindingUtil.<ActivityClassifyGoodsWebBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_classify_goods_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityClassifyGoodsWebBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClassifyGoodsWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so no layout parameters from a parent view are
        // applied.
        return (ActivityClassifyGoodsWebBinding)android.databinding.DataBindingUtil.<ActivityClassifyGoodsWebBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_classify_goods_web, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from activity_classify_goods_web; binding a different layout's
     * view does not yield this type.
     */
    public static ActivityClassifyGoodsWebBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassifyGoodsWebBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the layout id so the superclass can check the view's layout before creating the
        // binding.
        return (ActivityClassifyGoodsWebBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.activity_classify_goods_web);
    }
}
