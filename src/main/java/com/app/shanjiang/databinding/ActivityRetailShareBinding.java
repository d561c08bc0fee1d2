/*
 * Declares the typed binding for the retail share layout. It exposes fourteen views (share
 * targets, save and close buttons, shop card and texts, images, loading indicator and pager) and
 * two bindable variables: a shop info bean and a share view model. The subclass fills the views
 * once through the protected constructor and implements the setters; the getters return what those
 * setters stored. Each static inflate and bind variant ends in DataBindingUtil or the inherited
 * bind with the activity_retail_share layout id, and the overloads without a component use the
 * default one.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.RetailShopInfoBean;
import com.app.shanjiang.retail.viewmodel.RetailShareViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class ActivityRetailShareBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView btnMoment;
    @NonNull
    public final TextView btnQq;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final TextView btnWechat;
    @NonNull
    public final TextView btnWeibo;
    @NonNull
    public final CardView cvShop;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView ivCode;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final TextView tvKey1;
    @NonNull
    public final TextView tvShopDesp;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Null until the subclass setter stores a bean; getBean returns this field as is.
     */
    @Bindable
    protected RetailShopInfoBean.DataBean mBean;
    @Bindable
    protected RetailShareViewModel mViewModel;

    /**
     * Views come in alphabetical order, which here matches the field declarations; a subclass must
     * pass them in this exact sequence.
     */
    protected ActivityRetailShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView btnClose, TextView btnMoment, TextView btnQq, TextView btnSave, TextView btnWechat
        , TextView btnWeibo, CardView cvShop, ImageView image, ImageView ivCode, CustomClipLoading loading
        , TextView tvKey1, TextView tvShopDesp, TextView tvShopName, ViewPager viewpager
        ) {
        // The local field count decides how many observable fields the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnMoment = btnMoment;
        this.btnQq = btnQq;
        this.btnSave = btnSave;
        this.btnWechat = btnWechat;
        this.btnWeibo = btnWeibo;
        this.cvShop = cvShop;
        this.image = image;
        this.ivCode = ivCode;
        this.loading = loading;
        this.tvKey1 = tvKey1;
        this.tvShopDesp = tvShopDesp;
        this.tvShopName = tvShopName;
        this.viewpager = viewpager;
    }
    /**
     * Implemented by the subclass, which decides whether a new bean triggers a rebind.
     */
    public abstract void setBean(@Nullable RetailShopInfoBean.DataBean bean);
    @Nullable
    public RetailShopInfoBean.DataBean getBean() {
        return mBean;
    }
    public abstract void setViewModel(@Nullable RetailShareViewModel viewModel);
    @Nullable
    public RetailShareViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityRetailShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into the given parent with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout id maps to this binding type.
        return (ActivityRetailShareBinding)DataBindingUtil.inflate(inflater, R.layout.activity_retail_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRetailShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, leaving the caller to attach the root view.
        return (ActivityRetailShareBinding)DataBindingUtil.<ActivityRetailShareBinding>inflate(inflater, R.layout.activity_retail_share, null, false, bindingComponent);
    }
    public static ActivityRetailShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRetailShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view, which must come from this layout for the cast to
        // succeed.
        return (ActivityRetailShareBinding)bind(bindingComponent, view, R.layout.activity_retail_share);
    }
}
