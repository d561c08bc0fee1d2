/*
 * Connects the system-message layout to a SystemMessageViewModel and a TitleBarListener. The
 * setters and onFieldChange record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later reads those bits and pushes only the affected values into the RecyclerView
 * and the included title bar, so several changes made before a pass are applied together. The
 * included title bar is a child binding that is invalidated, checked and executed along with this
 * one.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class ActivitySystemMessageBindingImpl extends ActivitySystemMessageBinding  {

    /**
     * Slot layout for mapBindings uses six slots: slot 0 is the root, and the title_bar include
     * fills slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id go to slots 3 to 5; slot 1, the RecyclerView, is not listed in this id
     * table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 4);
        sViewsWithIds.put(com.app.shanjiang.R.id.empty, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.app.shanjiang.databinding.TitleBarBinding mboundView0;

    public ActivitySystemMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySystemMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed field, local id 0, which is viewModel.items.
        super(bindingComponent, root, 1
            , (com.app.shanjiang.view.EmptyView) bindings[5]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[4]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (com.app.shanjiang.databinding.TitleBarBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.systemRecyler.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone matches every mask used in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 43 are the ids of titleBar and viewModel; any other id returns false, so the
        // caller knows it was not used.
        if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.SystemMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.SystemMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.user.model.SystemMsgBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.user.model.SystemMsgBean> ViewModelItems, int fieldId) {
        // Only fieldId 0 sets the items bit, and returning true tells the base class to schedule a
        // rebind.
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
        // The flags are copied and cleared under the lock, so a change made while bindings run
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.user.viewmodel.SystemMessageViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        android.databinding.ObservableList viewModelItems = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;

        // 0xd covers items, viewModel or all. Example: only the list changed (0x1), so 0x1 & 0xd
        // is nonzero and the adapter is rebound, while 0x1 & 0xc is zero and the layout manager
        // and click listener are left alone.
        long dirtyFlagsOrAll = dirtyFlags & 0xdL;
        if (dirtyFlagsOrAll != 0) {

                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
            // Moves the list observer onto the current items list, or drops it when the view model
            // is null. This way a replaced view model no longer reports changes from its old list.
            updateRegistration(0, viewModelItems);

            // The layout manager and click listener depend only on the view model itself, so a
            // list change alone does not reread them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                        // read viewModel.onItemClickListener
                        viewModelOnItemClickListener = viewModel.onItemClickListener;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.systemRecyler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.systemRecyler, viewModelLayoutManager);
        }
        // 0xa covers titleBar or all; setting only the view model gives 0x4 & 0xa = 0, so the
        // title bar listener is not pushed again.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setTitleBar(titleBar);
        }
        if (dirtyFlagsOrAll != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.systemRecyler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs the included title bar's pending bindings after its listener has been set above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag bits: 0x1 viewModel.items, 0x2 titleBar, 0x4 viewModel, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
