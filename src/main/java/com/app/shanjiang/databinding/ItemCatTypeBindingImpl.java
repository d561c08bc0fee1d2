/*
 * Binds one row of up to four categories from a MallClassifyTransBean to the row's views. setModel
 * stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the bits under the lock, reads items 0 to 3, and writes each cell's name and visibility.
 * invalidateAll sets only bit 0x2, which also passes the 0x3 test, so a full refresh redraws every
 * cell from whatever model is current. mapBindings supplies the views in 13 fixed slots, four of
 * them found by id.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class ItemCatTypeBindingImpl extends ItemCatTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the four image views are found by id, into slots 9 to 12; per the casts below,
        // slots 1, 3, 5 and 7 are LinearLayouts and slots 2, 4, 6 and 8 are TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_image, 9);
        sViewsWithIds.put(R.id.lc_image, 10);
        sViewsWithIds.put(R.id.rc_image, 11);
        sViewsWithIds.put(R.id.right_image, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemCatTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, numbered 0 to 12, cover every view the constructor reads from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCatTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.leftCatType.setTag(null);
        this.lcCatType.setTag(null);
        this.rcCatType.setTag(null);
        this.rightCatType.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules a first pass even before any model is set; with a null model, all four cells
        // end up INVISIBLE with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2 alone; executeBindings tests 0x3, so this still
                // recomputes every cell from the current model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, model or full refresh, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the same id that setModel reports to notifyPropertyChanged; any other id returns
        // false and leaves the model unchanged.
        if (21 == variableId) {
            setModel((com.app.shanjiang.mall.model.MallClassifyTransBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.mall.model.MallClassifyTransBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs rather than assigns, so a pending full-refresh bit survives a model change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        // The rebind is requested after observers are notified; the views change only when
        // executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step; a setModel after this point sets new
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.mall.model.MallClassifyTransBean model = mModel;
        java.util.List<com.app.shanjiang.mall.model.MallCatTypeBean> modelGetItems = null;
        com.app.shanjiang.mall.model.MallCatTypeBean modelGetItemsGet0 = null;
        com.app.shanjiang.mall.model.MallCatTypeBean modelGetItemsGet1 = null;
        com.app.shanjiang.mall.model.MallCatTypeBean modelGetItemsGet2 = null;
        com.app.shanjiang.mall.model.MallCatTypeBean modelGetItemsGet3 = null;
        java.lang.String modelGetItemsGet0GetCatName = null;
        java.lang.String modelGetItemsGet1GetCatName = null;
        java.lang.String modelGetItemsGet2GetCatName = null;
        java.lang.String modelGetItemsGet3GetCatName = null;
        int modelGetItemsGet0JavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        int modelGetItemsGet1JavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        int modelGetItemsGet2JavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        int modelGetItemsGet3JavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;

        // 0x3 covers both the model bit and the full-refresh bit, so either one recomputes all
        // four cells.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.getItems()
                    modelGetItems = model.getItems();
                }
                // A row holds up to four categories, left to right; a missing one leaves its cell
                // empty but keeps its place.
                if (modelGetItems != null) {
                    // read model.getItems().get(0) ... get(3)
                    modelGetItemsGet0 = getFromList(modelGetItems, 0);
                    // getFromList yields null past the end, e.g. with two items, slots 2 and 3
                    // stay null and their cells are hidden below.
                    modelGetItemsGet1 = getFromList(modelGetItems, 1);
                    modelGetItemsGet2 = getFromList(modelGetItems, 2);
                    modelGetItemsGet3 = getFromList(modelGetItems, 3);
                }
                // Names are read only for items that exist; a missing item leaves its text null.
                if (modelGetItemsGet0 != null) {
                    modelGetItemsGet0GetCatName = modelGetItemsGet0.getCatName();
                }
                if (modelGetItemsGet1 != null) {
                    modelGetItemsGet1GetCatName = modelGetItemsGet1.getCatName();
                }
                if (modelGetItemsGet2 != null) {
                    modelGetItemsGet2GetCatName = modelGetItemsGet2.getCatName();
                }
                if (modelGetItemsGet3 != null) {
                    modelGetItemsGet3GetCatName = modelGetItemsGet3.getCatName();
                }
                // E.g. three items give VISIBLE, VISIBLE, VISIBLE, INVISIBLE for cells 0 to 3.
                modelGetItemsGet0JavaLangObjectNullViewVISIBLEViewINVISIBLE = ((modelGetItemsGet0 != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                modelGetItemsGet1JavaLangObjectNullViewVISIBLEViewINVISIBLE = ((modelGetItemsGet1 != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                modelGetItemsGet2JavaLangObjectNullViewVISIBLEViewINVISIBLE = ((modelGetItemsGet2 != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                modelGetItemsGet3JavaLangObjectNullViewVISIBLEViewINVISIBLE = ((modelGetItemsGet3 != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            this.lcCatType.setVisibility(modelGetItemsGet1JavaLangObjectNullViewVISIBLEViewINVISIBLE);
            // Visibility goes to the four CatType views and names go to the text views, all from
            // the values computed above, so a null model or list hides every cell.
            this.leftCatType.setVisibility(modelGetItemsGet0JavaLangObjectNullViewVISIBLEViewINVISIBLE);
            // The adapter leaves a text view alone when the new text matches what it already
            // shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelGetItemsGet0GetCatName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelGetItemsGet1GetCatName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelGetItemsGet2GetCatName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelGetItemsGet3GetCatName);
            this.rcCatType.setVisibility(modelGetItemsGet2JavaLangObjectNullViewVISIBLEViewINVISIBLE);
            this.rightCatType.setVisibility(modelGetItemsGet3JavaLangObjectNullViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
