/*
 * Binds a MallClassifyTransBean to a title row with an icon, a title text, a "top" label and a
 * separator line. setModel sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock, reads the model's top flag, title and icon once, and
 * derives three visibilities that it pushes to the views along with the image and text. The top
 * label and the separator are shown in turn, never both. A null model binds as not top, with no
 * icon and a null title.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

public class ItemTypeTitleBindingImpl extends ItemTypeTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTypeTitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 the separator, 2 the icon, 3 the title and 4
        // the top label. The casts in the private constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTypeTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each view's tag is reset to null once the view has been taken into the bindings array.
        this.iconIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saleTopTv.setTag(null);
        this.titleSeparate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass.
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
        // 21 is the model variable, the same id setModel passes to notifyPropertyChanged; any
        // other id is refused with false.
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
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is set before requestRebind so the scheduled pass picks up the new model.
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
            // Taking and clearing the flags inside the lock means a setModel call made during
            // binding leaves a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.isTop()
        boolean modelIsTop = false;
        // model
        com.app.shanjiang.mall.model.MallClassifyTransBean model = mModel;
        // model.getTitle()
        java.lang.String modelGetTitle = null;
        // model.getIcon()
        java.lang.String modelGetIcon = null;
        // TextUtils.isEmpty(model.getIcon()) ? GONE : VISIBLE
        int iconVisibile = 0;
        // model.isTop() ? VISIBLE : GONE
        int modelIsTopTrueFalseInt0Int8 = 0;
        // model.isTop() ? GONE : VISIBLE
        int modelIsTopTrueFalseInt8Int0 = 0;

        // Mask 0x3 combines the model bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.isTop()
                    modelIsTop = model.isTop();
                    // read model.getTitle()
                    modelGetTitle = model.getTitle();
                    // read model.getIcon()
                    modelGetIcon = model.getIcon();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Example: isTop true gives the top label 0 (VISIBLE) and the separator 8 (GONE);
                // false gives the reverse.
                if(modelIsTop) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read model.isTop() ? VISIBLE : GONE
                modelIsTopTrueFalseInt0Int8 = ((modelIsTop) ? (0) : (8));
                // read model.isTop() ? GONE : VISIBLE
                modelIsTopTrueFalseInt8Int0 = ((modelIsTop) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextUtils.isEmpty treats null and "" alike, so a null model or an empty icon hides
            // the icon view with 8 (GONE).
            if(TextUtils.isEmpty(modelGetIcon)) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

                // read TextUtils.isEmpty(model.getIcon()) ? GONE : VISIBLE
                iconVisibile = ((TextUtils.isEmpty(modelGetIcon)) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is applied first, and loadImage still receives the icon string even when
            // it is null or empty and the view is hidden.
            this.iconIv.setVisibility(iconVisibile);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.iconIv, modelGetIcon);
            this.saleTopTv.setVisibility(modelIsTopTrueFalseInt0Int8);
            this.titleSeparate.setVisibility(modelIsTopTrueFalseInt8Int0);
            // The title is null when the model is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
