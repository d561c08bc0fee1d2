/*
 * Concrete binding for item_goods_sale_top that copies a MallGoodsInfoBean into the item's views,
 * using the same dirty-mask scheme as the goods-info item. setModel ORs in 0x1 and invalidateAll
 * sets the mask to 0x2. executeBindings takes and clears the mask under the lock and, when either
 * bit is set, reads the model and applies all values together. Unlike the goods-info item, there
 * are no stock, label or svipPrice views, and the shop price goes through textSizeSpan instead of
 * being set as plain text.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;

public class ItemGoodsSaleTopBindingImpl extends ItemGoodsSaleTopBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // goods_layout, ranking_tv and goods_info_layout are found by id into slots 8, 9 and 10;
        // slots 1 to 7 come from tagged views and slot 0 is the root.
        sViewsWithIds.put(R.id.goods_layout, 8);
        sViewsWithIds.put(R.id.ranking_tv, 9);
        sViewsWithIds.put(R.id.goods_info_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemGoodsSaleTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot per mapped view including the root
        // RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGoodsSaleTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order, e.g. slot 2 is downTagIv and slot 7 is shopPriceTv.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are cleared only on the views found by tag; the three views mapped by id keep
        // theirs.
        this.downTagIv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.imageView.setTag(null);
        this.marketPriceTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saleNumberTv.setTag(null);
        this.saleOverTv.setTag(null);
        this.shopPriceTv.setTag(null);
        // Lets later bind calls on this root find this binding.
        setRootTag(root);
        // Replaces the initializer's all-ones mask with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; both bits trigger the same full rebind, so no work
                // is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending after construction, setModel or invalidateAll, until executeBindings zeroes
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is handled; other ids return false, and a value of another type fails the
        // cast with ClassCastException.
        if (21 == variableId) {
            setModel((MallGoodsInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MallGoodsInfoBean model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 21 before the rebind is requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every field change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together means a concurrent setModel sets a new bit and
        // forces another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String modelShopPrice = null;
        java.lang.String modelSaleNum = null;
        int modelIsFlashVfalseVGONEVVISIBLE = 0;
        int modelIsSaleOverVfalseVGONEVVISIBLE = 0;
        boolean modelIsFlash = false;
        java.lang.String modelImgUrl = null;
        java.lang.String modelCrazyPriceUtilGetPirce = null;
        java.lang.String modelShopPriceUtilGetPirce = null;
        com.app.shanjiang.mall.model.MallGoodsInfoBean model = mModel;
        boolean modelIsSaleOver = false;
        java.lang.String modelCrazyPrice = null;
        java.lang.String modelGoodsName = null;

        // Runs for 0x1, 0x2 or both; e.g. a mask of 0x2 from invalidateAll alone still rereads the
        // current model.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips every read: strings stay null and both flags stay false, so
                // downTagIv and saleOverTv end up GONE.
                if (model != null) {
                    // read model.shopPrice
                    modelShopPrice = model.getShopPrice();
                    // read model.isFlash()
                    modelIsFlash = model.isFlash();
                    // read model.crazyPrice
                    modelCrazyPrice = model.getCrazyPrice();
                    // read model.goodsName
                    modelGoodsName = model.getGoodsName();
                    // read model.saleNum
                    modelSaleNum = model.getSaleNum();
                    // read model.isSaleOver()
                    modelIsSaleOver = model.isSaleOver();
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                }
            // Branch bits go only into the local copy: isFlash adds 0x20 or 0x10, and isSaleOver
            // adds 0x8 or 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsFlash) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsSaleOver) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Util.getPirce(model.shopPrice)
                modelShopPriceUtilGetPirce = com.app.shanjiang.tool.Util.getPirce(modelShopPrice);
                // read model.isFlash()?View.VISIBLE:View.GONE
                modelIsFlashVfalseVGONEVVISIBLE = ((modelIsFlash) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Util.getPirce(model.crazyPrice)
                modelCrazyPriceUtilGetPirce = com.app.shanjiang.tool.Util.getPirce(modelCrazyPrice);
                // read model.isSaleOver()?View.VISIBLE:View.GONE
                modelIsSaleOverVfalseVGONEVVISIBLE = ((modelIsSaleOver) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All views are refreshed together; changing the bean without calling setModel or
        // invalidateAll does not reach them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.downTagIv.setVisibility(modelIsFlashVfalseVGONEVVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, modelGoodsName);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.imageView, modelImgUrl);
            // crazyPrice goes through Util.getPirce and then textSizeSpan with 8, while the shop
            // price on the last line uses 11.
            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.marketPriceTv, modelCrazyPriceUtilGetPirce, 8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.saleNumberTv, modelSaleNum);
            this.saleOverTv.setVisibility(modelIsSaleOverVfalseVGONEVVISIBLE);
            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.shopPriceTv, modelShopPriceUtilGetPirce, 11);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
