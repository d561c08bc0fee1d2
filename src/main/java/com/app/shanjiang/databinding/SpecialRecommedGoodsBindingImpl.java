/*
 * Feeds a RecommendGoodsViewModel into the goods RecyclerView. Three sources set dirty bits:
 * setViewModel sets 0x1, a BR._all change on the observed items list sets 0x2, and invalidateAll
 * sets 0x4; each asks for a rebind. executeBindings snapshots and clears the bits under the lock,
 * rereads the view model, re-registers the items list at observer slot 0 and passes the values to
 * BindingConfig helpers. Decoration, click listener and layout manager follow only a new view
 * model or a full invalidate.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class SpecialRecommedGoodsBindingImpl extends SpecialRecommedGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_hint_tv, 2);
        // Only the hint and the web view are found by id. The RecyclerView in slot 1 and the root
        // in slot 0 are not in this map, and neither id-found view is bound.
        sViewsWithIds.put(R.id.vis_webview, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SpecialRecommedGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SpecialRecommedGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which executeBindings fills with the view
        // model's items list.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.app.shanjiang.ui.CustomWebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommGoodsRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks, 0x7 and 0x5, so the next pass applies every RecyclerView
                // setting.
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
        // Id 43 is the id setViewModel reports; anything else returns false and changes nothing.
        if (43 == variableId) {
            setViewModel((com.app.shanjiang.viewmodel.RecommendGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.shanjiang.viewmodel.RecommendGoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the items list registered in executeBindings; there is no other
                // slot.
                return onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList ViewModelItems, int fieldId) {
        // Only a change reported with BR._all marks the list dirty and returns true; any other
        // field id returns false and sets no bit.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.viewmodel.RecommendGoodsViewModel viewModel = mViewModel;
        android.databinding.ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null view model leaves every value null, and the helpers then receive nulls.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                }
                // Runs even when the list is null, so losing the view model also drops the
                // listener on the previous list. Replacing the list moves the listener to the new
                // one.
                updateRegistration(0, viewModelItems);

            // Example: a list change alone gives flags 0x2. 0x2 & 0x7 is nonzero, so items and
            // item views are reread, but 0x2 & 0x5 is 0, so decoration, click listener and layout
            // manager are left as they were.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                        // read viewModel.onItemClickListener
                        viewModelOnItemClickListener = viewModel.onItemClickListener;
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.recommGoodsRv, viewModelItemDecoration);
            // The click listener is read from a public field of the view model, while the other
            // values come from getters.
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.recommGoodsRv, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.recommGoodsRv, viewModelLayoutManager);
        }
        // The adapter factory is picked by class name given as a string, and item ids and the view
        // holder factory are both passed as null.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.recommGoodsRv, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModelItems
        flag 2 (0x4L): null
    flag mapping end*/
}
