/*
 * Abstract binding for the item_hot_brand layout. It holds five view references and the bound
 * MallClassifyTransBean, and leaves setModel and the binding logic to a concrete subclass. The
 * static inflate methods build a new view tree through DataBindingUtil, and the bind methods
 * attach to a tree that was already inflated. Callers read views and the model through the public
 * fields and getModel.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.mall.model.MallClassifyTransBean;

public abstract class ItemHotBrandBinding extends ViewDataBinding {

    @NonNull
    public final ImageView brandImageIv;
    @NonNull
    public final RelativeLayout brandItemLayout;
    @NonNull
    public final TextView cutPriceTv;
    @NonNull
    public final ProgressBar downProjress;
    @NonNull
    public final TextView likeTv;

    /**
     * Written by the subclass's setModel and returned by getModel. It is null until a model is
     * set.
     */
    @android.databinding.Bindable
    protected MallClassifyTransBean mModel;

    /**
     * The subclass passes the views it took from its mapped array. localFieldCount is how many
     * observable slots it uses.
     */
    protected ItemHotBrandBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView brandImageIv
        , RelativeLayout brandItemLayout
        , TextView cutPriceTv
        , ProgressBar downProjress
        , TextView likeTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.brandImageIv = brandImageIv;
        this.brandItemLayout = brandItemLayout;
        this.cutPriceTv = cutPriceTv;
        this.downProjress = downProjress;
        this.likeTv = likeTv;
    }
    public abstract void setModel(@Nullable MallClassifyTransBean Model);
    @Nullable
    public MallClassifyTransBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemHotBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is passed on to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the inflated view is added to root; otherwise root only informs
        // the inflation.
        return android.databinding.DataBindingUtil.<ItemHotBrandBinding>inflate(inflater, com.app.shanjiang.R.layout.item_hot_brand, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHotBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned view is detached and the caller
        // must add it.
        return android.databinding.DataBindingUtil.<ItemHotBrandBinding>inflate(inflater, com.app.shanjiang.R.layout.item_hot_brand, null, false, bindingComponent);
    }
    public static ItemHotBrandBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHotBrandBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root of an item_hot_brand layout for the cast to the binding type to
        // hold.
        return (ItemHotBrandBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.item_hot_brand);
    }
}
