/*
 * Abstract view holder for the item_goods_sort layout, holding its single sortItemTv text view and
 * a bindable DropdownItemBean model. Instances come from the static inflate and bind factories,
 * which pass R.layout.item_goods_sort to DataBindingUtil or ViewDataBinding.bind. setModel is left
 * to a subclass, and getModel returns the last stored model or null.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.DropdownItemBean;

public abstract class ItemGoodsSortBinding extends ViewDataBinding {
    @NonNull
    public final TextView sortItemTv;
    @Bindable
    protected DropdownItemBean mModel;

    protected ItemGoodsSortBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView sortItemTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortItemTv = sortItemTv;
    }

    public abstract void setModel(@Nullable DropdownItemBean model);

    @Nullable
    public DropdownItemBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemGoodsSortBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsSortBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemGoodsSortBinding>inflate(inflater, R.layout.item_goods_sort, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsSortBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsSortBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned view to a
        // container itself.
        return android.databinding.DataBindingUtil.<ItemGoodsSortBinding>inflate(inflater, R.layout.item_goods_sort, null, false, bindingComponent);
    }

    public static ItemGoodsSortBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemGoodsSortBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from item_goods_sort; the cast relies on that.
        return (ItemGoodsSortBinding)bind(bindingComponent, view, R.layout.item_goods_sort);
    }
}
