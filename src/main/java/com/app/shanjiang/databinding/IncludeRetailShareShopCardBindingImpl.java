/*
 * Concrete binding for the share shop card. It maps six slots and shows the bean's avatar in image
 * and its name and description in tvShopName and tvShopDesp. ivCode and tvKey1 are mapped but
 * never written. setBean, or setVariable with id 23, stores the bean, marks flag 0x1, notifies
 * property 23 and asks for a rebind. executeBindings reads the bean only when a bit in 0x3 is set.
 * The constructor's invalidateAll schedules the first pass.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.RetailShopInfoBean;

public class IncludeRetailShareShopCardBindingImpl extends IncludeRetailShareShopCardBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_code, 4);
        sViewsWithIds.put(R.id.tv_key_1, 5);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;

    public IncludeRetailShareShopCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 through 5, enough for the highest id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeRetailShareShopCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the superclass order, image is slot 1, tvShopName slot 2 and tvShopDesp slot
        // 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on views mapped through binding tags; ivCode and tvKey1 are left
        // as they are.
        this.image.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShopDesp.setTag(null);
        this.tvShopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial all-ones value and still matches mask 0x3, so
                // every bound view refreshes.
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
        // Id 23 is the bean variable; other ids are rejected with false.
        if (23 == variableId) {
            setBean((RetailShopInfoBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable RetailShopInfoBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed, and notifyPropertyChanged(23) informs property
            // callbacks registered on this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setBean that arrives mid-pass raise new bits for a
            // follow-up pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanShopName = null;
        com.app.shanjiang.retail.model.RetailShopInfoBean.DataBean bean = mBean;
        java.lang.String beanAvatar = null;
        java.lang.String beanShopDescription = null;

        // For example, after setBean the flags are 0x1, and 0x1 & 0x3 = 0x1, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null, and those nulls are what the views
                // receive.
                if (bean != null) {
                    // read bean.shopName
                    beanShopName = bean.getShopName();
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                    // read bean.shopDescription
                    beanShopDescription = bean.getShopDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.image, beanAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopDesp, beanShopDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, beanShopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
