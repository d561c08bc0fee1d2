/*
 * Binds an order-detail screen. The item, title-bar listener, order text and view model set on
 * this object are pushed into the views of the mapped layout, which includes a title bar. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose mask
 * matches. The item's fields drive the status, address, count, price and countdown text, and
 * orderState drives two visibilities. Two click listeners built in the constructor route back
 * through _internalCallbackOnClick to the view model, which is read at click time.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.PriceUtils;

/**
 * Implements the callback Listener so the two OnClickListener instances below can call
 * _internalCallbackOnClick with their source ids.
 */
public class ActivityRetailOrderDetailBindingImpl extends ActivityRetailOrderDetailBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty binding slots in all; the root at slot 0 holds the title_bar include, which lands
        // in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {14},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        // Views reached by id rather than by a binding expression, mapped to slots 15 to 19 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 15);
        sViewsWithIds.put(R.id.recycler, 16);
        sViewsWithIds.put(R.id.tv_key_1, 17);
        sViewsWithIds.put(R.id.tv_key_2, 18);
        sViewsWithIds.put(R.id.line, 19);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Created once in the constructor and attached to the buttons only on a full pass, so they
     * stay in place when the view model changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCopyClickListener;
    @Nullable
    private final android.view.View.OnClickListener mShouhuoClickListener;

    public ActivityRetailOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 20-slot array from the inflated tree using the include and id
        // tables above, then the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRetailOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the included title bar,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[19]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears each bound view's tag once it has been mapped, leaving setRootTag to attach this
        // binding to the root.
        this.btnCopy.setTag(null);
        this.btnShouhuo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCopyContent.setTag(null);
        this.tvCountdown.setTag(null);
        this.tvTotalMoney.setTag(null);
        this.tvValue1.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the copyOrderNo and callShouHou branches in
        // _internalCallbackOnClick.
        mCopyClickListener = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        mShouhuoClickListener = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        // Marks the binding fully dirty, so the first executeBindings pass fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 alone is enough, because every mask tested in
                // executeBindings (0x20, 0x22, 0x24, 0x28) includes it.
                mDirtyFlags = 0x20L;
        }
        // The included title bar keeps its own flags, so it is invalidated separately.
        titleBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has unapplied flags or the included title bar has pending work
        // of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id it does not handle, so the caller can tell the variable was not
        // taken; ids 25, 18, 2 and 43 go to the four setters below.
        boolean variableSet = true;
        if (25 == variableId) {
            setItem((com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean) variable);
        }
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (2 == variableId) {
            setOrderShow((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, OR its bit under the lock, notify
     * observers of the property id, then request a rebind. Bit 0x2 is tested through the 0x22 mask
     * in executeBindings.
     */
    public void setItem(@Nullable com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches the included title bar through the 0x24 mask.
     */
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x8 rewrites tvCopyContent through the 0x28 mask.
     */
    public void setOrderShow(@Nullable java.lang.String OrderShow) {
        this.mOrderShow = OrderShow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is not part of any mask in executeBindings; the view model is read directly by the
     * click callbacks when a button is pressed.
     */
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title bar, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarInclude((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarInclude(com.app.shanjiang.databinding.TitleBarBinding TitleBarInclude, int fieldId) {
        // Field id 0 marks bit 0x1 and returns true to report a change; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemOrderState = 0;
        java.lang.String itemPrice = null;
        android.text.SpannableStringBuilder value1Value = null;
        java.lang.String itemOrderStateMessage = null;
        java.lang.String itemCountDes = null;
        java.lang.String itemAddressAcceptNameDes = null;
        java.lang.String itemAddressAcceptAddress = null;
        java.lang.String itemAddressBestTime = null;
        android.text.SpannableStringBuilder totalMoneyValue = null;
        int countdownVisibility = 0;
        int mboundView12Visibility = 0;
        // Fields are copied to locals once, so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean item = mItem;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        boolean itemOrderStateInt1 = false;
        boolean itemOrderStateInt2 = false;
        java.lang.String orderShow = mOrderShow;
        com.app.shanjiang.retail.viewmodel.OrderDetailViewModel viewModel = mViewModel;
        java.lang.String itemShowTime = null;
        com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean.AddressBean itemAddress = null;

        // Runs after setItem (0x2) or a full invalidate (0x20). Both price texts come from the
        // same item.price passed to PriceUtils.getPrice with different colour and number
        // arguments, one result for tvValue1 and one for tvTotalMoney.
        if ((dirtyFlags & 0x22L) != 0) {


                // With a null item every value keeps its default: orderState stays 0 and the
                // strings stay null, so both orderState checks are false and both views become
                // GONE.
                if (item != null) {
                    // read item.orderState
                    itemOrderState = item.getOrderState();
                    // read item.orderStateMessage
                    itemOrderStateMessage = item.getOrderStateMessage();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.showTime
                    itemShowTime = item.getShowTime();
                    // read item.countDes
                    itemCountDes = item.getCountDes();
                    // read item.address
                    itemAddress = item.getAddress();
                }


                // read item.orderState == 1
                itemOrderStateInt1 = itemOrderState == 1;
                // read item.orderState == 2
                itemOrderStateInt2 = itemOrderState == 2;
                // read PriceUtils.getPrice(item.price, "#FF333333", 14, 11, 9)
                value1Value = PriceUtils.getPrice(itemPrice, "#FF333333", 14, 11, 9);
                // read PriceUtils.getPrice(item.price, "#FFEE0000", 18, 16, 14)
                totalMoneyValue = PriceUtils.getPrice(itemPrice, "#FFEE0000", 18, 16, 14);
            if((dirtyFlags & 0x22L) != 0) {
                if(itemOrderStateInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(itemOrderStateInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // The address fields stay null when the item or its address is null, which clears
                // the three address views.
                if (itemAddress != null) {
                    // read item.address.acceptNameDes
                    itemAddressAcceptNameDes = itemAddress.getAcceptNameDes();
                    // read item.address.bestTime
                    itemAddressBestTime = itemAddress.getBestTime();
                    // read item.address.acceptAddress
                    itemAddressAcceptAddress = itemAddress.getAcceptAddress();
                }


                // read item.orderState == 1 ? View.VISIBLE : View.GONE
                countdownVisibility = ((itemOrderStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.orderState == 2 ? View.VISIBLE : View.GONE
                mboundView12Visibility = ((itemOrderStateInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Masks 0x24 and 0x28 combine the titleBar or orderShow bit with the full-pass bit 0x20.
        // Example: after setOrderShow alone the flags are 0x8, 0x8 & 0x28 is nonzero, and only
        // tvCopyContent is rewritten.
        long businessVmDecimalDegreeView = dirtyFlags & 0x24L;
        long businessOrderShowDecimalDegree = dirtyFlags & 0x28L;
        // Runs only on a full pass: the listeners are attached, and mboundView7 gets a fixed price
        // text built from "0.00".
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnCopy.setOnClickListener(mCopyClickListener);
            this.btnShouhuo.setOnClickListener(mShouhuoClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, PriceUtils.getPrice("0.00", "#FF333333", 13, 10, 8));
        }
        // orderState 1 shows tvCountdown and hides mboundView12, orderState 2 does the opposite,
        // and any other value hides both.
        if ((dirtyFlags & 0x22L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemOrderStateMessage);
            this.mboundView12.setVisibility(mboundView12Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemAddressAcceptNameDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemAddressAcceptAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemAddressBestTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemCountDes);
            this.tvCountdown.setVisibility(countdownVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountdown, itemShowTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalMoney, totalMoneyValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue1, value1Value);
        }
        if (businessVmDecimalDegreeView != 0) {

            this.titleBarInclude.setTitleBar(titleBar);
        }
        if (businessOrderShowDecimalDegree != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCopyContent, orderShow);
        }
        // Runs the included binding's pending work last, after setTitleBar above has updated it.
        executeBindingsOn(titleBarInclude);
    }
    /**
     * Called by the listeners built in the constructor with their source id; any other id does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {

                // Reads mViewModel at click time, so the latest view model is used; when none is
                // set, the click is ignored.
                com.app.shanjiang.retail.viewmodel.OrderDetailViewModel viewModel = mViewModel;
                boolean viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    viewModel.copyOrderNo();
                }
                break;
            }
            case 2: {

                com.app.shanjiang.retail.viewmodel.OrderDetailViewModel viewModel = mViewModel;
                boolean viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    viewModel.callShouHou();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarInclude
        flag 1 (0x2L): item
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): orderShow
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): item.orderState == 2 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): item.orderState == 2 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): item.orderState == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): item.orderState == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
