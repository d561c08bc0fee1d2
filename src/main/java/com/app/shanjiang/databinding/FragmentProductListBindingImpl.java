/*
 * Implements the product-list binding: mapBindings fills five slots, one of them an included
 * empty-view binding, and the root FrameLayout is kept locally. A five-bit dirty mask is set by
 * setListener, setViewModel and two observed fields, the view model's item list and the empty-view
 * binding. executeBindings snapshots and clears it, then reruns only the parts whose mask matches:
 * item click listener, item decoration and adapter on the recycler view, and the listener on the
 * empty view. The empty view's own bindings run at the end of every pass, and it also receives
 * invalidation and the lifecycle owner.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class FragmentProductListBindingImpl extends FragmentProductListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total; under slot 0, the root, one include of
        // retail_select_product_empty_view goes into slot 2, which becomes emptyLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"retail_select_product_empty_view"},
            new int[] {2},
            new int[] {R.layout.retail_select_product_empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are looked up by id; slots 0 and 1 are the root and the recycler view,
        // whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.order_refresh_Layout, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // runtime
    // 1 = viewModel.items ? 1L : 0L;
    // 2 = emptyLayout ? 2L : 0L;
    // 4 = listener ? 4L : 0L;
    // 8 = viewModel ? 8L : 0L;
    // 16 = invalidate all
    private long mDirtyFlags = -1L;

    public FragmentProductListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProductListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: index 0 is the view model's item list and index 1 the
        // included empty-view binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.app.shanjiang.databinding.RetailSelectProductEmptyViewBinding) bindings[2]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderRecyler.setTag(null);
        setRootTag(root);
        // Sets bit 16 so the first pass applies every binding, with nulls until a view model and
        // listener are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so its bindings rerun in the executeBindingsOn call at the
        // end of executeBindings.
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
        // Pending work in the included binding counts as well, since it is executed as part of
        // this binding.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.ProductFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 4 feeds the 0x14 mask that forwards the listener to the empty view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.ProductFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is in masks 0x19 and 0x18, so a new view model rereads items, item views,
            // click listener and decoration.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the slots used with updateRegistration and the count of 2 passed to the base
        // constructor; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.retail.model.ProductListDataModel>) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.RetailSelectProductEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.retail.model.ProductListDataModel> ViewModelItems, int fieldId) {
        // Only field id 0 marks the list dirty; for example, a list change sets bit 1, and 0x1 &
        // 0x19 is nonzero, so the adapter is set again, while 0x1 & 0x18 is zero, so click
        // listener and decoration stay.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.RetailSelectProductEmptyViewBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 appears in none of the masks in executeBindings; the child's own
                    // pending work is applied by executeBindingsOn instead.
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
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so changes that arrive mid-pass set fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.retail.viewmodel.ProductFragmentViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.app.shanjiang.retail.model.ProductListDataModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.retail.model.ProductListDataModel> viewModelItemViews = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;

        // 0x19 is item list (1) plus view model (8) plus invalidate all (16).
        if ((dirtyFlags & 0x19L) != 0) {



                // With no view model, items and itemViews stay null and those nulls reach
                // setAdapter.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                }
                // Moves the list observer to the current list so its changes come back as local
                // field 0.
                updateRegistration(0, viewModelItems);


            // 0x18 leaves out the list bit, so a list change alone does not reread the click
            // listener and decoration.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemClickListener
                        viewModelOnItemClickListener = viewModel.onItemClickListener;
                        // read viewModel.getItemDecoration()
                        viewModelItemDecoration = viewModel.getItemDecoration();
                    }
            }
        }
        // 0x14 is listener (4) plus invalidate all (16).
        if ((dirtyFlags & 0x14L) != 0) {

                this.emptyLayout.setListener(listener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Both go to the same recycler view; nulls are passed when there is no view model.
                com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.orderRecyler, viewModelOnItemClickListener);
                com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.orderRecyler, viewModelItemDecoration);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Installs ProductListAdapter and passes null for the item ids and view holder
                // factory. Items and itemViews may also be null when there is no view model.
                com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.orderRecyler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.retail.adapter.ProductListAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs the included binding's pending work on every pass, whatever the dirty bits here.
        executeBindingsOn(emptyLayout);
    }
}
