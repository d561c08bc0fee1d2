/*
 * Declares the typed view holder for the retail shop layout. It exposes the title bar, back, bulk
 * and share buttons, notice view, refresh layout, recycler list, loading view and empty
 * placeholder as final fields. Two bindable variables, shop info and view model, are held for the
 * concrete subclass to bind. Static helpers inflate activity_retail or attach to a view already
 * inflated from it. Unlike the bind-card holder, no child binding is registered; the title bar
 * here is a plain RelativeLayout field.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.RetailShopInfoBean;
import com.app.shanjiang.retail.viewmodel.RetailViewModel;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.view.NoticeView;

public abstract class ActivityRetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnBulkDist;
    @NonNull
    public final TextView btnShareShop;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final NoticeView noticeview;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout titleBarLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewEmpty;
    /**
     * Both are written by the subclass's setter implementations and returned unchanged by the
     * getters; either may be null.
     */
    @Bindable
    protected RetailShopInfoBean mInfo;
    @Bindable
    protected RetailViewModel mViewModel;

    protected ActivityRetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView btnBack, TextView btnBulkDist, TextView btnShareShop, CustomClipLoading loading,
        NoticeView noticeview, RecyclerView recycler, BGARefreshLayout refreshLayout,
        RelativeLayout titleBarLayout, TextView tvTitle, View viewEmpty) {
        // The local field count goes straight to the base class, which sizes its observer slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnBulkDist = btnBulkDist;
        this.btnShareShop = btnShareShop;
        this.loading = loading;
        this.noticeview = noticeview;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.titleBarLayout = titleBarLayout;
        this.tvTitle = tvTitle;
        this.viewEmpty = viewEmpty;
    }
    public abstract void setInfo(@Nullable RetailShopInfoBean Info);
    @Nullable
    public RetailShopInfoBean getInfo() {
        return mInfo;
    }
    public abstract void setViewModel(@Nullable RetailViewModel viewModel);
    @Nullable
    public RetailViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRetailBinding)DataBindingUtil.<ActivityRetailBinding>inflate(inflater, R.layout.activity_retail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the new root unattached; the caller places
        // it in a hierarchy.
        return (ActivityRetailBinding)DataBindingUtil.<ActivityRetailBinding>inflate(inflater, R.layout.activity_retail, null, false, bindingComponent);
    }
    public static ActivityRetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to a view already inflated from activity_retail; the cast assumes that layout.
        return (ActivityRetailBinding)bind(bindingComponent, view, R.layout.activity_retail);
    }
}
