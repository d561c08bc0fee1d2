/*
 * Binds the classify-goods screen to a click listener, a title-bar listener, a choose-bar bean and
 * a view model, and records what changed in the bit mask mDirtyFlags. Setters and
 * observable-change callbacks OR a bit into the mask under the instance lock and request a rebind.
 * executeBindings later takes a snapshot of the mask, clears it, and pushes only the affected
 * values into the views. Three included layouts (title bar, floating action, empty list) are held
 * as nested bindings, and invalidation, pending checks, lifecycle owner and execution are
 * forwarded to each of them. Every mask tested in executeBindings contains 0x200, so invalidateAll
 * refreshes every bound view.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityClassifyGoodsBindingImpl extends ActivityClassifyGoodsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 16 binding slots, indices 0 to 15, which is the length of the array
        // mapBindings fills.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        // The empty-list include goes into slot 11 and sits inside the view at index 5, the
        // FrameLayout kept as mboundView5.
        sIncludes.setIncludes(5, 
            new String[] {"empty_list_view"},
            new int[] {11},
            new int[] {R.layout.empty_list_view});
        // The title-bar include goes into slot 9 under the root view at index 0.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {9},
            new int[] {R.layout.title_bar});
        // The floating-action include goes into slot 10 under index 6, the RelativeLayout handed
        // to the superclass as goodsSpecialRelativeLayout.
        sIncludes.setIncludes(6, 
            new String[] {"mall_floating_action"},
            new int[] {10},
            new int[] {R.layout.mall_floating_action});
        // Views that carry only an id and no binding expression take slots 12 to 15; they are
        // passed to the superclass but never tagged or rebound here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choose_bar_layout, 12);
        sViewsWithIds.put(R.id.goodslist_refresh_Layout, 13);
        sViewsWithIds.put(R.id.item_data_list, 14);
        sViewsWithIds.put(R.id.loading, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    private OnClickListenerImpl mOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ActivityClassifyGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-element array laid out as in the static
        // tables; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityClassifyGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[12]
            , (com.app.shanjiang.view.DropdownButton) bindings[1]
            , (com.app.shanjiang.databinding.EmptyListViewBinding) bindings[11]
            , (com.app.shanjiang.databinding.MallFloatingActionBinding) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[13]
            , (android.widget.ListView) bindings[14]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[15]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[9]
            );
        // Clears the tags that marked these views for mapping, so they hold no stale tag after
        // binding.
        this.chooseType.setTag(null);
        this.goodsRecycler.setTag(null);
        this.goodsSpecialRelativeLayout.setTag(null);
        this.mask.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.showStockTv.setTag(null);
        this.sortChooseBtn.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bits are dropped; this works
                // because 0x200 is part of every mask test in executeBindings.
                mDirtyFlags = 0x200L;
        }
        // Invalidating the included bindings too makes their views refresh in the same pass.
        titleLayout.invalidateAll();
        floatAction.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked first, then each included binding; any one pending is
            // enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (floatAction.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 8, 18, 23 and 43 match the ones each setter passes to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (23 == variableId) {
            // A value of the wrong type makes this cast throw ClassCastException.
            setBean((com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel) variable);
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
            // Bit 0x20 is covered by mask 0x220, which rewires the click listeners in
            // executeBindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean Bean) {
        // Registers local field 4 on the new bean, dropping the old registration, so later bean
        // changes arrive through onFieldChange case 4.
        updateRegistration(4, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel ViewModel) {
        // Only the view model's items list is observed, as local field 1 in executeBindings; the
        // view model object itself is not registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner so their own observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        floatAction.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map as 0 floatAction, 1 items list, 2 titleLayout, 3 emptyLayout, 4
        // bean; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFloatAction((com.app.shanjiang.databinding.MallFloatingActionBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean>) object, fieldId);
            case 2 :
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 3 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.EmptyListViewBinding) object, fieldId);
            case 4 :
                return onChangeBean((com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFloatAction(com.app.shanjiang.databinding.MallFloatingActionBinding FloatAction, int fieldId) {
        // Returning true tells the framework a rebind is needed; field ids other than 0 return
        // false and set no bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean> ViewModelItems, int fieldId) {
        // Bit 0x2 is in mask 0x282 but not 0x280, so an item change rebuilds the adapter without
        // rereading the layout manager or item-click listener.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.EmptyListViewBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBean(com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean Bean, int fieldId) {
        // Field 0 sets the same bit as setBean; field 46 sets 0x100, which only mask 0x310 covers,
        // so just the stock drawable is refreshed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // showStock property of the bean
            case 46: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock, so a change that arrives during this bind
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean bean = mBean;
        android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean> viewModelItems = null;
        android.view.View.OnClickListener chooseTypeandroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable mboundView3AndroidDrawableGoodlistDisplayMboundView3AndroidDrawableGoodlistHide = null;
        com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.mall.model.MallGoodsInfoBean> viewModelItemViews = null;
        boolean beanShowStock = false;

        // Runs when the listener was replaced (0x20) or on full invalidation (0x200); a null
        // listener leaves the click listener null, so the views lose their handler.
        if ((dirtyFlags & 0x220L) != 0) {
            // read listener
            if (listener != null) {
                // read listener::onClick
                if (mOnClickListener == null) {
                    // A single wrapper is reused across binds; setValue returns null when the
                    // listener is null.
                    mOnClickListener = new OnClickListenerImpl();
                }
                chooseTypeandroidViewViewOnClickListener = mOnClickListener.setValue(listener);
            }
        }
        // Example: a showStock change sets 0x100, and 0x100 & 0x310 is nonzero; a null bean counts
        // as false and selects goodlist_hide.
        if ((dirtyFlags & 0x310L) != 0) {
                // read bean.showStock
                beanShowStock = bean!=null?bean.isShowStock():false;
            if((dirtyFlags & 0x310L) != 0) {
                if(beanShowStock) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read bean.showStock ? @drawable/goodlist_display : @drawable/goodlist_hide
                mboundView3AndroidDrawableGoodlistDisplayMboundView3AndroidDrawableGoodlistHide = beanShowStock ? getDrawableFromResource(mboundView3, R.drawable.goodlist_display) : getDrawableFromResource(mboundView3, R.drawable.goodlist_hide);
        }
        // Runs when the view model was replaced (0x80), its list changed (0x2) or on full
        // invalidation; a null view model leaves items, item views, layout manager and click
        // listener all null.
        if ((dirtyFlags & 0x282L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }

            // Moves observation of local field 1 onto the current list, or clears it when the list
            // is null, so later list edits reach onChangeViewModelItems.
            updateRegistration(1, viewModelItems);

            if ((dirtyFlags & 0x280L) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.onItemClickListener
                    viewModelOnItemClickListener = viewModel.onItemClickListener;
                }
            }
        }
        // Four views share one wrapper, while the floating-action include receives the raw
        // listener.
        if ((dirtyFlags & 0x220L) != 0) {
            this.chooseType.setOnClickListener(chooseTypeandroidViewViewOnClickListener);
            this.floatAction.setListener(listener);
            this.mask.setOnClickListener(chooseTypeandroidViewViewOnClickListener);
            this.showStockTv.setOnClickListener(chooseTypeandroidViewViewOnClickListener);
            this.sortChooseBtn.setOnClickListener(chooseTypeandroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.goodsRecycler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.goodsRecycler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // The adapter class is given by name, and the item-id and view-holder factories are
            // passed as null.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.goodsRecycler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.mall.adapter.MallGoodsAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3AndroidDrawableGoodlistDisplayMboundView3AndroidDrawableGoodlistHide);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The title-bar listener is pushed only when it was replaced (0x40) or on full
            // invalidation.
            this.titleLayout.setTitleBar(titleBar);
        }
        // Included bindings run after this binding's own views, each using its own pending state.
        executeBindingsOn(titleLayout);
        executeBindingsOn(floatAction);
        executeBindingsOn(emptyLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target that each click is forwarded to; replaced on every bind through setValue.
         */
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null target means the views get no listener at all rather than
            // a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the current target.
            this.value.onClick(arg0); 
        }
    }
}
