/*
 * Implements the home_type_item4 binding. On construction it finds the root LinearLayout and the
 * four image views by id, then marks itself dirty and requests a rebind. The model is only stored:
 * setModel sets no dirty bit, and executeBindings writes nothing to any view, so a bind pass just
 * clears mDirtyFlags.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class HomeTypeItem4BindingImpl extends HomeTypeItem4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set means the binding counts as pending before invalidateAll replaces the value
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.type_img1, 1);
        sViewsWithIds.put(R.id.type_img4, 2);
        sViewsWithIds.put(R.id.type_img3, 3);
        sViewsWithIds.put(R.id.type_img2, 4);
    }

    public HomeTypeItem4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeTypeItem4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Per sViewsWithIds, type_img4 sits in slot 2 and type_img2 in slot 4, so those two slots
        // are passed crosswise to reach the right fields.
        super(bindingComponent, root, 0, (pl.droidsonroids.gif.GifImageView) bindings[1], (pl.droidsonroids.gif.GifImageView) bindings[4], (pl.droidsonroids.gif.GifImageView) bindings[3], (pl.droidsonroids.gif.GifImageView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, as 0x2 is the only bit this class uses.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 21 is the generated id of the "model" variable
        if (21 == variableId) {
            // Any non-null value of another type throws ClassCastException here; null clears the
            // model.
            setModel((com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel Model) {
        // Stores the model only, with no flag and no rebind, so the views stay unchanged.
        this.mModel = Model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the pending flags under the lock shared with invalidateAll; no view is
            // written afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No fields are observed, so every id falls through to false and no rebind follows.
            default:
                return false;
        }
    }
}
