/*
 * Gives typed access to the title_bar view tree through six final view references (two ImageViews,
 * three TextViews and the RelativeLayout) and one bindable TitleBarListener. Static inflate and
 * bind factories pass the layout id to DataBindingUtil or ViewDataBinding.bind and cast the result
 * to this type. Setting the listener goes through an abstract setter, which the subclass
 * implements to mark the value changed and push its title into the views.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;

public abstract class TitleBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnAction;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView textAction;

    @NonNull
    public final TextView textBack;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final TextView titleTv;

    /**
     * Read by getTitleBar and written by the subclass's setTitleBar; stays null until a listener
     * is set.
     */
    @Bindable
    protected TitleBarListener mTitleBar;

    /**
     * localFieldCount goes straight to ViewDataBinding; the six views arrive already resolved from
     * the inflated hierarchy and are stored unchanged.
     */
    protected TitleBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView btnAction, ImageView btnBack, TextView textAction, TextView textBack,
        RelativeLayout titleBarLayout, TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
        this.btnBack = btnBack;
        this.textAction = textAction;
        this.textBack = textBack;
        this.titleBarLayout = titleBarLayout;
        this.titleTv = titleTv;
    }

    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot follows LayoutInflater rules, so with a
     * null root the new view stays detached.
     */
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TitleBarBinding)DataBindingUtil.inflate(inflater, R.layout.title_bar, root, attachToRoot,
            bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (TitleBarBinding)DataBindingUtil.inflate(inflater, R.layout.title_bar, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from title_bar instead of inflating a new one, using the
     * default component.
     */
    public static TitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TitleBarBinding)bind(bindingComponent, view, R.layout.title_bar);
    }
}
