/*
 * Binds the brand goods filter panel. One click listener goes to three choose-bar views, the
 * bean's showStock flag picks one of two icons, and a scene view model drives a RecyclerView's
 * adapter, items, layout manager and item click handler. Setters and observer callbacks OR bits
 * into mDirtyFlags and request a rebind; executeBindings takes and clears them under the lock and
 * applies only the groups whose mask matches. Bits: 0x1 scene items list changed, 0x2 bean, 0x4
 * listener, 0x8 scene view model, 0x10 bean field 46, 0x20 full refresh.
 */
package com.app.shanjiang.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class ItemBrandGoodsFilterBindingImpl extends ItemBrandGoodsFilterBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private OnClickListenerImpl mListenerImpl;

    public ItemBrandGoodsFilterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped by index; the root ScrollView is 0, and the ImageView at 4 is
        // kept private to this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBrandGoodsFilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the scene items list and 1 for the bean.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (com.app.shanjiang.view.DropdownButton) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.chooseBarLayout.setTag(null);
        this.chooseType.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.sceneRv.setTag(null);
        this.showStockTv.setTag(null);
        this.sortChooseBtn.setTag(null);
        setRootTag(root);
        // Sets only 0x20, so the first pass runs every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-refresh bit, which every mask in
                // executeBindings contains.
                mDirtyFlags = 0x20L;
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
        // Ids 8, 11 and 23 go to the three setters; any other leaves state unchanged and returns
        // false.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (11 == variableId) {
            setSceneViewModel((com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel) variable);
        }
        else if (23 == variableId) {
            setBean((com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setSceneViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel SceneViewModel) {
        // The view model itself is not registered for observation, only its items list is. Changes
        // to its other properties show up only after it is set again or all bindings are
        // invalidated.
        this.mSceneViewModel = SceneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setBean(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean Bean) {
        // Slot 1 now observes the new bean; null stops observing it.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSceneViewModelItems((android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.SceneModel>) object, fieldId);
            case 1 :
                return onChangeBean((com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSceneViewModelItems(android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.SceneModel> SceneViewModelItems, int fieldId) {
        // Any list change notification (field id 0) marks 0x1, which refreshes the adapter data
        // and re-registers the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean Bean, int fieldId) {
        // Field id 0 counts as a whole-bean change; field id 46 sets 0x10, which on its own redoes
        // only the stock icon. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so bits set during the view updates trigger a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        boolean beanShowStock = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector sceneViewModelItemViews = null;
        com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel sceneViewModel = mSceneViewModel;
        Drawable showStockBindingAdapterAndroidDrawableMboundView4AndroidDrawableGoodlistDisplayAndroidDrawableGoodlistHide = null;
        android.databinding.ObservableList sceneViewModelItems = null;
        com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean bean = mBean;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener sceneViewModelOnItemClickListener = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory sceneViewModelLayoutManager = null;
        OnClickListenerImpl mListenerImplOnClickAndroidViewViewOnClickListener = null;

        // 0x24 is listener or full refresh. Example: a setBean call leaves 0x2, and 0x2 & 0x24 is
        // 0, so the click listeners are not touched.
        if ((dirtyFlags & 0x24L) != 0) {

                if (listener != null) {
                    // read listener::onClick
                    if ((dirtyFlags & 0x24L) != 0) {

                        if (mListenerImpl == null) {
                            mListenerImpl = new OnClickListenerImpl();
                        }
                        // When listener is null this block is skipped and the local stays null, so
                        // the three views below get a null click listener.
                        mListenerImplOnClickAndroidViewViewOnClickListener = mListenerImpl.setValue(listener);
                    }
                }
        }
        // 0x29 covers the items list, the scene view model and a full refresh.
        if ((dirtyFlags & 0x29L) != 0) {

                if (sceneViewModel != null) {
                    // read sceneViewModel.itemViews
                    sceneViewModelItemViews = sceneViewModel.getItemViews();
                    // read sceneViewModel.items
                    sceneViewModelItems = sceneViewModel.getItems();
                }
                // Runs even when sceneViewModel is null: slot 0 moves to the current list, and
                // registering null drops observation of the previous one.
                updateRegistration(0, sceneViewModelItems);
        }
        // 0x32 covers the bean, bean field 46 and a full refresh. Example: showStock true yields
        // goodlist_display; false, or a null bean, yields goodlist_hide.
        if ((dirtyFlags & 0x32L) != 0) {

                if (bean != null) {
                    // read bean.showStock
                    beanShowStock = bean.isShowStock();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(beanShowStock) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read bean.showStock ? @drawable/goodlist_display : @drawable/goodlist_hide
                showStockBindingAdapterAndroidDrawableMboundView4AndroidDrawableGoodlistDisplayAndroidDrawableGoodlistHide = beanShowStock ? getDrawableFromResource(mboundView4, R.drawable.goodlist_display) : getDrawableFromResource(mboundView4, R.drawable.goodlist_hide);
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, showStockBindingAdapterAndroidDrawableMboundView4AndroidDrawableGoodlistDisplayAndroidDrawableGoodlistHide);
        }
        // 0x28 is scene view model or full refresh, so a change to the items list alone (0x1)
        // keeps the current item click listener and layout manager.
        if ((dirtyFlags & 0x28L) != 0) {

                if (sceneViewModel != null) {
                    // read sceneViewModel::onItemClickListener
                    sceneViewModelOnItemClickListener = (sceneViewModel.onItemClickListener);
                    // read sceneViewModel.layoutManager
                    sceneViewModelLayoutManager = sceneViewModel.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The same stub, or null, goes to all three views, so one ViewOnClickListener gets
            // every click with the clicked View as argument.
            this.chooseType.setOnClickListener(mListenerImplOnClickAndroidViewViewOnClickListener);
            this.showStockTv.setOnClickListener(mListenerImplOnClickAndroidViewViewOnClickListener);
            this.sortChooseBtn.setOnClickListener(mListenerImplOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.sceneRv, sceneViewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.sceneRv, sceneViewModelLayoutManager);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Rebuilds the adapter binding from the current item views and list, naming the
            // adapter class by string and passing no item ids or view holder factory.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.sceneRv, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(sceneViewModelItemViews), sceneViewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to.
         */
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller clear click handling rather than
            // attach a stub with no target.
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
