/*
 * Binds the withdraw-deposit screen layout. The layout is a root linear layout holding an included
 * title bar, plus an inner linear layout that holds two included panels (pay-success and
 * withdrawal detail), a refresh layout, a loop view, a list view and one text view. Three
 * variables (a click listener, a title-bar listener and a view model) arrive through their setters
 * or setVariable, and each sets a bit in mDirtyFlags and requests a rebind. The view model's two
 * ObservableBoolean values are watched through updateRegistration, so their changes reach
 * onFieldChange, which sets further bits. executeBindings later reads and clears those bits,
 * pushes values into the text view and the included bindings, then runs the included bindings' own
 * pending work.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityWithdrawDepositBindingImpl extends ActivityWithdrawDepositBinding  {

    /**
     * Describes the included layouts. The view in slot 1 hosts the pay-success and detail layouts
     * at slots 4 and 5, and the root at slot 0 hosts the title bar at slot 3. The 9 is the total
     * slot count, matching the count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 6 to 8, so mapBindings places the refresh layout, loop view and
     * detail list in the bindings array by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"pay_success_withdraw_deposit_layout", "withdraw_deposit_detail_layout"},
            new int[] {4, 5},
            new int[] {R.layout.pay_success_withdraw_deposit_layout,
                R.layout.withdraw_deposit_detail_layout});
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_withdraw_deposit, 6);
        sViewsWithIds.put(R.id.withdraw_deposit_loop_view, 7);
        sViewsWithIds.put(R.id.withdraw_deposit_detail, 8);
    };

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 9-slot array, which the private
     * constructor then casts slot by slot.
     */
    public ActivityWithdrawDepositBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawDepositBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4, that onFieldChange dispatches
        // on. Slots are passed in the order of the base constructor's parameters, not in slot
        // order.
        super(bindingComponent, root, 5
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[3]
            , (com.app.shanjiang.databinding.PaySuccessWithdrawDepositLayoutBinding) bindings[4]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[6]
            , (com.app.shanjiang.view.LinearListView) bindings[8]
            , (com.app.shanjiang.databinding.WithdrawDepositDetailLayoutBinding) bindings[5]
            , (com.app.shanjiang.view.marquee.LoopView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared once stored, and setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Every binding starts out pending, so the first executeBindings writes all values,
        // including those that are still null.
        invalidateAll();
    }

    /**
     * Sets only the 0x100 bit, which every mask tested in executeBindings contains, so the next
     * pass recomputes everything. The three included bindings keep their own flags and are
     * invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        orderTitle.invalidateAll();
        paySuccessWithdrawDeposit.invalidateAll();
        withdrawDepositDetailLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or any included binding still has
     * work. It returns false only when all four are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderTitle.hasPendingBindings()) {
            return true;
        }
        if (paySuccessWithdrawDeposit.hasPendingBindings()) {
            return true;
        }
        if (withdrawDepositDetailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by id to its typed setter and returns true only for ids 8, 18 and 43; any
     * other id is ignored and returns false. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.order.viewmodel.WithdrawDepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores its value, then sets its own dirty bit under the lock: 0x20 for the
     * listener, 0x40 for the title bar and 0x80 for the view model. It then notifies with the same
     * id setVariable uses and schedules a rebind. No view is touched until executeBindings runs.
     */
    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.order.viewmodel.WithdrawDepositViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Hands the lifecycle owner to each included binding as well as to this one, so all four share
     * it.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderTitle.setLifecycleOwner(lifecycleOwner);
        paySuccessWithdrawDeposit.setLifecycleOwner(lifecycleOwner);
        withdrawDepositDetailLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 and 2 are the view model's isPaySuccess and isFriendHelp observables, and
     * ids 1, 3 and 4 are the included bindings. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPaySuccess((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePaySuccessWithdrawDeposit((com.app.shanjiang.databinding.PaySuccessWithdrawDepositLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsFriendHelp((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeOrderTitle((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 4 :
                return onChangeWithdrawDepositDetailLayout((com.app.shanjiang.databinding.WithdrawDepositDetailLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets one bit (0x1, 0x2, 0x4, 0x8 or 0x10 for ids 0 to 4) only when
     * fieldId is 0, and returns true to request a rebind. Any other fieldId returns false and
     * changes nothing.
     */
    private boolean onChangeViewModelIsPaySuccess(android.databinding.ObservableBoolean ViewModelIsPaySuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaySuccessWithdrawDeposit(com.app.shanjiang.databinding.PaySuccessWithdrawDepositLayoutBinding PaySuccessWithdrawDeposit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFriendHelp(android.databinding.ObservableBoolean ViewModelIsFriendHelp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTitle(com.app.shanjiang.databinding.TitleBarBinding OrderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWithdrawDepositDetailLayout(com.app.shanjiang.databinding.WithdrawDepositDetailLayoutBinding WithdrawDepositDetailLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and clears them under the lock, so a change arriving during the pass sets
     * fresh bits for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.order.viewmodel.WithdrawDepositViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsPaySuccess = null;
        android.databinding.ObservableBoolean viewModelIsFriendHelp = null;
        float viewModelIsFriendHelpViewVisibleViewGoneMboundView2PaddingBottomFloat = 0f;
        java.lang.String viewModelIsFriendHelpBooleanGetMboundView2AndroidStringViewModelIsFriendHelpBooleanGetMboundView2AndroidStringThemRightNowWithdrawDepositMoney = null;
        boolean viewModelIsPaySuccessBoolean = false;
        boolean viewModelIsFriendHelpBoolean = false;

        // 0x185 combines the full-refresh bit 0x100, the view-model bit 0x80 and the two
        // observable bits 0x1 and 0x4. View-model values are read only when one of these is set.
        if ((dirtyFlags & 0x185L) != 0) {

                // 0x181 means isPaySuccess must be reread. With a null view model or a null
                // observable, the boolean stays false.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPaySuccess()
                        viewModelIsPaySuccess = viewModel.isPaySuccess();
                    }
                    // Attaches a change listener to the current observable in slot 0, replacing
                    // any earlier one, so a later flip of isPaySuccess calls onFieldChange with id
                    // 0.
                    updateRegistration(0, viewModelIsPaySuccess);

                    if (viewModelIsPaySuccess != null) {
                        // read viewModel.isPaySuccess().get()
                        viewModelIsPaySuccessBoolean = viewModelIsPaySuccess.get();
                    }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFriendHelp()
                        viewModelIsFriendHelp = viewModel.isFriendHelp();
                    }
                    // Same as slot 0, but for isFriendHelp: later changes come back as local field
                    // id 2.
                    updateRegistration(2, viewModelIsFriendHelp);

                    if (viewModelIsFriendHelp != null) {
                        // read viewModel.isFriendHelp().get()
                        viewModelIsFriendHelpBoolean = viewModelIsFriendHelp.get();
                    }
                    // If isFriendHelp is true, the text view gets a bottom padding of the space_13
                    // dimension and the good_friend_assistance_team string. If it is false, or the
                    // view model is null, the padding is 0 and the text is
                    // them_right_now_withdraw_deposit_money.
                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewModelIsFriendHelpBoolean) {
                                dirtyFlags |= 0x400L | 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L | 0x800L;
                        }
                    }


                    // read viewModel.isFriendHelp().get() ? @dimen/space_13 : 0.0f
                    viewModelIsFriendHelpViewVisibleViewGoneMboundView2PaddingBottomFloat = ((viewModelIsFriendHelpBoolean) ? (mboundView2.getResources().getDimension(R.dimen.space_13)) : (0.0f));

                    // read viewModel.isFriendHelp().get() ? @string/good_friend_assistance_team : @string/them_right_now_withdraw_deposit_money
                    viewModelIsFriendHelpBooleanGetMboundView2AndroidStringViewModelIsFriendHelpBooleanGetMboundView2AndroidStringThemRightNowWithdrawDepositMoney = ((viewModelIsFriendHelpBoolean) ? (mboundView2.getResources().getString(R.string.good_friend_assistance_team)) : (mboundView2.getResources().getString(R.string.them_right_now_withdraw_deposit_money)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x184L) != 0) {

            // Padding and text are written together, and only when friend-help data or a full
            // refresh is pending (0x184).
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView2, viewModelIsFriendHelpViewVisibleViewGoneMboundView2PaddingBottomFloat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIsFriendHelpBooleanGetMboundView2AndroidStringViewModelIsFriendHelpBooleanGetMboundView2AndroidStringThemRightNowWithdrawDepositMoney);
        }
        // The title-bar listener goes to the included title bar when it changed or a full refresh
        // is pending (0x140).
        if ((dirtyFlags & 0x140L) != 0) {

            this.orderTitle.setTitleBar(titleBar);
        }
        // The same click listener is given to both included panels.
        if ((dirtyFlags & 0x120L) != 0) {

            this.paySuccessWithdrawDeposit.setListener(listener);
            this.withdrawDepositDetailLayout.setListener(listener);
        }
        // Both panels receive the one isPaySuccess value, as paySuccess and as showWithdrawDetail,
        // so the two toggle together.
        if ((dirtyFlags & 0x181L) != 0) {

            this.paySuccessWithdrawDeposit.setPaySuccess(viewModelIsPaySuccessBoolean);
            this.withdrawDepositDetailLayout.setShowWithdrawDetail(viewModelIsPaySuccessBoolean);
        }
        // Included bindings run their pending work last, after receiving the values set above, so
        // one pass updates the whole screen.
        executeBindingsOn(orderTitle);
        executeBindingsOn(paySuccessWithdrawDeposit);
        executeBindingsOn(withdrawDepositDetailLayout);
    }
}
