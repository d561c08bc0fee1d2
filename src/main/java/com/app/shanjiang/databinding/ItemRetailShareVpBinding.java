/*
 * Defines the view holder for the item_retail_share_vp layout. It has six public final view
 * references fixed in the constructor and a bound ShareProductBean exposed through getItem. The
 * static inflate and bind overloads pass that layout id to DataBindingUtil or ViewDataBinding. The
 * concrete subclass implements setItem and takes its displayed values from the bean's nested
 * product.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.ShareProductBean;

public abstract class ItemRetailShareVpBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final LinearLayout money;

    @NonNull
    public final TextView tvKey1;

    @NonNull
    public final TextView tvProductName;
    /**
     * The bound share bean, null until setItem is called; getItem returns it unchanged.
     */
    @Bindable
    protected ShareProductBean mItem;

    /**
     * Stores the views located by the subclass in the order given; _localFieldCount goes to
     * ViewDataBinding for observed-field bookkeeping.
     */
    protected ItemRetailShareVpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, ImageView image, ImageView ivCode, LinearLayout money, TextView tvKey1, TextView tvProductName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.image = image;
        this.ivCode = ivCode;
        this.money = money;
        this.tvKey1 = tvKey1;
        this.tvProductName = tvProductName;
    }

    public abstract void setItem(@Nullable ShareProductBean item);

    @Nullable
    public ShareProductBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRetailShareVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, null unless DataBindingUtil.setDefaultComponent
        // was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRetailShareVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates R.layout.item_retail_share_vp against root; the cast holds because this class
        // is that layout's binding type.
        return (ItemRetailShareVpBinding) DataBindingUtil.<ItemRetailShareVpBinding>inflate(inflater, R.layout.item_retail_share_vp, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRetailShareVpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRetailShareVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, leaving the caller to add the returned root
        // view.
        return (ItemRetailShareVpBinding) DataBindingUtil.<ItemRetailShareVpBinding>inflate(inflater, R.layout.item_retail_share_vp, null, false, component);
    }

    public static ItemRetailShareVpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRetailShareVpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from item_retail_share_vp instead of inflating a new one.
        return (ItemRetailShareVpBinding)bind(component, view, R.layout.item_retail_share_vp);
    }
}
