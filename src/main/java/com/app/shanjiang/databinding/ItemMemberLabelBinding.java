/*
 * Declares the binding for the member label row on item_member_label. It exposes the year type
 * layout, holds the bindable MemberTypeBean model, and offers static inflate and bind entry
 * points. setModel is abstract, so the display work lives in the subclass that DataBindingUtil
 * returns, which is why each entry point casts its result to this type.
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

import com.app.shanjiang.R;
import com.app.shanjiang.user.model.MemberTypeBean;

public abstract class ItemMemberLabelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout yearTypeLayout;
    /**
     * Read by getModel; subclasses write it in setModel.
     */
    @Bindable
    protected MemberTypeBean mModel;

    /**
     * localFieldCount is the number of observable fields the subclass registers; it is passed
     * straight to ViewDataBinding.
     */
    protected ItemMemberLabelBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout yearTypeLayout
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.yearTypeLayout = yearTypeLayout;
    }
    public abstract void setModel(@Nullable MemberTypeBean Model);

    @Nullable
    public MemberTypeBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemMemberLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMemberLabelBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_member_label, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMemberLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so no parent layout params are applied.
        return (ItemMemberLabelBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_member_label, null, false, bindingComponent);
    }
    public static ItemMemberLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMemberLabelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from item_member_label and returns the binding for it.
        return (ItemMemberLabelBinding)bind(bindingComponent, view, R.layout.item_member_label);
    }
}
