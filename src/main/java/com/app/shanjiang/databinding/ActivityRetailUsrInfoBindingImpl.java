/*
 * Binds a retail user-info screen to two variables, a user-info data bean and a view model, and
 * updates its views lazily through bits in mDirtyFlags. The setters store a value, set bit 0x1
 * (bean) or 0x2 (view model) and request a rebind, while invalidateAll sets 0x4 for a full
 * refresh. executeBindings later takes and clears the flags under the lock and touches only the
 * views whose inputs changed. Bean changes update texts, the avatar and four count visibilities,
 * and view model changes attach one shared click listener to eight views. The withdraw button's
 * listener calls back into _internalCallbackOnClick, which forwards to the view model's
 * gotoWithDraw.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityRetailUsrInfoBindingImpl extends ActivityRetailUsrInfoBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 27–48 of the bindings array; these views are only looked up for
        // the superclass fields and are never given values or tags by this class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 27);
        sViewsWithIds.put(R.id.sv_content, 28);
        sViewsWithIds.put(R.id.top_1, 29);
        sViewsWithIds.put(R.id.tv_key1, 30);
        sViewsWithIds.put(R.id.tv_key2, 31);
        sViewsWithIds.put(R.id.top_2, 32);
        sViewsWithIds.put(R.id.tv_middle_top, 33);
        sViewsWithIds.put(R.id.tv_key3, 34);
        sViewsWithIds.put(R.id.tv_key4, 35);
        sViewsWithIds.put(R.id.tv_key5, 36);
        sViewsWithIds.put(R.id.tv_key6, 37);
        sViewsWithIds.put(R.id.top_3, 38);
        sViewsWithIds.put(R.id.tv_sell_order, 39);
        sViewsWithIds.put(R.id.top_4, 40);
        sViewsWithIds.put(R.id.tv_shouhou, 41);
        sViewsWithIds.put(R.id.tv_tui_huo_zhong_key, 42);
        sViewsWithIds.put(R.id.tv_yi_tui_huo_key, 43);
        sViewsWithIds.put(R.id.tv_shou_hou_shen_qing_key, 44);
        sViewsWithIds.put(R.id.top_5, 45);
        sViewsWithIds.put(R.id.tv_other_tool, 46);
        sViewsWithIds.put(R.id.title_bar, 47);
        sViewsWithIds.put(R.id.loading, 48);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Withdraw button listener; it routes each click back to _internalCallbackOnClick with source
     * id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ActivityRetailUsrInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 49 slots (0–48), which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityRetailUsrInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must line up with the superclass constructor's parameter order:
        // slots below 27 are views with bound expressions, 27–48 come from sViewsWithIds. The
        // local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[48]
            , (android.widget.ScrollView) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.support.constraint.ConstraintLayout) bindings[29]
            , (android.support.constraint.ConstraintLayout) bindings[32]
            , (android.support.constraint.ConstraintLayout) bindings[38]
            , (android.support.constraint.ConstraintLayout) bindings[40]
            , (android.support.constraint.ConstraintLayout) bindings[45]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[43]
            );
        // Clears the tag that marked each bound view for mapping, now that the view is held in a
        // field.
        this.btnAllOrder.setTag(null);
        this.btnBack.setTag(null);
        this.btnQuestion.setTag(null);
        this.btnWithdraw.setTag(null);
        this.ivHead.setTag(null);
        this.liner.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCancel.setTag(null);
        this.tvCancelNum.setTag(null);
        this.tvKeFu.setTag(null);
        this.tvNoPay.setTag(null);
        this.tvNoPayNum.setTag(null);
        this.tvNoSend.setTag(null);
        this.tvNoSendNum.setTag(null);
        this.tvNum1.setTag(null);
        this.tvNum2.setTag(null);
        this.tvNum3.setTag(null);
        this.tvNum4.setTag(null);
        this.tvNum5.setTag(null);
        this.tvNum6.setTag(null);
        this.tvSend.setTag(null);
        this.tvSendNum.setTag(null);
        this.tvShopName.setTag(null);
        this.tvShouHouShenQing.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTuiHuoZhong.setTag(null);
        this.tvYiTuiHuo.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        mCallback6 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind; until it runs, every view keeps its layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because executeBindings treats it
                // as part of both the 0x5 (bean) and 0x6 (view model) masks and also uses it to
                // attach the withdraw listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 23 = bean, 43 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 23 goes to setBean, 43 to setViewModel; any other id, for
        // example 7, changes nothing and returns false. A value of the wrong type for a known id
        // fails at the cast.
        boolean variableSet = true;
        if (23 == variableId) {
            setBean((com.app.shanjiang.retail.model.RetailUserInfoBean.DataBean) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.RetailInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.shanjiang.retail.model.RetailUserInfoBean.DataBean Bean) {
        // Only the field and a dirty bit change here; the views are updated later, when the
        // requested rebind runs executeBindings.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 23 so observers of this binding see the bean change.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.RetailInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone makes executeBindings rewire click listeners without touching any
            // bean-driven text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so a concurrent setter cannot mix old and new values within
        // one pass.
        com.app.shanjiang.retail.model.RetailUserInfoBean.DataBean Bean = mBean;
        com.app.shanjiang.retail.viewmodel.RetailInfoViewModel viewModel = mViewModel;
        java.lang.String beanTodaysalesPrice = null;
        boolean beanWaitDeliverDesp = false;
        java.lang.String beanShopNameDesp = null;
        java.lang.String beanSuccessReturn = null;
        java.lang.String beanMonthdiffPrice = null;
        java.lang.String beanShopName = null;
        java.lang.String beanWaitReturn = null;
        java.lang.String beanShopSn = null;
        java.lang.String beanMonthsalesPrice = null;
        boolean beanShippedDesp = false;
        boolean beanCancelDesp = false;
        java.lang.String beanApplyReturn = null;
        java.lang.String beanReward = null;
        java.lang.String beanTodaydiffPrice = null;
        java.lang.String beanAvatar = null;
        java.lang.String beanWaitPay = null;
        boolean beanWaitPayDesp = false;
        java.lang.String beanShipped = null;
        java.lang.String beanWaitDeliver = null;
        java.lang.String beanBalance = null;
        java.lang.String beanCancel = null;

        // 0x5 is the bean bit (0x1) plus the full-refresh bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves every string null and every Desp flag false, so texts are
                // cleared and all four counts are shown.
                if (Bean != null) {
                    // read Bean.todaysalesPrice
                    beanTodaysalesPrice = Bean.getTodaysalesPrice();
                    // read Bean.waitDeliverDesp
                    beanWaitDeliverDesp = Bean.getWaitDeliverDesp();
                    // read Bean.shopNameDesp
                    beanShopNameDesp = Bean.getShopNameDesp();
                    // read Bean.successReturn
                    beanSuccessReturn = Bean.getSuccessReturn();
                    // read Bean.monthdiffPrice
                    beanMonthdiffPrice = Bean.getMonthdiffPrice();
                    // read Bean.shopName
                    beanShopName = Bean.getShopName();
                    // read Bean.waitReturn
                    beanWaitReturn = Bean.getWaitReturn();
                    // read Bean.shopSn
                    beanShopSn = Bean.getShopSn();
                    // read Bean.monthsalesPrice
                    beanMonthsalesPrice = Bean.getMonthsalesPrice();
                    // read Bean.shippedDesp
                    beanShippedDesp = Bean.getShippedDesp();
                    // read Bean.cancelDesp
                    beanCancelDesp = Bean.getCancelDesp();
                    // read Bean.applyReturn
                    beanApplyReturn = Bean.getApplyReturn();
                    // read Bean.reward
                    beanReward = Bean.getReward();
                    // read Bean.todaydiffPrice
                    beanTodaydiffPrice = Bean.getTodaydiffPrice();
                    // read Bean.avatar
                    beanAvatar = Bean.getAvatar();
                    // read Bean.waitPay
                    beanWaitPay = Bean.getWaitPay();
                    // read Bean.waitPayDesp
                    beanWaitPayDesp = Bean.getWaitPayDesp();
                    // read Bean.shipped
                    beanShipped = Bean.getShipped();
                    // read Bean.waitDeliver
                    beanWaitDeliver = Bean.getWaitDeliver();
                    // read Bean.balance
                    beanBalance = Bean.getBalance();
                    // read Bean.cancel
                    beanCancel = Bean.getCancel();
                }
                // Each Desp flag picks one of two bits; for example waitDeliverDesp true adds
                // 0x40, false adds 0x20. The pairs used are 0x8/0x10, 0x20/0x40, 0x80/0x100 and
                // 0x200/0x400.
                if((dirtyFlags & 0x5L) != 0) {
                    if(beanWaitDeliverDesp) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(beanShippedDesp) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(beanCancelDesp) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(beanWaitPayDesp) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                    // Recomputes each flag from the bit just chosen, which gives the same value
                    // that was read from the bean.
                    beanWaitDeliverDesp = ((dirtyFlags & 0x40L) != 0) ? true : false;
                    beanShippedDesp = ((dirtyFlags & 0x400L) != 0) ? true : false;
                    beanCancelDesp = ((dirtyFlags & 0x10L) != 0) ? true : false;
                    beanWaitPayDesp = ((dirtyFlags & 0x100L) != 0) ? true : false;
        }

        // These defaults are 0, which equals View.VISIBLE; they only reach the views when the 0x5
        // block ran, in which case one bit of each pair is set.
        int beanWaitDeliverDespBtnAllOrderAndroidViewVisibleGone = 0;
        int beanShippedDespTvSendAndroidViewVisibleGone = 0;
        int beanCancelDespTvCancelAndroidViewVisibleGone = 0;
        int beanWaitPayDespTvNoPayAndroidViewVisibleGone = 0;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;


        // A true Desp flag hides its count: waitDeliverDesp true gives 0x40 and then View.GONE,
        // which is applied to tvNoSendNum below.
        if((dirtyFlags & 0x40L) != 0) {
                    if(beanWaitDeliverDesp) {
                        beanWaitDeliverDespBtnAllOrderAndroidViewVisibleGone = View.GONE;
                    } else {
                        beanWaitDeliverDespBtnAllOrderAndroidViewVisibleGone = View.VISIBLE;
                    }
        }
        if((dirtyFlags & 0x400L) != 0) {
                    if(beanShippedDesp) {
                        beanShippedDespTvSendAndroidViewVisibleGone = View.GONE;
                    } else {
                        beanShippedDespTvSendAndroidViewVisibleGone = View.VISIBLE;
                    }
        }
        if((dirtyFlags & 0x10L) != 0) {
                    if(beanCancelDesp) {
                        beanCancelDespTvCancelAndroidViewVisibleGone = View.GONE;
                    } else {
                        beanCancelDespTvCancelAndroidViewVisibleGone = View.VISIBLE;
                    }
        }
        if((dirtyFlags & 0x100L) != 0) {
                    if(beanWaitPayDesp) {
                        beanWaitPayDespTvNoPayAndroidViewVisibleGone = View.GONE;
                    } else {
                        beanWaitPayDespTvNoPayAndroidViewVisibleGone = View.VISIBLE;
                    }
        }
        // 0x6 is the view model bit (0x2) plus the full-refresh bit (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // One OnClickListenerImpl is created lazily and reused across passes, pointed at
                // the current view model each time; a null view model leaves the listener null,
                // which removes the click handlers from all eight views.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // All bean-driven view writes happen here, after the four visibility values were chosen,
        // so text and visibility change in the same pass.
        if ((dirtyFlags & 0x5L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.ivHead, beanAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanShopSn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancelNum, beanCancel);
            this.tvCancelNum.setVisibility(beanCancelDespTvCancelAndroidViewVisibleGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoPayNum, beanWaitPay);
            this.tvNoPayNum.setVisibility(beanWaitPayDespTvNoPayAndroidViewVisibleGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoSendNum, beanWaitDeliver);
            // tvNoSendNum follows waitDeliverDesp, tvCancelNum follows cancelDesp, tvNoPayNum
            // follows waitPayDesp and tvSendNum follows shippedDesp.
            this.tvNoSendNum.setVisibility(beanWaitDeliverDespBtnAllOrderAndroidViewVisibleGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum1, beanReward);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum2, beanBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum3, beanTodaysalesPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum4, beanTodaydiffPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum5, beanMonthsalesPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum6, beanMonthdiffPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendNum, beanShipped);
            this.tvSendNum.setVisibility(beanShippedDespTvSendAndroidViewVisibleGone);
            // tvShopName shows shopNameDesp, while tvTitle below shows shopName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, beanShopNameDesp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShouHouShenQing, beanApplyReturn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTuiHuoZhong, beanWaitReturn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYiTuiHuo, beanSuccessReturn);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All eight views share a single listener object; the view model's onClick receives
            // the clicked view.
            this.btnAllOrder.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.btnBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.btnQuestion.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvKeFu.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvNoPay.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvNoSend.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvSend.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // mCallback6 never changes, so it is attached only on a full refresh; it reads mViewModel
        // at click time, not at bind time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnWithdraw.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read when the click happens; sourceId is not checked because 1 is the
        // only callback id here. A null view model makes the click do nothing.
        com.app.shanjiang.retail.viewmodel.RetailInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.gotoWithDraw();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to; it is replaced on each pass where
         * executeBindings finds a non-null view model.
         */
        private com.app.shanjiang.retail.viewmodel.RetailInfoViewModel value;
        public OnClickListenerImpl setValue(com.app.shanjiang.retail.viewmodel.RetailInfoViewModel value) {
            this.value = value;
            // Returns null for a null view model so the caller attaches no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Not null-checked: views hold this instance only while it points at a non-null view
            // model, because executeBindings attaches null otherwise.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
