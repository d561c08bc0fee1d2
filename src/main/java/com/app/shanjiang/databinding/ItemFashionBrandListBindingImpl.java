/*
 * Concrete binding for the brand list row. It maps five views out of the inflated tree, observes
 * one FashionBrandItemModel and copies its fields into those views. Pending work is tracked in the
 * mDirtyFlags bit mask: setModel and whole-object change callbacks set 0x1, and invalidateAll sets
 * 0x2; each then requests a rebind. executeBindings takes and clears the mask under the lock,
 * reads each model getter once and pushes the values through BindingConfig and
 * TextViewBindingAdapter.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class ItemFashionBrandListBindingImpl extends ItemFashionBrandListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id alone, so every entry in the bindings array comes from a tagged
        // view.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;

    public ItemFashionBrandListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The size 5 matches indices 0 to 4 read by the private constructor: root layout, shaped
        // image, icon, name and sale text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFashionBrandListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, index 0, is reserved for observing the model. Index 2 is the icon, 1 the
        // shaped image and 3 the name.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed so mapBindings could find these views, so they are cleared
        // once the views are held in fields.
        this.brandIconIv.setTag(null);
        this.brandImageIv.setTag(null);
        this.brandNameTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set, and this call replaces it with 0x2. The first pass
        // therefore fills the views even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. 0x2 falls inside the 0x3 test in
                // executeBindings, so a full refresh follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id of the "model" variable
        if (21 == variableId) {
            setModel((com.app.shanjiang.fashionshop.model.FashionBrandItemModel) variable);
        }
        else {
            // A false result tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.FashionBrandItemModel Model) {
        // Registers the new model in slot 0 so its change events reach onFieldChange. The listener
        // on any earlier model is dropped.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 21 is the model variable. Observers of this binding are notified before the rebind is
        // queued.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot and always holds the model.
                return onChangeModel((com.app.shanjiang.fashionshop.model.FashionBrandItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.app.shanjiang.fashionshop.model.FashionBrandItemModel Model, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications mark the row dirty. A change to one named property
            // returns false and triggers no rebind here.
            case com.app.shanjiang.BR._all: {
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
            // Copying and then zeroing under the lock means a change arriving during the rest of
            // this method sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: sizes of 0 and null strings, so the views
        // are reset instead of keeping old values.
        int modelBrandWith = 0;
        java.lang.String modelImgUrl = null;
        java.lang.String modelSaleNum = null;
        int modelBrandHeight = 0;
        java.lang.String modelBrandIcon = null;
        java.lang.String modelBrandName = null;
        com.app.shanjiang.fashionshop.model.FashionBrandItemModel model = mModel;

        // 0x3 covers both the model bit and the invalidate bit. Example: after invalidateAll the
        // mask is 0x2, and 0x2 & 0x3 = 2, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.brandWith
                    modelBrandWith = model.getBrandWith();
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.saleNum
                    modelSaleNum = model.getSaleNum();
                    // read model.brandHeight
                    modelBrandHeight = model.getBrandHeight();
                    // read model.brandIcon
                    modelBrandIcon = model.getBrandIcon();
                    // read model.brandName
                    modelBrandName = model.getBrandName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.brandIconIv, modelBrandIcon);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.brandImageIv, modelImgUrl);
            // The shaped image is sized from the model's brandHeight and brandWith values, or from
            // 0 for both when there is no model.
            com.app.shanjiang.bindingconfig.BindingConfig.setHeight(this.brandImageIv, modelBrandHeight);
            com.app.shanjiang.bindingconfig.BindingConfig.setWidth(this.brandImageIv, modelBrandWith);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameTv, modelBrandName);
            // mboundView4 has no public field. It shows the model's sale number text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelSaleNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
