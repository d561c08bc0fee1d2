/*
 * Declares the binding type for the activity_create_retail layout. It holds the eight views that
 * have ids, two bindable variables (a member type and a CreateViewModel), and static inflate and
 * bind helpers. The setters are abstract, so a subclass decides how a new value reaches the views;
 * the getters only return the stored fields. Every inflate and bind overload ends in
 * DataBindingUtil or ViewDataBinding.bind with this layout id.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.viewmodel.CreateViewModel;

public abstract class ActivityCreateRetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnCreate;
    @NonNull
    public final TextView btnLookXieyi;
    @NonNull
    public final TextView btnSvip;
    @NonNull
    public final CheckBox cbBtn;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final LinearLayout llXieyi;
    @NonNull
    public final TextView tvKey;
    /**
     * Returned by getMemberType and assigned only through the subclass's setMemberType; it stays
     * null until that is called.
     */
    @Bindable
    protected Integer mMemberType;
    @Bindable
    protected CreateViewModel mViewModel;

    /**
     * The subclass finds the views and passes them in. _localFieldCount tells the base class how
     * many observable slots to reserve.
     */
    protected ActivityCreateRetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , TextView btnCreate
        , TextView btnLookXieyi
        , TextView btnSvip
        , CheckBox cbBtn
        , EditText etCode
        , LinearLayout llXieyi
        , TextView tvKey
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnCreate = btnCreate;
        this.btnLookXieyi = btnLookXieyi;
        this.btnSvip = btnSvip;
        this.cbBtn = cbBtn;
        this.etCode = etCode;
        this.llXieyi = llXieyi;
        this.tvKey = tvKey;
    }
    public abstract void setMemberType(@Nullable Integer MemberType);

    @Nullable
    public Integer getMemberType() {
        return mMemberType;
    }

    public abstract void setViewModel(@Nullable CreateViewModel ViewModel);

    @Nullable
    public CreateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCreateRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without an explicit component fall back to
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCreateRetailBinding>inflate(inflater, R.layout.activity_create_retail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateRetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return DataBindingUtil.<ActivityCreateRetailBinding>inflate(inflater, R.layout.activity_create_retail, null, false, bindingComponent);
    }
    public static ActivityCreateRetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateRetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated; the cast holds only if the view was inflated from
        // activity_create_retail.
        return (ActivityCreateRetailBinding)bind(bindingComponent, view, R.layout.activity_create_retail);
    }
}
