/*
 * Exposes the two views of the retail_order_empty_view layout as final fields, and holds one
 * bindable click listener whose setter a subclass implements. Instances come only from the static
 * inflate and bind methods. These pass the layout resource to DataBindingUtil or ViewDataBinding
 * and cast the result back to this type. Overloads without a DataBindingComponent use the default
 * one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;

public abstract class RetailOrderEmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout orderEmptyLayout;
    @NonNull
    public final TextView orderEmptyTv;
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * localFieldCount goes straight to ViewDataBinding to size its observed-field table. The two
     * views arrive already located by the subclass.
     */
    protected RetailOrderEmptyViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout orderEmptyLayout, TextView orderEmptyTv) {
        super(bindingComponent, root, localFieldCount);
        this.orderEmptyLayout = orderEmptyLayout;
        this.orderEmptyTv = orderEmptyTv;
    }

    /**
     * Whether storing a listener rebinds the views is up to the implementation. getListener
     * returns whatever was last stored, including null.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static RetailOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters. The overloads without a
     * parent leave the new view unattached.
     */
    @NonNull
    public static RetailOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RetailOrderEmptyViewBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.retail_order_empty_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RetailOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RetailOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (RetailOrderEmptyViewBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.retail_order_empty_view, null, false, bindingComponent);
    }

    public static RetailOrderEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from retail_order_empty_view instead of inflating a new one.
     */
    public static RetailOrderEmptyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RetailOrderEmptyViewBinding) bind(bindingComponent, view, R.layout.retail_order_empty_view);
    }
}
