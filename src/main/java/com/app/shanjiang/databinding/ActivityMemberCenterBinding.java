/*
 * Holds typed references to the views of R.layout.activity_member_center, two nested bindings for
 * its included layouts, and four bindable variables: a title bar listener, a view model, a click
 * listener and a pay detail model. A subclass resolves every view and passes it to the
 * constructor, so views are looked up once and then reused. The static inflate and bind methods
 * build an instance through DataBindingUtil for that layout. The abstract setters leave storing a
 * variable and scheduling a rebind to the subclass, while the getters return whatever those
 * setters last stored.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.model.MemberPayDetailBean;
import com.app.shanjiang.user.viewmodel.MemberCenterViewModel;

public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned, so callers can
     * keep these references for the life of the binding.
     */
    @NonNull
    public final ImageView cardHead;
    @NonNull
    public final LinearLayout cardInfoLayout;
    @NonNull
    public final RelativeLayout cardLayout;
    @NonNull
    public final TextView copyTv;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final View layoutBg;
    @NonNull
    public final LinearLayout llReturnPay;
    @NonNull
    public final TextView memberExplainTv;
    @NonNull
    public final RelativeLayout memberLayout;
    @NonNull
    public final TextView memberNameTv;
    @NonNull
    public final TextView memberProtocolTv;
    @NonNull
    public final LinearLayout memberTypeLayout;
    @NonNull
    public final TextView myVipCode;
    @NonNull
    public final TextView myVipText;
    @NonNull
    public final RelativeLayout nonCardLayout;
    @NonNull
    public final RelativeLayout nonExplainLayout;
    @NonNull
    public final RelativeLayout nonLayout;
    @NonNull
    public final ImageView nonMemberExplain;
    @NonNull
    public final TextView nonNameTv;
    /**
     * This is the binding of the included payment popup layout, not a plain view. Its variables
     * are pushed into it by the subclass during its own binding pass, which is why the constructor
     * registers it as a contained binding.
     */
    @NonNull
    public final MemberPaymentPupwindowBinding paymentPupLayout;
    @NonNull
    public final TextView protocolNamePrefixTv;
    @NonNull
    public final TextView stipulationTv;
    @NonNull
    public final TextView stipulationTv1;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final LinearLayout svipCodeLayout;
    @NonNull
    public final TitleBarBinding titleBarLayout;
    @NonNull
    public final TextView tvReturnPay;
    @NonNull
    public final TextView userNameTv;
    @NonNull
    public final TextView validityTimeTv;
    @NonNull
    public final TextView vipCodeExplain;
    /**
     * Only subclass setters write these four variables, because they are protected. Each stays
     * null until its setter runs, which is why the getters are marked Nullable.
     */
    @Bindable
    protected TitleBarListener mTitleBar;
    @Bindable
    protected MemberCenterViewModel mViewModel;
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected MemberPayDetailBean mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the implementation
     * passes 3. The view arguments are positional and several share a type, so swapping two of
     * them would still compile but would bind the wrong view.
     */
    protected ActivityMemberCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView cardHead, LinearLayout cardInfoLayout, RelativeLayout cardLayout, TextView copyTv, ImageView ivImage, View layoutBg, LinearLayout llReturnPay, TextView memberExplainTv, RelativeLayout memberLayout, TextView memberNameTv, TextView memberProtocolTv, LinearLayout memberTypeLayout, TextView myVipCode, TextView myVipText, RelativeLayout nonCardLayout, RelativeLayout nonExplainLayout, RelativeLayout nonLayout, ImageView nonMemberExplain, TextView nonNameTv, MemberPaymentPupwindowBinding paymentPupLayout, TextView protocolNamePrefixTv, TextView stipulationTv, TextView stipulationTv1, Button submitBtn, LinearLayout svipCodeLayout, TitleBarBinding titleBarLayout, TextView tvReturnPay, TextView userNameTv, TextView validityTimeTv, TextView vipCodeExplain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardHead = cardHead;
        this.cardInfoLayout = cardInfoLayout;
        this.cardLayout = cardLayout;
        this.copyTv = copyTv;
        this.ivImage = ivImage;
        this.layoutBg = layoutBg;
        this.llReturnPay = llReturnPay;
        this.memberExplainTv = memberExplainTv;
        this.memberLayout = memberLayout;
        this.memberNameTv = memberNameTv;
        this.memberProtocolTv = memberProtocolTv;
        this.memberTypeLayout = memberTypeLayout;
        this.myVipCode = myVipCode;
        this.myVipText = myVipText;
        this.nonCardLayout = nonCardLayout;
        this.nonExplainLayout = nonExplainLayout;
        this.nonLayout = nonLayout;
        this.nonMemberExplain = nonMemberExplain;
        this.nonNameTv = nonNameTv;
        this.paymentPupLayout = paymentPupLayout;
        // Makes the popup binding a contained binding of this one, so it is tied to this parent
        // instead of running on its own. The title bar binding is linked the same way below.
        setContainedBinding(this.paymentPupLayout);
        this.protocolNamePrefixTv = protocolNamePrefixTv;
        this.stipulationTv = stipulationTv;
        this.stipulationTv1 = stipulationTv1;
        this.submitBtn = submitBtn;
        this.svipCodeLayout = svipCodeLayout;
        this.titleBarLayout = titleBarLayout;
        setContainedBinding(this.titleBarLayout);
        this.tvReturnPay = tvReturnPay;
        this.userNameTv = userNameTv;
        this.validityTimeTv = validityTimeTv;
        this.vipCodeExplain = vipCodeExplain;
    }

    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    /**
     * This setter is abstract so the subclass can both store the value and mark its dirty bit.
     * Writing the field directly would skip the rebind.
     */
    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

    @Nullable
    public MemberCenterViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MemberCenterViewModel viewModel);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public MemberPayDetailBean getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable MemberPayDetailBean model);

    @NonNull
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout params, and the
        // caller must add the returned root view itself.
        return (ActivityMemberCenterBinding) DataBindingUtil.<ActivityMemberCenterBinding>inflate(inflater, R.layout.activity_member_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params apply and the
        // caller must place binding.getRoot() itself.
        return (ActivityMemberCenterBinding) DataBindingUtil.<ActivityMemberCenterBinding>inflate(inflater, R.layout.activity_member_center, null, false, bindingComponent);
    }

    public static ActivityMemberCenterBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from activity_member_center; the layout id tells
        // the library which layout that view must come from.
        return (ActivityMemberCenterBinding)bind(bindingComponent, view, R.layout.activity_member_center);
    }
}
