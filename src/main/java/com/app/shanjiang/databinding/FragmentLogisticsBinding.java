/*
 * Abstract binding for the fragment_logistics layout that holds references to an included
 * empty-message binding, a loading view and a RecyclerView, plus a bindable view model whose
 * setter a subclass supplies. The static inflate and bind overloads take the layout through
 * DataBindingUtil, using the default component when none is given, and cast the result to this
 * type.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.user.viewmodel.LogisticsViewModel;

public abstract class FragmentLogisticsBinding extends ViewDataBinding {
    @NonNull
    public final EmptyMsgViewBinding emptyLayout;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final RecyclerView logisticsRecyler;
    /**
     * Subclasses set this field in setViewModel and read it while binding.
     */
    @Bindable
    protected LogisticsViewModel mViewModel;

    protected FragmentLogisticsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EmptyMsgViewBinding emptyLayout, CustomClipLoading loading
        , RecyclerView logisticsRecyler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        // Registers the included binding as contained in this one, so the two are linked for
        // rebinding.
        setContainedBinding(this.emptyLayout);
        this.loading = loading;
        this.logisticsRecyler = logisticsRecyler;
    }
    /**
     * The implementation must store the value and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable LogisticsViewModel viewModel);
    @Nullable
    public LogisticsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component so the inflation matches the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLogisticsBinding)DataBindingUtil.<FragmentLogisticsBinding>inflate(inflater, R.layout.fragment_logistics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, leaving the caller to add the root view.
        return (FragmentLogisticsBinding)DataBindingUtil.<FragmentLogisticsBinding>inflate(inflater, R.layout.fragment_logistics, null, false, bindingComponent);
    }
    public static FragmentLogisticsBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from fragment_logistics instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLogisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLogisticsBinding)bind(bindingComponent, view, R.layout.fragment_logistics);
    }
}
