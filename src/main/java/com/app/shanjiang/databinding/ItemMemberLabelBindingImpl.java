/*
 * Fills the two text views of a member label row from a MemberTypeBean: the member name goes into
 * the first and the member explanation into the second. setModel stores the bean, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings reads and clears the bits
 * and, if either is set, pushes both strings. The bean is never registered for change callbacks,
 * so edits to it show only after setModel is called again.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ItemMemberLabelBindingImpl extends ItemMemberLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // year_type_layout has an id but no expression, so it is found by id into slot 3. The 4
        // passed to mapBindings counts slots 0 to 3.
        sViewsWithIds.put(R.id.year_type_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMemberLabelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMemberLabelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the model is a plain variable, so onFieldChange has no cases and
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // 21 is the model variable id; other ids return false.
        if (21 == variableId) {
            setModel((com.app.shanjiang.user.model.MemberTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.user.model.MemberTypeBean Model) {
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
            // Clearing under the lock lets a setModel during this pass set new bits and trigger
            // another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String modelMemberExplain = null;
        com.app.shanjiang.user.model.MemberTypeBean model = mModel;
        java.lang.String modelMemberName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null and the two texts are set to null.
                if (model != null) {
                    // read model.memberExplain
                    modelMemberExplain = model.getMemberExplain();
                    // read model.memberName
                    modelMemberName = model.getMemberName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelMemberName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelMemberExplain);
        }
    }
}
