/*
 * Concrete binding for item_goods_info that finds the inflated views, tracks pending work in a
 * dirty-flag bit mask and copies a MallGoodsInfoBean into the views. setModel stores the model,
 * ORs in bit 0x1 and requests a rebind, while invalidateAll replaces the mask with 0x2. When the
 * rebind runs, executeBindings takes and clears the mask under the object's lock. If either low
 * bit is set, it reads every model property, derives text and visibility values and applies them
 * all in one pass. With a null model, the flash tag, low-stock and sold-out views become GONE, and
 * the name, sale-count and svipPrice text setters receive null.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;

public class ItemGoodsInfoBindingImpl extends ItemGoodsInfoBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // goods_layout and goods_info_layout are located by id rather than by tag, into slots 11
        // and 12 of the 13-slot bindings array; the other child slots are filled from tagged
        // views.
        sViewsWithIds.put(R.id.goods_layout, 11);
        sViewsWithIds.put(R.id.goods_info_layout, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemGoodsInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slot 0 is the root FrameLayout and slots 1 to 12
        // hold the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemGoodsInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, e.g. slot 1 becomes
        // imageView and slot 2 stockNumberTv. The 0 means no observable fields are tracked, which
        // matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on the views that were found by tag; goodsInfoLayout and
        // goodsLayout were found by id, so they are skipped.
        this.downTagIv.setTag(null);
        this.flashLabelTv.setTag(null);
        this.goodsLabelIv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.imageView.setTag(null);
        this.marketPriceTv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saleNumberTv.setTag(null);
        this.saleOverTv.setTag(null);
        this.shopPriceTv.setTag(null);
        this.stockNumberTv.setTag(null);
        // Records this binding on the root so later bind calls on the same view can find it.
        setRootTag(root);
        // The field initializer's all-ones mask has already run at this point; invalidateAll
        // replaces it with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setModel is dropped. No work is
                // lost, because both bits lead to the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction and after every setModel or invalidateAll, until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 21 is the only one handled. Any other id is ignored and reported as false,
        // and a value that is not a MallGoodsInfoBean makes the cast throw ClassCastException.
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
        // Stores the reference before marking the mask dirty, so the next executeBindings, which
        // reads mModel after taking the mask, sees the new value.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners hear about id 21 before the rebind is requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and every field
        // change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask together under the lock means a setModel that arrives
        // during binding sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String modelShopPrice = null;
        int modelIsFlashVfalseVGONEVVISIBLE = 0;
        java.lang.String stockNumberText = null;
        boolean modelIconLabelIsEmpty = false;
        com.app.shanjiang.mall.model.MallGoodsInfoBean model = mModel;
        int modelIsLowStockVfalseVGONEVVISIBLE = 0;
        java.lang.String modelSaleNum = null;
        int modelIsSaleOverVfalseVGONEVVISIBLE = 0;
        boolean modelIsFlash = false;
        boolean modelIsLowStock = false;
        java.lang.String modelImgUrl = null;
        java.lang.String modelCrazyPriceUtilGetPirce = null;
        int modelIconLabelVisibility = 0;
        java.lang.String modelSvipPrice = null;
        boolean modelIsSaleOver = false;
        int modelStocknum = 0;
        java.lang.String modelCrazyPrice = null;
        java.lang.String modelIconLabel = null;
        java.lang.String modelGoodsName = null;

        // 0x3 covers both setModel (0x1) and invalidateAll (0x2). For example, after construction
        // and one setModel the mask is 0x3, so the whole block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model none of these reads happen: strings stay null, the three flags
                // stay false and stocknum stays 0.
                if (model != null) {
                    // read model.shopPrice
                    modelShopPrice = model.getShopPrice();
                    // read model.isFlash()
                    modelIsFlash = model.isFlash();
                    // read model.crazyPrice
                    modelCrazyPrice = model.getCrazyPrice();
                    // read model.iconLabel
                    modelIconLabel = model.getIconLabel();
                    // read model.goodsName
                    modelGoodsName = model.getGoodsName();
                    // read model.svipPrice
                    modelSvipPrice = model.getSvipPrice();
                    // read model.isLowStock()
                    modelIsLowStock = model.isLowStock();
                    // read model.saleNum
                    modelSaleNum = model.getSaleNum();
                    // read model.stocknum
                    modelStocknum = model.getStocknum();
                    // read model.isSaleOver()
                    modelIsSaleOver = model.isSaleOver();
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                }
            // Records in the local mask which branch of each condition was taken, e.g. isFlash
            // true adds 0x20 and false adds 0x10. The view updates below test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsFlash) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsLowStock) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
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
                modelShopPrice = com.app.shanjiang.tool.Util.getPirce(modelShopPrice);
                // read model.isFlash()?View.VISIBLE:View.GONE
                modelIsFlashVfalseVGONEVVISIBLE = ((modelIsFlash) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Util.getPirce(model.crazyPrice)
                modelCrazyPriceUtilGetPirce = com.app.shanjiang.tool.Util.getPirce(modelCrazyPrice);
                // read Util.isEmpty(model.iconLabel)
                modelIconLabelIsEmpty = com.app.shanjiang.tool.Util.isEmpty(modelIconLabel);
                // read model.isLowStock()?View.VISIBLE:View.GONE
                modelIsLowStockVfalseVGONEVVISIBLE = ((modelIsLowStock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read stockNumberTv.getResources().getString(R.string.gs_stock_number, model.stocknum)
                stockNumberText = stockNumberTv.getResources().getString(R.string.gs_stock_number, modelStocknum);
                // read model.isSaleOver()?View.VISIBLE:View.GONE
                modelIsSaleOverVfalseVGONEVVISIBLE = ((modelIsSaleOver) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // The empty-label test is computed after the property reads, so its branch bit (0x80
            // when empty, 0x40 otherwise) is set last.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIconLabelIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }



                // read Util.isEmpty(model.iconLabel)?View.GONE:View.VISIBLE
                modelIconLabelVisibility = ((modelIconLabelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every view is refreshed on each pass and there is no per-property tracking, so a changed
        // bean field reaches the views only through setModel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.downTagIv.setVisibility(modelIsFlashVfalseVGONEVVISIBLE);
            // flashLabelTv shows the model's svipPrice as plain text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.flashLabelTv, modelSvipPrice);
            // The label icon is hidden when Util.isEmpty reports iconLabel empty, but loadImage is
            // still called with that value on the next line.
            this.goodsLabelIv.setVisibility(modelIconLabelVisibility);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.goodsLabelIv, modelIconLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, modelGoodsName);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.imageView, modelImgUrl);
            // The market price is the Util.getPirce result for crazyPrice, passed to textSizeSpan
            // with the argument 8.
            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.marketPriceTv, modelCrazyPriceUtilGetPirce, 8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.saleNumberTv, modelSaleNum);
            this.saleOverTv.setVisibility(modelIsSaleOverVfalseVGONEVVISIBLE);
            // modelShopPrice was overwritten with its Util.getPirce result above, so this sets the
            // converted value, not the raw shopPrice.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopPriceTv, modelShopPrice);
            // The text is the gs_stock_number format string filled with stocknum, and the next
            // line shows the view only when isLowStock is true. For a null model the text is
            // formatted with 0, but the view stays GONE.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockNumberTv, stockNumberText);
            this.stockNumberTv.setVisibility(modelIsLowStockVfalseVGONEVVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
