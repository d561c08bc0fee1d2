/*
 * Declares the bound views and two bindable values for the dialog_retail_pop_input layout: a click
 * listener and an input length limit. The setters are left to a subclass that also refreshes the
 * views. Each inflate and bind overload narrows to a form that takes a component, and calls
 * without one use DataBindingUtil's default. The short inflate forms build the views detached,
 * with no parent, and the getters return whatever the subclass setters last stored.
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
import android.widget.EditText;
import android.widget.TextView;

import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.view.drawable.RoundButton;

public abstract class DialogRetailPopInputBinding extends ViewDataBinding {
    /**
     * Only the subclass setter writes this field, so it stays null until setListener runs and
     * getListener can return null.
     */
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * Stays 0 until setMaxLength is called.
     */
    @Bindable
    protected int mMaxLength;
    @NonNull
    public final RoundButton commonPopDialogCancelBtn;
    @NonNull
    public final EditText commonPopDialogContent;
    @NonNull
    public final RoundButton commonPopDialogSureBtn;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final TextView tvTitle;

    /**
     * Takes view references that the subclass has already located and keeps them as final public
     * fields; _localFieldCount is forwarded unchanged.
     */
    protected DialogRetailPopInputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundButton commonPopDialogCancelBtn
        , EditText commonPopDialogContent
        , RoundButton commonPopDialogSureBtn
        , View dividerLine
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonPopDialogCancelBtn = commonPopDialogCancelBtn;
        this.commonPopDialogContent = commonPopDialogContent;
        this.commonPopDialogSureBtn = commonPopDialogSureBtn;
        this.dividerLine = dividerLine;
        this.tvTitle = tvTitle;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setMaxLength(int maxLength);
    public int getMaxLength() {
        return mMaxLength;
    }

    @NonNull
    public static DialogRetailPopInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogRetailPopInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts the inflated result to this type. With attachToRoot true the new views are added
        // to root; otherwise root only supplies layout parameters.
        return (DialogRetailPopInputBinding)DataBindingUtil.<DialogRetailPopInputBinding>inflate(inflater, com.app.shanjiang.R.layout.dialog_retail_pop_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogRetailPopInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogRetailPopInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (DialogRetailPopInputBinding)DataBindingUtil.<DialogRetailPopInputBinding>inflate(inflater, com.app.shanjiang.R.layout.dialog_retail_pop_input, null, false, bindingComponent);
    }
    public static DialogRetailPopInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogRetailPopInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds a binding over a view tree that is already inflated for this layout instead of
        // inflating a new one.
        return (DialogRetailPopInputBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.dialog_retail_pop_input);
    }
}
