/*
 * Declares the view fields of the activity_retail_order_detail layout and four bindable variables:
 * an order detail item, a title bar listener, an order display string and an OrderDetailViewModel.
 * Subclasses implement the four setters, and the getters return whatever those setters stored, or
 * null before any call. Static inflate and bind factories go through DataBindingUtil and
 * ViewDataBinding with this layout id. They use DataBindingUtil's default component when no
 * component is given. The included title bar binding is registered as contained so it is tied to
 * this binding.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.retail.model.RetailOrderDetailBean;
import com.app.shanjiang.retail.viewmodel.OrderDetailViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class ActivityRetailOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCopy;
    @NonNull
    public final TextView btnShouhuo;
    @NonNull
    public final View line;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TitleBarBinding titleBarInclude;
    @NonNull
    public final TextView tvCopyContent;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvKey1;
    @NonNull
    public final TextView tvKey2;
    @NonNull
    public final TextView tvTotalMoney;
    @NonNull
    public final TextView tvValue1;
    @Bindable
    protected RetailOrderDetailBean.DataBean mItem;
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected String mOrderShow;
    @Bindable
    protected OrderDetailViewModel mViewModel;

    protected ActivityRetailOrderDetailBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, TextView btnCopy, TextView btnShouhuo, View line,
            CustomClipLoading loading, RecyclerView recycler, TitleBarBinding titleBarInclude,
            TextView tvCopyContent, TextView tvCountdown, TextView tvKey1, TextView tvKey2,
            TextView tvTotalMoney, TextView tvValue1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.btnShouhuo = btnShouhuo;
        this.line = line;
        this.loading = loading;
        this.recycler = recycler;
        this.titleBarInclude = titleBarInclude;
        // Registers the included title bar binding as contained by this one. It follows the
        // assignment so the field is already set when passed.
        setContainedBinding(this.titleBarInclude);
        this.tvCopyContent = tvCopyContent;
        this.tvCountdown = tvCountdown;
        this.tvKey1 = tvKey1;
        this.tvKey2 = tvKey2;
        this.tvTotalMoney = tvTotalMoney;
        this.tvValue1 = tvValue1;
    }

    /**
     * Each of these four setters is implemented by the concrete binding, which decides how the new
     * value is flagged and rebound.
     */
    public abstract void setItem(@Nullable RetailOrderDetailBean.DataBean item);

    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

    public abstract void setOrderShow(@Nullable String orderShow);

    public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

    /**
     * Returns null until setItem has stored a value.
     */
    @Nullable
    public RetailOrderDetailBean.DataBean getItem() {
        return mItem;
    }

    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    @Nullable
    public String getOrderShow() {
        return mOrderShow;
    }

    @Nullable
    public OrderDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRetailOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRetailOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout under root, attaches it only when attachToRoot is true, and casts
        // the binding.
        return (ActivityRetailOrderDetailBinding) DataBindingUtil
                .<ActivityRetailOrderDetailBinding>inflate(inflater, R.layout.activity_retail_order_detail,
                        root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRetailOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRetailOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the inflated root is returned detached from any view group.
        return (ActivityRetailOrderDetailBinding) DataBindingUtil
                .<ActivityRetailOrderDetailBinding>inflate(inflater, R.layout.activity_retail_order_detail,
                        null, false, bindingComponent);
    }

    public static ActivityRetailOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRetailOrderDetailBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view against this layout id and casts the result to this type.
        return (ActivityRetailOrderDetailBinding) bind(bindingComponent, view, R.layout.activity_retail_order_detail);
    }
}
