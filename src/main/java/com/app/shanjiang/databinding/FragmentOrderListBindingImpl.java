/*
 * Binds the order list fragment layout. mapBindings finds the root FrameLayout, RecyclerView,
 * refresh layout, loading view and included order empty view. executeBindings then pushes view
 * model state into the RecyclerView through BindingConfig and hands the listener to the empty
 * view. Each source of change owns a bit in mDirtyFlags. setListener, setViewModel, the observed
 * item list, the included layout and invalidateAll set bits and request a rebind. executeBindings
 * then takes and clears those bits to pick which calls to repeat.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.bindingconfig.BindingConfig;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root FrameLayout, 1 the RecyclerView, 2 the included order_empty_view
        // binding, 3 the refresh layout and 4 the loading view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"order_empty_view"},
            new int[] {2},
            new int[] {com.app.shanjiang.R.layout.order_empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions go to slots 3 and 4; the other slots come from view
        // tags.
        sViewsWithIds.put(com.app.shanjiang.R.id.order_refresh_Layout, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentOrderListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observer slot 0 is the item list and slot 1 the included empty view; the casts must
        // match the slot indices fixed in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 2
            , (com.app.shanjiang.databinding.OrderEmptyViewBinding) bindings[2]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderRecyler.setTag(null);
        setRootTag(root);
        // Starting fully invalid makes the first pass apply every binding, including handing the
        // listener to the empty view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit and lies in every mask of executeBindings (0x19,
                // 0x18 and 0x14).
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so invalidating only this one would not rebind
        // it.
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
        // Pending work in the include counts here too, since executeBindings ends by binding it.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 8 = listener, 43 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A wrong value type for id 8 or 43 fails on the cast; any other id returns false.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.order.viewmodel.OrderFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x14, so a new listener reaches the empty view without
            // redoing the adapter or layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.order.viewmodel.OrderFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches masks 0x19 and 0x18, rerunning all RecyclerView bindings but not the
            // empty view's listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the include observes with the same owner.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class to schedule a rebind; other slot ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.order.model.OrderListDataModel>) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.OrderEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.order.model.OrderListDataModel> ViewModelItems, int fieldId) {
        // Only fieldId 0, a change to the list as a whole, sets bit 0x1, which reaches mask 0x19
        // alone and so reruns only setAdapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.OrderEmptyViewBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies in none of the masks, so a pass triggered by the include does
                    // nothing here beyond executeBindingsOn at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during binding sets a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.order.model.OrderListDataModel> viewModelItemViews = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        com.app.shanjiang.order.viewmodel.OrderFragmentViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.app.shanjiang.order.model.OrderListDataModel> viewModelItems = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;

        if ((dirtyFlags & 0x19L) != 0) {



                // With a null view model every value stays null and is passed on as null.
                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // This moves the slot 0 observer to the list currently returned by the view model;
                // a null list drops the observation.
                updateRegistration(0, viewModelItems);


                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLayoutManager()
                            viewModelLayoutManager = viewModel.getLayoutManager();
                            // read viewModel.onItemClickListener
                            viewModelOnItemClickListener = viewModel.onItemClickListener;
                            // read viewModel.getItemDecoration()
                            viewModelItemDecoration = viewModel.getItemDecoration();
                        }
                }
        }
        // For example, after setListener the flags are 0x4, and 0x4 & 0x14 is nonzero, so the
        // listener goes to the empty view. Both 0x4 & 0x18 and 0x4 & 0x19 are 0, so the
        // RecyclerView is left alone.
        if ((dirtyFlags & 0x14L) != 0) {

            this.emptyLayout.setListener(listener);
        }
        // This runs when the view model is replaced (0x8) or everything is invalidated (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.orderRecyler, viewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.orderRecyler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.orderRecyler, viewModelLayoutManager);
        }
        // A list change alone (0x1) reaches only this block.
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter class is named as a string for BindingConfig's factory; item ids and the
            // view holder factory are passed as null.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.orderRecyler, BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.order.adapter.OrderListAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Runs the included empty view's pending bindings in the same pass, after the listener has
        // been handed to it.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
