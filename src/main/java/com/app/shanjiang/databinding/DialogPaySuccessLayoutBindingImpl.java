/*
 * Implements the pay-success dialog binding with a bit mask: 0x1 for the listener, 0x2 for the
 * model and 0x4 for invalidateAll, tested with masks 0x5 and 0x6. Four child views and the root
 * are reached through layout tags and three through view ids, all in an eight-slot array. Each
 * binding pass wires one reused click wrapper to the close image and the account button. It shows
 * the model's amount, passed through Util.getPirce, and its avatar.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.model.PayResultResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.roundimage.RadiusImageView;

public class DialogPaySuccessLayoutBindingImpl extends DialogPaySuccessLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 are found by id; slots 0 to 4 come from layout tags, and only those get
        // their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_success_re_layout, 5);
        sViewsWithIds.put(R.id.iv_pay_success_bg, 6);
        sViewsWithIds.put(R.id.pay_success_message_tv, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public DialogPaySuccessLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and seven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPaySuccessLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pair slot numbers with superclass parameters, e.g. closeDialogView is slot 1 and
        // paySuccessRedMoneyTv slot 3; reordering either side mismatches views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (Button) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (RadiusImageView) bindings[2]
            );
        this.closeDialogView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paySuccessMineAccountBtn.setTag(null);
        this.paySuccessRedMoneyTv.setTag(null);
        this.paySuccessUserHeadIv.setTag(null);
        setRootTag(root);
        // Full invalidation so the first pass sets handlers, price and avatar even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Routes ids 8 and 21 to the setters and returns false for any other, leaving the binding
        // unchanged.
        if (8 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (21 == variableId) {
            setModel((PayResultResponce.PayResultData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setModel(@Nullable PayResultResponce.PayResultData Model) {
        this.mModel = Model;
        // The lock guards only the flags; mModel itself is assigned before it.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewOnClickListener listener = mListener;
        PayResultResponce.PayResultData model = mModel;
        java.lang.String avatar = null;
        java.lang.String price = null;
        java.lang.String amount = null;
        OnClickListenerImpl listenerOnClick = null;

        // Runs when the listener changed or on a full invalidation; a model-only change (0x2)
        // skips it.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read listener != null
                    boolean listenerJavaLangObjectNull = false;

                    listenerJavaLangObjectNull = (listener) != (null);
                    if (listenerJavaLangObjectNull) {

                        if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                            mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        listenerOnClick = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                    }
            }
        if ((dirtyFlags & 0x6L) != 0) {

                // With no model both fields stay null, and Util.getPirce is still called with a
                // null amount.
                if (model != null) {
                    // read model.avatar
                    avatar = model.getAvatar();
                    // read model.amount
                    amount = model.getAmount();
                }

                // read com.app.shanjiang.tool.Util.getPirce(model.amount)
                price = Util.getPirce(amount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both views share one handler, so the listener must tell clicks apart by the view it
            // receives.
            this.closeDialogView.setOnClickListener(listenerOnClick);
            this.paySuccessMineAccountBtn.setOnClickListener(listenerOnClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Reached only for a model change or a full invalidation; price and avatar are applied
            // together.
            BindingConfig.textSizeSpan(this.paySuccessRedMoneyTv, price, 18);
            BindingConfig.loadImage(this.paySuccessUserHeadIv, avatar);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ViewOnClickListener value;
        /**
         * Stores the listener and returns this wrapper, or null for a null listener so no wrapper
         * holding null is handed to the views.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards to the stored listener; executeBindings attaches this wrapper only after
            // storing a non-null one.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
