/*
 * Binds a goods row of a problem order to an OrderGoodsModel and forwards row clicks to an
 * OnViewItemClickListener. setGoodsListener sets bit 0x1, setModel sets bit 0x2 and invalidateAll
 * sets bit 0x4, each followed by a rebind request. executeBindings clears the bits under the lock,
 * refills the six content views when bit 0x2 or 0x4 is set, and attaches the click callback only
 * when bit 0x4 is set. The callback, made once in the constructor, calls _internalCallbackOnClick,
 * which reads the current listener and model at click time, so a new listener works without any
 * view being rewritten.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.order.model.OrderGoodsModel;

public class ItemProblemOrderGoodsViewBindingImpl extends ItemProblemOrderGoodsViewBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 hold views reached by id only; slots 0 to 7 hold the root and the views
        // with bindings.
        sViewsWithIds.put(R.id.iv_item_select, 8);
        sViewsWithIds.put(R.id.layout_cor, 9);
        sViewsWithIds.put(R.id.ll_textview, 10);
        sViewsWithIds.put(R.id.gs_line, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One click listener for goodsLayout, reused on every full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback18;

    public ItemProblemOrderGoodsViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, one past the highest index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemProblemOrderGoodsViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot of a view of the cast type; for example gsLine comes from
        // slot 11, which sViewsWithIds gives to R.id.gs_line.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.colorTv.setTag(null);
        this.goodsItemIv.setTag(null);
        this.goodsLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.numberTv.setTag(null);
        this.priceTv.setTag(null);
        this.sizeTv.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick; this row has only this one
        // callback.
        mCallback18 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // Must come after the callback is created, because the full rebind it schedules installs
        // mCallback18 on goodsLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x6 test (0x4 & 0x6 = 4) and the 0x4 test, so one
                // pass refreshes every view and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read shared with the setters and executeBindings; true while any bit waits for a
        // pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 7 and 21 are accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
            // 7: variable id of "goodsListener", 21: variable id of "model"
            if (7 == variableId) {
                setGoodsListener((OnViewItemClickListener) variable);
            }
            else if (21 == variableId) {
                setModel((OrderGoodsModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setGoodsListener(@Nullable OnViewItemClickListener GoodsListener) {
        // Bit 0x1 is in neither mask of executeBindings, so a listener change alone leads to a
        // pass that writes no views; clicks still use the new listener because the callback reads
        // the field when it runs.
        this.mGoodsListener = GoodsListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable OrderGoodsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 mask, so the next pass rewrites all content views but leaves
            // the click listener as it is.
            mDirtyFlags |= 0x2L;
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
        // Copy-and-clear in one locked step, so a setter running during binding sets a fresh bit
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringStringBuilderYen1ModelGetPrice = null;
        com.app.shanjiang.listener.OnViewItemClickListener goodsListener = mGoodsListener;
        java.lang.String modelGetSkuSize = null;
        java.lang.String modelGetImgUrl = null;
        java.lang.String modelGetColor = null;
        java.lang.String androidStringStringBuilderXNum1ModelGetNum = null;
        java.lang.String modelGetPrice = null;
        java.lang.String modelGetGoodsName = null;
        com.app.shanjiang.order.model.OrderGoodsModel Model = mModel;
        java.lang.String modelNum = null;
        java.lang.String stringBuilderYen = null;
        java.lang.String stringBuilderXNum = null;

        // Recomputes only when the model changed or a full rebind is pending; with flags 0x1
        // alone, 0x1 & 0x6 = 0 and nothing is read.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every string stays null, and the concatenations below yield
                // "¥null" and "× null".
                if (Model != null) {
                    // read model.skuSize
                    modelGetSkuSize = Model.getSkuSize();
                    // read model.imgUrl
                    modelGetImgUrl = Model.getImgUrl();
                    // read model.color
                    modelGetColor = Model.getColor();
                    // read model.price
                    modelGetPrice = Model.getPrice();
                    // read model.goodsName
                    modelGetGoodsName = Model.getGoodsName();
                    // read model.num
                    modelNum = Model.getNum();
                }

                // read ("¥") + (model.getPrice())
                androidStringStringBuilderYen1ModelGetPrice = "¥" + modelGetPrice;

                // read ("× ") + (model.num)
                androidStringStringBuilderXNum1ModelGetNum = "× " + modelNum;

                // read ("¥") + (model.getPrice())
                stringBuilderYen = androidStringStringBuilderYen1ModelGetPrice;

                // read ("× ") + (model.num)
                stringBuilderXNum = androidStringStringBuilderXNum1ModelGetNum;
        }
        // The price text goes through BindingConfig.textSizeSpan with the argument 9 passed
        // unchanged, and the image URL goes to BindingConfig.loadImage even when null.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.colorTv, modelGetColor);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.goodsItemIv, modelGetImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, modelGetGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberTv, stringBuilderXNum);
            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.priceTv, stringBuilderYen, 9);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeTv, modelGetSkuSize);
        }
        // Only a full rebind attaches the click listener; a model or listener change does not
        // touch it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.goodsLayout.setOnClickListener(mCallback18);
        }
    }
    /**
     * Called by mCallback18 when goodsLayout is clicked; sourceId is not inspected. The listener
     * and model are copied to locals first, so a setter on another thread cannot change them
     * between the null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // goodsListener
        com.app.shanjiang.listener.OnViewItemClickListener goodsListener = mGoodsListener;
        // goodsListener != null
        boolean goodsListenerJavaLangObjectNull = false;
        // model
        com.app.shanjiang.order.model.OrderGoodsModel Model = mModel;

        goodsListenerJavaLangObjectNull = (goodsListener) != (null);
        // With no listener the click is dropped; the model is passed as it is, even when null.
        if (goodsListenerJavaLangObjectNull) {

            goodsListener.onItemViewClick(callbackArg_0, Model);
        }
    }
    // bit 0x1: goodsListener changed, bit 0x2: model changed, bit 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
