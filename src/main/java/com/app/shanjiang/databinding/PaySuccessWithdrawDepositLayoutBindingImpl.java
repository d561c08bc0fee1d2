/*
 * Binds a click listener and a nullable Boolean to a layout whose root is a LinearLayout. The
 * listener handles clicks on the round share button and on the "know more" text view, and the
 * Boolean decides whether the whole root is VISIBLE or GONE. Each setter stores its value, sets
 * its dirty bit (0x1 for the listener, 0x2 for paySuccess) and requests a rebind. executeBindings
 * later takes and clears the bits under the instance lock and updates only the views whose inputs
 * changed. invalidateAll sets bit 0x4, which falls inside both masks 0x5 and 0x6, so a full pass
 * refreshes everything.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class PaySuccessWithdrawDepositLayoutBindingImpl extends PaySuccessWithdrawDepositLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by binding tag. Each id maps to its slot in the
        // bindings array (3 to 5), after the tagged slots 0 to 2.
        sViewsWithIds.put(R.id.withdraw_deposit_title_tv, 3);
        sViewsWithIds.put(R.id.withdraw_deposit_count_down_tv, 4);
        sViewsWithIds.put(R.id.withdraw_deposit_money_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // dirty flags: all bits set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaySuccessWithdrawDepositLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 2 are tagged views, and 3 to 5 are views found by id.
        // mapBindings fills the array, and the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaySuccessWithdrawDepositLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.app.shanjiang.view.drawable.RoundButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were only needed while mapBindings located these views, so they are
        // cleared here.
        this.mboundView0.setTag(null);
        this.shareFriendWithdrawDepositBtn.setTag(null);
        this.withdrawDepositKnowMore.setTag(null);
        // Associates this binding with the root view so the library can find it again from that
        // view.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it falls inside both 0x5 and 0x6, so the next
                // pass rewires the listeners and resets visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value. Only
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the listener and id 16 is paySuccess. Any other id returns false so the caller
        // knows this layout lacks the variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (16 == variableId) {
            setPaySuccess((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 makes the next pass rewire both click listeners; visibility is left alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the listener property (id 8) changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPaySuccess(@Nullable java.lang.Boolean PaySuccess) {
        this.mPaySuccess = PaySuccess;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute only the root's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a setter running during this
        // pass leaves fresh bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener Listener = mListener;
        java.lang.Boolean paySuccess = mPaySuccess;
        int paySuccessViewVISIBLEViewGONE = 0;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 is the listener bit or invalidate-all. With a null listener the local stays
        // null, and both views then get a null click listener, which removes any earlier one.
        if ((dirtyFlags & 0x5L) != 0) {

                // The wrapper is created once and reused; setValue only swaps its delegate.
                if (Listener != null) {
                    // read Listener.onClick(_all)
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(Listener));
                }
        }
        // Mask 0x6 is the paySuccess bit or invalidate-all. safeUnbox turns null into false, so an
        // unset paySuccess hides the root.
        if ((dirtyFlags & 0x6L) != 0) {

                // read android.databinding.ViewDataBinding.safeUnbox(paySuccess)
                boolean androidDatabindingViewDataBindingSafeUnboxPaySuccess = ViewDataBinding.safeUnbox(paySuccess);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxPaySuccess) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read safeUnbox(paySuccess) ? @android:BINDING_INT.VISIBLE : @android:BINDING_INT.GONE
                paySuccessViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxPaySuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Both views share the one wrapper, so a tap on either calls the same listener's
            // onClick with the tapped view.
            this.shareFriendWithdrawDepositBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.withdrawDepositKnowMore.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setPaySuccess(true) sets bit 0x2, and the root becomes VISIBLE. Passing
            // false or null makes it GONE, which also takes it out of layout.
            this.mboundView0.setVisibility(paySuccessViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Delegate installed by executeBindings; onClick assumes it is non-null.
         */
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller clear the view's listener instead
            // of installing a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
