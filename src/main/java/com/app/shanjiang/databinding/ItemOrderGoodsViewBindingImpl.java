/*
 * Binds one ordered-goods row: product image, name, colour, size, price, quantity, a return-status
 * label, a button and the layout around it. Three variables (the click listener, the goods model
 * and the order state) each set a dirty bit and ask for a rebind. executeBindings later takes and
 * clears those bits under a lock and recomputes only the view values that the dirty bits touch.
 * Clicks on showBtn go through one callback object, which hands the current model to the current
 * listener.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.generated.callback.OnClickListener;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.order.model.OrderGoodsModel;

public class ItemOrderGoodsViewBindingImpl extends ItemOrderGoodsViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click wrapper with callback id 1 that forwards to _internalCallbackOnClick. It is attached
     * to showBtn only when a full refresh (bit 8) is bound.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Dirty bits: 1 is the listener, 2 the model, 4 the order state and 8 a full refresh. The
     * field starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemOrderGoodsViewBindingImpl(@Nullable DataBindingComponent db, @NonNull View view) {
        // mapBindings fills a 14-slot view array. sViewsWithIds places the four id-only views in
        // slots 10 to 13.
        this(db, view, mapBindings(db, view, 14, sIncludes, sViewsWithIds));
    }

    private ItemOrderGoodsViewBindingImpl(DataBindingComponent db, View root, Object bindings[]) {
        // The casts must follow the superclass constructor's parameter order exactly. Slot 0 is
        // the root LinearLayout, kept separately as mboundView0.
        super(db, root, 0, (TextView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[10], (View) bindings[13], (LinearLayout) bindings[11], (RelativeLayout) bindings[12],
                (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (Button) bindings[9], (RelativeLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[8]);
        // Clears the binding tags the views were located by.
        colorTv.setTag(null);
        goodsItemIv.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        nameTv.setTag(null);
        numberTv.setTag(null);
        priceTv.setTag(null);
        showBtn.setTag(null);
        showReturnLayout.setTag(null);
        sizeTv.setTag(null);
        stateTv.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        mCallback30 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 8 overlaps every mask executeBindings tests (0xe, 0xa and
            // 8), so it alone makes every branch run.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids 7, 21 and 15 match the ones each setter passes to notifyPropertyChanged. Any other
     * index is refused with false. A value of the wrong type throws ClassCastException from the
     * cast.
     */
    public boolean setVariable(int index, @Nullable Object variable) {
        if (7 == index)
            setGoodsListener((OnViewItemClickListener) variable);
        else if (21 == index)
            setModel((OrderGoodsModel) variable);
        else if (15 == index) {
            setOrderState((String) variable);
        } else
            return false;
        return true;
    }

    public void setGoodsListener(@Nullable OnViewItemClickListener Listener) {
        mGoodsListener = Listener;
        synchronized (this) {
            // Bit 1 is tested by no mask in executeBindings. A new listener changes no view; the
            // click callback simply reads mGoodsListener when it fires.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setModel(@Nullable OrderGoodsModel Model) {
        mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setOrderState(@Nullable String OrderState) {
        mOrderState = OrderState;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    protected void executeBindings() {
        long flags;
        OnViewItemClickListener listener;
        OrderGoodsModel bean;
        String orderstate;
        String returnStatus = null;
        String returnStatusName;
        String skuSize;
        String color;
        String imgUrl;
        String goodsName;
        String priceText;
        String numText;
        int showBtnVisible;
        int stateVisible;
        int returnLayoutVisible;
        boolean hasReturnStatus;
        boolean baskVisible;
        synchronized (this) {
            // The bits are snapshotted and cleared together, so a setter called during binding
            // marks a fresh pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        listener = mGoodsListener;
        bean = mModel;
        orderstate = mOrderState;
        // 0xe covers the model, the order state or a full refresh. A listener-only change skips
        // all of this.
        if ((flags & 0xeL) != 0L) {
            if (bean != null) {
                returnStatusName = bean.getReturnStatusName();
                // Button visibility needs both the model and the order state, which is why an
                // order-state change alone still enters this block.
                baskVisible = bean.baskVisible(orderstate);
            } else {
                returnStatusName = null;
                baskVisible = false;
            }
            if ((flags & 14L) != 0L)
                if (baskVisible)
                    flags |= 512L;
                else
                    flags |= 256L;
            // 0 is View.VISIBLE and 8 is View.GONE; for example, baskVisible false gives GONE.
            showBtnVisible = baskVisible ? 0 : 8;
            hasReturnStatus = !TextUtils.isEmpty(returnStatusName);
            if ((flags & 14L) != 0L)
                if (hasReturnStatus)
                    flags |= 128L;
                else
                    flags |= 64L;
            // 0xa is the model or a full refresh. An order-state-only change (bit 4) skips
            // reloading the text fields.
            long l1 = flags & 0xaL;
            if (l1 != 0L) {
                String price;
                String num;
                if (bean != null) {
                    skuSize = bean.getSkuSize();
                    imgUrl = bean.getImgUrl();
                    color = bean.getColor();
                    price = bean.getPrice();
                    goodsName = bean.getGoodsName();
                    num = bean.getNum();
                    // returnStatus is set only here; with a null model it keeps its initial null,
                    // so the label below is hidden.
                    returnStatus = bean.getReturnStatus();
                } else {
                    price = null;
                    num = null;
                    skuSize = null;
                    imgUrl = null;
                    color = null;
                    goodsName = null;
                }
                // For example, price "12.50" and num "2" give "¥12.50" and "× 2".
                priceText = (new StringBuilder()).append("¥").append(price).toString();
                numText = (new StringBuilder()).append("× ").append(num).toString();
                boolean noReturnStatus = TextUtils.isEmpty(returnStatus);
                if (l1 != 0L)
                    if (noReturnStatus)
                        flags |= 32L;
                    else
                        flags |= 16L;
                // Visibility follows returnStatus, while the label's text comes from
                // returnStatusName.
                stateVisible = noReturnStatus ? 8 : 0;
            } else {
                // These defaults are never written to views, because the write block at 222 uses
                // the same 0xa mask.
                skuSize = null;
                imgUrl = null;
                priceText = null;
                numText = null;
                color = null;
                goodsName = null;
                stateVisible = 0;
            }
        } else {
            returnStatusName = null;
            skuSize = null;
            imgUrl = null;
            priceText = null;
            numText = null;
            color = null;
            goodsName = null;
            hasReturnStatus = false;
            showBtnVisible = 0;
            baskVisible = false;
            stateVisible = 0;
        }
        if ((flags & 0xeL) != 0L) {
            // the return layout shows when there is a return status name or the bask button is visible
            if (hasReturnStatus)
                baskVisible = true;
            if (baskVisible)
                flags |= 2048L;
            else
                flags |= 1024L;
            // Example: baskVisible false but returnStatusName "refunding" makes hasReturnStatus
            // true, so the layout is VISIBLE.
            returnLayoutVisible = baskVisible ? 0 : 8;
        } else {
            returnLayoutVisible = 0;
        }
        if ((flags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(colorTv, color);
            BindingConfig.loadImage(goodsItemIv, imgUrl);
            TextViewBindingAdapter.setText(nameTv, goodsName);
            TextViewBindingAdapter.setText(numberTv, numText);
            BindingConfig.textSizeSpan(priceTv, priceText, 9);
            TextViewBindingAdapter.setText(sizeTv, skuSize);
            // returnStatusName was computed under the wider 0xe mask but is written only on a
            // model or full refresh.
            TextViewBindingAdapter.setText(stateTv, returnStatusName);
            stateTv.setVisibility(stateVisible);
        }
        // Attached once. Because the callback reads the listener at click time, later listener
        // changes need no re-attach.
        if ((flags & 8L) != 0L)
            showBtn.setOnClickListener(mCallback30);
        if ((flags & 14L) != 0L) {
            showBtn.setVisibility(showBtnVisible);
            showReturnLayout.setVisibility(returnLayoutVisible);
        }
    }

    /**
     * index is ignored since only one callback exists. A null listener makes the click a no-op; a
     * null model is passed through as-is.
     */
    public final void _internalCallbackOnClick(int index, View view) {
        OrderGoodsModel model = mModel;
        OnViewItemClickListener listener = mGoodsListener;
        if (listener != null) {
            listener.onItemViewClick(view, model);
        }
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // These four views carry no bindings but are still exposed as fields, so they are found by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_layout, 10);
        sViewsWithIds.put(R.id.layout_cor, 11);
        sViewsWithIds.put(R.id.ll_textview, 12);
        sViewsWithIds.put(R.id.gs_line, 13);
    }
}
