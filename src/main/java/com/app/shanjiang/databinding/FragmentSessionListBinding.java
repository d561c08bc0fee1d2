/*
 * Declares the binding type for the fragment_session_list layout: it exposes the layout's
 * RecyclerView, holds a SessionListViewModel, and leaves the view model setter to a subclass. The
 * static inflate and bind overloads all route to DataBindingUtil with this layout id, substituting
 * the default binding component when none is given.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.user.viewmodel.SessionListViewModel;

public abstract class FragmentSessionListBinding extends ViewDataBinding {

    /**
     * Read back by getViewModel; the setter that writes it lives in the subclass.
     */
    @Bindable
    protected SessionListViewModel mViewModel;
    @NonNull
    public final RecyclerView sessionListRecylerview;

    /**
     * localFieldCount passes straight to ViewDataBinding as the number of observed slots the
     * subclass uses.
     */
    protected FragmentSessionListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView sessionListRecylerview) {
        super(bindingComponent, root, localFieldCount);
        this.sessionListRecylerview = sessionListRecylerview;
    }
    /**
     * The implementation in this package stores the model, sets its dirty bit and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable SessionListViewModel viewModel);
    @Nullable
    public SessionListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        
        // The caller's root and attachToRoot flag go unchanged to DataBindingUtil along with this
        // layout id.
        return DataBindingUtil.<FragmentSessionListBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_session_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return DataBindingUtil.<FragmentSessionListBinding>inflate(inflater, com.app.shanjiang.R.layout.fragment_session_list, null, false, component);
    }
    public static FragmentSessionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSessionListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from fragment_session_list and casts the result to this
        // type.
        return (FragmentSessionListBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.fragment_session_list);
    }
}
