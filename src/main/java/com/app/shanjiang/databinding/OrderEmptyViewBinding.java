/*
 * Declares the typed handle for the order_empty_view layout: three final view references (a root
 * LinearLayout, a TextView and a Button) plus a bindable ViewOnClickListener. Every static inflate
 * and bind overload resolves through DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.order_empty_view. When no binding component is passed, DataBindingUtil's default
 * component is used. The library returns the concrete subclass, whose constructor fills the view
 * fields. Callers read the views directly and hand the listener to setListener, which the subclass
 * implements.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;

public abstract class OrderEmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout orderEmptyLayout;
    @NonNull
    public final TextView orderEmptyTv;
    @NonNull
    public final Button shoppingBtn;
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * The views arrive already located in the inflated tree by the subclass, so each field is
     * final and fixed for the binding's lifetime.
     */
    protected OrderEmptyViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout orderEmptyLayout,
                                    TextView orderEmptyTv, Button shoppingBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderEmptyLayout = orderEmptyLayout;
        this.orderEmptyTv = orderEmptyTv;
        this.shoppingBtn = shoppingBtn;
    }

    /**
     * The subclass decides whether storing the listener also schedules a rebind.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * attachToRoot works as in LayoutInflater: when true the inflated view is added to root, and
     * when false root only supplies layout params.
     */
    @NonNull
    public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    ;

    @NonNull
    public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderEmptyViewBinding>inflate(inflater, R.layout.order_empty_view, root, attachToRoot, bindingComponent);
    }

    ;

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy.
     */
    @NonNull
    public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    ;

    @NonNull
    public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderEmptyViewBinding>inflate(inflater, R.layout.order_empty_view, null, false, bindingComponent);
    }

    ;

    /**
     * Wraps a view that was already inflated; the cast in the two-argument form assumes that view
     * came from order_empty_view.
     */
    public static OrderEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    ;

    public static OrderEmptyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (OrderEmptyViewBinding)bind(bindingComponent, view, R.layout.order_empty_view);
    }

    ;
}
