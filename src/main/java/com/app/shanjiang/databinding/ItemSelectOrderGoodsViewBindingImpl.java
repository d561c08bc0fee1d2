/*
 * Binds an order-goods row (image, name, color, size, price and quantity) to an OrderGoodsModel.
 * setModel stores the model, sets bit 0 and requests a rebind. executeBindings clears the flags
 * under a lock, calls every getter once, prefixes price and quantity, and writes all six views in
 * one block. The model is not registered for observation, so its changes appear only after
 * setModel or invalidateAll. Four views with no binding expressions are located through
 * sViewsWithIds and exposed without any binding.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ItemSelectOrderGoodsViewBindingImpl extends ItemSelectOrderGoodsViewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views with no binding expressions to slots 7 to 10, after slots 0
        // to 6 used by the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goods_layout, 7);
        sViewsWithIds.put(R.id.layout_cor, 8);
        sViewsWithIds.put(R.id.ll_textview, 9);
        sViewsWithIds.put(R.id.gs_line, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bit 0: model, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ItemSelectOrderGoodsViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 to 6 are the bound views, and 7 to 10 are the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSelectOrderGoodsViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.colorTv.setTag(null);
        this.goodsItemIv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTv.setTag(null);
        this.numberTv.setTag(null);
        this.priceTv.setTag(null);
        this.sizeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; both tests in executeBindings use 0x3, so every view
                // is rewritten.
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
        // Only id 21 is accepted; other ids return false.
        if (21 == variableId) {
            setModel((com.app.shanjiang.order.model.OrderGoodsModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.order.model.OrderGoodsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setModel during this pass sets a
            // fresh bit for another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.order.model.OrderGoodsModel model = mModel;
        java.lang.String modelNum = null;
        java.lang.String modelSkuSize = null;
        java.lang.String androidJavaLangStringColorTvAndDataModelColor = null;
        java.lang.String stringValueModelNum = null;
        java.lang.String modelImgUrl = null;
        java.lang.String androidJavaLangStringCorAndDataModelPrice = null;
        java.lang.String modelGoodsName = null;

        // 0x3 is the model bit or the full-rebind bit; with a null model every getter result stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                // For example, price "25" and num "2" become "¥25" for the price view and "× 2"
                // for the quantity view.
                if (model != null) {
                    // read model.num
                    modelNum = model.getNum();
                    // read model.skuSize
                    modelSkuSize = model.getSkuSize();
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.color
                    androidJavaLangStringColorTvAndDataModelColor = model.getColor();
                    // read model.price
                    androidJavaLangStringCorAndDataModelPrice = model.getPrice();
                    // read model.goodsName
                    modelGoodsName = model.getGoodsName();
                }


                // read '¥' + (model.price)
                androidJavaLangStringCorAndDataModelPrice = "¥" + androidJavaLangStringCorAndDataModelPrice;
                // read '× ' + (model.num)
                stringValueModelNum = "× " + modelNum;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.colorTv, androidJavaLangStringColorTvAndDataModelColor);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.goodsItemIv, modelImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, modelGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberTv, stringValueModelNum);
            // The price goes through textSizeSpan with a fixed 9 instead of setText; the other
            // texts use the plain adapter.
            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.priceTv, androidJavaLangStringCorAndDataModelPrice, 9);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeTv, modelSkuSize);
        }
    }
}
