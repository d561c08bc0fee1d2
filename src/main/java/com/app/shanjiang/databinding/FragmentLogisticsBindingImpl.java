/*
 * Connects a fragment layout to a view model that supplies a RecyclerView's items, item layouts,
 * layout manager and click handler, and contains an included empty-message layout. mapBindings
 * fills a four-slot array from the static tables, and the constructor turns those slots into
 * fields and invalidates everything. setViewModel and the list and include observers only set bits
 * in mDirtyFlags under synchronized(this) and request a rebind; executeBindings takes and clears
 * those bits, rereads the view model for the affected groups, applies them through BindingConfig
 * and then rebinds the include.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

@SuppressWarnings("unchecked")
public class FragmentLogisticsBindingImpl extends FragmentLogisticsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the RecyclerView, 2 the include and 3 the loading view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The single include, empty_msg_view, sits under the root and is stored in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"empty_msg_view"},
            new int[] {2},
            new int[] {R.layout.empty_msg_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The loading view has an id but no expressions, so it gets fixed slot 3.
        sViewsWithIds.put(R.id.loading, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLogisticsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLogisticsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved; here slot 0 is the item list and slot 1 the included
        // binding, the reverse of the other Impl's order.
        super(bindingComponent, root, 2
            , (com.app.shanjiang.databinding.EmptyMsgViewBinding) bindings[2]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        // Clears the layout tag that mapBindings used to find the RecyclerView.
        this.logisticsRecyler.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks tested in executeBindings (0xc and 0xd), so this alone
                // reruns every branch.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too and is rebound by executeBindingsOn at the end.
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
        // A pending change inside the include keeps this binding pending as well.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 43 is accepted; anything else returns false, meaning the variable is not part of
        // this layout.
        if (43 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.LogisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.LogisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xc and 0xd, so a new view model redoes the click handler, the
            // layout manager and the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 matches the updateRegistration(0, ...) call on the item list in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.user.model.LogisticsBean>) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.EmptyMsgViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.user.model.LogisticsBean> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // With dirtyFlags 0x1, 0x1 & 0xd is nonzero, so items are reread and
                    // setAdapter reruns, while 0x1 & 0xc is zero, so the layout manager and click
                    // handler stay as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.EmptyMsgViewBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x2; returning true still causes a rebind,
                    // during which executeBindingsOn refreshes the include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a change made during
        // binding sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.user.model.LogisticsBean> viewModelItemViews = null;
        android.databinding.ObservableList<com.app.shanjiang.user.model.LogisticsBean> viewModelItems = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        com.app.shanjiang.user.viewmodel.LogisticsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {



                // A null view model leaves every value null, and those nulls are still passed to
                // BindingConfig.
                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves the observer in slot 0 onto the current list, so its changes arrive
                // through onFieldChange case 0.
                updateRegistration(0, viewModelItems);


            // Runs only for a new view model or a full invalidation, not for a change to the list
            // alone.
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

            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.logisticsRecyler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.logisticsRecyler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter class is given by name as a string; item ids and the view holder factory
            // are passed as null.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.logisticsRecyler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds<? super com.app.shanjiang.user.model.LogisticsBean>)null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // The include is bound after this binding's own views.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
