/*
 * Binds one goods item, a root LinearLayout holding an image, a title and two price texts, to a
 * GoodsData model and a click listener. Setting either variable records a dirty bit, notifies
 * property observers and requests a rebind. executeBindings later takes a snapshot of the bits,
 * clears them and refreshes only the views whose bits were set. The model is held by plain
 * reference and is not observed. Edits to its fields therefore show only after setModel is called
 * again or all bindings are invalidated.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemRvPickGoodsBindingImpl extends ItemRvPickGoodsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created on the first bind that has a non-null listener and reused after that, so rebinding
     * does not allocate a new wrapper each time.
     */
    private com.app.shanjiang.databinding.ItemRvPickGoodsBindingImpl.OnClickListenerImpl clickListener;
    // bit 0: listener, bit 1: model, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ItemRvPickGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the private constructor reads index 0 as the root layout and 1
        // to 4 as the image and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRvPickGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.currentPrice.setTag(null);
        this.goodsPic.setTag(null);
        this.goodsTitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oldPrice.setTag(null);
        setRootTag(root);
        // Runs last, after every view is assigned and tagged, because it requests the first bind
        // that writes into those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 passes both the 0x5 and the 0x6 tests in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4L;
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
        // Variable id 8 goes to setListener and 21 to setModel; any other id changes nothing and
        // returns false, so the caller can tell it was not consumed.
        if (8 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setModel((com.app.shanjiang.model.GoodsData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.app.shanjiang.model.GoodsData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter running during this pass
            // sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        com.app.shanjiang.model.GoodsData model = mModel;
        java.lang.String androidJavaLangStringCurrentPriceAndDataModelFlashPricve = null;
        java.lang.String modelImgUrl = null;
        java.lang.String modelShopPrice = null;
        java.lang.String modelGoodsName = null;
        com.app.shanjiang.databinding.ItemRvPickGoodsBindingImpl.OnClickListenerImpl androidDataBindingAdapterViewSetOnClickListenerListener = null;

        // 0x5 is the listener bit or the full-rebind bit; after only setModel the flags are 0x2,
        // this test fails and the root's click handler is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                // setValue returns the wrapper itself for a non-null listener; with a null
                // listener the local stays null and the root's click handler is cleared below.
                if (listener != null) {
                    // read listener::onClick
                    androidDataBindingAdapterViewSetOnClickListenerListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener)).setValue(listener);
                }
        }
        // 0x6 is the model bit or the full-rebind bit; with a null model the image URL, title and
        // shop price stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.shopPrice
                    modelShopPrice = model.getShopPrice();
                    // read model.goodsName
                    modelGoodsName = model.getGoodsName();
                    // read model.flashPrice
                    androidJavaLangStringCurrentPriceAndDataModelFlashPricve = model.getFlashPrice();
                }


                // read ('¥') + (model.flashPrice)
                androidJavaLangStringCurrentPriceAndDataModelFlashPricve = ("¥") + (androidJavaLangStringCurrentPriceAndDataModelFlashPricve);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentPrice, androidJavaLangStringCurrentPriceAndDataModelFlashPricve);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.goodsPic, modelImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsTitle, modelGoodsName);
            // Stores the bound GoodsData as the root view's tag, so code that receives the clicked
            // view can read the item from it.
            this.rootLayout.setTag(model);
            // The shop price reaches oldPrice through addBetweenLine with a fixed true argument,
            // not through setText like the other texts.
            com.app.shanjiang.bindingconfig.BindingConfig.addBetweenLine(this.oldPrice, modelShopPrice, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setOnClickListener(androidDataBindingAdapterViewSetOnClickListenerListener);
        }
    }
    /**
     * Forwards clicks to the listener last given to setValue; onClick assumes that value is
     * non-null, which holds whenever setValue returned this wrapper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
