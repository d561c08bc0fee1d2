/*
 * Concrete binding for the brand style card. It unwraps a BaseBinddingViewTypeModel to its
 * FashionBrandItemModel data and writes image, icon, name, sale text, sizes and a right margin
 * into five views. The wrapper itself is not observed: setModel sets bit 0x2. The data object is
 * registered in slot 0 on each binding pass, and its whole-object changes set 0x1; invalidateAll
 * sets 0x4. executeBindings takes the mask, reads data through the wrapper, picks a margin
 * dimension from the lastOne flag and applies all values together.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ItemFashionBrandStyleBindingImpl extends ItemFashionBrandStyleBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;

    public ItemFashionBrandStyleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The size 5 covers indices 0 to 4: root layout, shaped image, icon, name and sale text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFashionBrandStyleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is reserved for the inner data object, not the wrapper. Index 1 is the shaped
        // image.
        super(bindingComponent, root, 1
            , (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) bindings[1]
            );
        this.brandImageIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit. It falls inside the 0x7 test in executeBindings, so
                // everything is re-read.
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
        // 21 is the id of the "model" variable
        if (21 == variableId) {
            setModel((com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel> Model) {
        // There is no updateRegistration here, because only the wrapper's data is watched.
        // executeBindings registers it on the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the data object registered in executeBindings, so the cast targets
                // FashionBrandItemModel and not the wrapper.
                return onChangeModelData((com.app.shanjiang.fashionshop.model.FashionBrandItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelData(com.app.shanjiang.fashionshop.model.FashionBrandItemModel ModelData, int fieldId) {
        switch (fieldId) {
            // Only whole-object changes of the data mark it dirty. Other field ids return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelDataBrandWith = 0;
        java.lang.String modelDataImgUrl = null;
        android.content.res.Resources mboundView0Resources = null;
        java.lang.String modelDataSaleNum = null;
        int modelDataBrandHeight = 0;
        boolean modelDataLastOne = false;
        // The field is read once into a local, so one pass works on a single wrapper.
        com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel> model = mModel;
        java.lang.String modelDataBrandIcon = null;
        int modelDataLastOneRightMargin = 0;
        java.lang.String modelDataBrandName = null;
        com.app.shanjiang.fashionshop.model.FashionBrandItemModel modelData = null;

        // 0x7 covers the data, model and invalidate bits, and any of them re-reads every value.
        // Example: setModel alone leaves 0x2, and 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }
                // Registration runs even when modelData is null, so a data object from an earlier
                // wrapper stops being watched.
                updateRegistration(0, modelData);


                if (modelData != null) {
                    modelDataBrandIcon = modelData.getBrandIcon();
                    modelDataBrandHeight = modelData.getBrandHeight();
                    modelDataLastOne = modelData.isLastOne();
                    modelDataBrandWith = modelData.getBrandWith();
                    modelDataImgUrl = modelData.getImgUrl();
                    modelDataBrandName = modelData.getBrandName();
                    modelDataSaleNum = modelData.getSaleNum();
                }


                // Records the lastOne branch in the local copy of the mask, as 0x10 for true or
                // 0x8 for false.
                if((dirtyFlags & 0x7L) != 0) {
                    if(modelDataLastOne) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read model.data.lastOne ? space_13 : space_10
                    mboundView0Resources = mboundView0.getResources();
                    // Example: lastOne true picks R.dimen.space_13. False, which includes a null
                    // data object, picks R.dimen.space_10. getDimension returns pixels as a float,
                    // and the cast truncates them.
                    modelDataLastOneRightMargin = (int) mboundView0Resources.getDimension((modelDataLastOne) ? (R.dimen.space_13) : (R.dimen.space_10));
            if ((dirtyFlags & 0x7L) != 0) {

                com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.brandImageIv, modelDataImgUrl);
                com.app.shanjiang.bindingconfig.BindingConfig.setHeight(this.brandImageIv, modelDataBrandHeight);
                com.app.shanjiang.bindingconfig.BindingConfig.setWidth(this.brandImageIv, modelDataBrandWith);
                // The root row takes the computed margin and the same width as the image.
                com.app.shanjiang.bindingconfig.BindingConfig.setRightMargin(this.mboundView0, modelDataLastOneRightMargin);
                com.app.shanjiang.bindingconfig.BindingConfig.setWidth(this.mboundView0, modelDataBrandWith);
                // mboundView2 shows the brand icon, and mboundView3 and mboundView4 show the name
                // and sale text.
                com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.mboundView2, modelDataBrandIcon);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDataBrandName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelDataSaleNum);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelData
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): modelData.lastOne false
        flag 4 (0x10L): modelData.lastOne true
    flag mapping end*/
}
