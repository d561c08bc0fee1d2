/*
 * Shows the payment name of a PayData model in the payment row; the check button and icon are only
 * exposed for other code to set. setModel stores the model, sets bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings clears the bits and writes the name when either
 * was set. The model is not observed, so a changed pay name appears only after setModel runs
 * again.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ItemMemberPaymentBindingImpl extends ItemMemberPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The check button and icon have ids but no binding expressions, so they are found by id
        // into slots 2 and 3; the name text is slot 1.
        sViewsWithIds.put(R.id.pay_check_btn, 2);
        sViewsWithIds.put(R.id.pay_icon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMemberPaymentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMemberPaymentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the name text carried lookup tags, so only their tags are cleared.
        this.payNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 21 is the model variable id; any other id returns false.
        if (21 == variableId) {
            setModel((com.app.shanjiang.model.PayTypeResponce.PayData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.model.PayTypeResponce.PayData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change during this pass schedule its own rebind.
            mDirtyFlags = 0;
        }
        com.app.shanjiang.model.PayTypeResponce.PayData model = mModel;
        java.lang.String modelPayName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null, which clears the text.
                if (model != null) {
                    // read model.payName
                    modelPayName = model.getPayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.payNameTv, modelPayName);
        }
    }
}
