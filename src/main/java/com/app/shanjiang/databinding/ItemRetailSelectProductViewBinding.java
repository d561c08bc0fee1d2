/*
 * Defines the view holder for the item_retail_select_product_view layout. It has seven public
 * final view references set once in the constructor and a bound ProductListDataModel readable
 * through getModel. The static inflate and bind overloads route through DataBindingUtil or
 * ViewDataBinding with that layout id. The concrete subclass implements setModel to flag its views
 * for rebinding.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.ProductListDataModel;
import com.app.shanjiang.retail.view.SquareImageView;

public abstract class ItemRetailSelectProductViewBinding extends ViewDataBinding {

    @NonNull
    public final SquareImageView image;

    @NonNull
    public final ImageView ivSelect;

    /**
     * Typed as a TextView here, unlike the ImageView field of the same name in
     * ItemRetailProduct2Binding.
     */
    @NonNull
    public final TextView ivSvip;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPlusMoney;

    @NonNull
    public final TextView tvSellKey;

    @NonNull
    public final TextView tvSellMoney;
    /**
     * The bound model, null until setModel is called; getModel returns it as is.
     */
    @Bindable
    protected ProductListDataModel mModel;

    /**
     * Stores the views the subclass located, in the order given; _localFieldCount goes to
     * ViewDataBinding for its observed-field bookkeeping.
     */
    protected ItemRetailSelectProductViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SquareImageView image, ImageView ivSelect, TextView ivSvip, TextView tvName, TextView tvPlusMoney, TextView tvSellKey, TextView tvSellMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivSelect = ivSelect;
        this.ivSvip = ivSvip;
        this.tvName = tvName;
        this.tvPlusMoney = tvPlusMoney;
        this.tvSellKey = tvSellKey;
        this.tvSellMoney = tvSellMoney;
    }

    public abstract void setModel(@Nullable ProductListDataModel model);

    @Nullable
    public ProductListDataModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemRetailSelectProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRetailSelectProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates R.layout.item_retail_select_product_view against root; the cast holds because
        // this class is that layout's binding type.
        return (ItemRetailSelectProductViewBinding) DataBindingUtil.<ItemRetailSelectProductViewBinding>inflate(inflater, R.layout.item_retail_select_product_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRetailSelectProductViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRetailSelectProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (ItemRetailSelectProductViewBinding) DataBindingUtil.<ItemRetailSelectProductViewBinding>inflate(inflater, R.layout.item_retail_select_product_view, null, false, component);
    }

    public static ItemRetailSelectProductViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRetailSelectProductViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from item_retail_select_product_view instead of creating a
        // new one.
        return (ItemRetailSelectProductViewBinding)bind(component, view, R.layout.item_retail_select_product_view);
    }
}
