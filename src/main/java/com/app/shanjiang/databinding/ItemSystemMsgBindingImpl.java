/*
 * Fills one system message row from a SystemMsgBean. Every view is bound by expression, so the
 * constructor finds all five slots by tag and none by id. It then invalidates everything so that
 * the first pass binds. setModel sets the model bit under the lock and requests a rebind.
 * executeBindings then clears the flags and writes title, content, time, and the unread marker's
 * visibility derived from getIsRead().
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class ItemSystemMsgBindingImpl extends ItemSystemMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is found by its binding tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSystemMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root, titleTv (1), contentTv (2), timeTv (3) and noReadIv (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSystemMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: contentTv, noReadIv, timeTv, titleTv, which
        // are slots 2, 4, 3 and 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tags on all five views once mapping has used them.
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        this.contentTv.setTag(null);
        this.timeTv.setTag(null);
        this.noReadIv.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-invalidation bit, so the first pass
        // runs even before setModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 is enough, because that bit alone passes the 0x3 test.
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
        // Only id 21 is accepted, the same id that setModel reports. Other ids return false, and
        // an object of the wrong type throws ClassCastException.
        if (21 == variableId) {
            setModel((com.app.shanjiang.user.model.SystemMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.user.model.SystemMsgBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Or-ing keeps a pending full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setModel during this pass
            // gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once, so all four getters use the same message.
        com.app.shanjiang.user.model.SystemMsgBean model = mModel;
        java.lang.String modelGetTitle = null;
        java.lang.String modelGetContent = null;
        java.lang.String modelGetTime = null;
        // Starts at 0, so with a null model the ternary below picks VISIBLE.
        int modelGetIsRead = 0;
        int modelGetIsReadInt0ViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the three texts stay null.
                if (model != null) {
                    // read model.getTitle()
                    modelGetTitle = model.getTitle();
                    // read model.getContent()
                    modelGetContent = model.getContent();
                    // read model.getTime()
                    modelGetTime = model.getTime();
                    // read model.getIsRead()
                    modelGetIsRead = model.getIsRead();
                }
                // read model.getIsRead() == 0 ? View.VISIBLE : View.INVISIBLE
                modelGetIsReadInt0ViewVISIBLEViewINVISIBLE = ((modelGetIsRead == 0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, modelGetContent);
            // The ternary maps getIsRead() 0 to VISIBLE and 1 (or any other value) to INVISIBLE.
            // INVISIBLE keeps the marker's space, so the row's layout does not shift between read
            // and unread.
            this.noReadIv.setVisibility(modelGetIsReadInt0ViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, modelGetTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, modelGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
