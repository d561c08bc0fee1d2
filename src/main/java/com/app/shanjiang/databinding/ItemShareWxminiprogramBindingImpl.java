/*
 * Implements the share-item binding: the constructor locates the views once, and each rebind
 * copies the current price, discount and old price from the ShareWxMiniModel into three TextViews.
 * The shared state is a dirty-flag word guarded by the object lock: setModel sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings takes and clears the word. When either bit was
 * set, it recomputes every text and visibility. Each price is shown with a ¥ prefix and hidden
 * with GONE when its raw value tests empty.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.shanjiang.R;

public class ItemShareWxminiprogramBindingImpl extends ItemShareWxminiprogramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only goods_image is looked up by id, into slot 4; it has no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_image, 4);
    }
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;

    public ItemShareWxminiprogramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 is the root ScrollView, 1 the current price, 2
        // the old price, 3 the discount and 4 the goods image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShareWxminiprogramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the view carried for mapping, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.oldPrice.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds it.
        setRootTag(root);
        // Forces a first full pass, so the views are set even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full invalidate replaces any pending bits with 0x2, which
                // executeBindings treats the same as a model change.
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
        // Only variable id 21 is accepted, the same id setModel reports; any other id returns
        // false and changes nothing. A value of the wrong type fails the cast with
        // ClassCastException.
        if (21 == variableId) {
            setModel((com.app.shanjiang.goods.model.ShareWxMiniModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.app.shanjiang.goods.model.ShareWxMiniModel Model) {
        // The field is written before the flag is raised, so the pass that follows reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that id 21 changed, then asks for a rebind,
        // which may run later rather than inline.
        notifyPropertyChanged(21);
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
            // Taking and clearing the flags under the lock means a setModel that lands during this
            // pass raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelCurrentPriceEmptyTextViewGONEModelCurrentPriceEmptyTextViewVISIBLE = 0;
        java.lang.String modelCurrentPricePrefixZU = null;
        java.lang.String modelOldPricePrefixZU = null;
        boolean modelOldPriceEmpty = false;
        int modelOldPriceEmpty_TextView_GONE_modelOldPriceEmpty_TextView_VISIBLE = 0;
        boolean modelDiscountEmpty = false;
        java.lang.String modelDiscount = null;
        boolean modelCurrentPriceEmpty = false;
        int modelDiscountEmptyTextViewGONEModelDiscountEmptyTextViewVISIBLE = 0;
        com.app.shanjiang.goods.model.ShareWxMiniModel model = mModel;
        String modelCurrentPrice = null;

        // Bit 0x1 or 0x2 is set: all three fields are recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {



                    // The raw strings are read first, and emptiness is tested on them before the ¥
                    // prefix is added, because prefixed text would never test empty. For example,
                    // an old price of "99" tests non-empty, becomes "¥99" and stays VISIBLE, while
                    // an empty discount sets its view to GONE.
                    if (model != null) {
                        // read model.oldPrice
                        modelOldPricePrefixZU = model.getOldPrice();
                        // read model.discount
                        modelDiscount = model.getDiscount();
                        // read model.currentPrice
                        modelCurrentPrice = model.getCurrentPrice();
                    }


                    // read model.oldPriceEmpty
                    modelOldPriceEmpty = com.app.shanjiang.util.StringUtils.isEmpty(modelOldPricePrefixZU);
                    // read ("¥") + (model.oldPrice)
                    modelOldPricePrefixZU = ("¥") + (modelOldPricePrefixZU);
                    // read model.discountEmpty
                    modelDiscountEmpty = com.app.shanjiang.util.StringUtils.isEmpty(modelDiscount);
                    // read ("¥") + (model.currentPrice)
                    modelCurrentPricePrefixZU = ("¥") + (modelCurrentPrice);
                    // read model.currentPriceEmpty
                    modelCurrentPriceEmpty = com.app.shanjiang.util.StringUtils.isEmpty(modelCurrentPrice);
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelOldPriceEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelDiscountEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelCurrentPriceEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read model.oldPriceEmpty ? View.GONE : View.VISIBLE
                    modelOldPriceEmpty_TextView_GONE_modelOldPriceEmpty_TextView_VISIBLE = ((modelOldPriceEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read model.discountEmpty ? View.GONE : View.VISIBLE
                    modelDiscountEmptyTextViewGONEModelDiscountEmptyTextViewVISIBLE = ((modelDiscountEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read model.currentPriceEmpty ? View.GONE : View.VISIBLE
                    modelCurrentPriceEmptyTextViewGONEModelCurrentPriceEmptyTextViewVISIBLE = ((modelCurrentPriceEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Uses the same mask, so views are written only in a pass that recomputed the values; a
        // pass with no bits set leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 holds the current price, mboundView3 the discount without a prefix, and
            // the inherited oldPrice view the prefixed old price.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelCurrentPricePrefixZU);
            this.mboundView1.setVisibility(modelCurrentPriceEmptyTextViewGONEModelCurrentPriceEmptyTextViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDiscount);
            this.mboundView3.setVisibility(modelDiscountEmptyTextViewGONEModelDiscountEmptyTextViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldPrice, modelOldPricePrefixZU);
            this.oldPrice.setVisibility(modelOldPriceEmpty_TextView_GONE_modelOldPriceEmpty_TextView_VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
