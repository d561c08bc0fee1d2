/*
 * Declares the typed handle for the pop_common_filter layout. It exposes public references to the
 * filter ListView and a transparent overlay view, plus a bindable listener that subclasses apply
 * through setListener. Every static inflate and bind overload ends in DataBindingUtil with the
 * pop_common_filter layout id and uses the default binding component when none is given. The
 * object returned is the concrete binding class the library picks for that layout.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.shanjiang.listener.ViewOnClickListener;

public abstract class PopCommonFilterBinding extends ViewDataBinding {

    @NonNull
    public final ListView filterLv;
    @NonNull
    public final View transparentView;
    @Bindable
    protected ViewOnClickListener mListener;

     protected PopCommonFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ListView filterLv
        , View transparentView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.filterLv = filterLv;
        this.transparentView = transparentView;
    }
    /**
     * An implementation must store the listener and schedule a rebind so the overlay's click
     * handling follows it.
     */
    public abstract void setListener(@Nullable ViewOnClickListener Listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static PopCommonFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopCommonFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PopCommonFilterBinding>inflate(inflater, com.app.shanjiang.R.layout.pop_common_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopCommonFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopCommonFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied; the caller attaches the
        // root view itself.
        return android.databinding.DataBindingUtil.<PopCommonFilterBinding>inflate(inflater, com.app.shanjiang.R.layout.pop_common_filter, null, false, bindingComponent);
    }
    public static PopCommonFilterBinding bind(@NonNull View view) {
        // For a view already inflated from this layout without a binding; the default component is
        // used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopCommonFilterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding class to build for the given view.
        return (PopCommonFilterBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.pop_common_filter);
    }
}
