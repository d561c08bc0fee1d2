/*
 * Binds the retail shop screen's layout to a RetailViewModel. The constructor maps the inflated
 * view tree into an eleven-slot array, hands the views to the base class, and creates two click
 * callbacks that route back into _internalCallbackOnClick by source id. Setting the view model
 * marks a dirty bit and requests a rebind. executeBindings then takes and clears the dirty bits
 * under the object lock, and attaches the click listeners only when the full-rebind bit is set.
 * Clicks read the current view model at click time, so a later setViewModel takes effect without
 * reattaching listeners.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityRetailBindingImpl extends ActivityRetailBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slots 1 and 2 (the
        // two buttons cast below) are not listed here because they are located through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_empty, 3);
        sViewsWithIds.put(R.id.refresh_Layout, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.title_bar_layout, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.noticeview, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 covers slots 0 through 10, matching the highest index put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[9]
            , (com.app.shanjiang.view.NoticeView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            );
        // Clears the tags left on the bound views once mapping has used them to find those views.
        this.btnBulkDist.setTag(null);
        this.btnShareShop.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings sees the full-rebind bit and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-rebind bit 0x4 replaces the all-ones initial
                // value.
                mDirtyFlags = 0x4L;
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
        // 43 is the same id that setViewModel announces through notifyPropertyChanged. Any
        // unmatched id returns false, telling the caller this binding has no such variable.
        if (24 == variableId) {
            setInfo((com.app.shanjiang.retail.model.RetailShopInfoBean) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.RetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.app.shanjiang.retail.model.RetailShopInfoBean Info) {
        // Stores the bean without touching the dirty bits or requesting a rebind.
        this.mInfo = Info;
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.RetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the view-model bit 0x2. executeBindings acts only on 0x4, so for example flags
            // 0x2 & 0x4 = 0 and this rebind leaves the listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter running at the same time lands
            // its bit in the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.app.shanjiang.retail.viewmodel.RetailViewModel viewModel = mViewModel;

        // the click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback2 belongs to btnBulkDist and mCallback1 to btnShareShop, matching the
            // source ids handled in _internalCallbackOnClick.
            this.btnBulkDist.setOnClickListener(mCallback2);
            this.btnShareShop.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.app.shanjiang.retail.viewmodel.RetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With a null view model the share click does nothing instead of throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.shareShop();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.app.shanjiang.retail.viewmodel.RetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // This is the same null guard as case 1; this branch serves btnBulkDist through
                // mCallback2.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.bohuo();
                }
                break;
            }
        }
    }
}
