/*
 * Declares the typed handle for the order_footer layout: one TextView field and a bindable
 * OrderListDataModel. Every inflate and bind overload resolves through DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.order_footer. When no binding component is passed, the
 * default one is used. The call returns the concrete subclass that assigns footerTv.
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
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.order.model.OrderListDataModel;

public abstract class OrderFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerTv;
    /**
     * Null until setModel runs; getModel returns the stored reference unchanged.
     */
    @Bindable
    protected OrderListDataModel mModel;

    /**
     * footerTv is located in the inflated tree by the subclass, so it is final for the binding's
     * lifetime.
     */
    protected OrderFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                            TextView footerTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerTv = footerTv;
    }

    public abstract void setModel(@Nullable OrderListDataModel model);

    @Nullable
    public OrderListDataModel getModel() {
        return mModel;
    }

    /**
     * root and attachToRoot behave as in LayoutInflater: attaching adds the view to root, and
     * otherwise root only supplies layout params.
     */
    @NonNull
    public static OrderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    ;

    @NonNull
    public static OrderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderFooterBinding>inflate(inflater, R.layout.order_footer, root, attachToRoot, bindingComponent);
    }

    ;

    @NonNull
    public static OrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    ;

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root view to
     * a hierarchy.
     */
    @NonNull
    public static OrderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderFooterBinding>inflate(inflater, R.layout.order_footer, null, false, bindingComponent);
    }

    ;

    public static OrderFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    ;

    /**
     * The cast assumes the view was inflated from order_footer.
     */
    public static OrderFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (OrderFooterBinding)bind(bindingComponent, view, R.layout.order_footer);
    }

    ;
}
