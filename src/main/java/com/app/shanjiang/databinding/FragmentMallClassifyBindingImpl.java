/*
 * Binds the mall classify fragment layout, which has a root FrameLayout holding a RecyclerView, a
 * refresh layout, a loading view and an included empty-list layout. mapBindings finds the views
 * once. After that, each source of change owns a bit in mDirtyFlags. setViewModel, the observed
 * item list and invalidateAll set their bits and ask for a rebind. executeBindings later takes and
 * clears those bits to choose which BindingConfig calls to repeat. The included empty layout is
 * invalidated, given the lifecycle owner and bound in step with this binding.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.bindingconfig.BindingConfig;

public class FragmentMallClassifyBindingImpl extends FragmentMallClassifyBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: 0 is the root FrameLayout, 1 the RecyclerView, 2 the
        // included empty layout, 3 the refresh layout and 4 the loading view, matching the casts
        // in the private constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_view"},
            new int[] {2},
            new int[] {com.app.shanjiang.R.layout.empty_list_view});
        // Views that have ids but no expressions are looked up into slots 3 and 4; the root and
        // RecyclerView slots are filled from their view tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.classify_refresh_Layout, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMallClassifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the five-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMallClassifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observer slots: 0 for the view model's item list and 1 for
        // the included empty layout, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3]
            , (com.app.shanjiang.databinding.EmptyListViewBinding) bindings[2]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[4]
            );
        // The tag only served to locate this view during mapBindings, so it is cleared once the
        // view is held.
        this.classifyRecyler.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting fully invalid makes the first executeBindings apply every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit and lies in both masks of executeBindings (0x31
                // and 0x30), so plain assignment is enough to re-run everything.
                mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own flags, so it must be invalidated separately or it
        // would not rebind.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts here too, since executeBindings ends by
        // binding it.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 8 = listener, 18 = titleBar, 43 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A wrong value type for a known id fails on the cast, while an unknown id just returns
        // false.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.mall.viewmodel.MallClassifyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * setListener and setTitleBar only store the value: they set no dirty bit, request no rebind,
     * and executeBindings reads neither field.
     */
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
    }
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
    }
    public void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.MallClassifyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls in both masks 0x30 and 0x31, so the adapter, layout manager and click
            // listener are all re-applied.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included layout observes with the same owner as
        // this one.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind; any other slot id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.mall.model.MallClassifyTransBean>) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.EmptyListViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.mall.model.MallClassifyTransBean> ViewModelItems, int fieldId) {
        // fieldId 0 reports a change to the list as a whole; only then is bit 0x1 set, which
        // reruns setAdapter but not the layout manager or click listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.EmptyListViewBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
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
            // Flags are copied and cleared under the lock, so a change arriving while binding sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.mall.viewmodel.MallClassifyListViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.mall.model.MallClassifyTransBean> viewModelItemViews = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        android.databinding.ObservableList<com.app.shanjiang.mall.model.MallClassifyTransBean> viewModelItems = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;

        if ((dirtyFlags & 0x31L) != 0) {



                // With a null view model every value stays null and is passed on as null to the
                // BindingConfig calls below.
                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // This moves the slot 0 observer to the list currently returned by the view model,
                // so replacing the view model stops watching the old list; a null list drops the
                // observation.
                updateRegistration(0, viewModelItems);


                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLayoutManager()
                            viewModelLayoutManager = viewModel.getLayoutManager();
                            // read viewModel.onItemClickListener
                            viewModelOnItemClickListener = viewModel.onItemClickListener;
                        }
                }
        }
        // For example, after setViewModel the flags are 0x10, and 0x10 & 0x30 is nonzero, so these
        // run. After a list change alone the flags are 0x1, and 0x1 & 0x30 is 0, so these are
        // skipped while setAdapter still runs.
        if ((dirtyFlags & 0x30L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.classifyRecyler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.classifyRecyler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The adapter class is named as a string for BindingConfig's factory; item ids and the
            // view holder factory are passed as null.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.classifyRecyler, BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.mall.adapter.ClassifyAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Runs the included empty layout's pending bindings in the same pass, after this layout's
        // own.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
