/*
 * Connects a fragment layout to a click listener and a view model that supplies a RecyclerView's
 * items, item layouts, layout manager, decoration and click handlers, plus an included empty-state
 * layout. The static tables tell mapBindings where to put each view in a five-slot array, and the
 * constructor casts those slots into fields. Setters and onFieldChange only record what changed as
 * bits in mDirtyFlags, guarded by synchronized(this), and request a rebind. executeBindings then
 * takes and clears those bits, reads from the view model only the groups whose bits are set,
 * pushes them onto the RecyclerView through BindingConfig, and finally rebinds the included
 * layout.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

/**
 * The unchecked suppression covers the raw cast to ObservableList in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class FragmentFavoriteGoodsBindingImpl extends FragmentFavoriteGoodsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the bindings array: slot 0 is the root, 1 the RecyclerView, 2 the
        // include, and 3 and 4 the id-only views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The root (index 0) holds one include, item_fav_empty, whose binding is stored in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"item_fav_empty"},
            new int[] {2},
            new int[] {R.layout.item_fav_empty});
        // Views that have ids but no expressions get fixed slots, so the constructor can pass the
        // refresh layout (3) and the loading view (4) to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goods_refresh_Layout, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFavoriteGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for the included binding and slot 1 for the
        // view model's item list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.app.shanjiang.databinding.ItemFavEmptyBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[4]
            );
        // Clears the layout tag that mapBindings used to find this view.
        this.goodsRecyler.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but each mask tested in executeBindings (0x1a, 0x18, 0x14)
                // contains 0x10, so a full invalidation reruns every branch.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated as well, so it rebinds when executeBindingsOn runs.
        emptyLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include also counts, even when this binding's own flags are
        // clear.
        if (emptyLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to setListener and 43 to setViewModel; any other id returns false, which tells
        // the caller this layout has no such variable.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.FavoriteGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x14 mask, so a new listener just re-sets the
            // include's listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.FavoriteGoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x18 and 0x1a masks, so a new view model reruns the
            // RecyclerView setup and the adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes the same lifecycle.
        emptyLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; slot 1 is registered with
        // the item list in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayoutInclude((com.app.shanjiang.databinding.ItemFavEmptyBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.user.model.FavoriteGoodsTransBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayoutInclude(com.app.shanjiang.databinding.ItemFavEmptyBinding EmptyLayoutInclude, int fieldId) {
        // Only field id 0 is handled; any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1; the returned true still leads to a
                    // rebind, and executeBindingsOn at the end refreshes the include.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.user.model.FavoriteGoodsTransBean> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // With dirtyFlags 0x2, 0x2 & 0x1a is nonzero, so items are read again and
                    // setAdapter reruns, but 0x2 & 0x18 is zero, so the decoration, layout manager
                    // and click handlers are left alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.user.model.FavoriteGoodsTransBean> viewModelItemViews = null;
        android.databinding.ObservableList<com.app.shanjiang.user.model.FavoriteGoodsTransBean> viewModelItems = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemLongClickListener viewModelOnItemLongClickListener = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        com.app.shanjiang.user.viewmodel.FavoriteGoodsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1aL) != 0) {



                // With a null view model every value stays null and is still passed on to
                // BindingConfig below.
                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Re-points observed slot 1 at the current list, so that later changes to the list
                // come back through onFieldChange case 1.
                updateRegistration(1, viewModelItems);


            // This nested group runs only for a new view model or a full invalidation, not for a
            // change to the list alone.
            if ((dirtyFlags & 0x18L) != 0) {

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
        if ((dirtyFlags & 0x14L) != 0) {

            this.emptyLayoutInclude.setListener(listener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.goodsRecyler, viewModelItemDecoration);
            // The same addOnItemClick name is used twice, once with the click listener and once
            // with the long-click listener.
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.goodsRecyler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.goodsRecyler, viewModelOnItemLongClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.goodsRecyler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter factory is named by a class-name string; item ids and the view holder
            // factory are passed as null.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.goodsRecyler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.user.adapter.FavoriteGoodsAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds<? super com.app.shanjiang.user.model.FavoriteGoodsTransBean>)null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // The include is bound last, after this binding's own views.
        executeBindingsOn(emptyLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayoutInclude
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
