/*
 * Binds a floating-action layout to one ViewOnClickListener variable and routes clicks on likeBtn
 * and listTopBtn through a single reusable OnClickListenerImpl. setListener and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, clearing them
 * under the lock, and only when bit 0x1 or 0x2 is set does it rebuild the wrapper and assign it to
 * both buttons. Views that are not bound are found by id through sViewsWithIds, and the
 * constructor hands every view to the superclass in the order it expects.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;

public class MallFloatingActionBindingImpl extends MallFloatingActionBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the array that mapBindings fills. Slots 0 to 2 hold the tagged
        // root and the two buttons, so these ids take 3 to 7, which fits the size of 8 passed in
        // the constructor.
        sViewsWithIds.put(R.id.list_top_acion, 3);
        sViewsWithIds.put(R.id.gs_gridview_index_relay, 4);
        sViewsWithIds.put(R.id.gs_gridview_index_text, 5);
        sViewsWithIds.put(R.id.gs_gridview_index_line, 6);
        sViewsWithIds.put(R.id.gs_gridview_total_text, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mOnClickListener;

    public MallFloatingActionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MallFloatingActionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass parameters, for example slot 6 is the divider
        // and slot 4 the relay layout. The 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these bound views.
        this.likeBtn.setTag(null);
        this.listTopBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer's -1 runs before the constructor body, so this call from
                // the constructor replaces it with the single full-rebind bit 0x2. The 0x3 mask in
                // executeBindings covers that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id of listener
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else {
            // Any id other than 8 is left unhandled and reported by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks only the listener as changed. notifyPropertyChanged(8) tells observers
            // of the bindable listener property.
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
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener Listener = mListener;
        com.app.shanjiang.databinding.MallFloatingActionBindingImpl.OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener the local stays null, so both buttons get a null click
            // listener. Otherwise one OnClickListenerImpl is created on first use and then reused,
            // with setValue swapping in the new target.
            if (Listener != null) {
                // read listener::onClick
                listenerOnClickAndroidViewViewOnClickListener = ((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(Listener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.likeBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.listTopBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the view gets no listener rather than a wrapper
            // with nothing inside it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the stored listener, which executeBindings sets only when it
            // is non-null.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
