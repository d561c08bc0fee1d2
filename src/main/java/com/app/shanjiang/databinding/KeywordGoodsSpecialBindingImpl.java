/*
 * Binds the keyword goods layout to a click listener and a ChooseBarBean, and hosts the included
 * floating-action layout as a child binding. Setters and observable callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose bits are set. The listener goes to four views through one reused
 * OnClickListenerImpl and is also forwarded to floatLayout. The bean's showStock value picks the
 * drawable for the unnamed ImageView in slot 3. Invalidation, pending checks, lifecycle owner and
 * execution are all passed on to floatLayout, so the two bindings stay in step.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class KeywordGoodsSpecialBindingImpl extends KeywordGoodsSpecialBinding {

    /**
     * Sixteen binding slots in total; slot 5 holds the included mall_floating_action layout, and
     * its child binding is stored in slot 7.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(5, 
            new String[] {"mall_floating_action"},
            new int[] {7},
            new int[] {R.layout.mall_floating_action});
        // Views that carry an id but have no binding expression get slots 8 to 15, so that
        // mapBindings can still find them and hand them to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choose_bar_layout, 8);
        sViewsWithIds.put(R.id.goods_special_Layout, 9);
        sViewsWithIds.put(R.id.goods_specail_recycler, 10);
        sViewsWithIds.put(R.id.search_no_data_layout, 11);
        sViewsWithIds.put(R.id.seach_big_iv, 12);
        sViewsWithIds.put(R.id.no_data_tv, 13);
        sViewsWithIds.put(R.id.item_data_list, 14);
        sViewsWithIds.put(R.id.loading, 15);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private OnClickListenerImpl mOnClickListenerImpl;
    /**
     * Dirty bits: 0x1 floatLayout changed, 0x2 bean replaced or wholly changed, 0x4 listener, 0x10
     * bean field 46, 0x20 invalidate-all; the value starts at -1 until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public KeywordGoodsSpecialBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 16 entries, indexed by
        // the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private KeywordGoodsSpecialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives two observable slots: 0 is floatLayout and 1 is the bean,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (com.app.shanjiang.view.DropdownButton) bindings[1]
            , (com.app.shanjiang.databinding.MallFloatingActionBinding) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ListView) bindings[14]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[15]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clearing the tags that data binding placed on the views during inflation leaves them
        // free for app use.
        this.chooseType.setTag(null);
        this.goodsSpecialRelativeLayout.setTag(null);
        this.goodspecialLayout.setTag(null);
        this.mask.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.showStockTv.setTag(null);
        this.sortChooseBtn.setTag(null);
        setRootTag(root);
        // Called last, after every view field is set, so the first executeBindings pass finds all
        // views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 is part of both masks tested in
                // executeBindings and so alone forces every update.
                mDirtyFlags = 0x20L;
        }
        // The child binding keeps its own dirty flags, so it must be invalidated separately.
        floatLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so the check is true while either
        // binding is dirty.
        if (floatLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These numeric property ids are the same ones passed to notifyPropertyChanged; any other
        // id returns false and leaves the binding unchanged.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (20 == variableId) {
            setDataViewModel((com.app.shanjiang.mall.viewmodel.SearchDataViewModel) variable);
        }
        else if (23 == variableId) {
            setBean((com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDataViewModel(@Nullable com.app.shanjiang.mall.viewmodel.SearchDataViewModel DataViewModel) {
        // Only stores the view model: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mDataViewModel.
        this.mDataViewModel = DataViewModel;
    }
    @Override
    public void setBean(@Nullable com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean Bean) {
        // Moves the observer in slot 1 from the old bean to the new one, so later changes arrive
        // at onChangeBean with localFieldId 1.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        floatLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFloatLayout((com.app.shanjiang.databinding.MallFloatingActionBinding) object, fieldId);
            case 1 :
                return onChangeBean((com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change to the whole object; other field ids from the child binding
     * are ignored and return false.
     */
    private boolean onChangeFloatLayout(com.app.shanjiang.databinding.MallFloatingActionBinding FloatLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean Bean, int fieldId) {
        // fieldId 0 sets 0x2 and fieldId 46 sets 0x10; both bits lie in the 0x32 mask, so either
        // one refreshes the showStock drawable.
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
        // The flags are snapshotted and zeroed under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        android.graphics.drawable.Drawable beanShowStockMboundView3AndroidDrawableGoodlistDisplayMboundView3AndroidDrawableGoodlistHide = null;
        com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean bean = mBean;
        boolean beanShowStock = false;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // 0x24 is 0x20 (invalidate-all) plus 0x4 (listener), so for example dirtyFlags 0x4 passes
        // this test while 0x2 does not.
        if ((dirtyFlags & 0x24L) != 0) {
                if (listener != null) {
                    // reuse the click stub, pointing it at the current listener
                    if (mOnClickListenerImpl == null) {
                        mOnClickListenerImpl = new OnClickListenerImpl();
                    }
                    // One stub is kept and re-pointed, so replacing the listener does not allocate
                    // a new wrapper.
                    listenerOnClickAndroidViewViewOnClickListener = mOnClickListenerImpl.setValue(listener);
                }
        }
        // 0x32 covers 0x2, 0x10 and 0x20; with a null bean, beanShowStock stays false and the
        // goodlist_hide drawable is chosen.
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
                beanShowStockMboundView3AndroidDrawableGoodlistDisplayMboundView3AndroidDrawableGoodlistHide = ((beanShowStock) ? (getDrawableFromResource(mboundView3, R.drawable.goodlist_display)) : (getDrawableFromResource(mboundView3, R.drawable.goodlist_hide)));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // When the listener is null the stub variable stays null, so these views get their
            // click listeners cleared.
            this.chooseType.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.floatLayout.setListener(listener);
            this.mask.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.showStockTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.sortChooseBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, beanShowStockMboundView3AndroidDrawableGoodlistDisplayMboundView3AndroidDrawableGoodlistHide);
        }
        // The child binding's pending updates run inside this pass, after this layout's own views
        // are set.
        executeBindingsOn(floatLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
