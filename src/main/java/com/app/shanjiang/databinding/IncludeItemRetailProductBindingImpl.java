/*
 * Concrete binding for the retail product item. It maps eight view slots and copies the item's
 * image URL, goods name, plus price and svip price into the image and three text views. ivSvip,
 * tvSellKey and tvPlusKey are never written. setItem, or setVariable with id 25, stores the item,
 * sets dirty flag 0x1, notifies property 25 and requests a rebind. executeBindings then reads the
 * item whenever flag 0x1 or 0x2 is set. The constructor invalidates once, so a first pass is
 * scheduled even before any item is set.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.RetailProductBean;

public class IncludeItemRetailProductBindingImpl extends IncludeItemRetailProductBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_svip, 5);
        sViewsWithIds.put(R.id.tv_sell_key, 6);
        sViewsWithIds.put(R.id.tv_plus_key, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public IncludeItemRetailProductBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 through 7, which covers the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeItemRetailProductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order. For example, tvPlusKey takes slot 7, while
        // tvPlusMoney takes slot 4 and tvSellMoney slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Only views reached through binding tags have their tags cleared here; the id-only views
        // in slots 5 to 7 are skipped.
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPlusMoney.setTag(null);
        this.tvSellMoney.setTag(null);
        // Records this binding on the root view so that a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. The initial all-ones value collapses to
                // 0x2, which still falls inside mask 0x3 and so refreshes every bound view.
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
        // Id 25 is the item variable; any other id returns false without changing anything.
        if (25 == variableId) {
            setItem((RetailProductBean.DataBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RetailProductBean.DataBean.ListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // requestRebind schedules executeBindings rather than running it inside the setter.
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
            // Reading and clearing the flags under the lock means a setItem that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemPlusPrice = null;
        java.lang.String itemImgUrl = null;
        java.lang.String itemGoodsName = null;
        java.lang.String itemSvipPrice = null;
        com.app.shanjiang.retail.model.RetailProductBean.DataBean.ListBean item = mItem;

        // After setItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so the values are read. With flags
        // at 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all four strings stay null and are written that way, so the
                // text views and loadImage receive null.
                if (item != null) {
                    // read item.plusPrice
                    itemPlusPrice = item.getPlusPrice();
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.goodsName
                    itemGoodsName = item.getGoodsName();
                    // read item.svipPrice
                    itemSvipPrice = item.getSvipPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.image, itemImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlusMoney, itemPlusPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellMoney, itemSvipPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
