package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Binds the item_brand_style row: a title TextView shows model.data.title, and the RecyclerView
 * gets its decoration, click listener, layout manager and adapter from model.data.viewModel. Only
 * the view model's items list is observed (local field 0), so list changes come back through
 * onFieldChange and mark bit 0x1. setModel marks 0x2 and invalidateAll sets 0x8. executeBindings
 * snapshots the bits and uses the masks 0xa and 0xb to decide whether to rebuild only the adapter
 * or every RecyclerView setting as well.
 */
public class ItemBrandStyleBindingImpl extends ItemBrandStyleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // pullLeftendview has no binding expression but still needs a field, so it is mapped by id
        // to slot 3 of the bindings array.
        sViewsWithIds.put(R.id.pullLeftendview, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    // state
    private long mDirtyFlags = -1L;

    public ItemBrandStyleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 4 holds the root LinearLayout at 0, the title TextView at 1, the
        // RecyclerView at 2 and the PullLeftEndView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBrandStyleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observed object, the items list.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.app.shanjiang.fashionshop.widget.PullLeftEndView) bindings[3]
            );
        this.fashionBrandRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both masks that executeBindings tests (0xa and 0xb), so one
                // bit forces a full rebind.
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
        // Id 21 goes to setModel and id 43 to setViewModel; any other id returns false.
        if (21 == variableId) {
            setModel((com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.TrendBrandsModel>) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.fashionshop.viewmodel.BrandStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.TrendBrandsModel> Model) {
        // The model itself is not registered for changes; only calling this setter marks 0x2.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.BrandStyleViewModel ViewModel) {
        // Only stores the field; executeBindings reaches the view model through
        // model.getData().getViewModel(), not through this field.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the items list, is observed; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDataViewModelItems((android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDataViewModelItems(android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel>> ModelDataViewModelItems, int fieldId) {
        // Only change notifications with field id 0 mark 0x1 and report the change as handled;
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive while bindings
        // run mark a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDataTitle = null;
        com.app.shanjiang.fashionshop.model.TrendBrandsModel modelData = null;
        com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.TrendBrandsModel> model = mModel;
        com.app.shanjiang.fashionshop.viewmodel.BrandStyleViewModel viewModel = null;
        android.databinding.ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel>> viewModelItemViews = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;

        // 0xb covers the list-change, model and full bits. For example, an items change leaves
        // dirtyFlags at 0x1: 0x1 & 0xb is nonzero, so the chain is re-read and the adapter reset,
        // but 0x1 & 0xa is 0, so the title and RecyclerView settings stay.
        if ((dirtyFlags & 0xbL) != 0) {



                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }


                // A null model or null data leaves viewModel null, and every value read from it
                // below stays null.
                if (modelData != null) {
                    // read model.data.viewModel
                    viewModel = modelData.getViewModel();
                }


            // Decoration, click listener and layout manager are read only when the model was
            // replaced or everything is dirty (0x2 or 0x8).
            if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    // read model.data.viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                    // read model.data.viewModel.onItemClickListener
                    viewModelOnItemClickListener = viewModel.onItemClickListener;
                    // read model.data.viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }
                if (viewModel != null) {
                    // read model.data.viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read model.data.viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves the listener on local field 0 to the items list just read, so later
                // changes to that list set 0x1.
                updateRegistration(0, viewModelItems);
            if ((dirtyFlags & 0xaL) != 0) {
                if (modelData != null) {
                    // read model.data.title
                    modelDataTitle = modelData.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // The decoration, click listener and layout manager are applied only under the
                // same 0xa mask they were read under, so a list change alone does not apply them
                // again.
                com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.fashionBrandRv, viewModelItemDecoration);
                com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.fashionBrandRv, viewModelOnItemClickListener);
                com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.fashionBrandRv, viewModelLayoutManager);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDataTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The adapter is set with the item views, the items and a factory built from the
            // BrandStyleAdapter class name; both item ids and the view holder factory are passed
            // as null.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.fashionBrandRv, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.fashionshop.adapter.BrandStyleAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
