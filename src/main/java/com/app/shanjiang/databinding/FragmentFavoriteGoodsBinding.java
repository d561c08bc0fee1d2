/*
 * Declares the base binding for the favourite goods list layout. It exposes the included
 * empty-state binding, the goods RecyclerView, its refresh layout and a loading view. It also
 * holds listener and view model variables whose setters subclasses supply. The static inflate and
 * bind methods use DataBindingUtil with the fragment_favorite_goods layout id, and use the default
 * binding component when none is given.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.user.viewmodel.FavoriteGoodsViewModel;

public abstract class FragmentFavoriteGoodsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected FavoriteGoodsViewModel mViewModel;

    // views
    @NonNull
    public final ItemFavEmptyBinding emptyLayoutInclude;
    @NonNull
    public final RecyclerView goodsRecyler;
    @NonNull
    public final BGARefreshLayout goodsRefreshLayout;
    @NonNull
    public final CustomClipLoading loading;

    /**
     * The views arrive from the subclass constructor, already located in the inflated layout.
     */
    protected FragmentFavoriteGoodsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ItemFavEmptyBinding emptyLayoutInclude
        , RecyclerView goodsRecyler
        , BGARefreshLayout goodsRefreshLayout
        , CustomClipLoading loading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayoutInclude = emptyLayoutInclude;
        // Links the included empty-state binding to this one, so that its rebind requests are
        // handed to this binding.
        setContainedBinding(this.emptyLayoutInclude);
        this.goodsRecyler = goodsRecyler;
        this.goodsRefreshLayout = goodsRefreshLayout;
        this.loading = loading;
    }
    /**
     * Subclasses decide how setting this affects pending bindings. getListener only returns the
     * stored field.
     */
    public abstract void setListener(@Nullable ViewOnClickListener Listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable FavoriteGoodsViewModel ViewModel);
    @Nullable
    public FavoriteGoodsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFavoriteGoodsBinding>inflate(inflater, R.layout.fragment_favorite_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Creates a detached view with no parent, so no parent layout parameters are applied.
        return DataBindingUtil.<FragmentFavoriteGoodsBinding>inflate(inflater, R.layout.fragment_favorite_goods, null, false, bindingComponent);
    }
    public static FragmentFavoriteGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFavoriteGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_favorite_goods.
        return (FragmentFavoriteGoodsBinding)bind(bindingComponent, view, R.layout.fragment_favorite_goods);
    }
}
