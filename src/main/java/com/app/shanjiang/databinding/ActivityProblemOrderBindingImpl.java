/*
 * Binds the problem-order list screen. The root is mapped into eight slots, two of which hold
 * included bindings: the title bar and the empty view. Three variables and one observable list
 * drive the views. Setters and change callbacks OR bits into mDirtyFlags under a lock and request
 * a rebind. executeBindings snapshots the bits and, mask by mask, gives the click listener to the
 * submit button and empty view, the title bar listener to the title bar, and the view model's
 * list, item views, layout manager, decoration and item click listener to the RecyclerView. Both
 * included bindings are invalidated, checked and executed with this one.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityProblemOrderBindingImpl extends ActivityProblemOrderBinding  {

    /**
     * Slot 0 includes title_bar into slot 4, and the FrameLayout in slot 1 includes
     * order_empty_view_feedback into slot 5.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the refresh layout (slot 6) and the loading view (slot 7) are found by id; neither
     * takes an expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 title bar binding change, 0x2 item list change, 0x4 empty view binding change, 0x8
     * listener, 0x10 title bar listener, 0x20 view model, 0x40 full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"order_empty_view_feedback"},
            new int[] {5},
            new int[] {com.app.shanjiang.R.layout.order_empty_view_feedback});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.order_refresh_Layout, 6);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 7);
    }

    public ActivityProblemOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProblemOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three tracked fields: 0 the title bar binding, 1 the view model's item list, 2
        // the empty view binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.app.shanjiang.databinding.OrderEmptyViewFeedbackBinding) bindings[5]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[4]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[6]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // These tags only served to locate the views during mapping, so they are cleared
        // afterwards.
        this.mboundView1.setTag(null);
        this.orderRecyler.setTag(null);
        this.submitBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is needed, because every mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so a full refresh also rebinds the title bar
        // and empty view.
        includeTitleBar.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged (8 listener, 18 title
        // bar, 43 view model); any other id returns false.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.ProblemOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.ProblemOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x20 falls in both the adapter mask 0x62 and the RecyclerView setup mask 0x60, so a
        // new view model refreshes all of them.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which tracked object changed; an unknown id marks nothing and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.order.model.OrderListDataModel>) object, fieldId);
            case 2 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.OrderEmptyViewFeedbackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.app.shanjiang.databinding.TitleBarBinding IncludeTitleBar, int fieldId) {
        // Only fieldId 0 marks the bit. Bit 0x1 appears in none of the masks in executeBindings,
        // so this change only causes a pass in which the included bindings run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.order.model.OrderListDataModel> ViewModelItems, int fieldId) {
        // Bit 0x2 falls in mask 0x62 but not in 0x60. The adapter is rebuilt with the list, while
        // the layout manager, decoration and click listener stay as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.OrderEmptyViewFeedbackBinding EmptyLayout, int fieldId) {
        // Like 0x1, bit 0x4 is in no mask, so the change only leads to a pass that executes the
        // included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by setters during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.app.shanjiang.order.model.OrderListDataModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.order.model.OrderListDataModel> viewModelItemViews = null;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        // localize variables for thread safety
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        // viewModel
        com.app.shanjiang.user.viewmodel.ProblemOrderViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;

        // 0x48 is the listener bit or a full invalidation. A null listener leaves the wrapper
        // null, so the submit button's click listener is cleared.
        if ((dirtyFlags & 0x48L) != 0) {
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // 0x62 fires for a new view model, a changed item list or a full pass. For example, flags
        // 0x2 give 0x2 & 0x62 = 0x2, so the list and item views are read again, while 0x2 & 0x60 =
        // 0 skips reading the layout manager, click listener and decoration.
        if ((dirtyFlags & 0x62L) != 0) {




                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Runs even when the view model or its list is null, so slot 1 always follows the
                // current view model's list and changes to it reach onChangeViewModelItems.
                updateRegistration(1, viewModelItems);


                // Only bits 0x20 and 0x40 reread these three, so list changes alone never refresh
                // them.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.layoutManager
                            viewModelLayoutManager = viewModel.getLayoutManager();
                            // read viewModel.onItemClickListener
                            viewModelOnItemClickListener = viewModel.onItemClickListener;
                            // read viewModel.itemDecoration
                            viewModelItemDecoration = viewModel.getItemDecoration();
                        }
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The empty view binding gets the raw listener, while the submit button gets the
            // OnClickListenerImpl wrapper.
            this.emptyLayout.setListener(listener);
            this.submitBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.includeTitleBar.setTitleBar(titleBar);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // With no view model, all three are applied with null values.
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.orderRecyler, viewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.orderRecyler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.orderRecyler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Rebuilds the adapter binding with the current list and item views. It names
            // ProblemOrderListAdapter as the adapter class and passes null for the item ids and
            // the view holder factory.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.orderRecyler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.order.adapter.ProblemOrderListAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // The included bindings run last, after their variables were set above.
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(emptyLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null value, so setOnClickListener receives null rather than an
            // empty wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reachable after setValue returned this, so value was non-null at that time.
            this.value.onClick(arg0); 
        }
    }
}
