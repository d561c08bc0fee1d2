/*
 * Binds the session list layout, a LinearLayout root and one RecyclerView, to a
 * SessionListViewModel. Setting the view model, a change in its observable items list, or a full
 * invalidation each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock. It reapplies the item decoration, click and long-click
 * listeners and layout manager only when the view model changed. It resets the adapter when either
 * the model or its list changed.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class FragmentSessionListBindingImpl extends FragmentSessionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id table, both slots of the bindings array come from the views
        // the mapping finds by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSessionListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout, 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSessionListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, which holds the view model's items list.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sessionListRecylerview.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first pass push every value, even with no
        // view model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate-all bit 0x4, which both masks in
                // executeBindings include.
                mDirtyFlags = 0x4L;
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
        // Only id 43 is accepted and routed to setViewModel; other ids return false and change
        // nothing.
        if (43 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.SessionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.SessionListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread all six view model values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.user.model.SessionListResponce>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.user.model.SessionListResponce> ViewModelItems, int fieldId) {
        // Only a change reported with field id 0 sets the items bit; other ids return false.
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
        // Flags are snapshotted and zeroed in the lock, so a change during the pass sets bits for
        // the next one rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.user.viewmodel.SessionListViewModel viewModel = mViewModel;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemLongClickListener viewModelOnItemLongClickListener = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.user.model.SessionListResponce> viewModelItemViews = null;
        android.databinding.ObservableList<com.app.shanjiang.user.model.SessionListResponce> viewModelItems = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;

        // Mask 0x7 is items 0x1, view model 0x2 and invalidate all 0x4. Example: setViewModel
        // leaves 0x2, and 0x2 & 0x7 and 0x2 & 0x6 are both nonzero, so all six values are read and
        // applied.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Re-points observed slot 0 at the current list (null without a view model), so
                // its changes reach onChangeViewModelItems.
                updateRegistration(0, viewModelItems);


                // Mask 0x6 skips the items bit: a list-only change (0x1) does not reread
                // listeners, decoration or layout manager.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onItemLongClickListener
                            viewModelOnItemLongClickListener = viewModel.onItemLongClickListener;
                            // read viewModel.layoutManager
                            viewModelLayoutManager = viewModel.getLayoutManager();
                            // read viewModel.onItemClickListener
                            viewModelOnItemClickListener = viewModel.onItemClickListener;
                            // read viewModel.itemDecoration
                            viewModelItemDecoration = viewModel.getItemDecoration();
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Decoration, click listener, long-click listener and layout manager are applied in
            // this order before the adapter is set below.
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.sessionListRecylerview, viewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.sessionListRecylerview, viewModelOnItemClickListener);
            // The same BindingConfig method name is called with the long-click listener type here.
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.sessionListRecylerview, viewModelOnItemLongClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.sessionListRecylerview, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter class is named by string; item ids and view holder factory are passed as
            // null.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.sessionListRecylerview, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flags: 0x1 viewModel.items, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
