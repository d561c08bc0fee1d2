/*
 * Binds goods_item: the constructor walks the inflated view tree once, collects views into a
 * 20-slot array, passes them to the parent's fields and schedules a first rebind. A single
 * dirty-flag word is read and written under the instance lock. invalidateAll sets it,
 * executeBindings takes and clears it, and hasPendingBindings reports whether it is nonzero.
 * setVariable routes the model variable by its numeric id to setModel, and executeBindings writes
 * nothing to the views.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class GoodsItemBindingImpl extends GoodsItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gs_iv_layout, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.gs_stock_number_tv, 3);
        sViewsWithIds.put(R.id.goods_label, 4);
        sViewsWithIds.put(R.id.down_tag, 5);
        sViewsWithIds.put(R.id.sale_new, 6);
        sViewsWithIds.put(R.id.discount_info_tv, 7);
        sViewsWithIds.put(R.id.discount_info_rela, 8);
        sViewsWithIds.put(R.id.bottom_icon, 9);
        sViewsWithIds.put(R.id.discount_content, 10);
        sViewsWithIds.put(R.id.reality_layout, 11);
        sViewsWithIds.put(R.id.reality_label, 12);
        sViewsWithIds.put(R.id.reality_money, 13);
        sViewsWithIds.put(R.id.goods_info_layout, 14);
        sViewsWithIds.put(R.id.shop_price, 15);
        sViewsWithIds.put(R.id.market_price, 16);
        sViewsWithIds.put(R.id.textView5, 17);
        sViewsWithIds.put(R.id.flash_label_tv, 18);
        sViewsWithIds.put(R.id.title, 19);
    }

    public GoodsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: slot 0 for the root plus slots 1 to 19 from sViewsWithIds.
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private GoodsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are tracked. Each cast must match the view
        // type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the binding tag that mapBindings used to locate the root so it does not stay on
        // the view.
        this.goodsViewLayout.setTag(null);
        // Ties this binding to root, so a later lookup of the binding on that view returns this
        // instance.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2 and a first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit any method here sets. Flags stay nonzero, and
                // hasPendingBindings stays true, until executeBindings clears them.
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
        // 21: id of the "model" variable
        if (21 == variableId) {
            setModel((com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel Model) {
        // Stores the model only. No flag is set and no rebind is requested, so hasPendingBindings
        // is unaffected.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a flag set concurrently lands in the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
