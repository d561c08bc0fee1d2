/*
 * Declares the binding type for the item_brand_style layout: public fields for the RecyclerView
 * and PullLeftEndView, plus two bindable variables, a BrandStyleViewModel and a
 * BaseBinddingViewTypeModel wrapping TrendBrandsModel. Subclasses implement the two setters; the
 * getters return the protected fields those setters fill. The static inflate and bind overloads
 * all resolve to DataBindingUtil with R.layout.item_brand_style, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.model.TrendBrandsModel;
import com.app.shanjiang.fashionshop.viewmodel.BrandStyleViewModel;
import com.app.shanjiang.fashionshop.widget.PullLeftEndView;

public abstract class ItemBrandStyleBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BrandStyleViewModel mViewModel;
    @Bindable
    protected BaseBinddingViewTypeModel<TrendBrandsModel> mModel;

    //views
    @NonNull
    public final RecyclerView fashionBrandRv;
    @NonNull
    public final PullLeftEndView pullLeftendview;

    /**
     * The two views are received already found by the subclass and only stored here;
     * _localFieldCount is the number of observed objects that the base class tracks.
     */
    protected ItemBrandStyleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView fashionBrandRv
        , PullLeftEndView pullLeftendview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fashionBrandRv = fashionBrandRv;
        this.pullLeftendview = pullLeftendview;
    }
    public abstract void setViewModel(@Nullable BrandStyleViewModel ViewModel);
    @Nullable
    public BrandStyleViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setModel(@Nullable BaseBinddingViewTypeModel<TrendBrandsModel> model);
    @Nullable
    public BaseBinddingViewTypeModel<TrendBrandsModel> getModel() {
        return mModel;
    }

    @NonNull
    public static ItemBrandStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the inflated layout is item_brand_style, which is the resource
        // passed here.
        return (ItemBrandStyleBinding) DataBindingUtil.inflate(inflater, R.layout.item_brand_style, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBrandStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the root view to a
        // container later.
        return (ItemBrandStyleBinding) DataBindingUtil.inflate(inflater, R.layout.item_brand_style, null, false, bindingComponent);
    }

    public static ItemBrandStyleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view that is already inflated, checking it against the item_brand_style
        // layout.
        return (ItemBrandStyleBinding)bind(bindingComponent, view, R.layout.item_brand_style);
    }

    @NonNull
    public static ItemBrandStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBrandStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBrandStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
