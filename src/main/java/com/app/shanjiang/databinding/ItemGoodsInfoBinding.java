/*
 * Abstract view holder for the item_goods_info layout. It exposes the layout's twelve child views
 * as final fields and carries one bindable MallGoodsInfoBean model. Callers get an instance from
 * the static inflate or bind factories, which pass R.layout.item_goods_info to DataBindingUtil or
 * to ViewDataBinding.bind. A concrete subclass implements setModel to store the model and push its
 * values into the views. getModel returns whatever setModel last stored, so it is null until a
 * model is set.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class ItemGoodsInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView downTagIv;
    @NonNull
    public final TextView flashLabelTv;
    @NonNull
    public final LinearLayout goodsInfoLayout;
    @NonNull
    public final ImageView goodsLabelIv;
    @NonNull
    public final LinearLayout goodsLayout;
    @NonNull
    public final TextView goodsNameTv;
    @NonNull
    public final PorterShapeImageView imageView;
    @NonNull
    public final TextView marketPriceTv;
    @NonNull
    public final TextView saleNumberTv;
    @NonNull
    public final TextView saleOverTv;
    @NonNull
    public final TextView shopPriceTv;
    @NonNull
    public final TextView stockNumberTv;
    @Bindable
    protected MallGoodsInfoBean mModel;

    /**
     * Stores each view reference exactly as passed; the subclass resolves them from the inflated
     * hierarchy before calling this. _localFieldCount tells the base class how many observable
     * fields it must track.
     */
    protected ItemGoodsInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView downTagIv
        , TextView flashLabelTv
        , LinearLayout goodsInfoLayout
        , ImageView goodsLabelIv
        , LinearLayout goodsLayout
        , TextView goodsNameTv
        , PorterShapeImageView imageView
        , TextView marketPriceTv
        , TextView saleNumberTv
        , TextView saleOverTv
        , TextView shopPriceTv
        , TextView stockNumberTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downTagIv = downTagIv;
        this.flashLabelTv = flashLabelTv;
        this.goodsInfoLayout = goodsInfoLayout;
        this.goodsLabelIv = goodsLabelIv;
        this.goodsLayout = goodsLayout;
        this.goodsNameTv = goodsNameTv;
        this.imageView = imageView;
        this.marketPriceTv = marketPriceTv;
        this.saleNumberTv = saleNumberTv;
        this.saleOverTv = saleOverTv;
        this.shopPriceTv = shopPriceTv;
        this.stockNumberTv = stockNumberTv;
    }

    /**
     * Null is accepted; whatever is stored here is what getModel later returns.
     */
    public abstract void setModel(@Nullable MallGoodsInfoBean model);

    @Nullable
    public MallGoodsInfoBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemGoodsInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new view is added to root; when it is false, root only
        // supplies the layout params.
        return android.databinding.DataBindingUtil.<ItemGoodsInfoBinding>inflate(inflater, R.layout.item_goods_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated item has no parent and no
        // parent-derived layout params until the caller adds it somewhere.
        return android.databinding.DataBindingUtil.<ItemGoodsInfoBinding>inflate(inflater, R.layout.item_goods_info, null, false, bindingComponent);
    }

    public static ItemGoodsInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemGoodsInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated; the cast assumes the view came from
        // item_goods_info.
        return (ItemGoodsInfoBinding)bind(bindingComponent, view, R.layout.item_goods_info);
    }
}
