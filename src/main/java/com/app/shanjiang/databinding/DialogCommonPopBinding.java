/*
 * Declares the binding for the common pop-up dialog layout. It holds the layout's cancel and
 * confirm round buttons, title and content text views and a divider, plus one bindable click
 * listener. Instances come from the static inflate or bind methods, which go through
 * DataBindingUtil with the dialog_common_pop layout and use the default binding component unless
 * one is passed. setListener is left to the concrete subclass.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.app.shanjiang.R;

public abstract class DialogCommonPopBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.app.shanjiang.view.drawable.RoundButton commonPopDialogCancelBtn;
    @NonNull
    public final android.widget.TextView commonPopDialogContent;
    @NonNull
    public final com.app.shanjiang.view.drawable.RoundButton commonPopDialogSureBtn;
    @NonNull
    public final android.widget.TextView commonPopDialogTitle;
    @NonNull
    public final android.view.View dividerLine;
    /**
     * Kept here so getListener works for any subclass. The subclass setter is what writes it and
     * triggers a rebind.
     */
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;

    protected DialogCommonPopBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.app.shanjiang.view.drawable.RoundButton commonPopDialogCancelBtn
        , android.widget.TextView commonPopDialogContent
        , com.app.shanjiang.view.drawable.RoundButton commonPopDialogSureBtn
        , android.widget.TextView commonPopDialogTitle
        , android.view.View dividerLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonPopDialogCancelBtn = commonPopDialogCancelBtn;
        this.commonPopDialogContent = commonPopDialogContent;
        this.commonPopDialogSureBtn = commonPopDialogSureBtn;
        this.commonPopDialogTitle = commonPopDialogTitle;
        this.dividerLine = dividerLine;
    }

    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * Uses the default binding component. The root only matters for layout params and, when
     * attachToRoot is true, as the parent.
     */
    @NonNull
    public static DialogCommonPopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommonPopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogCommonPopBinding)android.databinding.DataBindingUtil.<DialogCommonPopBinding>inflate(inflater, R.layout.dialog_common_pop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCommonPopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the dialog's root view gets no parent layout params.
     */
    @NonNull
    public static DialogCommonPopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogCommonPopBinding)android.databinding.DataBindingUtil.<DialogCommonPopBinding>inflate(inflater, R.layout.dialog_common_pop, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view, which must come from dialog_common_pop.
     */
    public static DialogCommonPopBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogCommonPopBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogCommonPopBinding)bind(bindingComponent, view, R.layout.dialog_common_pop);
    }
}
