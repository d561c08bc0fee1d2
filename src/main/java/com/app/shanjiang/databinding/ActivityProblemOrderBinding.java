/*
 * Declares the binding for the problem-order screen. It holds the list, refresh layout, loading
 * view and submit button, plus the two included layout bindings. It keeps the click listener,
 * title bar listener and view model as bindable variables, and offers static inflate and bind
 * entry points. The setters are abstract so the concrete binding can mark dirty bits and request a
 * rebind, while the getters just return the stored values. Each inflate overload ends in
 * DataBindingUtil with the activity_problem_order layout, using the default component when none is
 * given.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The view fields are final and set once by the constructor; subclasses supply the variable
 * setters.
 */
public abstract class ActivityProblemOrderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.app.shanjiang.databinding.OrderEmptyViewFeedbackBinding emptyLayout;
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding includeTitleBar;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.support.v7.widget.RecyclerView orderRecyler;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout orderRefreshLayout;
    @NonNull
    public final android.widget.Button submitBtn;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    /**
     * Written by the subclass setters and read back through the getters below.
     */
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;
    @Bindable
    protected com.app.shanjiang.user.viewmodel.ProblemOrderViewModel mViewModel;

    protected ActivityProblemOrderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , com.app.shanjiang.databinding.OrderEmptyViewFeedbackBinding emptyLayout
        , com.app.shanjiang.databinding.TitleBarBinding includeTitleBar
        , com.app.shanjiang.ui.CustomClipLoading loading
        , android.support.v7.widget.RecyclerView orderRecyler
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout orderRefreshLayout
        , android.widget.Button submitBtn
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        // Registers the included empty-view binding as a child, so its rebind requests go through
        // this binding; the title bar is registered the same way below.
        setContainedBinding(this.emptyLayout);
        this.includeTitleBar = includeTitleBar;
        setContainedBinding(this.includeTitleBar);
        this.loading = loading;
        this.orderRecyler = orderRecyler;
        this.orderRefreshLayout = orderRefreshLayout;
        this.submitBtn = submitBtn;
    }
    /**
     * Implementations store the value and schedule a rebind, so callers should set variables
     * through these methods rather than the fields.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.user.viewmodel.ProblemOrderViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.ProblemOrderViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    @NonNull
    public static com.app.shanjiang.databinding.ActivityProblemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil when the caller gives none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.app.shanjiang.databinding.ActivityProblemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // As with LayoutInflater, attachToRoot set to true adds the inflated view to root.
        return android.databinding.DataBindingUtil.<com.app.shanjiang.databinding.ActivityProblemOrderBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_problem_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.app.shanjiang.databinding.ActivityProblemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.app.shanjiang.databinding.ActivityProblemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return android.databinding.DataBindingUtil.<com.app.shanjiang.databinding.ActivityProblemOrderBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_problem_order, null, false, bindingComponent);
    }
    public static com.app.shanjiang.databinding.ActivityProblemOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.app.shanjiang.databinding.ActivityProblemOrderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated, using the activity_problem_order layout id, and
        // casts the result to this type.
        return (com.app.shanjiang.databinding.ActivityProblemOrderBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.activity_problem_order);
    }
}
