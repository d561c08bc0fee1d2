/*
 * Binds the classify-goods web activity layout to a click listener, a title-bar listener, a
 * choose-bar bean and a view model, and keeps three included layouts (title bar, floating action,
 * empty list view) in step. Setters and change callbacks only store the value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and pushes only the affected values into views. Bit 0x200, set by invalidateAll, is
 * part of every mask, so a full invalidation refreshes every view. Included bindings are
 * invalidated, queried and executed together with this one.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityClassifyGoodsWebBindingImpl extends ActivityClassifyGoodsWebBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sixteen binding slots. The includes below and the id map fill slots 9 to 15, while the
        // private constructor reads views from slots 0 to 8.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        // Slot 0, the root LinearLayout, holds the title_bar include, whose binding lands in slot
        // 9. The next two calls put the floating-action include of slot 6 at slot 10 and the
        // empty-list include of slot 5 at slot 11.
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {9}, new int[] {R.layout.title_bar});
        sIncludes.setIncludes(
            6, new String[] {"mall_floating_action"}, new int[] {10}, new int[] {R.layout.mall_floating_action});
        sIncludes.setIncludes(
            5, new String[] {"empty_list_view"}, new int[] {11}, new int[] {R.layout.empty_list_view});
        // Views looked up by resource id are stored at slots 12 to 15 given here, matching the
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choose_bar_layout, 12);
        sViewsWithIds.put(R.id.goodslist_refresh_Layout, 13);
        sViewsWithIds.put(R.id.item_data_list, 14);
        sViewsWithIds.put(R.id.loading, 15);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    /**
     * Maps the root view hierarchy into a 16-element array and hands it to the private
     * constructor, which picks each view by its slot.
     */
    public ActivityClassifyGoodsWebBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityClassifyGoodsWebBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observed fields, matching ids 0 to 4 handled in
        // onFieldChange. Each argument's slot index must agree with the static mapping, or the
        // cast fails.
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
        // Tags are cleared on each view this class writes to. The root is then tagged with this
        // binding, and invalidateAll schedules the first full bind.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x200 alone. That bit is in every mask checked by
                // executeBindings, so the next pass rebinds all views.
                mDirtyFlags = 0x200L;
        }
        // Included bindings keep their own dirty flags, so each must be invalidated separately.
        titleLayout.invalidateAll();
        floatAction.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first. Any nonzero bit, or pending work in any of
        // the three includes, means a rebind is still due.
        synchronized(this) {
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
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // use. An object of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (23 == variableId) {
            setBean((com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel.ChooseBarBean) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify with the variable's id, then schedule a rebind. The bits are listener 0x20, title bar
     * 0x40, bean 0x10 and view model 0x80.
     */
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setBean(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel.ChooseBarBean Bean) {
        // Registering the bean as local field 4 routes its property changes to onChangeBean. A new
        // bean replaces the earlier registration.
        updateRegistration(4, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed to each included binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        floatAction.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from an observed object by its local field id. Unknown ids return
        // false, so no rebind is requested.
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
                return onChangeBean((com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel.ChooseBarBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFloatAction(com.app.shanjiang.databinding.MallFloatingActionBinding FloatAction, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other field ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean> ViewModelItems, int fieldId) {
        // The items list sets 0x2. Together with 0x80 and 0x200 it forms mask 0x282 in
        // executeBindings, so list changes refresh the adapter without touching the click
        // listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.EmptyListViewBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel.ChooseBarBean Bean, int fieldId) {
        // Field 0 sets 0x10, the same bit setBean uses, and field 46 sets 0x100. Both are in mask
        // 0x310, so either change re-reads isShowStock and redraws the stock icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step. Changes that arrive while this pass runs
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one set of values.
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel.ChooseBarBean bean = mBean;
        com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable beanShowStockMboundView3AndroidDrawableGoodlistDisplayMboundView3AndroidDrawableGoodlistHide = null;
        boolean beanShowStock = false;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean> viewModelItems = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.mall.model.MallGoodsInfoBean> viewModelItemViews = null;

        // Mask 0x220 is the listener bit 0x20 or the full bit 0x200. A single OnClickListenerImpl
        // is reused and retargeted. With a null listener the local stays null, so the views below
        // get their click listeners cleared.
        if ((dirtyFlags & 0x220L) != 0) {

                if (listener != null) {
                    // read (listener)::onClick
                    if(mListenerOnClickAndroidViewViewOnClickListener == null) {
                            mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // read Bean.isShowStock()
            beanShowStock = ((bean) != null) ? bean.isShowStock() : false;
            if((dirtyFlags & 0x310L) != 0) {
                if(beanShowStock) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read Bean.isShowStock() ? @drawable/goodlist_display : @drawable/goodlist_hide
            beanShowStockMboundView3AndroidDrawableGoodlistDisplayMboundView3AndroidDrawableGoodlistHide = ((beanShowStock) ? (getDrawableFromResource(mboundView3, R.drawable.goodlist_display)) : (getDrawableFromResource(mboundView3, R.drawable.goodlist_hide)));
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // With a null view model, item views and items stay null, and the adapter call
            // receives nulls.
            if (viewModel != null) {
                // read ViewModel.itemViews
                viewModelItemViews = viewModel.getItemViews();
                // read ViewModel.items
                viewModelItems = viewModel.getItems();
            }

            // Re-registers the current items list as local field 1 on each pass, so observation
            // follows whichever list the view model now returns.
            updateRegistration(1, viewModelItems);

            // The layout manager and item-click listener depend only on the view model bit 0x80 or
            // a full invalidation, not on list-content changes (0x2).
            if ((dirtyFlags & 0x280L) != 0) {

                if (viewModel != null) {
                    // read viewModel::setLayoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.onItemClickListener
                    viewModelOnItemClickListener = viewModel.onItemClickListener;
                }
            }
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // Plain views get the wrapper, while the floating-action include receives the raw
            // listener through its own setter.
            this.chooseType.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.floatAction.setListener(listener);
            this.mask.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.showStockTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.sortChooseBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.goodsRecycler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.goodsRecycler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // Builds the recycler adapter from item views and items, with the adapter factory
            // named by a class-name string and null item-id and view-holder factories.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.goodsRecycler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.mall.adapter.MallGoodsAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, beanShowStockMboundView3AndroidDrawableGoodlistDisplayMboundView3AndroidDrawableGoodlistHide);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // Hands the title-bar listener to the included title bar binding, which applies it in
            // its own pass below.
            this.titleLayout.setTitleBar(titleBar);
        }
        // Includes execute after this pass, so values just handed to them, such as floatAction's
        // listener, take effect in the same frame.
        executeBindingsOn(titleLayout);
        executeBindingsOn(floatAction);
        executeBindingsOn(emptyLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The ViewOnClickListener that clicks are forwarded to. executeBindings calls setValue
         * only with a non-null listener.
         */
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returns this when value is non-null, otherwise null, so the result can go straight to
         * setOnClickListener, and a null listener removes the handler.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the ViewOnClickListener last given to setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
