/*
 * Declares the binding for the item_type_title layout. It holds the four views that layout exposes
 * and a MallClassifyTransBean model, and offers static factories that inflate the layout or attach
 * to an already inflated view through DataBindingUtil. Change tracking and rebinding live in the
 * subclass's setModel; getModel only returns the last stored value.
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
import com.app.shanjiang.mall.model.MallClassifyTransBean;

public abstract class ItemTypeTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final TextView saleTopTv;
    @NonNull
    public final View titleSeparate;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the last model passed to setModel, or null until one is set.
     */
    @Bindable
    protected MallClassifyTransBean mModel;

    protected ItemTypeTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView iconIv
        , TextView saleTopTv
        , View titleSeparate
        , TextView tvTitle
    ) {
        // The views arrive already resolved from the caller's mapped bindings array; this
        // constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv = iconIv;
        this.saleTopTv = saleTopTv;
        this.titleSeparate = titleSeparate;
        this.tvTitle = tvTitle;
    }
    public abstract void setModel(@Nullable MallClassifyTransBean Model);
    @Nullable
    public MallClassifyTransBean getModel() {
        return mModel;
    }
    @NonNull
    public static ItemTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default component from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot follows the LayoutInflater rule: when true, the inflated view is added to
        // root.
        return (ItemTypeTitleBinding)DataBindingUtil.<ItemTypeTitleBinding>inflate(inflater, R.layout.item_type_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated view is not attached to anything.
        return (ItemTypeTitleBinding)DataBindingUtil.<ItemTypeTitleBinding>inflate(inflater, R.layout.item_type_title, null, false, bindingComponent);
    }
    public static ItemTypeTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTypeTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from item_type_title for the cast to hold.
        return (ItemTypeTitleBinding)bind(bindingComponent, view, R.layout.item_type_title);
    }
}
