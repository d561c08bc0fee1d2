/*
 * Binds one message-type row: the model's name goes into a text view, its icon into shopIcon, and
 * its number into a counter that shows only when above zero. Bits 0x1 (model), 0x2 (observed field
 * 17) and 0x4 (full refresh) record what changed. executeBindings refreshes name and icon only for
 * 0x5, and the counter for any of the three bits.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class ItemRvMessageTypeBindingImpl extends ItemRvMessageTypeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here has a bound expression, so none has to be found by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    public ItemRvMessageTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: root, icon, counter and name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRvMessageTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The root and the name text have no public field in the parent type, so they are kept
        // here to be written during binding.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.messageNumTv.setTag(null);
        this.shopIcon.setTag(null);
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
        if (21 == variableId) {
            setModel((com.app.shanjiang.user.model.MessageTypeResponce) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.user.model.MessageTypeResponce Model) {
        // Registers the new model at slot 0 so its property changes reach onChangeModel.
        updateRegistration(0, Model);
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
            case 0 :
                return onChangeModel((com.app.shanjiang.user.model.MessageTypeResponce) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.app.shanjiang.user.model.MessageTypeResponce Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so bits set during binding are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIcon = null;
        java.lang.String modelNumberText = null;
        java.lang.String modelName = null;
        int messageNumTvVisibility = 0;
        boolean modelNumberPositive = false;
        com.app.shanjiang.user.model.MessageTypeResponce model = mModel;
        int modelNumber = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Name and icon use mask 0x5, which a field-17 change alone never matches.
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.getIcon()
                    modelIcon = model.getIcon();
                    // read model.getName()
                    modelName = model.getName();
                }
            }


                // A null model leaves the number at 0, so the counter reads "0" and is hidden.
                if (model != null) {
                    // read model.getNumber()
                    modelNumber = model.getNumber();
                }


                // read (model.getNumber()) > (0)
                modelNumberPositive = (modelNumber) > (0);
                // read String.valueOf(model.getNumber())
                modelNumberText = java.lang.String.valueOf(modelNumber);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelNumberPositive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (modelNumberPositive) ? (View.VISIBLE) : (View.GONE)
                messageNumTvVisibility = (modelNumberPositive) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelName);
            // The icon is passed as a string to the app's loadImage helper.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.shopIcon, modelIcon);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageNumTv, modelNumberText);
            this.messageNumTv.setVisibility(messageNumTvVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
