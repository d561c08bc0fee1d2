/*
 * Binds a retail product card to a RetailProductBean.DataBean.ListBean, showing its image, name,
 * two prices and a selection icon. setItem sets bit 0x1 and invalidateAll sets bit 0x2 in
 * mDirtyFlags, and each then requests a rebind. executeBindings copies and clears the bits under
 * the lock, and if either is set it reads the item and writes five views. The icon is chosen from
 * two drawables by item.isSelect(), and the plus-price text is a fixed prefix joined to
 * item.getPlusPrice().
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.RetailProductBean;

public class ItemRetailActionBindingImpl extends ItemRetailActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivSvip and tvSellKey are reached by id only, in slots 6 and 7, and executeBindings
        // writes neither.
        sViewsWithIds.put(R.id.iv_svip, 6);
        sViewsWithIds.put(R.id.tv_sell_key, 7);
    }
    /**
     * The root card view, taken from slot 0.
     */
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;

    public ItemRetailActionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one past the highest index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRetailActionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow the superclass parameter order: image from slot 1, ivSelect from 5,
        // tvName from 2, tvPlusMoney from 4 and tvSellMoney from 3; a wrong index fails the cast
        // or stores the wrong view.
        super(bindingComponent, root, 0
            , (com.app.shanjiang.retail.view.SquareImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.ivSelect.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPlusMoney.setTag(null);
        this.tvSellMoney.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the first scheduled pass writes all five bound
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask in executeBindings, so assigning it is enough
                // for a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read shared with setItem and executeBindings; true while any bit waits for a
        // pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 25 is accepted; any other id returns false, and a value of another type for id
        // 25 throws ClassCastException.
        boolean variableSet = true;
            // 25: variable id of "item"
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
        // The item is stored before bit 0x1 is set and the rebind requested; null is accepted.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear in one locked step, so a setItem during binding sets a fresh bit and gets
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.retail.model.RetailProductBean.DataBean.ListBean item = mItem;
        java.lang.String imgUrl = null;
        boolean itemSelect = false;
        java.lang.String plusPrice = null;
        java.lang.String svipPrice = null;
        java.lang.String goodsName = null;
        android.graphics.drawable.Drawable ivSelectAndroidDrawableIconPitchonIvSelectAndroidDrawableIconUnselected = null;
        java.lang.String tvPlusMoneyAndroidStringTvPlusMoneyPlusPrice = null;

        // Mask 0x3 covers the item bit and the full-rebind bit; after construction the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every string stays null and itemSelect stays false, so ivSelect
                // shows icon_unselected and the plus-price text ends in "null".
                if (item != null) {
                    // read item.imgUrl
                    imgUrl = item.getImgUrl();
                    // read item.select
                    itemSelect = item.isSelect();
                    // read item.plusPrice
                    plusPrice = item.getPlusPrice();
                    // read item.svipPrice
                    svipPrice = item.getSvipPrice();
                    // read item.goodsName
                    goodsName = item.getGoodsName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read item.select ? @drawable/icon_pitchon : @drawable/icon_unselected
                ivSelectAndroidDrawableIconPitchonIvSelectAndroidDrawableIconUnselected = itemSelect ? getDrawableFromResource(ivSelect, R.drawable.icon_pitchon) : getDrawableFromResource(ivSelect, R.drawable.icon_unselected);

                // read ("赚￥") + (item.plusPrice)
                tvPlusMoneyAndroidStringTvPlusMoneyPlusPrice = "\u8d5a\uffe5" + plusPrice;
        }
        // Same mask as above; svipPrice goes into tvSellMoney with no prefix, and the image URL
        // goes to BindingConfig.loadImage even when null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.image, imgUrl);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSelect, ivSelectAndroidDrawableIconPitchonIvSelectAndroidDrawableIconUnselected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, goodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlusMoney, tvPlusMoneyAndroidStringTvPlusMoneyPlusPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellMoney, svipPrice);
        }
    }
    // bit 0x1: item changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
