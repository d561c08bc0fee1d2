/*
 * Abstract view holder for the item_goods_sale_top layout. It exposes ten child views, including a
 * ranking text view and a FrameLayout goods container, and one bindable MallGoodsInfoBean model.
 * The static inflate and bind factories resolve R.layout.item_goods_sale_top through
 * DataBindingUtil or ViewDataBinding.bind. A concrete subclass implements setModel to push the
 * model into the views, and getModel returns the last stored model, which is null until one is
 * set.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;

public abstract class ItemGoodsSaleTopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView downTagIv;
    @NonNull
    public final LinearLayout goodsInfoLayout;
    @NonNull
    public final FrameLayout goodsLayout;
    @NonNull
    public final TextView goodsNameTv;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView marketPriceTv;
    @NonNull
    public final TextView rankingTv;
    @NonNull
    public final TextView saleNumberTv;
    @NonNull
    public final TextView saleOverTv;
    @NonNull
    public final TextView shopPriceTv;
    @Bindable
    protected MallGoodsInfoBean mModel;

    /**
     * Keeps each view reference as given; _localFieldCount is the number of observable fields the
     * base class tracks.
     */
    protected ItemGoodsSaleTopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView downTagIv
        , LinearLayout goodsInfoLayout
        , FrameLayout goodsLayout
        , TextView goodsNameTv
        , ImageView imageView
        , TextView marketPriceTv
        , TextView rankingTv
        , TextView saleNumberTv
        , TextView saleOverTv
        , TextView shopPriceTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downTagIv = downTagIv;
        this.goodsInfoLayout = goodsInfoLayout;
        this.goodsLayout = goodsLayout;
        this.goodsNameTv = goodsNameTv;
        this.imageView = imageView;
        this.marketPriceTv = marketPriceTv;
        this.rankingTv = rankingTv;
        this.saleNumberTv = saleNumberTv;
        this.saleOverTv = saleOverTv;
        this.shopPriceTv = shopPriceTv;
    }

    /**
     * Null is permitted; the stored value becomes what getModel returns.
     */
    public abstract void setModel(@Nullable MallGoodsInfoBean model);

    @Nullable
    public MallGoodsInfoBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemGoodsSaleTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, the default DataBindingComponent is used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsSaleTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the view is returned
        // unattached.
        return android.databinding.DataBindingUtil.<ItemGoodsSaleTopBinding>inflate(inflater, R.layout.item_goods_sale_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsSaleTopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsSaleTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and no attachment, so the returned view has no parent and no
        // parent-derived layout params.
        return android.databinding.DataBindingUtil.<ItemGoodsSaleTopBinding>inflate(inflater, R.layout.item_goods_sale_top, null, false, bindingComponent);
    }

    public static ItemGoodsSaleTopBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemGoodsSaleTopBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view already inflated elsewhere; the cast assumes the view came
        // from item_goods_sale_top.
        return (ItemGoodsSaleTopBinding)bind(bindingComponent, view, R.layout.item_goods_sale_top);
    }
}
