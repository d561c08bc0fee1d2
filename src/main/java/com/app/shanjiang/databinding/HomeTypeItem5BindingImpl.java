/*
 * Implements the home_type_item5 binding. The constructor finds the root LinearLayout and five
 * image views by id, then sets a dirty bit and requests a rebind. setModel only stores the model
 * without marking anything dirty. executeBindings just clears mDirtyFlags, so no view is changed
 * by binding. With no observed fields, onFieldChange always reports no change.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class HomeTypeItem5BindingImpl extends HomeTypeItem5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts fully set so the binding is pending until invalidateAll stores 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.type_img1, 1);
        sViewsWithIds.put(R.id.type_img2, 2);
        sViewsWithIds.put(R.id.type_img3, 3);
        sViewsWithIds.put(R.id.type_img5, 4);
        sViewsWithIds.put(R.id.type_img4, 5);
    }

    public HomeTypeItem5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeTypeItem5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourth and fifth arguments are bindings[5] and bindings[4] because type_img4 is in
        // slot 5 and type_img5 is in slot 4.
        super(bindingComponent, root, 0, (pl.droidsonroids.gif.GifImageView) bindings[1], (pl.droidsonroids.gif.GifImageView) bindings[2], (pl.droidsonroids.gif.GifImageView) bindings[3], (pl.droidsonroids.gif.GifImageView) bindings[5], (pl.droidsonroids.gif.GifImageView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the single bit in use, so plain assignment is enough.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first executeBindings; setModel never sets it
            // again.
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
            // A non-null value of another type throws ClassCastException; null clears the model.
            setModel((com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel Model) {
        // Only the field changes; no dirty bit is set and no rebind is requested.
        this.mModel = Model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock used by invalidateAll; nothing is bound after
            // this.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observed field exists, so every id returns false.
            default:
                return false;
        }
    }
}
