/*
 * Implements the home_type_item6 binding: a title TextView and a RecyclerView fed from
 * model.data.brandTempViewModel. Three dirty bits drive it: 0x1 when the observed items list
 * reports a change, 0x2 when setModel runs, and 0x4 from invalidateAll. executeBindings walks the
 * model chain with a null check at each step, re-registers the items list as observed field 0, and
 * then applies only the bindings whose bits are set. A list change therefore refreshes just the
 * adapter. The title, decoration, click listener and layout manager are reapplied only after a
 * model change or a full invalidation.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class HomeTypeItem6BindingImpl extends HomeTypeItem6Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is used; the three views are found through layout tags, which the constructor then
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    private long mDirtyFlags = -1L;

    public HomeTypeItem6BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root LinearLayout, 1 the title TextView, 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeTypeItem6BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the items list registered in
        // executeBindings.
        super(bindingComponent, root, 1, (android.support.v7.widget.RecyclerView) bindings[2]);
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
        synchronized (this) {
            // 0x4 passes both the 0x7 and the 0x6 masks, so the next pass reapplies every binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 21 is the generated id of the "model" variable
        if (21 == variableId) {
            // Generics are erased, so only the raw model type is checked here. Model data of
            // another type fails later, when getData's result is assigned to a MallTemplates
            // variable.
            setModel((com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.mall.model.MallTemplateBean.MallTemplates> Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x2 falls inside the 0x6 mask, so a new model redoes every binding, not just the
            // adapter.
            mDirtyFlags |= 0x2L;
        }
        // 21 is the model variable id, so listeners on this binding's model property are told of
        // the change.
        notifyPropertyChanged(21);
        // Schedules a bind pass instead of binding at once.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.mall.model.MallTemplateBean.MallTemplates> modelVar = mModel;
        java.lang.String modelDataTitle = null;
        com.app.shanjiang.fashionshop.viewmodel.BrandTemplatesViewModel modelDataBrandTempViewModel = null;
        com.app.shanjiang.mall.model.MallTemplateBean.MallTemplates modelData = null;
        android.databinding.ObservableList<com.app.shanjiang.mall.model.MallTemplateItemBean> modelDataBrandTempViewModelItems = null;
        android.support.v7.widget.RecyclerView.ItemDecoration modelDataBrandTempViewModelItemDecoration = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory modelDataBrandTempViewModelLayoutManager = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.mall.model.MallTemplateItemBean> modelDataBrandTempViewModelItemViews = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener modelDataBrandTempViewModelOnItemClickListener = null;

        // Any of the three bits requires reading the chain, because the adapter binding below runs
        // for all of them.
        if ((dirtyFlags & 0x7L) != 0) {



                if (modelVar != null) {
                    // read model.data
                    modelData = modelVar.getData();
                }


                if (modelData != null) {
                    // read model.data.brandTempViewModel
                    modelDataBrandTempViewModel = modelData.getBrandTempViewModel();
                }
                // These three values are read only for a model change or full invalidation; a bare
                // list change (0x1) leaves them null but also skips the block that applies them.
                if ((dirtyFlags & 0x6L) != 0) {


                    if (modelDataBrandTempViewModel != null) {
                        // read model.data.brandTempViewModel.itemDecoration
                        modelDataBrandTempViewModelItemDecoration = modelDataBrandTempViewModel.getItemDecoration();
                        // read model.data.brandTempViewModel.layoutManager
                        modelDataBrandTempViewModelLayoutManager = modelDataBrandTempViewModel.getLayoutManager();
                        // read model.data.brandTempViewModel.onItemClickListener
                        modelDataBrandTempViewModelOnItemClickListener = modelDataBrandTempViewModel.onItemClickListener;
                    }
                }


                if (modelDataBrandTempViewModel != null) {
                    // read model.data.brandTempViewModel.items
                    modelDataBrandTempViewModelItems = modelDataBrandTempViewModel.getItems();
                    // read model.data.brandTempViewModel.itemViews
                    modelDataBrandTempViewModelItemViews = modelDataBrandTempViewModel.getItemViews();
                }
                // Runs on every pass, so observation follows whatever list is current; if the
                // model or view model has been replaced, the new list is observed and the old one
                // is dropped.
                updateRegistration(0, modelDataBrandTempViewModelItems);


                if ((dirtyFlags & 0x6L) != 0 && modelData != null) {
                    // read model.data.title
                    modelDataTitle = modelData.getTitle();
                }
        }
        // Example: after setModel, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so this block runs.
        // A list change alone gives 0x1, and 0x1 & 0x6 is 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.fashionBrandRv, modelDataBrandTempViewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.fashionBrandRv, modelDataBrandTempViewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.fashionBrandRv, modelDataBrandTempViewModelLayoutManager);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDataTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for every bit, so a list content change calls setAdapter again with the current
            // items and item views. The adapter class is named by string, and no item ids or
            // view-holder factory are given.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.fashionBrandRv, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(modelDataBrandTempViewModelItemViews), modelDataBrandTempViewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    private boolean onChangeModelDataBrandTempViewModelItems(android.databinding.ObservableList<com.app.shanjiang.mall.model.MallTemplateItemBean> ModelDataBrandTempViewModelItems, int fieldId) {
        // 0 means the whole list changed
        if (fieldId == 0) {
            // Sets only 0x1, so the next pass reruns setAdapter and leaves the title and
            // RecyclerView setup alone.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id is ignored and requests no rebind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the items list registered through updateRegistration(0, ...).
            case 0 :
                return onChangeModelDataBrandTempViewModelItems((android.databinding.ObservableList<com.app.shanjiang.mall.model.MallTemplateItemBean>) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
}
