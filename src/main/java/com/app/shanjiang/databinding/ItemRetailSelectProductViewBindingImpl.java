/*
 * Shows a product model's image, name and svip price, plus a prefixed plus price and an icon
 * chosen by the model's inShop flag. setModel stores the model, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * instance lock. If either bit is set, it derives every value from the model, falling back to
 * defaults when the model is null, and then writes all five bound views.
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
import com.app.shanjiang.retail.model.ProductListDataModel;

public class ItemRetailSelectProductViewBindingImpl extends ItemRetailSelectProductViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views without expressions are mapped by id, to slots 6 and 7, after the
        // expression-bound slots 0–5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_svip, 6);
        sViewsWithIds.put(R.id.tv_sell_key, 7);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ItemRetailSelectProductViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array length: slots 0–5 for expression-bound views and 6–7 for the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRetailSelectProductViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence 0; note that slot 5 is ivSelect and slot 6 is
        // the text view ivSvip.
        super(bindingComponent, root, 0
            , (com.app.shanjiang.retail.view.SquareImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags on the six expression-bound views (image, ivSelect, root, name
        // and the two prices) now that mapBindings has found them.
        this.image.setTag(null);
        this.ivSelect.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPlusMoney.setTag(null);
        this.tvSellMoney.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which runs with a null model until setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2; either bit passes the 0x3 test in
                // executeBindings, so the model still gets bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from setModel or invalidateAll until executeBindings zeroes the flags.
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
        // Only variable id 21 is accepted; any other id returns false, and a non-null object of
        // another type fails the cast.
        if (21 == variableId) {
            setModel((ProductListDataModel) variable);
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

    public void setModel(@Nullable ProductListDataModel Model) {
        // Stored before the flag is raised, so the scheduled bind reads this model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 21 changed, before the rebind
        // request.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one lock, so a setModel arriving during the bind raises
        // new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductListDataModel model = mModel;
        // read model.inShop
        boolean modelInShop = false;
        // read model.imgUrl
        java.lang.String modelImgUrl = null;
        // read model.goodsName
        java.lang.String modelGoodsName = null;
        // read model.svipPrice
        java.lang.String modelSvipPrice = null;
        // read "赚￥" + model.plusPrice
        java.lang.String modelPlusPriceJavaLangStringModelPlusPrice = null;
        // read model != null
        boolean modelJavaLangObjectNull = false;
        android.graphics.drawable.Drawable ivSelectAndroidDrawableIconPitchonIvSelectAndroidDrawableIconUnselected = null;
        // read model.plusPrice
        java.lang.String modelPlusPrice = null;

        // With plusPrice "12.5", tvPlusMoney shows the fixed prefix followed by 12.5; a null model
        // or null plusPrice gives the prefix followed by the text null, because string
        // concatenation renders null that way.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves inShop false and every string null, so the unselected icon
                // is chosen and the other texts are cleared.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    modelInShop = model.isInShop();
                    modelImgUrl = model.getImgUrl();
                    modelGoodsName = model.getGoodsName();
                    modelSvipPrice = model.getSvipPrice();
                    modelPlusPrice = model.getPlusPrice();
                }
                if (modelInShop) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
                // read "赚￥" + model.plusPrice
                modelPlusPriceJavaLangStringModelPlusPrice = ("赚￥") + (modelPlusPrice);

                // read model.inShop ? @android:drawable/icon_pitchon : @android:drawable/icon_unselected
                ivSelectAndroidDrawableIconPitchonIvSelectAndroidDrawableIconUnselected = ((modelInShop) ? (getDrawableFromResource(ivSelect, R.drawable.icon_pitchon)) : (getDrawableFromResource(ivSelect, R.drawable.icon_unselected)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes all five views in one pass; the icon drawable was resolved from ivSelect's
            // context by getDrawableFromResource.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.image, modelImgUrl);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSelect, ivSelectAndroidDrawableIconPitchonIvSelectAndroidDrawableIconUnselected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlusMoney, modelPlusPriceJavaLangStringModelPlusPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellMoney, modelSvipPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.inShop ? @android:drawable/icon_pitchon : @android:drawable/icon_unselected
        flag 3 (0x8L): model.inShop ? @android:drawable/icon_pitchon : @android:drawable/icon_unselected
    flag mapping end*/
}
