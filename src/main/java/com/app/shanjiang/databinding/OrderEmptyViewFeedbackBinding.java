/*
 * Declares the typed handle for the order_empty_view_feedback layout: a root LinearLayout, a
 * TextView and a bindable ViewOnClickListener. Every inflate and bind overload resolves through
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.order_empty_view_feedback. When no
 * binding component is given, the default one is used. The call returns the concrete subclass that
 * assigns the two view fields. Unlike order_empty_view, this handle exposes no button field.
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

public abstract class OrderEmptyViewFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout orderEmptyLayout;
    @NonNull
    public final TextView orderEmptyTv;
    /**
     * Null until setListener is called; getListener returns exactly the reference that was stored.
     */
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * Both views are supplied by the subclass after it maps the inflated tree, so the fields are
     * final.
     */
    protected OrderEmptyViewFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout orderEmptyLayout,
                                            TextView orderEmptyTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderEmptyLayout = orderEmptyLayout;
        this.orderEmptyTv = orderEmptyTv;
    }

    /**
     * The subclass defines what storing the listener does beyond the assignment.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static OrderEmptyViewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    ;

    /**
     * root and attachToRoot behave as in LayoutInflater: attaching adds the view to root, and
     * otherwise root only supplies layout params.
     */
    @NonNull
    public static OrderEmptyViewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderEmptyViewFeedbackBinding>inflate(inflater, R.layout.order_empty_view_feedback, root, attachToRoot, bindingComponent);
    }

    ;

    @NonNull
    public static OrderEmptyViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    ;

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view.
     */
    @NonNull
    public static OrderEmptyViewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderEmptyViewFeedbackBinding>inflate(inflater, R.layout.order_empty_view_feedback, null, false, bindingComponent);
    }

    ;

    public static OrderEmptyViewFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    ;

    /**
     * The cast relies on the view having been inflated from order_empty_view_feedback.
     */
    public static OrderEmptyViewFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (OrderEmptyViewFeedbackBinding)bind(bindingComponent, view, R.layout.order_empty_view_feedback);
    }

    ;
}
