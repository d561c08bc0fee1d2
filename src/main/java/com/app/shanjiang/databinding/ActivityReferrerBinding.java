/*
 * Declares the binding for the referrer screen. It exposes a confirm text view and a referrer
 * input field, and stores a title bar listener, a click listener and a view model as bindable
 * variables. It provides static inflate and bind entry points for the activity_referrer layout.
 * The setters are abstract so a subclass decides how changes are applied, while the getters return
 * the stored fields. Inflate overloads without a component fall back to the default one from
 * DataBindingUtil.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Both views are final and assigned once in the constructor; there are no included bindings to
 * register as children.
 */
public abstract class ActivityReferrerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView confirAddTv;
    @NonNull
    public final android.widget.EditText referrerEt;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    /**
     * Read back through getViewModel; written only by a subclass through setViewModel.
     */
    @Bindable
    protected com.app.shanjiang.user.viewmodel.ReferrerViewModel mViewModel;

    protected ActivityReferrerBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView confirAddTv
        , android.widget.EditText referrerEt
        ) {
        super(bindingComponent, root, localFieldCount);
        this.confirAddTv = confirAddTv;
        this.referrerEt = referrerEt;
    }
    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.ReferrerViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.user.viewmodel.ReferrerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static com.app.shanjiang.databinding.ActivityReferrerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.app.shanjiang.databinding.ActivityReferrerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // As with LayoutInflater, attachToRoot set to true adds the inflated view to root.
        return android.databinding.DataBindingUtil.<com.app.shanjiang.databinding.ActivityReferrerBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_referrer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.app.shanjiang.databinding.ActivityReferrerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.app.shanjiang.databinding.ActivityReferrerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return android.databinding.DataBindingUtil.<com.app.shanjiang.databinding.ActivityReferrerBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_referrer, null, false, bindingComponent);
    }
    public static com.app.shanjiang.databinding.ActivityReferrerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.app.shanjiang.databinding.ActivityReferrerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated, using the activity_referrer layout id, and casts
        // the result to this type.
        return (com.app.shanjiang.databinding.ActivityReferrerBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.activity_referrer);
    }
}
