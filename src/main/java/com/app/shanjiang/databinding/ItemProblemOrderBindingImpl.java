/*
 * Binds one order row to an OrderListDataModel, showing the order number, the order state and a
 * formatted goods-count text. setModel sets bit 0x1 in mDirtyFlags and invalidateAll sets bit 0x2,
 * and each then requests a rebind. executeBindings takes and clears those bits under the object's
 * lock, and if either is set it reads the model and writes the three text views. The constructor
 * maps the row's views into an eight-slot array, passes them to the superclass and ends with
 * invalidateAll, so the first pass always writes every bound view.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.order.model.OrderListDataModel;

public class ItemProblemOrderBindingImpl extends ItemProblemOrderBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id only, each mapped to its slot in the bindings array; they take slots
        // 4 to 7, after the root and bound views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_head_layout, 4);
        sViewsWithIds.put(R.id.goods_items_layout, 5);
        sViewsWithIds.put(R.id.wait_other_pay_tv, 6);
        sViewsWithIds.put(R.id.goods_price_tv, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemProblemOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are requested, one past the highest index used (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemProblemOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange always returns
        // false. Each cast index must match the slot given to that view, or the cast fails or the
        // wrong view is stored.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.goodsNumTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNo.setTag(null);
        this.orderState.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the scheduled first pass can write all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone already passes the 0x3 test in
                // executeBindings, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use; true while any bit is
        // still waiting for a pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 21 is accepted; any other id returns false and changes nothing, and a value of
        // another type for id 21 throws ClassCastException.
        boolean variableSet = true;
            // 21: variable id of "model"
            if (21 == variableId) {
                setModel((OrderListDataModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable OrderListDataModel Model) {
        // The model is stored before bit 0x1 is set and the rebind requested; null is accepted and
        // leaves the order number and state empty.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and zeroing the flags in one locked step means a setModel during binding sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNum = null;
        java.lang.String modelOrderState = null;
        com.app.shanjiang.order.model.OrderListDataModel Model = mModel;
        java.lang.String modelOrderNo = null;
        java.lang.String androidStringOrderGoodsNumberModelGetNum = null;

        // Mask 0x3 covers the model bit and the full-rebind bit; after construction the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the values are computed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all three strings stay null, yet the goods-count text is still
                // formatted, with a null argument.
                if (Model != null) {
                    // read model.orderNo
                    modelOrderNo = Model.getOrderNo();
                    // read model.orderState
                    modelOrderState = Model.getOrderState();
                    // read model.num
                    modelNum = Model.getNum();
                }

                // read @{@string/order_goods_number(model.num)}
                androidStringOrderGoodsNumberModelGetNum = goodsNumTv.getResources().getString(R.string.order_goods_number, modelNum);
        }
        // Same mask as above, so the views are written only on a pass that computed their values.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNumTv, androidStringOrderGoodsNumberModelGetNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNo, modelOrderNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderState, modelOrderState);
        }
    }
    // bit 0x1: model changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
