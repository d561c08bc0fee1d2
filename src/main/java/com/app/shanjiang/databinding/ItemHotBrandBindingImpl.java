/*
 * Fills a hot-brand item from a MallClassifyTransBean. The image URL goes to
 * BindingConfig.loadImage, the cut price text is hidden when empty, and the progress bar takes max
 * and likeNum. The bean is not observed: localFieldCount is 0 and onFieldChange returns false.
 * Values therefore reach the views only after setModel (bit 0x1) or invalidateAll (bit 0x2).
 * Either bit runs the single update block in executeBindings.
 */
package com.app.shanjiang.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemHotBrandBindingImpl extends ItemHotBrandBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // like_tv is found by its id into slot 4 rather than by a binding tag. It is exposed as
        // likeTv but no value is bound to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.like_tv, 4);
    }

    public ItemHotBrandBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHotBrandBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots: 0 is the root RelativeLayout, 1 the image, 2 the progress bar, 3 the cut
        // price text and 4 the like text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // likeTv is not in this list because it was located through sViewsWithIds.
        this.brandImageIv.setTag(null);
        this.brandItemLayout.setTag(null);
        this.cutPriceTv.setTag(null);
        this.downProjress.setTag(null);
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
            setModel((com.app.shanjiang.mall.model.MallClassifyTransBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.mall.model.MallClassifyTransBean Model) {
        // Only the reference is stored, with no listener registration, so later changes inside the
        // bean need another setModel or invalidateAll to show.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.mall.model.MallClassifyTransBean Model = mModel;
        int modelLikeNum = 0;
        int modelMax = 0;
        java.lang.String modelImgUrl = null;
        java.lang.String modelCutPrice = null;
        java.lang.String modelCutPriceJavaLangStringValueOfModelCutPrice = null;
        int modelCutPriceViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, likeNum and max stay 0 and imgUrl and cutPrice stay null.
                if (Model != null) {
                    // read model.likeNum
                    modelLikeNum = Model.getLikeNum();
                    // read model.max
                    modelMax = Model.getMax();
                    // read model.imgUrl
                    modelImgUrl = Model.getImgUrl();
                    // read model.cutPrice
                    modelCutPrice = Model.getCutPrice();
                }


                // read TextUtils.isEmpty(model.cutPrice)
                boolean modelCutPriceIsEmptyStringBoolean = android.text.TextUtils.isEmpty(modelCutPrice);
                // read String.valueOf(model.cutPrice)
                modelCutPriceJavaLangStringValueOfModelCutPrice = java.lang.String.valueOf(modelCutPrice);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCutPriceIsEmptyStringBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(model.cutPrice) ? View.GONE : View.VISIBLE
                modelCutPriceViewGONEViewVISIBLE = ((modelCutPriceIsEmptyStringBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.brandImageIv, modelImgUrl);
            TextViewBindingAdapter.setText(this.cutPriceTv, modelCutPriceJavaLangStringValueOfModelCutPrice);
            this.cutPriceTv.setVisibility(modelCutPriceViewGONEViewVISIBLE);
            // Max is set before progress so the new progress is checked against the new range.
            // With max 100 and likeNum 30, the bar shows 30 of 100.
            this.downProjress.setMax(modelMax);
            this.downProjress.setProgress(modelLikeNum);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
