/*
 * Binds a favourites list screen: a RecyclerView inside a refresh layout, with loading and
 * empty-state views, driven by a FashionFavViewModel. The constructor locates the views, marks
 * everything dirty and asks for a rebind. After that, setViewModel and changes to the view model's
 * observed item list set bits in mDirtyFlags. executeBindings later reads and clears those bits
 * and pushes only the affected values into the list. mDirtyFlags is the state shared by the
 * setters, the list callbacks and the binding pass, and it is always read or changed under the
 * object's lock.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class FragmentFashionFavBindingImpl extends FragmentFashionFavBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots in the array that mapBindings builds. Slot 0 (the root) and
        // slot 1 (the list) have no entry here but are still read from that array below.
        sViewsWithIds.put(R.id.swipe_refresh_Layout, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.no_data_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFashionFavBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested because the highest slot index used is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFashionFavBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single registration slot 0 used for
        // the item list.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[2]
            );
        // Clears the tag on each view located through layout tags, once it has been found.
        this.brandFavRv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every input dirty so that the first executeBindings fills in all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 on its own passes both the 0xd and 0xc checks in
                // executeBindings, so this one bit forces a full pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter before the pass has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id not handled here makes the method return false, telling the caller the variable
        // was not accepted.
        if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.fashionshop.viewmodel.FashionFavViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        // Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mTitleBar = TitleBar;
    }
    public void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.FashionFavViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as replaced, and it reaches every value set in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the item list registered in executeBindings, so callbacks from
                // that list arrive here.
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.FashionBrandItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.FashionBrandItemModel> ViewModelItems, int fieldId) {
        // Only field id 0 marks the list dirty. Any other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during the pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.fashionshop.model.FashionBrandItemModel> viewModelItemViews = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        com.app.shanjiang.fashionshop.viewmodel.FashionFavViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.FashionBrandItemModel> viewModelItems = null;

        // 0xd covers a list change (0x1), a new view model (0x4) and invalidateAll (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Re-registers on the current list, replacing whatever list was watched under id 0
                // before, so a swapped-out list stops reporting to this binding.
                updateRegistration(0, viewModelItems);


                // 0xc leaves out 0x1. For example, when only the list contents change and
                // dirtyFlags is 0x1, the decoration, click listener and layout manager are neither
                // re-read nor re-applied.
                if ((dirtyFlags & 0xcL) != 0) {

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
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model these three values stay null and are passed on as null.
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.brandFavRv, viewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.brandFavRv, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.brandFavRv, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter receives the item layouts, the items and a factory named by class. When
            // dirtyFlags is 0x1, this is the only call that runs.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.brandFavRv, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.fashionshop.adapter.FashionFavAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
