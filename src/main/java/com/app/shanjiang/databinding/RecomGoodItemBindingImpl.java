/*
 * Renders one GoodData item into a recommendation card: name, shop and market prices, discount
 * text, a flash price label, a down-tag image and the product image loaded from a URL. setModel
 * stores the item, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, and reads each getter once when the
 * model is non-null. It then derives three visibility values and writes every view together
 * whenever either bit is set. A null model leaves strings null and flashDiscount false, so texts
 * are cleared, downTag is GONE and the discount is INVISIBLE.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.tool.Util;

public class RecomGoodItemBindingImpl extends RecomGoodItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image frame is found by id, in slot 8; slots 0 to 7 are located by binding
        // tags.
        sViewsWithIds.put(R.id.gs_img_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags: all bits set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecomGoodItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root RelativeLayout, seven tagged views and the image frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecomGoodItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the layout's tags, not the parameter order. For example, discountTv
        // is slot 7 and gsImgIv is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The binding tags were only needed for mapping, so each tagged view's tag is cleared;
        // gsImgLayout was found by id and keeps its tag.
        this.discountTv.setTag(null);
        this.downTag.setTag(null);
        this.flashLabelTv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.gsImgIv.setTag(null);
        this.marketPrice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopPrice.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the card is drawn in its empty state even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and lies inside mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or any setModel, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21, the model, is accepted; other ids return false, and a value of the wrong
        // type fails the cast.
        if (21 == variableId) {
            setModel((com.app.shanjiang.model.SpecialGoodsResponce.GoodData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.model.SpecialGoodsResponce.GoodData Model) {
        this.mModel = Model;
        synchronized(this) {
            // There is a single model bit, so any setModel call re-renders all views, even when
            // the same object is passed again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that the model property (id 21) changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps a setModel that runs
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.model.SpecialGoodsResponce.GoodData model = mModel;
        boolean modelFlashDiscount = false;
        java.lang.String modelDiscount = null;
        java.lang.String modelImgUrl = null;
        java.lang.String modelFlashPrice = null;
        java.lang.CharSequence modelShopPriceFromat = null;
        java.lang.String modelName = null;
        java.lang.String modelDiscountPriceFormat = null;
        java.lang.CharSequence modelMarketPriceFromat = null;
        // These defaults are only placeholders. Both the compute block and the write block use
        // mask 0x3, so they are always replaced before any view uses them.
        int modelFlashDiscountViewVISIBLEViewGONE = 0;
        int modelDiscountIsEmptyViewINVISIBLEViewVISIBLE = 0;
        int modelFlashPriceJavaLangStringModelFlashPriceIsEmptyModelFlashPriceViewGONEViewVISIBLEViewGONEViewVISIBLE = 0;

        // Mask 0x3 is setModel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, every local keeps its default: strings are null and
                // flashDiscount is false.
                if (model != null) {
                    // read model.discount
                    modelDiscount = model.getDiscount();
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.flashDiscount
                    modelFlashDiscount = model.isFlashDiscount();
                    // read model.flashPrice
                    modelFlashPrice = model.getFlashPrice();
                    // read model.shopPriceFromat
                    modelShopPriceFromat = model.getShopPriceFromat();
                    // read model.name
                    modelName = model.getName();
                    // read model.discountPriceFormat
                    modelDiscountPriceFormat = model.getDiscountPriceFormat();
                    // read model.marketPriceFromat
                    modelMarketPriceFromat = model.getMarketPriceFromat();
                }





                if((dirtyFlags & 0x3L) != 0) {
                    if(modelFlashDiscount) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read android.text.TextUtils.isEmpty(modelDiscount)
                boolean androidTextTextUtilsIsEmptyModelDiscount = android.text.TextUtils.isEmpty(modelDiscount);
                // read model.flashDiscount ? @android:BINDING_INT.VISIBLE : @android:BINDING_INT.GONE
                modelFlashDiscountViewVISIBLEViewGONE = ((modelFlashDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read com.app.shanjiang.tool.Util.isEmpty(modelFlashPrice)
            boolean modelFlashPriceJavaLangStringModelFlashPriceIsEmptyModelFlashPriceViewGONEViewVISIBLE = Util.isEmpty(modelFlashPrice);



                if((dirtyFlags & 0x3L) != 0) {
                    if(androidTextTextUtilsIsEmptyModelDiscount) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelFlashPriceJavaLangStringModelFlashPriceIsEmptyModelFlashPriceViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read android.text.TextUtils.isEmpty(modelDiscount) ? @android:BINDING_INT.INVISIBLE : @android:BINDING_INT.VISIBLE
                modelDiscountIsEmptyViewINVISIBLEViewVISIBLE = ((androidTextTextUtilsIsEmptyModelDiscount) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read com.app.shanjiang.tool.Util.isEmpty(modelFlashPrice) ? @android:BINDING_INT.GONE : @android:BINDING_INT.VISIBLE
                modelFlashPriceJavaLangStringModelFlashPriceIsEmptyModelFlashPriceViewGONEViewVISIBLEViewGONEViewVISIBLE = ((modelFlashPriceJavaLangStringModelFlashPriceIsEmptyModelFlashPriceViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountTv, modelDiscountPriceFormat);
            // Visibility follows getDiscount(), while the text comes from
            // getDiscountPriceFormat(). An empty or null discount makes the view INVISIBLE,
            // keeping its space in the layout, whatever the format string holds.
            this.discountTv.setVisibility(modelDiscountIsEmptyViewINVISIBLEViewVISIBLE);
            // The down tag follows flashDiscount alone: true gives VISIBLE, and false or a null
            // model gives GONE.
            this.downTag.setVisibility(modelFlashDiscountViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.flashLabelTv, modelFlashPrice);
            // The flash label shows flashPrice and is GONE when Util.isEmpty(flashPrice) is true,
            // otherwise VISIBLE.
            this.flashLabelTv.setVisibility(modelFlashPriceJavaLangStringModelFlashPriceIsEmptyModelFlashPriceViewGONEViewVISIBLEViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, modelName);
            // The product image goes through the app's BindingConfig.loadImage with the raw URL on
            // every pass the mask admits.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.gsImgIv, modelImgUrl);
            // The CharSequence from the getter is set as is, so any spans it carries are
            // displayed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.marketPrice, modelMarketPriceFromat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopPrice, modelShopPriceFromat);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never trigger a rebind; only setModel
        // or invalidateAll does.
        return false;
    }
}
