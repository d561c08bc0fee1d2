/*
 * Declares the binding for the keyword_goods_special layout, which exposes fourteen view
 * references and one included layout binding. It carries three variables: a ViewOnClickListener, a
 * SearchDataViewModel and that view model's nested ChooseBarBean. Each variable has a getter here
 * and an abstract setter left to the implementing subclass. Static inflate and bind overloads
 * create or attach the layout through DataBindingUtil, falling back to the default component when
 * none is given.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.mall.viewmodel.SearchDataViewModel;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.view.DropdownButton;

public abstract class KeywordGoodsSpecialBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout chooseBarLayout;
    @NonNull
    public final DropdownButton chooseType;
    /**
     * This is a binding for the included layout, not a View; its views are reached through its own
     * fields.
     */
    @NonNull
    public final MallFloatingActionBinding floatLayout;
    @NonNull
    public final RecyclerView goodsSpecailRecycler;
    @NonNull
    public final BGARefreshLayout goodsSpecialLayout;
    @NonNull
    public final RelativeLayout goodsSpecialRelativeLayout;
    @NonNull
    public final LinearLayout goodspecialLayout;
    @NonNull
    public final ListView itemDataList;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final View mask;
    @NonNull
    public final TextView noDataTv;
    @NonNull
    public final ImageView seachBigIv;
    @NonNull
    public final LinearLayout searchNoDataLayout;
    @NonNull
    public final RelativeLayout showStockTv;
    @NonNull
    public final LinearLayout sortChooseBtn;
    /**
     * The three bindable fields change only through the abstract setters and stay null until set.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected SearchDataViewModel mDataViewModel;
    @Bindable
    protected SearchDataViewModel.ChooseBarBean mBean;

    protected KeywordGoodsSpecialBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout chooseBarLayout
        , DropdownButton chooseType
        , MallFloatingActionBinding floatLayout
        , RecyclerView goodsSpecailRecycler
        , BGARefreshLayout goodsSpecialLayout
        , RelativeLayout goodsSpecialRelativeLayout
        , LinearLayout goodspecialLayout
        , ListView itemDataList
        , CustomClipLoading loading
        , View mask
        , TextView noDataTv
        , ImageView seachBigIv
        , LinearLayout searchNoDataLayout
        , RelativeLayout showStockTv
        , LinearLayout sortChooseBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseBarLayout = chooseBarLayout;
        this.chooseType = chooseType;
        this.floatLayout = floatLayout;
        // Registers the included binding with this one so the included layout's rebinds are routed
        // through this binding. It must come after the assignment because it is passed the field.
        setContainedBinding(this.floatLayout);
        this.goodsSpecailRecycler = goodsSpecailRecycler;
        this.goodsSpecialLayout = goodsSpecialLayout;
        this.goodsSpecialRelativeLayout = goodsSpecialRelativeLayout;
        this.goodspecialLayout = goodspecialLayout;
        this.itemDataList = itemDataList;
        this.loading = loading;
        this.mask = mask;
        this.noDataTv = noDataTv;
        this.seachBigIv = seachBigIv;
        this.searchNoDataLayout = searchNoDataLayout;
        this.showStockTv = showStockTv;
        this.sortChooseBtn = sortChooseBtn;
    }
    /**
     * Implemented by the subclass; getListener only returns the last value stored.
     */
    public abstract void setListener(@Nullable ViewOnClickListener Listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    /**
     * Implemented by the subclass; getDataViewModel returns the stored view model, or null before
     * any is set.
     */
    public abstract void setDataViewModel(@Nullable SearchDataViewModel DataViewModel);
    @Nullable
    public SearchDataViewModel getDataViewModel() {
        return mDataViewModel;
    }
    /**
     * The bean type is nested in SearchDataViewModel but is stored and set separately from
     * mDataViewModel.
     */
    public abstract void setBean(@Nullable SearchDataViewModel.ChooseBarBean Bean);
    @Nullable
    public SearchDataViewModel.ChooseBarBean getBean() {
        return mBean;
    }
    @NonNull
    public static KeywordGoodsSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil when none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KeywordGoodsSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (KeywordGoodsSpecialBinding)DataBindingUtil.<KeywordGoodsSpecialBinding>inflate(inflater, R.layout.keyword_goods_special, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static KeywordGoodsSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KeywordGoodsSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view is returned unattached.
        return (KeywordGoodsSpecialBinding)DataBindingUtil.<KeywordGoodsSpecialBinding>inflate(inflater, R.layout.keyword_goods_special, null, false, bindingComponent);
    }
    public static KeywordGoodsSpecialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static KeywordGoodsSpecialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from keyword_goods_special for the cast to hold.
        return (KeywordGoodsSpecialBinding)bind(bindingComponent, view, R.layout.keyword_goods_special);
    }
}
