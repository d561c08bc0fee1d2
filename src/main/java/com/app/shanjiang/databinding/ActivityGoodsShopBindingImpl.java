/*
 * Concrete binding for the goods-shop layout, which has no includes and no variables. The
 * constructor maps the view tree once into 21 slots, the root LinearLayout in slot 0 and the 20
 * id-bearing views in slots 1 to 20, then hands them to the base fields. A single dirty bit set by
 * invalidateAll is all the state there is, and executeBindings only clears it because nothing is
 * bound.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.ui.CustomClipLoading;

public class ActivityGoodsShopBindingImpl extends ActivityGoodsShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot; the slot numbers follow this table, not the base
     * constructor's parameter order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load, 1);
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.ll_shop_name, 5);
        sViewsWithIds.put(R.id.tv_shop_name, 6);
        sViewsWithIds.put(R.id.tv_shop_goods, 7);
        sViewsWithIds.put(R.id.tv_shop_sales, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
        sViewsWithIds.put(R.id.rg, 10);
        sViewsWithIds.put(R.id.rg_goods, 11);
        sViewsWithIds.put(R.id.rg_spec, 12);
        sViewsWithIds.put(R.id.rl_goods, 13);
        sViewsWithIds.put(R.id.loading, 14);
        sViewsWithIds.put(R.id.recycler, 15);
        sViewsWithIds.put(R.id.tv_1, 16);
        sViewsWithIds.put(R.id.rl_spec, 17);
        sViewsWithIds.put(R.id.loading2, 18);
        sViewsWithIds.put(R.id.recycler2, 19);
        sViewsWithIds.put(R.id.tv_2, 20);
    }

    public ActivityGoodsShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityGoodsShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable field is watched. Arguments follow the base
        // constructor's order, not slot order: tvShopGoods is slot 7 but is passed before
        // tvShopName, slot 6, so a reorder here would silently swap the two text views.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[9]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (CustomClipLoading) bindings[1]
                , (CustomClipLoading) bindings[14]
                , (CustomClipLoading) bindings[18]
                , (RecyclerView) bindings[15]
                , (RecyclerView) bindings[19]
                , (RadioGroup) bindings[10]
                , (RadioButton) bindings[11]
                , (RadioButton) bindings[12]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[20]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After construction 0x1 is the only bit ever set; the initial -1 is overwritten here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so the value is ignored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is never read; taking and clearing it under the lock is what lets
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
