/*
 * Binds the brand goods screen to five variables: a click listener, a title-bar listener, a scene
 * view model, a filter bean and a goods list view model. Each setter stores its value, sets its
 * own bit in mDirtyFlags and asks for a rebind. Observed objects and included bindings set their
 * bits through onFieldChange. executeBindings takes a copy of the flags and clears them under the
 * lock, reads only the view model values whose bits are set, and passes values into the four
 * included bindings and into the recycler and header image through BindingConfig helpers. It then
 * runs the included bindings.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityBrandGoodsBindingImpl extends ActivityBrandGoodsBinding  {

    /**
     * The binding array has 10 slots. Slot 2, the RelativeLayout, holds two included layouts that
     * go in slots 6 and 7. Slot 0, the root, holds the title bar and the filter, which go in slots
     * 4 and 5.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"sp_gv_index_layout", "empty_list_view"},
            new int[] {6, 7},
            new int[] {R.layout.sp_gv_index_layout, R.layout.empty_list_view});
        sIncludes.setIncludes(0, 
            new String[] {"title_bar", "item_brand_goods_filter"},
            new int[] {4, 5},
            new int[] {R.layout.title_bar, R.layout.item_brand_goods_filter});
        // Views that carry an id but no binding expression are mapped by id to the last two slots,
        // 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_Layout, 8);
        sViewsWithIds.put(R.id.loading, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    /**
     * mapBindings walks the root view and fills a 10-element array, using the include and id
     * tables above. The private constructor then picks the fields out of that array by index.
     */
    public ActivityBrandGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBrandGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 7 is the count of observed local fields, matching ids 0 to 6 in onFieldChange.
        // The slot indices must match the tables, for example slot 9 is the loading view.
        super(bindingComponent, root, 7
            , (com.app.shanjiang.databinding.ItemBrandGoodsFilterBinding) bindings[5]
            , (com.app.shanjiang.databinding.EmptyListViewBinding) bindings[7]
            , (com.app.shanjiang.databinding.SpGvIndexLayoutBinding) bindings[6]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[8]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After each bound view is held in a field, its tag is cleared, because mapBindings used
        // the tags only to locate the views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.specGoodsRv.setTag(null);
        this.specIc.setTag(null);
        // setRootTag attaches this binding to the root view so a later bind on the same view can
        // find it.
        setRootTag(root);
        // Flags every expression as dirty so that the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        titleBarInclude.invalidateAll();
        brandGoodsFilterInclude.invalidateAll();
        indexLayoutIc.invalidateAll();
        emptyBrandGoodsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarInclude.hasPendingBindings()) {
            return true;
        }
        if (brandGoodsFilterInclude.hasPendingBindings()) {
            return true;
        }
        if (indexLayoutIc.hasPendingBindings()) {
            return true;
        }
        if (emptyBrandGoodsLayout.hasPendingBindings()) {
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
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (11 == variableId) {
            setSceneViewModel((com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel) variable);
        }
        else if (23 == variableId) {
            setBean((com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.fashionshop.viewmodel.BrandGoodsListViewModel) variable);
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
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the listener property changed, and then schedules
        // the view update.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSceneViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel SceneViewModel) {
        this.mSceneViewModel = SceneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean Bean) {
        // bean is the only variable that is observed directly. updateRegistration removes any
        // listener on the previous bean and watches the new one in local slot 4, so bean changes
        // also set bit 0x10 through onBean.
        updateRegistration(4, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.BrandGoodsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarInclude.setLifecycleOwner(lifecycleOwner);
        brandGoodsFilterInclude.setLifecycleOwner(lifecycleOwner);
        indexLayoutIc.setLifecycleOwner(lifecycleOwner);
        emptyBrandGoodsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyBrandGoodsLayout((com.app.shanjiang.databinding.EmptyListViewBinding) object, fieldId);
            case 1 :
                return onChangeTitleBarInclude((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean>) object, fieldId);
            case 3 :
                return onChangeViewModelHeardImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBean((com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean) object, fieldId);
            case 5 :
                return onChangeBrandGoodsFilterInclude((com.app.shanjiang.databinding.ItemBrandGoodsFilterBinding) object, fieldId);
            case 6 :
                return onChangeIndexLayoutIc((com.app.shanjiang.databinding.SpGvIndexLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyBrandGoodsLayout(com.app.shanjiang.databinding.EmptyListViewBinding EmptyBrandGoodsLayout, int fieldId) {
        // fieldId 0 means the whole object changed. Any more specific property id returns false
        // and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarInclude(com.app.shanjiang.databinding.TitleBarBinding TitleBarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean> ViewModelItems, int fieldId) {
        // Bit 0x4 lies within mask 0xc04, so a change to the list rebuilds the recycler adapter on
        // the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeardImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelHeardImageUrl, int fieldId) {
        // Bit 0x8 lies within mask 0xc08, so changing the URL reloads the header image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBrandGoodsFilterInclude(com.app.shanjiang.databinding.ItemBrandGoodsFilterBinding BrandGoodsFilterInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndexLayoutIc(com.app.shanjiang.databinding.SpGvIndexLayoutBinding IndexLayoutIc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one locked step. A setter that runs during this pass
        // sets new bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read into locals once, so each block below sees the same objects even if
        // a setter runs on another thread in the meantime.
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel sceneViewModel = mSceneViewModel;
        com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean bean = mBean;
        com.app.shanjiang.fashionshop.viewmodel.BrandGoodsListViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.mall.model.MallGoodsInfoBean> viewModelItemViews = null;
        java.lang.String viewModelHeardImageUrlGet = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        int viewModelBrandPicHeight = 0;
        int viewModelBrandPicWidth = 0;
        android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean> viewModelItems = null;
        android.databinding.ObservableField<java.lang.String> viewModelHeardImageUrl = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;

        // The mask 0xc0c is 0x800, 0x400, 0x8 and 0x4 combined. For example, if only heardImageUrl
        // changed (0x8), the 0xc04 block is skipped and only the 0xc08 block runs.
        if ((dirtyFlags & 0xc0cL) != 0) {


            if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Runs even when viewModel is null. In that case null is registered, which drops
                // the listener on the old list.
                updateRegistration(2, viewModelItems);
            }

            if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.heardImageUrl
                    viewModelHeardImageUrl = viewModel.getHeardImageUrl();
                }
                updateRegistration(3, viewModelHeardImageUrl);


                // The value is read after registration, so a later set() on the field calls
                // onViewModelHeardImageUrl.
                if (viewModelHeardImageUrl != null) {
                    // read viewModel.heardImageUrl.get()
                    viewModelHeardImageUrlGet = viewModelHeardImageUrl.get();
                }
            }
        }
        // These getters are not observed. A new height, width, layout manager or click listener
        // inside the same view model shows only after setViewModel or invalidateAll (0xc00).
        if ((dirtyFlags & 0xc00L) != 0) {



                if (viewModel != null) {
                    // read viewModel.brandPicHeight
                    viewModelBrandPicHeight = viewModel.getBrandPicHeight();
                    // read viewModel.brandPicWidth
                    viewModelBrandPicWidth = viewModel.getBrandPicWidth();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.onItemClickListener
                    viewModelOnItemClickListener = viewModel.onItemClickListener;
                }
        }
        // Each block below passes a value into an included binding only when that value's bit or
        // the invalidateAll bit is set.
        if ((dirtyFlags & 0x810L) != 0) {

            this.brandGoodsFilterInclude.setBean(bean);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.brandGoodsFilterInclude.setListener(listener);
            this.indexLayoutIc.setListener(listener);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.brandGoodsFilterInclude.setSceneViewModel(sceneViewModel);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.titleBarInclude.setTitleBar(titleBar);
        }
        // With a null viewModel, these calls receive null and 0, the defaults set above.
        if ((dirtyFlags & 0xc00L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.specGoodsRv, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.specGoodsRv, viewModelLayoutManager);
            com.app.shanjiang.bindingconfig.BindingConfig.setHeight(this.specIc, viewModelBrandPicHeight);
            com.app.shanjiang.bindingconfig.BindingConfig.setWidth(this.specIc, viewModelBrandPicWidth);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The adapter is rebuilt from the item views and the list, with the adapter class
            // given by name. It is rebuilt whenever the items, the view model or invalidateAll is
            // dirty.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.specGoodsRv, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.mall.adapter.MallGoodsAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.specIc, viewModelHeardImageUrlGet);
        }
        // The included bindings run last, so they bind the values that were passed to them earlier
        // in this same pass.
        executeBindingsOn(titleBarInclude);
        executeBindingsOn(brandGoodsFilterInclude);
        executeBindingsOn(indexLayoutIc);
        executeBindingsOn(emptyBrandGoodsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyBrandGoodsLayout
        flag 1 (0x2L): titleBarInclude
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel.heardImageUrl
        flag 4 (0x10L): bean
        flag 5 (0x20L): brandGoodsFilterInclude
        flag 6 (0x40L): indexLayoutIc
        flag 7 (0x80L): listener
        flag 8 (0x100L): titleBar
        flag 9 (0x200L): sceneViewModel
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
      flag mapping end*/
}
