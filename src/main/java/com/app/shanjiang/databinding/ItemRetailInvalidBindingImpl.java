/*
 * Keeps an invalid-product row in step with its ListBean. setItem stores the entry, sets dirty bit
 * 0x1 and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * mask under the lock. When either bit is set, it passes the image URL to BindingConfig.loadImage
 * and writes the name and the prefixed price into the two TextViews.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class ItemRetailInvalidBindingImpl extends ItemRetailInvalidBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRetailInvalidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then ivImage, tvName and tvPrice at 1, 2 and 3, matching the
        // super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRetailInvalidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivImage.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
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
        // 25 is the id that setItem passes to notifyPropertyChanged. Any other id returns false.
        if (25 == variableId) {
            setItem((com.app.shanjiang.retail.model.RetailInvalidBean.DataBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.app.shanjiang.retail.model.RetailInvalidBean.DataBean.ListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
            // Reading and zeroing happen under one lock. A setItem that arrives mid-rebind sets
            // its bit after the swap and triggers another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.retail.model.RetailInvalidBean.DataBean.ListBean item = mItem;
        java.lang.String itemGetImgUrl = null;
        java.lang.String itemGetGoodsName = null;
        java.lang.String itemGetPrice = null;
        java.lang.String javaLangStringItemGetPrice = null;

        // 0x3 is the item bit plus the invalidate bit, so either setItem or invalidateAll
        // refreshes all three views together.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all three getter results null. loadImage then receives a null
                // URL, and the name text is cleared.
                if (item != null) {
                    // read item.getImgUrl()
                    itemGetImgUrl = item.getImgUrl();
                    // read item.getGoodsName()
                    itemGetGoodsName = item.getGoodsName();
                    // read item.getPrice()
                    itemGetPrice = item.getPrice();
                }
                // read ("\u00a5") + (item.getPrice())
                javaLangStringItemGetPrice = ("\u00a5") + (itemGetPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.ivImage, itemGetImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemGetGoodsName);
            // The price text above is the constant prefix followed by the price. Java
            // concatenation turns a null price into the four characters null, so a null item shows
            // the prefix followed by null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, javaLangStringItemGetPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
