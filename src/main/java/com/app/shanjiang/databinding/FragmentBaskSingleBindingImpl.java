/*
 * Drives the fragment_bask_single layout from a view model and a click listener through dirty
 * bits. 0x1 marks a change to the observed items list, 0x2 the listener, 0x4 the view model and
 * 0x8 a full rebind. executeBindings snapshots and clears them, then tests masks. 0xc re-reads the
 * list setup and hint visibility. 0xd reloads the items and resets the adapter. 0xa rewires the
 * show-more click. The items list is watched through updateRegistration slot 0, and its changes
 * come back through onFieldChange as bit 0x1.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class FragmentBaskSingleBindingImpl extends FragmentBaskSingleBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain view ids take slots 5 to 8. Slots 0 to 4 hold the root and the views that get
        // bound values, and the constructor clears their tags.
        sViewsWithIds.put(R.id.cart_flowlayout, 5);
        sViewsWithIds.put(R.id.bask_single_refresh_Layout, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public FragmentBaskSingleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, cover every index cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBaskSingleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing the view model's items list.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[6]
            , (com.app.shanjiang.order.views.CatTagFlowLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        this.baskSingleRecyler.setTag(null);
        this.cartMainLayout.setTag(null);
        this.commonHint.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showMoreImag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside each of the masks 0xc, 0xd and 0xa, so a full invalidate re-runs
                // every block in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Id 8 sets the listener and id 43 the view model. Any other id is ignored and reported
        // with false.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.order.viewmodel.BaskSingleFragmentViewModel) variable);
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
            // Bit 0x2 falls only in mask 0xa, so a new listener rewires the show-more click
            // without touching the list or its adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.order.viewmodel.BaskSingleFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xc and 0xd, so a new view model rebuilds the list setup and
            // the adapter but not the click wiring.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list registered in executeBindings. Other slots are not in
                // use, so they report no change.
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.order.model.BaskModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.order.model.BaskModel> ViewModelItems, int fieldId) {
        // Only field id 0 marks the list dirty. Any other id returns false and leaves the flags
        // unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x1 is in mask 0xd but not 0xc. Example: adding an item only resets the
                // adapter and skips the layout manager, decoration and hint.
                this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so changes made during this pass set new
        // bits and schedule another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener Listener = mListener;
        int viewModelBaskSingleTypeViewVISIBLEViewGONE = 0;
        com.app.shanjiang.order.enums.BaskSingleTypeEnum baskSingleTypeEnum = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.order.model.BaskModel> viewModelItemViews = null;
        android.databinding.ObservableList<com.app.shanjiang.order.model.BaskModel> viewModelItems = null;
        boolean viewModelBaskSingleTypeHOTSALE = false;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        com.app.shanjiang.order.viewmodel.BaskSingleFragmentViewModel viewModel = mViewModel;

        // Mask 0xd covers an items change, a new view model or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {

            // Mask 0xc excludes 0x1, so values derived from the view model are re-read only when
            // the view model or everything changed.
            if ((dirtyFlags & 0xcL) != 0) {

                // With a null view model these locals stay null. The HOT_SALE test is then false,
                // and the hint becomes GONE.
                if (viewModel != null) {
                    // read viewModel.getBaskSingleType()
                    baskSingleTypeEnum = viewModel.getBaskSingleType();
                    // read viewModel.getLayoutManager()
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.onItemClickListener
                    viewModelOnItemClickListener = viewModel.onItemClickListener;
                    // read viewModel.getItemDecoration()
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }


                // read (BaskSingleType == BaskSingleTypeEnum.HOT_SALE)
                viewModelBaskSingleTypeHOTSALE = (baskSingleTypeEnum) == (com.app.shanjiang.order.enums.BaskSingleTypeEnum.HOT_SALE);
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelBaskSingleTypeHOTSALE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (BaskSingleType == BaskSingleTypeEnum.HOT_SALE) ? View.VISIBLE : View.GONE
                viewModelBaskSingleTypeViewVISIBLEViewGONE = ((viewModelBaskSingleTypeHOTSALE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The items and item views are re-read on every 0xd pass, so the adapter below always
            // gets the view model's current list.
            if (viewModel != null) {
                // read viewModel.getItemViews()
                viewModelItemViews = viewModel.getItemViews();
                // read viewModel.getItems()
                viewModelItems = viewModel.getItems();
            }
            // This switches the observation in slot 0 to the current list. Example: if a new view
            // model holds a different list, the old list is unwatched and the new one is watched.
            // A null list leaves slot 0 watching nothing.
            updateRegistration(0, viewModelItems);
        }
        OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0xa covers a new listener or a full rebind. A null listener leaves the wrapper
        // null.
        if (((dirtyFlags & 0xaL) != 0) && (Listener != null)) {
            if (this.mListenerOnClickAndroidViewViewOnClickListener == null) {
                this.mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            mListenerOnClickAndroidViewViewOnClickListener = this.mListenerOnClickAndroidViewViewOnClickListener.setValue(Listener);
        }
        // Applies the values read under the 0xc test, through the project's BindingConfig helpers
        // and the hint's visibility.
        if ((dirtyFlags & 0xcL) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.baskSingleRecyler, viewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.baskSingleRecyler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.baskSingleRecyler, viewModelLayoutManager);
            this.commonHint.setVisibility(viewModelBaskSingleTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter class is given by name to a factory, with no item ids and no view holder
            // factory. It is reapplied on every 0xd pass, including plain list changes.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.baskSingleRecyler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.order.adapter.BaskSingleListAdapter"), (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The wrapper is null when no listener is set, which removes any earlier click
            // listener from the show-more image.
            this.showMoreImag.setOnClickListener(mListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to. It is set only through setValue on the reused
         * wrapper.
         */
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // A null value yields null, so the caller installs no wrapper rather than one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
