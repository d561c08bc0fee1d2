/*
 * Binds the amount from a ShareInfoModel into the unnamed TextView in slot 1, beneath a title view
 * that is located by id only. setModel sets bit 0x1 and requests a rebind. executeBindings then
 * reads model.amount, formats it with Util.getPirce, and applies it through
 * BindingConfig.textSizeSpan. The model is not observed, so edits inside it show only after
 * setModel is called again.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class LayoutShareWithdrawDepositBindingImpl extends LayoutShareWithdrawDepositBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title has an id without an expression; the root (slot 0) and the amount text
        // (slot 1) are found through binding tags.
        sViewsWithIds.put(R.id.share_withdraw_deposit_title, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * 0x1 means the model changed and 0x2 means invalidate-all; the value starts at -1 until the
     * constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public LayoutShareWithdrawDepositBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutShareWithdrawDepositBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        if (21 == variableId) {
            setModel((com.app.shanjiang.model.ShareInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.model.ShareInfoModel Model) {
        this.mModel = Model;
        // Setting the dirty bit, notifying property 21 and requesting a rebind together make the
        // next frame redraw the amount.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        com.app.shanjiang.model.ShareInfoModel model = mModel;
        java.lang.String amount = null;
        java.lang.String modelAmount = null;

        // 0x3 is the model bit or the invalidate-all bit; with a null model, modelAmount stays
        // null and that null is passed to Util.getPirce.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.amount
                    modelAmount = model.getAmount();
                }


                // read Util.getPirce(model.amount)
                amount = com.app.shanjiang.tool.Util.getPirce(modelAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both tests use the same 0x3 mask, so the view is updated exactly when the amount was
            // recomputed, including the first pass after invalidateAll.
            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.mboundView1, amount, 12);
        }
    }
}
