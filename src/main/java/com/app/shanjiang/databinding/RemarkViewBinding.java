/*
 * Exposes the views of the remark_view layout as final fields, and holds three bindable variables
 * for a subclass to act on: a click listener, a title-bar listener and a RemarkViewModel. Callers
 * get an instance only through the static inflate and bind methods. These pass the layout resource
 * to DataBindingUtil or ViewDataBinding and cast the result back to this type. The setters are
 * abstract, so the subclass decides how a new variable reaches the views. The getters just return
 * the last value stored in the protected fields.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.viewmodel.RemarkViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;

public abstract class RemarkViewBinding extends ViewDataBinding {
    /**
     * Each view reference is set once in the constructor and is final, so it stays the same object
     * for the life of this binding.
     */
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView chooseNeed;
    @NonNull
    public final ImageView chooseNoNeed;
    @NonNull
    public final LinearLayout companyInvoiceLayout;
    @NonNull
    public final TextView companyTv;
    @NonNull
    public final EditText invoiceCodeEdit;
    @NonNull
    public final EditText invoiceTitleEdit;
    @NonNull
    public final LinearLayout layoutHide;
    @NonNull
    public final RelativeLayout needLayout;
    @NonNull
    public final RelativeLayout noNeedLayout;
    @NonNull
    public final EditText noteEditText;
    @NonNull
    public final EditText personalInvoiceEdit;
    @NonNull
    public final LinearLayout personalLayout;
    @NonNull
    public final TextView personalTv;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final TextView txtTitle;
    /**
     * These three fields are written only by the subclass setters. Each getter returns whatever
     * was last stored, which may be null.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected RemarkViewModel mViewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * with it. The views arrive already located by the subclass and are stored in parameter order.
     */
    protected RemarkViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                ImageView btnBack, ImageView chooseNeed, ImageView chooseNoNeed,
                                LinearLayout companyInvoiceLayout, TextView companyTv, EditText invoiceCodeEdit,
                                EditText invoiceTitleEdit, LinearLayout layoutHide, RelativeLayout needLayout,
                                RelativeLayout noNeedLayout, EditText noteEditText, EditText personalInvoiceEdit,
                                LinearLayout personalLayout, TextView personalTv, Button submitBtn, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.chooseNeed = chooseNeed;
        this.chooseNoNeed = chooseNoNeed;
        this.companyInvoiceLayout = companyInvoiceLayout;
        this.companyTv = companyTv;
        this.invoiceCodeEdit = invoiceCodeEdit;
        this.invoiceTitleEdit = invoiceTitleEdit;
        this.layoutHide = layoutHide;
        this.needLayout = needLayout;
        this.noNeedLayout = noNeedLayout;
        this.noteEditText = noteEditText;
        this.personalInvoiceEdit = personalInvoiceEdit;
        this.personalLayout = personalLayout;
        this.personalTv = personalTv;
        this.submitBtn = submitBtn;
        this.txtTitle = txtTitle;
    }

    /**
     * The implementation decides whether storing a listener also schedules a rebind of the views.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public abstract void setViewModel(@Nullable RemarkViewModel viewModel);

    @Nullable
    public RemarkViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. With attachToRoot false the parent only supplies layout
     * parameters, and the new view is not added to it.
     */
    @NonNull
    public static RemarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate paths end here or in the parent-less overload below, and both name
     * R.layout.remark_view, so the cast holds for views built from that layout.
     */
    @NonNull
    public static RemarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RemarkViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.remark_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container and is
     * left unattached.
     */
    @NonNull
    public static RemarkViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (RemarkViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.remark_view, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from remark_view instead of inflating a new one,
     * using the default binding component.
     */
    public static RemarkViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RemarkViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RemarkViewBinding)bind(bindingComponent, view, R.layout.remark_view);
    }
}
