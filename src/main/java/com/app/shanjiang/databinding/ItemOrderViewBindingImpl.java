/*
 * Binds one order list row to its views: it keeps three bound values (query type, click listener,
 * order model) and writes text, visibility and clickability derived from the model onto the views.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears those bits and updates only the view groups whose inputs changed. Ten
 * click wrappers are made once in the constructor, each tagged with a number from 1 to 10. Every
 * click comes back through _internalCallbackOnClick, which hands the clicked view and the current
 * model to the listener.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ItemOrderViewBindingImpl extends ItemOrderViewBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 17–24 of the bindings array; these views are found by id, while
        // slots 0–16 are filled from views carrying binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_head_layout, 17);
        sViewsWithIds.put(R.id.goods_items_layout, 18);
        sViewsWithIds.put(R.id.wait_other_pay_tv, 19);
        sViewsWithIds.put(R.id.goods_price_tv, 20);
        sViewsWithIds.put(R.id.action_layout, 21);
        sViewsWithIds.put(R.id.btns_line, 22);
        sViewsWithIds.put(R.id.btn_line, 23);
        sViewsWithIds.put(R.id.help_count_down_bt, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the root's view tree and fills a 25-slot array (indexes 0–24), which the
     * private constructor then unpacks into typed fields.
     */
    public ItemOrderViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemOrderViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange tracking nothing, and casts each slot
        // to the view type the parent class expects, so slot numbers must match the layout or the
        // casts fail.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (com.app.shanjiang.view.countdown.CountdownView) bindings[24]
            , (com.app.shanjiang.view.drawable.RoundLinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            );
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.buyAgainBtn.setTag(null);
        this.cancelOrderBtn.setTag(null);
        this.confirmationReceiptBtn.setTag(null);
        this.contactKefuBtn.setTag(null);
        this.deleteOrderBtn.setTag(null);
        this.deliveryLayout.setTag(null);
        this.deliveryText.setTag(null);
        this.goodsNumTv.setTag(null);
        this.helpLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.orderNo.setTag(null);
        this.orderState.setTag(null);
        this.otherPayAgainBtn.setTag(null);
        this.otherPaySuccessBtn.setTag(null);
        this.payBtn.setTag(null);
        // setRootTag links the root view to this binding, so a later lookup on the same root finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback27 = new com.app.shanjiang.generated.callback.OnClickListener(this, 9);
        mCallback28 = new com.app.shanjiang.generated.callback.OnClickListener(this, 10);
        mCallback25 = new com.app.shanjiang.generated.callback.OnClickListener(this, 7);
        mCallback26 = new com.app.shanjiang.generated.callback.OnClickListener(this, 8);
        mCallback23 = new com.app.shanjiang.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.app.shanjiang.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.app.shanjiang.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.app.shanjiang.generated.callback.OnClickListener(this, 4);
        // Sets flag 0x8 so the first executeBindings fills every view, including the five fixed
        // click listeners that are attached only under that flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits, since 0x8 falls inside every mask
                // executeBindings tests (0xc, 0xd and 0x8), so one full bind follows.
                mDirtyFlags = 0x8L;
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
        if (38 == variableId) {
            setQueryType((com.app.shanjiang.order.OrderQueryType) variable);
        }
        else if (8 == variableId) {
            setListener((com.app.shanjiang.listener.OnViewItemClickListener) variable);
        }
        else if (21 == variableId) {
            setModel((com.app.shanjiang.order.model.OrderListDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQueryType(@Nullable com.app.shanjiang.order.OrderQueryType QueryType) {
        this.mQueryType = QueryType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.OnViewItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.app.shanjiang.order.model.OrderListDataModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Reads and clears the bits under the same lock the setters take, so a setter running
        // during this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, so the whole pass works on one pair of values even if a
        // setter runs meanwhile.
        com.app.shanjiang.order.OrderQueryType queryType = mQueryType;
        com.app.shanjiang.order.model.OrderListDataModel model = mModel;
        // These defaults are what the views get for a null model: every button flag stays false so
        // each button becomes GONE, and each text is set to null.
        boolean viewDelivery = false;
        boolean waitReceive = false;
        boolean showDelivery = false;
        boolean paymentVisible = false;
        boolean showBoostButton = false;
        boolean cancelVisible = false;
        boolean againProxyPayVisible = false;
        boolean receiptVisible = false;
        boolean proxyPayVisible = false;
        boolean deleteVisible = false;
        boolean againBuyVisible = false;
        boolean contactKefuVisible = false;
        java.lang.String orderNoText = null;
        java.lang.String orderStateText = null;
        java.lang.String num = null;
        java.lang.String goodsNumText = null;
        java.lang.String boostButtonText = null;
        java.lang.String deliveryTextValue = null;
        com.app.shanjiang.order.model.OrderDeliveryModel delivery = null;
        int paymentVisibility = 0;
        int boostButtonVisibility = 0;
        int cancelVisibility = 0;
        int againProxyPayVisibility = 0;
        int receiptVisibility = 0;
        int proxyPayVisibility = 0;
        int deleteVisibility = 0;
        int againBuyVisibility = 0;
        int contactKefuVisibility = 0;
        int deliveryLayoutVisibility = 0;

        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                // With a null model no getter is called, leaving all flags false and all texts
                // null.
                if (model != null) {
                    // read model.orderNo
                    orderNoText = model.getOrderNo();
                    // read model.paymentVisible()
                    paymentVisible = model.paymentVisible();
                    // read model.isShowBoostButton()
                    showBoostButton = model.isShowBoostButton();
                    // read model.cancelVisible()
                    cancelVisible = model.cancelVisible();
                    // read model.orderState
                    orderStateText = model.getOrderState();
                    // read model.againProxyPayVisible()
                    againProxyPayVisible = model.againProxyPayVisible();
                    // read model.getNum()
                    num = model.getNum();
                    // read model.receiptVisible()
                    receiptVisible = model.receiptVisible();
                    // read model.proxyPayVisible()
                    proxyPayVisible = model.proxyPayVisible();
                    // read model.deleteVisible()
                    deleteVisible = model.deleteVisible();
                    // read model.getBoostButtonText()
                    boostButtonText = model.getBoostButtonText();
                    // read model.againBuyVisible()
                    againBuyVisible = model.againBuyVisible();
                    // read model.contactKefuVisible()
                    contactKefuVisible = model.contactKefuVisible();
                    // read model.Delivery
                    delivery = model.getDelivery();
                }

                if ((dirtyFlags & 0xcL) != 0) {
                    if(paymentVisible) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(showBoostButton) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(cancelVisible) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(againProxyPayVisible) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(receiptVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(proxyPayVisible) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(deleteVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(againBuyVisible) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(contactKefuVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // Each flag maps to VISIBLE when true and to GONE (not INVISIBLE) when false, so
                // hidden buttons take no space in the row.
                if(paymentVisible) {
                    paymentVisibility = View.VISIBLE;
                }
                else {
                    paymentVisibility = View.GONE;
                }
                if(showBoostButton) {
                    boostButtonVisibility = View.VISIBLE;
                }
                else {
                    boostButtonVisibility = View.GONE;
                }
                if(cancelVisible) {
                    cancelVisibility = View.VISIBLE;
                }
                else {
                    cancelVisibility = View.GONE;
                }
                if(againProxyPayVisible) {
                    againProxyPayVisibility = View.VISIBLE;
                }
                else {
                    againProxyPayVisibility = View.GONE;
                }
                // Formats num into the order_goods_number string resource; num is passed as it is,
                // including null when the model is null.
                goodsNumText = this.goodsNumTv.getResources().getString(R.string.order_goods_number, num);
                if(receiptVisible) {
                    receiptVisibility = View.VISIBLE;
                }
                else {
                    receiptVisibility = View.GONE;
                }
                if(proxyPayVisible) {
                    proxyPayVisibility = View.VISIBLE;
                }
                else {
                    proxyPayVisibility = View.GONE;
                }
                if(deleteVisible) {
                    deleteVisibility = View.VISIBLE;
                }
                else {
                    deleteVisibility = View.GONE;
                }
                if(againBuyVisible) {
                    againBuyVisibility = View.VISIBLE;
                }
                else {
                    againBuyVisibility = View.GONE;
                }
                if(contactKefuVisible) {
                    contactKefuVisibility = View.VISIBLE;
                }
                else {
                    contactKefuVisibility = View.GONE;
                }
                // The delivery text stays null when the model has no delivery object.
                if(delivery != null) {
                    // read Delivery.Text
                    deliveryTextValue = delivery.getText();
                }
            }

            // Read outside the 0xc block because a query type change alone (bit 0x1) also needs
            // this value to recompute delivery visibility.
            if (model != null) {
                // read model.isViewDelivery()
                viewDelivery = model.isViewDelivery();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewDelivery) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // 0x8000 is set only when viewDelivery is true, so the query type comparison runs only
        // then; otherwise waitReceive stays false.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read QueryType == com.app.shanjiang.order.OrderQueryType.WAITRECEIVE
                waitReceive = queryType == com.app.shanjiang.order.OrderQueryType.WAITRECEIVE;
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // read isViewDelivery() ? (QueryType == com.app.shanjiang.order.OrderQueryType.WAITRECEIVE) : false
                showDelivery = (viewDelivery) ? waitReceive : false;
                if((dirtyFlags & 0xdL) != 0) {
                    if(showDelivery) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                deliveryLayoutVisibility = (showDelivery) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.buyAgainBtn.setVisibility(againBuyVisibility);
            // setOnClick attaches the wrapper and sets the view's clickable state to the same flag
            // as its visibility, so a hidden button is also not clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.buyAgainBtn, mCallback23, againBuyVisible);
            this.cancelOrderBtn.setVisibility(cancelVisibility);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.cancelOrderBtn, mCallback22, cancelVisible);
            // Receipt, contact and delete buttons only get their visibility here; their listeners
            // are attached under bit 0x8 with no clickable flag tied to the model.
            this.confirmationReceiptBtn.setVisibility(receiptVisibility);
            this.contactKefuBtn.setVisibility(contactKefuVisibility);
            this.deleteOrderBtn.setVisibility(deleteVisibility);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated binds of the same model cause no redundant text updates.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, deliveryTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNumTv, goodsNumText);
            // mboundView14 is the container shown for the boost button, and mboundView16 holds
            // that button's text.
            this.mboundView14.setVisibility(boostButtonVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, boostButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNo, orderNoText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderState, orderStateText);
            this.otherPayAgainBtn.setVisibility(againProxyPayVisibility);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.otherPayAgainBtn, mCallback26, againProxyPayVisible);
            this.otherPaySuccessBtn.setVisibility(proxyPayVisibility);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.otherPaySuccessBtn, mCallback27, proxyPayVisible);
            this.payBtn.setVisibility(paymentVisibility);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.payBtn, mCallback25, paymentVisible);
        }
        // These five listeners do not depend on the model, so they are attached only on a full
        // invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmationReceiptBtn.setOnClickListener(mCallback24);
            this.contactKefuBtn.setOnClickListener(mCallback20);
            this.deleteOrderBtn.setOnClickListener(mCallback21);
            this.deliveryLayout.setOnClickListener(mCallback19);
            this.helpLayout.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the visibility computed from showDelivery; it runs for any query type, model or
            // full change.
            this.deliveryLayout.setVisibility(deliveryLayoutVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 9 comes from otherPaySuccessBtn.
            case 9: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            // Source id 10 comes from helpLayout.
            case 10: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            // Source id 7 comes from payBtn.
            case 7: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            // Source id 8 comes from otherPayAgainBtn.
            case 8: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            // Source id 5 comes from buyAgainBtn.
            case 5: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            // Source id 1 comes from deliveryLayout.
            case 1: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            // Source id 6 comes from confirmationReceiptBtn.
            case 6: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            // Source id 3 comes from deleteOrderBtn.
            case 3: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            // Source id 2 comes from contactKefuBtn.
            case 2: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            // Source id 4 comes from cancelOrderBtn.
            case 4: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): queryType
        flag 1 (0x2L): listener
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
