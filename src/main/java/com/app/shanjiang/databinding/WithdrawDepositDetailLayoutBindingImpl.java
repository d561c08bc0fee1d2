/*
 * Implements the withdraw-detail binding with a dirty-flag word. Each of the three setters ORs in
 * its own bit (0x1 Boolean, 0x2 listener, 0x4 model), notifies its property id and requests a
 * rebind, while invalidateAll sets bit 0x8. executeBindings takes and clears the bits under a
 * lock. It then recomputes and applies only the groups whose inputs changed: root visibility,
 * click listeners, or the model-driven texts, avatar image and visibilities. The listener reaches
 * the views through one cached OnClickListenerImpl adapter that forwards clicks.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.order.model.WithdrawDepositDetailModel;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.view.ProgressNumberBar;
import com.app.shanjiang.view.drawable.RoundButton;
import com.app.shanjiang.view.roundimage.RadiusImageView;

public class WithdrawDepositDetailLayoutBindingImpl extends WithdrawDepositDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the money text and the seek bar are found by id (slots 9 and 10); slots 0 to 8 are
        // bound views located through their tags, which the constructor clears.
        sViewsWithIds.put(R.id.withdraw_deposit_detail_money, 9);
        sViewsWithIds.put(R.id.withdraw_deposit_detail_seek, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView7 shows model.amountDescription; like mboundView0, the root LinearLayout whose
     * visibility is bound, it has no field in the base class.
     */
    @NonNull
    private final TextView mboundView7;
    // listeners
    private WithdrawDepositDetailLayoutBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public WithdrawDepositDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indices 0 to 8 for bound views, plus 9 and 10 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WithdrawDepositDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (RoundButton) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (ProgressNumberBar) bindings[10]
            , (TextView) bindings[8]
            , (RadiusImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.freezeMoney.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.shareFriendWithdrawDepositDetailBtn.setTag(null);
        this.withdrawDepositDetailCountDownTv.setTag(null);
        this.withdrawDepositMessageTv.setTag(null);
        this.withdrawDepositProgressHeadIv.setTag(null);
        this.withdrawDepositSuccessOrExpireIv.setTag(null);
        this.withdrawDepositSuccessOrExpireTv.setTag(null);
        setRootTag(root);
        // Setting the invalidate bit makes the first pass compute every group, since 0x8 is inside
        // each of the masks 0x9, 0xa and 0xc.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x8 alone already triggers every group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 8 and 21 match the ids each setter notifies; an unknown id changes nothing and
        // returns false.
        if (5 == variableId) {
            setShowWithdrawDetail((Boolean) variable);
        }
        else if (8 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (21 == variableId) {
            setModel((WithdrawDepositDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowWithdrawDetail(@Nullable Boolean ShowWithdrawDetail) {
        this.mShowWithdrawDetail = ShowWithdrawDetail;
        // Same pattern in all three setters: store the value, OR in its bit under the lock shared
        // with executeBindings, notify, then schedule a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable WithdrawDepositDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter that runs mid-pass marks its bit
        // for the next pass rather than having it cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showWithdrawDetail = mShowWithdrawDetail;
        ViewOnClickListener listener = mListener;
        WithdrawDepositDetailModel model = mModel;
        // These defaults are what gets applied when an input is null: 0 equals View.VISIBLE, so a
        // null showWithdrawDetail shows the root, and a null model counts as status 0.
        int modelStatusInt0ViewGONEViewVISIBLE = 0;
        int modelStatusInt0ViewVISIBLEViewGONE = 0;
        String modelAmountDescription = null;
        int showWithdrawDetailAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        String modelButText = null;
        int modelStatus = 0;
        String modelAmountFreeze = null;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        int utilsStringIsEmptyModelAmountFreezeInt8Int0 = 0;
        String modelAvatar = null;
        boolean utilsStringIsEmptyModelAmountFreeze = false;
        boolean modelStatusInt0 = false;

        // Mask 0x9 is the showWithdrawDetail bit 0x1 or the invalidate bit 0x8. Example: true
        // gives View.GONE and hides the whole detail layout.
        if ((dirtyFlags & 0x9L) != 0) {



                if (showWithdrawDetail != null) {
                    // read showWithdrawDetail ? View.GONE : View.VISIBLE
                    showWithdrawDetailAndroidViewViewGONEAndroidViewViewVISIBLE = ((showWithdrawDetail) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // Mask 0xa is the listener bit 0x2 or 0x8; a null listener leaves the local null, so both
        // views get a null click listener.
        if ((dirtyFlags & 0xaL) != 0) {



                // The adapter is created once on the first non-null listener and re-pointed at
                // each later one, so changing the listener allocates nothing new.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // Mask 0xc is the model bit 0x4 or 0x8; every model getter is read in the same pass so all
        // model-driven views refresh together.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null model the strings stay null and modelStatus stays 0, which the
                // status test below treats as status 0.
                if (model != null) {
                    // read model.amountFreeze
                    modelAmountFreeze = model.getAmountFreeze();
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.butText
                    modelButText = model.getButText();
                    // read model.amountDescription
                    modelAmountDescription = model.getAmountDescription();
                    // read model.avatar
                    modelAvatar = model.getAvatar();
                }


                // read StringUtils.isEmpty(model.amountFreeze)
                utilsStringIsEmptyModelAmountFreeze = StringUtils.isEmpty(modelAmountFreeze);
            if((dirtyFlags & 0xcL) != 0) {
                if(utilsStringIsEmptyModelAmountFreeze) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read model.status == 0
                modelStatusInt0 = (modelStatus) == (0);
            if((dirtyFlags & 0xcL) != 0) {
                if(modelStatusInt0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read StringUtils.isEmpty(model.amountFreeze) ? View.GONE : View.VISIBLE
                utilsStringIsEmptyModelAmountFreezeInt8Int0 = ((utilsStringIsEmptyModelAmountFreeze) ? (View.GONE) : (View.VISIBLE));
                // read model.status == 0 ? View.GONE : View.VISIBLE
                modelStatusInt0ViewGONEViewVISIBLE = ((modelStatusInt0) ? (View.GONE) : (View.VISIBLE));
                // read model.status == 0 ? View.VISIBLE : View.GONE
                modelStatusInt0ViewVISIBLEViewGONE = ((modelStatusInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: status 0 shows the countdown text and avatar and hides the success-or-expire
        // image and text; any other status does the reverse. freezeMoney is hidden when
        // StringUtils.isEmpty reports the freeze amount empty.
        if ((dirtyFlags & 0xcL) != 0) {

            this.freezeMoney.setVisibility(utilsStringIsEmptyModelAmountFreezeInt8Int0);
            TextViewBindingAdapter.setText(this.mboundView7, modelAmountDescription);
            TextViewBindingAdapter.setText(this.shareFriendWithdrawDepositDetailBtn, modelButText);
            this.withdrawDepositDetailCountDownTv.setVisibility(modelStatusInt0ViewVISIBLEViewGONE);
            BindingConfig.loadImage(this.withdrawDepositProgressHeadIv, modelAvatar);
            this.withdrawDepositProgressHeadIv.setVisibility(modelStatusInt0ViewVISIBLEViewGONE);
            this.withdrawDepositSuccessOrExpireIv.setVisibility(modelStatusInt0ViewGONEViewVISIBLE);
            this.withdrawDepositSuccessOrExpireTv.setVisibility(modelStatusInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setVisibility(showWithdrawDetailAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The share button and the message text both forward to the same listener.
            this.shareFriendWithdrawDepositDetailBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.withdrawDepositMessageTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Current forwarding target, replaced by setValue on each pass where the listener bit or
         * the invalidate bit is set.
         */
        private ViewOnClickListener value;
        /**
         * Returns null instead of this for a null value, so the binding installs no click listener
         * rather than an adapter with nothing to forward to.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showWithdrawDetail
        flag 1 (0x2L): listener
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 6 (0x40L), flag 10 (0x400L): model.status == 0 is false
        flag 7 (0x80L), flag 11 (0x800L): model.status == 0 is true
        flag 8 (0x100L): StringUtils.isEmpty(model.amountFreeze) is false
        flag 9 (0x200L): StringUtils.isEmpty(model.amountFreeze) is true
    flag mapping end*/
}
