/*
 * Wires one click listener onto the like and list-top buttons of an inflated layout and updates
 * them whenever the listener changes. The constructor resolves eight views through mapBindings,
 * clears the tags it used to find them, and marks everything dirty. setListener and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the object lock. It then installs a shared OnClickListenerImpl wrapper, or null, on both
 * buttons.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class FloatingActionBindingImpl extends FloatingActionBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null value means the layout includes no other bound layouts.
        sIncludes = null;
        // Maps plain view ids to slots 3 to 7 of the bindings array. Slots 0 to 2 hold the root
        // and the two image views that get listeners, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_top_acion, 3);
        sViewsWithIds.put(R.id.gs_gridview_index_relay, 4);
        sViewsWithIds.put(R.id.gs_gridview_index_text, 5);
        sViewsWithIds.put(R.id.gs_gridview_index_line, 6);
        sViewsWithIds.put(R.id.gs_gridview_total_text, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public FloatingActionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 8, so valid slots are 0 to 7, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FloatingActionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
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
        // Clears the tags used only to locate these views, so they stay free for other use.
        this.likeBtn.setTag(null);
        this.listTopBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply the current listener, even if setListener is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "all" bit. It falls inside the 0x3 mask tested in
                // executeBindings, so it alone is enough to rebind the buttons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether listener or all, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the listener variable. Any other id is not handled here and returns false.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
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
            // OR keeps any bit already set by invalidateAll, so a pending full rebind is not lost.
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
            // Snapshot and clear under the lock. A setter that runs during the rest of this method
            // sets fresh bits and causes another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener Listener = mListener;
        OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener = null;

        // With a null listener the wrapper local stays null, so the block below removes the click
        // listeners from both buttons.
        if (((dirtyFlags & 0x3L) != 0) && (Listener != null)) {
            // The wrapper is created once and reused for later listeners, so only its target
            // changes.
            if (this.mListenerOnClickAndroidViewViewOnClickListener == null) {
                this.mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            mListenerOnClickAndroidViewViewOnClickListener = this.mListenerOnClickAndroidViewViewOnClickListener.setValue(Listener);
        }
        // This runs for a null listener too. Example: setListener(null) sets bit 0x1, and both
        // buttons get setOnClickListener(null).
        if ((dirtyFlags & 0x3L) != 0) {
            this.likeBtn.setOnClickListener(mListenerOnClickAndroidViewViewOnClickListener);
            this.listTopBtn.setOnClickListener(mListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to. It is replaced on each rebind where a
         * listener is set.
         */
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller install no listener instead of a
            // wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): null
    flag mapping end*/
}
