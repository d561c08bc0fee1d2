/*
 * Declares the binding for the dialog_hg_again layout. It exposes a title text view plus cancel
 * and confirm text views and defines no variables. The static inflate and bind overloads create or
 * attach an instance through DataBindingUtil, filling in the default binding component when none
 * is passed.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.app.shanjiang.R;

public abstract class DialogHgAgainBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView commonPopDialogCancelBtn;
    @NonNull
    public final android.widget.TextView commonPopDialogSureBtn;
    @NonNull
    public final android.widget.TextView tvTitle;

    protected DialogHgAgainBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView commonPopDialogCancelBtn
        , android.widget.TextView commonPopDialogSureBtn
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonPopDialogCancelBtn = commonPopDialogCancelBtn;
        this.commonPopDialogSureBtn = commonPopDialogSureBtn;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default binding component. The root supplies layout params and, when attachToRoot
     * is true, becomes the parent.
     */
    @NonNull
    public static DialogHgAgainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogHgAgainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogHgAgainBinding)android.databinding.DataBindingUtil.<DialogHgAgainBinding>inflate(inflater, R.layout.dialog_hg_again, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogHgAgainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view gets no parent layout params.
     */
    @NonNull
    public static DialogHgAgainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogHgAgainBinding)android.databinding.DataBindingUtil.<DialogHgAgainBinding>inflate(inflater, R.layout.dialog_hg_again, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from dialog_hg_again.
     */
    public static DialogHgAgainBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogHgAgainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogHgAgainBinding)bind(bindingComponent, view, R.layout.dialog_hg_again);
    }
}
