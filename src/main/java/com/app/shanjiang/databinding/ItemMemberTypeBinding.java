/*
 * Declares the binding for a membership year option row on item_member_type. It exposes the
 * discount text, the item layout, and the original price, price and year name views. It holds two
 * bindable variables: a click listener and a MemberYearTypeBean model. Both setters are abstract,
 * so how the model fills the views and how the listener is attached are decided by the subclass
 * that DataBindingUtil creates; the getters only return the stored fields. The static inflate and
 * bind methods cast that subclass to this type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.user.model.MemberYearTypeBean;

public abstract class ItemMemberTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView discountExplainTv;
    @NonNull
    public final RelativeLayout itemYearLayout;
    @NonNull
    public final TextView originalPriceTv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView yearNameTv;
    /**
     * Stored by the subclass's setListener and returned by getListener.
     */
    @Bindable
    protected OnViewItemClickListener mListener;
    @Bindable
    protected MemberYearTypeBean mModel;

    /**
     * The five views arrive in the order discount, item layout, original price, price, year name,
     * and are assigned to the fields of the same names.
     */
    protected ItemMemberTypeBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView discountExplainTv, RelativeLayout itemYearLayout, TextView originalPriceTv, TextView priceTv
        , TextView yearNameTv) {
        super(bindingComponent, root_, localFieldCount);
        this.discountExplainTv = discountExplainTv;
        this.itemYearLayout = itemYearLayout;
        this.originalPriceTv = originalPriceTv;
        this.priceTv = priceTv;
        this.yearNameTv = yearNameTv;
    }
    public abstract void setListener(@Nullable OnViewItemClickListener Listener);

    @Nullable
    public OnViewItemClickListener getListener() {
        return mListener;
    }
    public abstract void setModel(@Nullable MemberYearTypeBean Model);

    @Nullable
    public MemberYearTypeBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemMemberTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMemberTypeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_member_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMemberTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching it.
        return (ItemMemberTypeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_member_type, null, false, bindingComponent);
    }
    public static ItemMemberTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMemberTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding for a view already inflated from item_member_type.
        return (ItemMemberTypeBinding)bind(bindingComponent, view, R.layout.item_member_type);
    }
}
