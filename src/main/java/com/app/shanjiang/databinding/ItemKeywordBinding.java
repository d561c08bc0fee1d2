/*
 * Abstract binding for the item_keyword layout. It carries only a KeywordBean model and exposes no
 * view fields. The static inflate and bind methods create it or attach it through DataBindingUtil,
 * and a subclass supplies setModel and the view updates.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.mall.model.KeywordBean;

public abstract class ItemKeywordBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setModel and returned by getModel; null until a model is set.
     */
    @android.databinding.Bindable
    protected KeywordBean mModel;

    /**
     * No views are passed up, so the subclass keeps the layout's views privately.
     */
    protected ItemKeywordBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setModel(@Nullable KeywordBean Model);
    @Nullable
    public KeywordBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the new view is added to root.
        return android.databinding.DataBindingUtil.<ItemKeywordBinding>inflate(inflater, com.app.shanjiang.R.layout.item_keyword, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and leaves the view detached.
        return android.databinding.DataBindingUtil.<ItemKeywordBinding>inflate(inflater, com.app.shanjiang.R.layout.item_keyword, null, false, bindingComponent);
    }
    public static ItemKeywordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeywordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root of an inflated item_keyword layout for this cast to hold.
        return (ItemKeywordBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.item_keyword);
    }
}
