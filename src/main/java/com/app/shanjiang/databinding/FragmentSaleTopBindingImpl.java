/*
 * Binds a fragment layout (a FrameLayout root, a goods RecyclerView, an included empty-list layout
 * and a loading view) to a MallSaleTopPageViewModel. Setting the view model, a change in its
 * observable items list, or a full invalidation each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock. It then pushes only
 * the affected values to the RecyclerView through BindingConfig. The included empty-list binding
 * is invalidated, checked and executed together with this one, so both refresh in step.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class FragmentSaleTopBindingImpl extends FragmentSaleTopBinding  {

    /**
     * Records that the view in slot 0 holds one include of empty_list_view, whose binding lands in
     * slot 2 of the four-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_view"},
            new int[] {2},
            new int[] {R.layout.empty_list_view});
        // Only the loading view is found by id, landing in slot 3; the root and the RecyclerView
        // fill slots 0 and 1 from the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSaleTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the four-element array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSaleTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed slots handled in onFieldChange: slot 0 for the view
        // model's items list and slot 1 for the included empty layout.
        super(bindingComponent, root, 2
            , (com.app.shanjiang.databinding.EmptyListViewBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[3]
            );
        this.goodsRecycler.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first executeBindings push every value, even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with the invalidate-all bit 0x8, which both
                // masks in executeBindings include, so every value is recomputed on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so a full refresh of this layout also refreshes the
        // empty-list view.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the include is asked only after the lock is released,
        // and either source of pending work makes this return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 43 is accepted and routed to setViewModel; any other id changes nothing and
        // returns false, telling the caller the variable is not used by this layout.
        if (43 == variableId) {
            setViewModel((com.app.shanjiang.mall.viewmodel.MallSaleTopPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.MallSaleTopPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread items, item views, layout manager and click
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its bindings follow the same lifecycle as
        // this one.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateRegistration and to the observed-slot count; an
        // unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean>) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.EmptyListViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean> ViewModelItems, int fieldId) {
        // Only a change reported with field id 0 marks the list dirty; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.EmptyListViewBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in neither mask of executeBindings; the include is instead run
                    // unconditionally at the end of every pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and zeroed inside the lock, so a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.mall.viewmodel.MallSaleTopPageViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.mall.model.MallGoodsInfoBean> viewModelItemViews = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean> viewModelItems = null;

        // Mask 0xd is items 0x1, view model 0x4 and invalidate all 0x8. Example: a list change
        // alone leaves 0x1, and 0x1 & 0xd is nonzero while 0x1 & 0xc is zero, so only the adapter
        // is reapplied.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Re-points observed slot 0 at the list just read (null when there is no view
                // model), so later list changes reach onChangeViewModelItems.
                updateRegistration(0, viewModelItems);


                // Mask 0xc is view model or invalidate all; layout manager and click listener are
                // reread only when the view model itself changes, not when list contents do.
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

            // With a null view model these values stay null and are still handed to BindingConfig.
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.goodsRecycler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.goodsRecycler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter factory is chosen by a class-name string; item ids and view holder
            // factory are passed as null.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.goodsRecycler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.mall.adapter.HotGoodsAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs the included empty-list binding on every pass, whichever bits were set.
        executeBindingsOn(emptyLayout);
    }
    // dirty flags: 0x1 viewModel.items, 0x2 emptyLayout, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
