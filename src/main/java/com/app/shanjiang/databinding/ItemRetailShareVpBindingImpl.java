/*
 * Fills an image and three text views from the product nested inside a ShareProductBean. setItem
 * stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the instance lock; if either bit is set, it
 * reads item.getProduct() and then the product's image URL, sell price, shop price and name. A
 * null bean or a null product gives null for all four values. The two price texts live in
 * privately held views, mboundView3 and mboundView4.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.ShareProductBean;

public class ItemRetailShareVpBindingImpl extends ItemRetailShareVpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5–8 hold the views found by id alone; slots 0–4 are the expression-bound root,
        // image, product name and the two price views.
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.iv_code, 7);
        sViewsWithIds.put(R.id.tv_key_1, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ItemRetailShareVpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array length: slots 0–4 for expression-bound views plus 5–8 from the
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRetailShareVpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast in the base constructor's order: slot 5 clContent, 1 image, 7 ivCode, 6 money, 8
        // tvKey1, 2 tvProductName.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on the expression-bound views once mapBindings has located them.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 later receives the sell price and slot 4 the shop price; both are held only in
        // these private fields.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvProductName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which runs with a null bean until setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2; executeBindings tests 0x1 and 0x2
                // together, so a pending item is still bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from setItem or invalidateAll until executeBindings zeroes the flags.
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
        // Only variable id 25 is accepted; any other id returns false, and a non-null object of
        // another type fails the cast.
        if (25 == variableId) {
            setItem((ShareProductBean) variable);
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

    public void setItem(@Nullable com.app.shanjiang.retail.model.ShareProductBean Item) {
        // Stored before the flag is raised, so the scheduled bind reads this bean.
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
        // Copies and clears the flags in one lock, so a setItem arriving during the bind triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.retail.model.ShareProductBean item = mItem;
        // read item != null ? item.product : null
        com.app.shanjiang.retail.model.RetailProductBean.DataBean.ListBean product = null;
        // read item.product != null ? item.product.sellPrice : null
        java.lang.String itemProductSellPriceItemProductNullItemProductSellPriceNull = null;
        // read item.product != null ? item.product.shopPrice : null
        java.lang.String itemProductShopPriceItemProductNullItemProductShopPriceNull = null;
        // read item.product != null ? item.product.goodsName : null
        java.lang.String itemProductGoodsNameItemProductNullItemProductGoodsNameNull = null;
        // read item.product != null ? item.product.imgUrl : null
        java.lang.String itemProductImgUrlItemProductNullItemProductImgUrlNull = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves product null, and a null product leaves all four values null.
                if (item != null) {
                        // read item.product
                        product = item.getProduct();
                }
                if (product != null) {
                        itemProductImgUrlItemProductNullItemProductImgUrlNull = product.getImgUrl();
                        itemProductShopPriceItemProductNullItemProductShopPriceNull = product.getShopPrice();
                        itemProductGoodsNameItemProductNullItemProductGoodsNameNull = product.getGoodsName();
                        itemProductSellPriceItemProductNullItemProductSellPriceNull = product.getSellPrice();
                }
        }
        // Writes every bound view in one pass, so with no product the two price views and the name
        // get null text and loadImage receives a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.image, itemProductImgUrlItemProductNullItemProductImgUrlNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemProductSellPriceItemProductNullItemProductSellPriceNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemProductShopPriceItemProductNullItemProductShopPriceNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, itemProductGoodsNameItemProductNullItemProductGoodsNameNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
