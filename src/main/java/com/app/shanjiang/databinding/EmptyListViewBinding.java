/*
 * Holds the single TextView of the empty_list_view layout and offers inflate and bind entry points
 * for it, with no bindable variables. Overloads without a component pass DataBindingUtil's default
 * one. The inflate forms without a parent build the views detached. Every path ends in one of two
 * library calls that use this layout's id.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class EmptyListViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;

    protected EmptyListViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView
        ) {
        // The view reference arrives already located and cast by the subclass; _localFieldCount is
        // forwarded unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
    }
    @NonNull
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned root view itself.
        return (EmptyListViewBinding)DataBindingUtil.<EmptyListViewBinding>inflate(inflater, com.app.shanjiang.R.layout.empty_list_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the result is attached nowhere, so the caller must add its
        // root view to a hierarchy.
        return (EmptyListViewBinding)DataBindingUtil.<EmptyListViewBinding>inflate(inflater, com.app.shanjiang.R.layout.empty_list_view, null, false, bindingComponent);
    }
    public static EmptyListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyListViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps views that are already inflated for this layout instead of building new ones.
        return (EmptyListViewBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.empty_list_view);
    }
}
