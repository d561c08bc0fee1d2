/*
 * Connects the pop input dialog's views to two variables: a click listener shared by the cancel
 * and confirm buttons, and a max length applied to the text field. Each setter stores its value,
 * raises its bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears the
 * bits under the lock, then updates only the views whose bits are set. setVariable routes ids 8
 * and 47 to those setters, and OnClickListenerImpl is cached between passes, so one wrapper
 * forwards clicks to the current listener.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class DialogRetailPopInputBindingImpl extends DialogRetailPopInputBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Title and divider are looked up by id into slots 4 and 5, while slots 0 to 3 hold the
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
    }
    // views
    @NonNull
    private final com.app.shanjiang.view.drawable.RoundLinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public DialogRetailPopInputBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRetailPopInputBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.app.shanjiang.view.drawable.RoundButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.app.shanjiang.view.drawable.RoundButton) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The three views whose tags are cleared here are the same ones executeBindings later
        // updates.
        this.commonPopDialogCancelBtn.setTag(null);
        this.commonPopDialogContent.setTag(null);
        this.commonPopDialogSureBtn.setTag(null);
        this.mboundView0 = (com.app.shanjiang.view.drawable.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough because 0x4 lies inside both masks
                // tested in executeBindings, 0x5 and 0x6, so every view is refreshed on the next
                // pass.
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
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (47 == variableId) {
            // The cast unboxes the value, so a null or non-Integer object passed with id 47
            // throws.
            setMaxLength((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The OR keeps bits raised by an earlier setter that has not been applied yet, so
            // setting both variables before one pass updates all the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setMaxLength(int MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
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
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        int maxLength = mMaxLength;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 covers a listener change or a full invalidation. For example, setMaxLength(20) alone
        // leaves only 0x2, which fails this test, so the buttons keep their current handlers.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null listener skips the wrapper, so the buttons below receive null and lose
                // their click handler. Otherwise one cached wrapper is created on first use and
                // pointed at the current listener.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when bit 0x2 or 0x4 is set; for example, after setMaxLength(20) the text field
            // accepts at most 20 characters.
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.commonPopDialogContent, maxLength);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both buttons share one wrapper, so the listener has to tell them apart by the view
            // passed to onClick.
            this.commonPopDialogCancelBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.commonPopDialogSureBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so the caller can hand the result straight to a
            // button; any non-null value returns this wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here because executeBindings attaches this wrapper only after
            // setValue has received a non-null listener.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): maxLength
        flag 2 (0x4L): null
    flag mapping end*/
}
