/*
 * Sets the height of a brand item's root LinearLayout from the brandWith value of the data object
 * inside the bound model. setModel sets bit 0x2, a change reported by the observed data object
 * sets bit 0x1, and invalidateAll sets 0x4. On any of these, executeBindings rereads model.data,
 * moves observation slot 0 onto it, and passes brandWith to BindingConfig.setHeight.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;

public class ItemMoreBrandBindingImpl extends ItemMoreBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMoreBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root view is mapped, so bindings holds a single entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMoreBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe model.data.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 21 is the only accepted variable. The generic cast is unchecked, so a wrapper holding
        // another data type fails only when its data is read in executeBindings.
        if (21 == variableId) {
            setModel((BaseBinddingViewTypeModel<FashionBrandItemModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BaseBinddingViewTypeModel<FashionBrandItemModel> Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registration made by updateRegistration(0, modelData); no other slot
        // exists.
        switch (localFieldId) {
            case 0 :
                return onChangeModelData((FashionBrandItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelData(FashionBrandItemModel ModelData, int fieldId) {
        // Only field id 0 marks the data dirty. Any other field id returns false and causes no
        // rebinding.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseBinddingViewTypeModel<FashionBrandItemModel> model = mModel;
        int brandWith = 0;
        FashionBrandItemModel modelData = null;

        // Mask 0x7 covers a data change, a model change and invalidation, so all three recompute
        // the height.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }
                // Called even when modelData is null, so replacing or clearing the model stops
                // watching the old data object and starts watching the new one.
                updateRegistration(0, modelData);


                // With a null model or null data, brandWith stays 0 and 0 is passed to setHeight.
                if (modelData != null) {
                    // read model.data.brandWith
                    brandWith = modelData.getBrandWith();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingConfig.setHeight(this.mboundView0, brandWith);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
