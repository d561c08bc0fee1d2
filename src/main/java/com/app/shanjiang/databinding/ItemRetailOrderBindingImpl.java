/*
 * Fills the item_retail_order views from a RetailOrderDataModel. The constructor maps the inflated
 * tree into a seven-slot array, hands the slots to the parent's view fields, then calls
 * invalidateAll so that the first pass binds. setModel and invalidateAll only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, and if either bit is set it copies the order serial and detail numbers into
 * tvOrderSn and tvDetailNo.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class ItemRetailOrderBindingImpl extends ItemRetailOrderBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 3 to 6. Slots 0 to 2 go to the root and the two text views
        // that the layout fills by expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_copy1, 3);
        sViewsWithIds.put(R.id.tv_copy2, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.btn_shouhou, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRetailOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root, tvOrderSn, tvDetailNo and the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRetailOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match sViewsWithIds and the layout. For example, slot 1 becomes
        // tvOrderSn, slot 2 tvDetailNo and slot 6 btnShouhou. The 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tags on the root and the two expression-bound views after mapping has read
        // them.
        this.mboundView0.setTag(null);
        this.tvOrderSn.setTag(null);
        this.tvDetailNo.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-invalidation bit,
        // so the first executeBindings writes both texts even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites instead of or-ing, which is enough because 0x2 alone
                // already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is the model bit or the full-invalidation
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is accepted; it is the same id that setModel passes to notifyPropertyChanged.
        // Any other id returns false and stores nothing. An object of another type under id 21
        // fails the cast with ClassCastException.
        if (21 == variableId) {
            setModel((com.app.shanjiang.retail.model.RetailOrderDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.retail.model.RetailOrderDataModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the views update; the text updates wait for
        // the rebind requested next.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A setModel that runs during this
            // pass therefore sets a fresh bit and gets its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once into a local, so both getters see the same model.
        com.app.shanjiang.retail.model.RetailOrderDataModel model = mModel;
        java.lang.String modelGetOrderSn = null;
        java.lang.String modelGetDetailNo = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both strings stay null and both views are given null text.
                if (model != null) {
                    // read model.getOrderSn()
                    modelGetOrderSn = model.getOrderSn();
                    // read model.getDetailNo()
                    modelGetDetailNo = model.getDetailNo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailNo, modelGetDetailNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSn, modelGetOrderSn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
