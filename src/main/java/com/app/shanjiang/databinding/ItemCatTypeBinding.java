/*
 * Declares the binding type for the item_cat_type layout: a row of four LinearLayout and ImageView
 * pairs (left, lc, rc, right), exposed as final public fields, and one bindable
 * MallClassifyTransBean variable. Subclasses implement setModel, and getModel returns the
 * protected field it fills. The static inflate and bind overloads all go through DataBindingUtil
 * with R.layout.item_cat_type; the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.MallClassifyTransBean;

public abstract class ItemCatTypeBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MallClassifyTransBean mModel;

    //views
    @NonNull
    public final LinearLayout lcCatType;
    @NonNull
    public final ImageView lcImage;
    @NonNull
    public final LinearLayout leftCatType;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final LinearLayout rcCatType;
    @NonNull
    public final ImageView rcImage;
    @NonNull
    public final LinearLayout rightCatType;
    @NonNull
    public final ImageView rightImage;

    /**
     * Views arrive in the order left-to-right by name prefix pair, each LinearLayout followed by
     * its ImageView, and are stored unchanged; the subclass is responsible for finding them in the
     * layout.
     */
    protected ItemCatTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout lcCatType
        , ImageView lcImage
        , LinearLayout leftCatType
        , ImageView leftImage
        , LinearLayout rcCatType
        , ImageView rcImage
        , LinearLayout rightCatType
        , ImageView rightImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lcCatType = lcCatType;
        this.lcImage = lcImage;
        this.leftCatType = leftCatType;
        this.leftImage = leftImage;
        this.rcCatType = rcCatType;
        this.rcImage = rcImage;
        this.rightCatType = rightCatType;
        this.rightImage = rightImage;
    }
    /**
     * Implemented by the subclass, which also decides which of the eight views the model drives.
     */
    public abstract void setModel(@Nullable MallClassifyTransBean model);
    @Nullable
    public MallClassifyTransBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemCatTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid only because the inflated resource is item_cat_type, the layout this
        // type is declared for.
        return (ItemCatTypeBinding) DataBindingUtil.inflate(inflater, R.layout.item_cat_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCatTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, leaving the caller to add the root view.
        return (ItemCatTypeBinding) DataBindingUtil.inflate(inflater, R.layout.item_cat_type, null, false, bindingComponent);
    }

    public static ItemCatTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view that is already inflated; the view must come from item_cat_type for the
        // cast to hold.
        return (ItemCatTypeBinding)bind(bindingComponent, view, R.layout.item_cat_type);
    }

    @NonNull
    public static ItemCatTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCatTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCatTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
