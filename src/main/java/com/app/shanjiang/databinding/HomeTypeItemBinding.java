/*
 * Declares the typed binding for the home_type_item layout, which exposes no child views and holds
 * only an optional BaseBinddingViewTypeModel. Instances come from the inflate overloads, which
 * inflate the layout, or from bind, which wraps an existing root view of it. Every path ends in
 * DataBindingUtil, with the default DataBindingComponent filled in when none is passed. Whether
 * setting a model triggers a rebind is up to the subclass that implements setModel.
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

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;

public abstract class HomeTypeItemBinding extends ViewDataBinding {
    @Bindable
    protected BaseBinddingViewTypeModel mModel;

    /**
     * Takes no views, since the layout exposes none; only the base binding state is set up.
     */
    protected HomeTypeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends layout parameters to the inflated view.
        return DataBindingUtil.<HomeTypeItemBinding>inflate(inflater, R.layout.home_type_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent and false return a detached root view.
        return DataBindingUtil.<HomeTypeItemBinding>inflate(inflater, R.layout.home_type_item, null, false, bindingComponent);
    }


    public static HomeTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of a home_type_item layout for the cast to succeed.
        return (HomeTypeItemBinding) bind(bindingComponent, view, R.layout.home_type_item);
    }

    @Nullable
    public BaseBinddingViewTypeModel getModel() {
        return mModel;
    }

    /**
     * Implementations choose whether a new model marks the binding dirty.
     */
    public abstract void setModel(@Nullable BaseBinddingViewTypeModel model);
}
