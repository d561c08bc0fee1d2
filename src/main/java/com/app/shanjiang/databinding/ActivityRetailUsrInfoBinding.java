/*
 * Declares the binding type for the retail user info layout: public final references to its views
 * plus two bindable variables, a user info bean and an info view model. The constructor takes the
 * views and the local field count and stores each one. Setting the variables is left to a concrete
 * subclass, while the getters return the stored fields. The static `inflate` and `bind` factories
 * delegate to `DataBindingUtil` or `ViewDataBinding.bind` with `activity_retail_usr_info`, and
 * fall back to the default binding component when none is given.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.shanjiang.retail.model.RetailUserInfoBean;
import com.app.shanjiang.retail.viewmodel.RetailInfoViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class ActivityRetailUsrInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAllOrder;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnQuestion;
    @NonNull
    public final TextView btnWithdraw;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final RelativeLayout liner;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RelativeLayout svContent;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ConstraintLayout top1;
    @NonNull
    public final ConstraintLayout top2;
    @NonNull
    public final ConstraintLayout top3;
    @NonNull
    public final ConstraintLayout top4;
    @NonNull
    public final ConstraintLayout top5;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCancelNum;
    @NonNull
    public final TextView tvKeFu;
    @NonNull
    public final TextView tvKey1;
    @NonNull
    public final LinearLayout tvKey2;
    @NonNull
    public final TextView tvKey3;
    @NonNull
    public final TextView tvKey4;
    @NonNull
    public final TextView tvKey5;
    @NonNull
    public final TextView tvKey6;
    @NonNull
    public final TextView tvMiddleTop;
    @NonNull
    public final TextView tvNoPay;
    @NonNull
    public final TextView tvNoPayNum;
    @NonNull
    public final TextView tvNoSend;
    @NonNull
    public final TextView tvNoSendNum;
    @NonNull
    public final TextView tvNum1;
    @NonNull
    public final TextView tvNum2;
    @NonNull
    public final TextView tvNum3;
    @NonNull
    public final TextView tvNum4;
    @NonNull
    public final TextView tvNum5;
    @NonNull
    public final TextView tvNum6;
    @NonNull
    public final TextView tvOtherTool;
    @NonNull
    public final TextView tvSellOrder;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvSendNum;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvShouHouShenQing;
    @NonNull
    public final TextView tvShouHouShenQingKey;
    @NonNull
    public final TextView tvShouhou;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTuiHuoZhong;
    @NonNull
    public final TextView tvTuiHuoZhongKey;
    @NonNull
    public final TextView tvYiTuiHuo;
    @NonNull
    public final TextView tvYiTuiHuoKey;
    @Bindable
    protected RetailUserInfoBean.DataBean mBean;
    /**
     * Holds the current view model; like the bean, it is null until a setter assigns it.
     */
    @Bindable
    protected RetailInfoViewModel mViewModel;

    /**
     * `_localFieldCount` is forwarded to `ViewDataBinding` as the number of observable locals the
     * subclass tracks. The view arguments must arrive in exactly this parameter order, since each
     * is stored in the field of the same name.
     */
    protected ActivityRetailUsrInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView btnAllOrder, ImageView btnBack, ImageView btnQuestion, TextView btnWithdraw,
        ImageView ivHead, RelativeLayout liner, CustomClipLoading loading, ScrollView scrollView,
        RelativeLayout svContent, RelativeLayout titleBar, ConstraintLayout top1,
        ConstraintLayout top2, ConstraintLayout top3, ConstraintLayout top4, ConstraintLayout top5,
        TextView tvCancel, TextView tvCancelNum, TextView tvKeFu, TextView tvKey1, LinearLayout tvKey2,
        TextView tvKey3, TextView tvKey4, TextView tvKey5, TextView tvKey6, TextView tvMiddleTop,
        TextView tvNoPay, TextView tvNoPayNum, TextView tvNoSend, TextView tvNoSendNum, TextView tvNum1,
        TextView tvNum2, TextView tvNum3, TextView tvNum4, TextView tvNum5, TextView tvNum6,
        TextView tvOtherTool, TextView tvSellOrder, TextView tvSend, TextView tvSendNum,
        TextView tvShopName, TextView tvShouHouShenQing, TextView tvShouHouShenQingKey, TextView tvShouhou,
        TextView tvTitle, TextView tvTuiHuoZhong, TextView tvTuiHuoZhongKey, TextView tvYiTuiHuo,
        TextView tvYiTuiHuoKey) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllOrder = btnAllOrder;
        this.btnBack = btnBack;
        this.btnQuestion = btnQuestion;
        this.btnWithdraw = btnWithdraw;
        this.ivHead = ivHead;
        this.liner = liner;
        this.loading = loading;
        this.scrollView = scrollView;
        this.svContent = svContent;
        this.titleBar = titleBar;
        this.top1 = top1;
        this.top2 = top2;
        this.top3 = top3;
        this.top4 = top4;
        this.top5 = top5;
        this.tvCancel = tvCancel;
        this.tvCancelNum = tvCancelNum;
        this.tvKeFu = tvKeFu;
        this.tvKey1 = tvKey1;
        this.tvKey2 = tvKey2;
        this.tvKey3 = tvKey3;
        this.tvKey4 = tvKey4;
        this.tvKey5 = tvKey5;
        this.tvKey6 = tvKey6;
        this.tvMiddleTop = tvMiddleTop;
        this.tvNoPay = tvNoPay;
        this.tvNoPayNum = tvNoPayNum;
        this.tvNoSend = tvNoSend;
        this.tvNoSendNum = tvNoSendNum;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvNum5 = tvNum5;
        this.tvNum6 = tvNum6;
        this.tvOtherTool = tvOtherTool;
        this.tvSellOrder = tvSellOrder;
        this.tvSend = tvSend;
        this.tvSendNum = tvSendNum;
        this.tvShopName = tvShopName;
        this.tvShouHouShenQing = tvShouHouShenQing;
        this.tvShouHouShenQingKey = tvShouHouShenQingKey;
        this.tvShouhou = tvShouhou;
        this.tvTitle = tvTitle;
        this.tvTuiHuoZhong = tvTuiHuoZhong;
        this.tvTuiHuoZhongKey = tvTuiHuoZhongKey;
        this.tvYiTuiHuo = tvYiTuiHuo;
        this.tvYiTuiHuoKey = tvYiTuiHuoKey;
    }

    /**
     * Abstract, so each concrete binding decides how storing the bean marks bindings dirty.
     */
    public abstract void setBean(@Nullable RetailUserInfoBean.DataBean Bean);
    @Nullable
    public RetailUserInfoBean.DataBean getBean() {
        return mBean;
    }

    public abstract void setViewModel(@Nullable RetailInfoViewModel ViewModel);
    @Nullable
    public RetailInfoViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Uses the default component from `DataBindingUtil`, which may be null if none was registered.
     */
    @NonNull
    public static ActivityRetailUsrInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailUsrInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // `DataBindingUtil` inflates `activity_retail_usr_info` into root; it attaches the result
        // only when `attachToRoot` is true, and the cast assumes that layout yields this binding
        // type.
        return (ActivityRetailUsrInfoBinding)DataBindingUtil.<ActivityRetailUsrInfoBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_retail_usr_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRetailUsrInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailUsrInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout params are applied; the
        // caller must add the root view itself.
        return (ActivityRetailUsrInfoBinding)DataBindingUtil.<ActivityRetailUsrInfoBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_retail_usr_info, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from this layout; it uses the default component.
     */
    public static ActivityRetailUsrInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRetailUsrInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up or creates the binding for a view inflated from `activity_retail_usr_info`; the
        // cast holds only when the view comes from that layout.
        return (ActivityRetailUsrInfoBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.activity_retail_usr_info);
    }
}
