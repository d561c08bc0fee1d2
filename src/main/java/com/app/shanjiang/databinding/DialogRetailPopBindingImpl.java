/*
 * Connects one ViewOnClickListener to the cancel and confirm buttons of dialog_retail_pop. The
 * constructor maps the tree into five slots, passes four to the base class, keeps the
 * RoundLinearLayout root and schedules a full rebind. A listener change sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings snapshots and clears the flags under the lock. When
 * either bit is set, it gives both buttons the same cached adapter, or null if no listener is
 * present.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.view.drawable.RoundButton;
import com.app.shanjiang.view.drawable.RoundLinearLayout;

public class DialogRetailPopBindingImpl extends DialogRetailPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content text and the divider have ids but no binding expressions, so they are found
        // by id and placed in slots 3 and 4.
        sViewsWithIds.put(R.id.common_pop_dialog_content, 3);
        sViewsWithIds.put(R.id.divider_line, 4);
    }
    // views
    @NonNull
    private final RoundLinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // dirty bits: 0x1 listener changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public DialogRetailPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots: 0 root, 1 cancel button, 2 confirm button, 3 content text, 4 divider. The 0 sent up
     * means no observable fields are tracked.
     */
    private DialogRetailPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundButton) bindings[1]
            , (TextView) bindings[3]
            , (RoundButton) bindings[2]
            , (View) bindings[4]
            );
        // Tags on the captured views are cleared. setRootTag then records this binding on the root
        // so bind can locate it later.
        this.commonPopDialogCancelBtn.setTag(null);
        this.commonPopDialogSureBtn.setTag(null);
        this.mboundView0 = (RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops the listener bit, since 0x2 already makes both
                // buttons get rewired.
                mDirtyFlags = 0x2L;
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
        // 8 is the generated id of the "listener" variable
        if (8 == variableId) {
            // Passing an object of another type for this id fails the cast with
            // ClassCastException.
            setListener((ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // OR keeps a full rebind that has not run yet; construction followed by setListener
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Snapshot and reset happen together under the lock, so a change that comes in
            // afterwards sets a new bit and triggers its own pass.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;

        // If the listener is null, the local stays null and both buttons lose any handler they
        // had.
        if ((dirtyFlags & 0x3L) != 0 && listener != null) {
            // reuse one cached click adapter for this binding
            if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One adapter serves both buttons, so the listener must check the view it receives to
            // tell cancel from confirm.
            this.commonPopDialogCancelBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.commonPopDialogSureBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null value, so the caller installs nothing rather than an adapter
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
