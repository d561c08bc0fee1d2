/*
 * Keeps the member center views in step with four variables through a long of dirty bits. Each
 * setter stores its value, ORs in its bit and requests a rebind; executeBindings later takes and
 * clears the bits under the lock and updates the groups of views whose inputs changed. Member info
 * is an ObservableField on the view model, watched as local field 2, so its changes reach
 * onFieldChange and set a bit the same way a setter does. Member type and the explanation text
 * choose between the member card and the non-member block, and between VIP and SVIP resources. The
 * two included bindings run at the end of each pass.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.model.MemberInfoBean;
import com.app.shanjiang.user.model.MemberPayDetailBean;
import com.app.shanjiang.user.viewmodel.MemberCenterViewModel;

public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding {

    /**
     * Included layouts: slot 0, the root, holds the title bar at index 14, and slot 1 holds the
     * payment popup at index 15. mapBindings uses this table to create those nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id, mapped to slots 16 to 32. Slots 0 to 13 are the tagged views whose
     * tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * A reused click wrapper, created on the first non-null listener and afterwards only
     * retargeted by setValue. The views keep the same instance across rebinds.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1, with all bits set. The bits are 0x1 popup binding, 0x2 title bar binding, 0x4
     * member info field, 0x8 listener, 0x10 model, 0x20 title bar listener, 0x40 view model and
     * 0x80 full invalidate.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views bound by slot that have no public field: slot 0 is the root, slot 1 hosts the popup
     * include, and slot 4 shows the member explanation a second time.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView4;

    static {
        // The size, 33, must equal the slot count that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, new String[]{"member_payment_pupwindow"}, new int[]{15}, new int[]{R.layout.member_payment_pupwindow});
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{14}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.non_card_layout, 16);
        sViewsWithIds.put(R.id.non_explain_layout, 17);
        sViewsWithIds.put(R.id.non_member_explain, 18);
        sViewsWithIds.put(R.id.card_layout, 19);
        sViewsWithIds.put(R.id.card_info_layout, 20);
        sViewsWithIds.put(R.id.svip_code_layout, 21);
        sViewsWithIds.put(R.id.my_vip_text, 22);
        sViewsWithIds.put(R.id.my_vip_code, 23);
        sViewsWithIds.put(R.id.vip_code_explain, 24);
        sViewsWithIds.put(R.id.member_type_layout, 25);
        sViewsWithIds.put(R.id.ll_return_pay, 26);
        sViewsWithIds.put(R.id.tv_return_pay, 27);
        sViewsWithIds.put(R.id.protocol_name_prefix_tv, 28);
        sViewsWithIds.put(R.id.stipulation_tv_1, 29);
        sViewsWithIds.put(R.id.iv_image, 30);
        sViewsWithIds.put(R.id.stipulation_tv, 31);
        sViewsWithIds.put(R.id.layout_bg, 32);

    }

    public ActivityMemberCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 33-slot array using the include and id
        // tables. The private constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ActivityMemberCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching cases 0 to 2 in onFieldChange. Each
        // bindings index must match the slot recorded for that view in the tables above.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[30]
                , (android.view.View) bindings[32]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (com.app.shanjiang.databinding.MemberPaymentPupwindowBinding) bindings[15]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[29]
                , (android.widget.Button) bindings[12]
                , (android.widget.LinearLayout) bindings[21]
                , (com.app.shanjiang.databinding.TitleBarBinding) bindings[14]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[24]
        );
        // Clears the binding tags on the tagged views once they are located, which frees setTag
        // for the app's own use.
        this.cardHead.setTag(null);
        this.copyTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.memberExplainTv.setTag(null);
        this.memberLayout.setTag(null);
        this.memberNameTv.setTag(null);
        this.memberProtocolTv.setTag(null);
        this.nonLayout.setTag(null);
        this.nonNameTv.setTag(null);
        this.submitBtn.setTag(null);
        this.userNameTv.setTag(null);
        this.validityTimeTv.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x80 is in every mask that executeBindings
            // tests (0xc4, 0x88, 0x90 and 0xa0), so this single bit refreshes everything.
            mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own dirty bits, so they must be invalidated separately.
        this.titleBarLayout.invalidateAll();
        this.paymentPupLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock, because setters and onFieldChange update the bits while holding
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included binding also counts, since both run from this
        // binding's executeBindings.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentPupLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps a variable id to its typed setter. An unknown id returns false so a generic caller
        // can tell the variable is not in this layout, and a value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((ViewOnClickListener) variable);
        } else if (21 == variableId) {
            setModel((MemberPayDetailBean) variable);
        } else if (18 == variableId) {
            setTitleBar((TitleBarListener) variable);
        } else if (43 == variableId) {
            setViewModel((MemberCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable ViewOnClickListener Listener) {
        // Every setter follows the same order: store the field, OR in its bit under the lock,
        // notify observers of the variable id, then request a rebind, which schedules
        // executeBindings rather than running it here.
        this.mListener = Listener;
        synchronized (this) {
            // 0x8 is tested together with 0x80 as mask 0x88 in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setModel(@Nullable MemberPayDetailBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x10 only satisfies mask 0x90, so a new model only updates the popup binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setTitleBar(@Nullable TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized (this) {
            // 0x20 only satisfies mask 0xa0, which forwards the value to the title bar binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MemberCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is part of mask 0xc4, so a new view model re-reads member info and refreshes
            // every member view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner, so their deferred rebinds follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
        paymentPupLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the library
        // request a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangePaymentPupLayout((com.app.shanjiang.databinding.MemberPaymentPupwindowBinding) object, fieldId);
            case 1:
                return onChangeTitleBarLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 2:
                return onChangeViewModelMemberInfo((android.databinding.ObservableField<com.app.shanjiang.user.model.MemberInfoBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePaymentPupLayout(com.app.shanjiang.databinding.MemberPaymentPupwindowBinding PaymentPupLayout, int fieldId) {
        // Only fieldId 0, the all-properties id, is acted on; other property changes in the popup
        // binding are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBarLayout(com.app.shanjiang.databinding.TitleBarBinding TitleBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMemberInfo(android.databinding.ObservableField<com.app.shanjiang.user.model.MemberInfoBean> ViewModelMemberInfo, int fieldId) {
        // 0x4 is in mask 0xc4, so setting a new MemberInfoBean on the field refreshes the member
        // views on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A setter running during
        // this pass then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Fields are copied into locals once, so the whole pass works from one consistent set of
        // values even if a setter replaces a field meanwhile.
        ViewOnClickListener listener = mListener;
        MemberPayDetailBean model = mModel;
        TitleBarListener titleBar = mTitleBar;
        MemberCenterViewModel viewModel = mViewModel;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        ObservableField<MemberInfoBean> viewModelMemberInfo = null;
        MemberInfoBean memberInfo = null;
        String userName = null;
        String nonMemberExplain = null;
        String memberExplain = null;
        String validityTime = null;
        int memberType = 0;
        boolean nonMemberExplainEmpty = false;
        boolean memberTypeAboveOne = false;
        boolean memberTypeVip = false;
        int nonNameTvVisibility = 0;
        int memberLayoutVisibility = 0;
        int nonLayoutVisibility = 0;
        int memberExplainTvColor = 0;
        int validityTimeTvColor = 0;
        int memberNameTvColor = 0;
        int userNameTvColor = 0;
        Drawable cardHeadDrawable = null;
        Drawable memberLayoutBackground = null;
        String memberName = null;

        // Only a non-null listener gets wrapped. When it is null the local stays null, and the
        // views below receive a null click listener.
        if ((dirtyFlags & 0x88L) != 0 && listener != null) {
            // listener::onClick
            if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the wrapper itself here, because listener is known to be non-null.
            listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
        }

        // 0xc4 = 0x80 | 0x40 | 0x4, meaning a full invalidate, a new view model, or a new value in
        // its member info field.
        if ((dirtyFlags & 0xc4L) != 0) {

            if (viewModel != null) {
                // read viewModel.getMemberInfo()
                viewModelMemberInfo = viewModel.getMemberInfo();
            }
            // Called even when the field is null, which drops the listener on any previously
            // registered field, for example after the view model is replaced.
            updateRegistration(2, viewModelMemberInfo);

            if (viewModelMemberInfo != null) {
                // read viewModel.getMemberInfo().get()
                memberInfo = viewModelMemberInfo.get();
            }

            // With no member info, every string stays null and memberType stays 0, which selects
            // the non-member block and the SVIP resources.
            if (memberInfo != null) {
                userName = memberInfo.getUserName();
                nonMemberExplain = memberInfo.getNonMemberExplain();
                memberExplain = memberInfo.getMemberExplain();
                memberType = memberInfo.getMemberType();
                validityTime = memberInfo.getValidityTime();
            }

            // Both null and empty text count as empty, and either one hides nonNameTv.
            nonMemberExplainEmpty = TextUtils.isEmpty(nonMemberExplain);
            // members (type above 1) get the card layout, everyone else the non-member layout
            memberTypeAboveOne = memberType > 1;
            // type 2 is VIP, any other member type uses the SVIP styling
            memberTypeVip = memberType == 2;

            if ((dirtyFlags & 0xc4L) != 0) {
                if (nonMemberExplainEmpty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (memberTypeAboveOne) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (memberTypeVip) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (!memberTypeAboveOne) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // Example: memberType 2 shows memberLayout with vip_bg, vip_card_head and canary_vip
            // text, and sets nonLayout to GONE. memberType 3 also shows memberLayout but with the
            // svip resources. memberType 1 hides memberLayout and shows nonLayout.
            nonNameTvVisibility = ((nonMemberExplainEmpty) ? (View.GONE) : (View.VISIBLE));
            memberLayoutVisibility = ((memberTypeAboveOne) ? (View.VISIBLE) : (View.GONE));
            // Each colour and drawable is resolved through the view it will be applied to.
            memberExplainTvColor = ((memberTypeVip) ? (getColorFromResource(memberExplainTv, R.color.canary_vip)) : (getColorFromResource(memberExplainTv, R.color.canary_svip)));
            validityTimeTvColor = ((memberTypeVip) ? (getColorFromResource(validityTimeTv, R.color.canary_vip)) : (getColorFromResource(validityTimeTv, R.color.canary_svip)));
            cardHeadDrawable = ((memberTypeVip) ? (getDrawableFromResource(cardHead, R.drawable.vip_card_head)) : (getDrawableFromResource(cardHead, R.drawable.svip_card_head)));
            memberNameTvColor = ((memberTypeVip) ? (getColorFromResource(memberNameTv, R.color.label_vip_color)) : (getColorFromResource(memberNameTv, R.color.label_svip_color)));
            userNameTvColor = ((memberTypeVip) ? (getColorFromResource(userNameTv, R.color.canary_vip)) : (getColorFromResource(userNameTv, R.color.canary_svip)));
            memberLayoutBackground = ((memberTypeVip) ? (getDrawableFromResource(memberLayout, R.drawable.vip_bg)) : (getDrawableFromResource(memberLayout, R.drawable.svip_bg)));
            memberName = ((memberTypeVip) ? (memberNameTv.getResources().getString(R.string.vip_zh)) : (memberNameTv.getResources().getString(R.string.svip_zh)));
            nonLayoutVisibility = ((!memberTypeAboveOne) ? (View.VISIBLE) : (View.GONE));
        }
        // The same mask is tested again before writing, so views are only written when the values
        // above were actually computed; otherwise they would receive the default nulls and zeros.
        if ((dirtyFlags & 0xc4L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cardHead, cardHeadDrawable);
            // mboundView4 and memberExplainTv both show the member explanation, but only
            // memberExplainTv is recoloured.
            TextViewBindingAdapter.setText(this.mboundView4, memberExplain);
            TextViewBindingAdapter.setText(this.memberExplainTv, memberExplain);
            this.memberExplainTv.setTextColor(memberExplainTvColor);
            ViewBindingAdapter.setBackground(this.memberLayout, memberLayoutBackground);
            this.memberLayout.setVisibility(memberLayoutVisibility);
            TextViewBindingAdapter.setText(this.memberNameTv, memberName);
            this.memberNameTv.setTextColor(memberNameTvColor);
            this.nonLayout.setVisibility(nonLayoutVisibility);
            TextViewBindingAdapter.setText(this.nonNameTv, nonMemberExplain);
            this.nonNameTv.setVisibility(nonNameTvVisibility);
            TextViewBindingAdapter.setText(this.userNameTv, userName);
            this.userNameTv.setTextColor(userNameTvColor);
            TextViewBindingAdapter.setText(this.validityTimeTv, validityTime);
            this.validityTimeTv.setTextColor(validityTimeTvColor);
        }
        // The three views get the wrapper, while the popup binding receives the raw
        // ViewOnClickListener.
        if ((dirtyFlags & 0x88L) != 0) {
            this.copyTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.memberProtocolTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.paymentPupLayout.setListener(listener);
            this.submitBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        // 0x90 covers a new model or a full invalidate.
        if ((dirtyFlags & 0x90L) != 0) {
            this.paymentPupLayout.setModel(model);
        }
        // 0xa0 covers a new title bar listener or a full invalidate.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.titleBarLayout.setTitleBar(titleBar);
        }
        // The included bindings run last, so the listener, model and title bar values set on them
        // above take effect in this same pass.
        executeBindingsOn(titleBarLayout);
        executeBindingsOn(paymentPupLayout);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Click target, replaced in place by setValue, so views that already hold this wrapper use
         * the new listener without being rebound.
         */
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returns null for a null value, so the caller installs no click listener at all.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged, so the listener can tell copyTv,
            // memberProtocolTv and submitBtn apart.
            this.value.onClick(arg0);
        }
    }
}
