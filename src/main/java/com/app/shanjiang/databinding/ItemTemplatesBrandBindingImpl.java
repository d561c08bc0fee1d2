/*
 * Binds a MallTemplateItemBean to a brand item made of a root LinearLayout and one
 * PorterShapeImageView. setModel sets dirty bit 0x2 and schedules a rebind, and invalidateAll sets
 * bit 0x4. executeBindings later takes and clears the flags under the lock and, when either bit
 * was set, sizes the image from the model, loads its image URL and sets the root's right margin.
 * The TemplatesView variable is stored, but no binding step reads it. The dirty-flag field is
 * shared between the setters and executeBindings and is read and written under synchronized(this).
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class ItemTemplatesBrandBindingImpl extends ItemTemplatesBrandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTemplatesBrandBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has two bound slots: index 0 is the root LinearLayout and index 1 is the
        // image. No views are found by id and nothing is included, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTemplatesBrandBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) bindings[1]
            );
        this.brandImageIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and schedules the first pass, so the first
        // binding runs even if no model is ever set.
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
            // Any remaining bit, from setModel or invalidateAll, means executeBindings has not yet
            // consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 39 and 21 select the two variables; 21 is also the id setModel announces through
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (39 == variableId) {
            setTemplatesView((com.app.shanjiang.view.TemplatesView) variable);
        }
        else if (21 == variableId) {
            setModel((com.app.shanjiang.mall.model.MallTemplateItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemplatesView(@Nullable com.app.shanjiang.view.TemplatesView TemplatesView) {
        // Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mTemplatesView = TemplatesView;
    }
    @Override
    public void setModel(@Nullable com.app.shanjiang.mall.model.MallTemplateItemBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees the change.
            mDirtyFlags |= 0x2L;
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
            // Snapshot and reset happen together under the lock, so a setter running during
            // binding leaves a fresh bit that triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.app.shanjiang.mall.model.MallTemplateItemBean model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.lastOne
        boolean modelLastOne = false;
        // model.getImgUrl()
        java.lang.String modelGetImgUrl = null;
        // modelLastOne ? space_13 : space_10
        int modelLastOneRightMargin = 0;

        // Mask 0x6 covers both the model bit 0x2 and the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
            // With a null model the URL stays null and lastOne stays false, so the margin falls
            // back to space_10.
            if (modelJavaLangObjectNull) {
                        modelGetImgUrl = model.getImgUrl();
                modelLastOne = model.isLastOne();
            }
            if (modelLastOne) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // getDimension returns pixels as a float and the cast truncates it; for example, a
            // 13.5 px dimension becomes 13. lastOne true picks space_13, and false picks space_10.
            modelLastOneRightMargin = (int) ((modelLastOne) ? (mboundView0.getResources().getDimension(R.dimen.space_13)) : (mboundView0.getResources().getDimension(R.dimen.space_10)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Image params are applied before the URL is loaded, and the model passed here may be
            // null.
            com.app.shanjiang.fashionshop.viewmodel.BrandTemplatesViewModel.setBrandImageParams(this.brandImageIv, model);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.brandImageIv, modelGetImgUrl);
            com.app.shanjiang.bindingconfig.BindingConfig.setRightMargin(this.mboundView0, modelLastOneRightMargin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
