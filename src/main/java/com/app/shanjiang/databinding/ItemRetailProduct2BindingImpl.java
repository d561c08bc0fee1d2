/*
 * Copies the bound list item's image URL, name, plus price and svip price into four views. setItem
 * stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the instance lock; if either bit is set,
 * it reads the item's getters and pushes the values to the views. No observable fields are
 * watched, so views change only when an item is set or everything is invalidated.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.RetailProductBean;

public class ItemRetailProduct2BindingImpl extends ItemRetailProduct2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are looked up by id; each value is that view's slot in
        // the bindings array, continuing after slots 0–4, which hold the expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_svip, 5);
        sViewsWithIds.put(R.id.tv_sell_key, 6);
        sViewsWithIds.put(R.id.tv_plus_key, 7);
        sViewsWithIds.put(R.id.ll_btn, 8);
        sViewsWithIds.put(R.id.btn_plus_price, 9);
        sViewsWithIds.put(R.id.btn_share, 10);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ItemRetailProduct2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array length: slots 0–4 are the expression-bound views and slots 5–10
        // come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRetailProduct2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked; the slots are cast in the
        // order the base constructor takes them, so for example slot 9 becomes btnPlusPrice and
        // slot 1 the image.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.app.shanjiang.retail.view.SquareImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the expression-bound views, freeing those
        // tags for other use.
        this.image.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPlusMoney.setTag(null);
        this.tvSellMoney.setTag(null);
        // Marks the root with this binding so that later lookups from the view return this
        // instance.
        setRootTag(root);
        // Schedules the first bind, so the views are filled with null values even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1 bit; that is harmless
                // because executeBindings tests both bits together through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from a setItem or invalidateAll until the next executeBindings zeroes the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 25 is accepted; any other id returns false so the caller knows the
        // layout has no such variable, and a non-null object of the wrong type fails the cast with
        // ClassCastException.
        if (25 == variableId) {
            setItem((RetailProductBean.DataBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable com.app.shanjiang.retail.model.RetailProductBean.DataBean.ListBean Item) {
        // Stored before the flag is raised, so the scheduled executeBindings reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 25 changed, before the rebind
        // request.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags inside one lock, so a setItem arriving during the bind
        // raises fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.retail.model.RetailProductBean.DataBean.ListBean item = mItem;
        // read item.plusPrice
        java.lang.String itemPlusPrice = null;
        // read item.imgUrl
        java.lang.String itemImgUrl = null;
        // read item.goodsName
        java.lang.String itemGoodsName = null;
        // read item.svipPrice
        java.lang.String itemSvipPrice = null;
        // With a null item every value stays null, so the three text views get null text and
        // loadImage receives a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemPlusPrice = item.getPlusPrice();
                    itemImgUrl = item.getImgUrl();
                    itemGoodsName = item.getGoodsName();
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
