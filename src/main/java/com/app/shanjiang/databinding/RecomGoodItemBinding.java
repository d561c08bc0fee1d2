/*
 * Declares the typed handle for the recom_good_item layout. It exposes eight public view
 * references (prices, name, discount and flash labels, a down tag, and a shaped image inside its
 * frame) and a bindable GoodData model that a subclass renders in setModel. Every static inflate
 * and bind overload delegates to DataBindingUtil with the recom_good_item layout id and falls back
 * to the default binding component.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.model.SpecialGoodsResponce;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class RecomGoodItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView discountTv;
    @NonNull
    public final ImageView downTag;
    @NonNull
    public final TextView flashLabelTv;
    @NonNull
    public final TextView goodsNameTv;
    @NonNull
    public final PorterShapeImageView gsImgIv;
    @NonNull
    public final FrameLayout gsImgLayout;
    @NonNull
    public final TextView marketPrice;
    @NonNull
    public final TextView shopPrice;
    @Bindable
    protected SpecialGoodsResponce.GoodData mModel;

     protected RecomGoodItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView discountTv
        , ImageView downTag
        , TextView flashLabelTv
        , TextView goodsNameTv
        , PorterShapeImageView gsImgIv
        , FrameLayout gsImgLayout
        , TextView marketPrice
        , TextView shopPrice
        ) {
        // The local field count is passed through, and the subclass passes 0. Changes inside a
        // GoodData are therefore not observed: after mutating the model, call setModel again or
        // invalidateAll to refresh the card.
        super(bindingComponent, root, localFieldCount);
        this.discountTv = discountTv;
        this.downTag = downTag;
        this.flashLabelTv = flashLabelTv;
        this.goodsNameTv = goodsNameTv;
        this.gsImgIv = gsImgIv;
        this.gsImgLayout = gsImgLayout;
        this.marketPrice = marketPrice;
        this.shopPrice = shopPrice;
    }

    @Nullable
    public SpecialGoodsResponce.GoodData getModel() {
        // Returns whatever the last setModel stored, or null before any call.
        return mModel;
    }

    @NonNull
    public static RecomGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default-component form of the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecomGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated and mapped, and the matching binding is returned; if attachToRoot
        // is true the view is also added to root.
        return android.databinding.DataBindingUtil.<RecomGoodItemBinding>inflate(inflater, com.app.shanjiang.R.layout.recom_good_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecomGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecomGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, no parent layout params are applied; callers attach the root view
        // themselves.
        return android.databinding.DataBindingUtil.<RecomGoodItemBinding>inflate(inflater, com.app.shanjiang.R.layout.recom_good_item, null, false, bindingComponent);
    }
    public static RecomGoodItemBinding bind(@NonNull View view) {
        // Binds a view already inflated from recom_good_item, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecomGoodItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding class to build for the view.
        return (RecomGoodItemBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.recom_good_item);
    }
    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable SpecialGoodsResponce.GoodData Model);
}
