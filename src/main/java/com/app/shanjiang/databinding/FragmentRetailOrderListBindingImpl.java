/*
 * Binds a fragment layout to a view model and a click listener; the root FrameLayout holds an
 * order RecyclerView, an included empty-view binding, a refresh layout and a loading view. Setters
 * and list-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits under the lock and reruns only the view updates whose masks they hit.
 * Each pass that reads the items list registers it again as local field 0, so later list changes
 * come back through onFieldChange. The included empty layout gets the same invalidation, lifecycle
 * owner and execution as this binding.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.model.RetailOrderDataModel;

public class FragmentRetailOrderListBindingImpl extends FragmentRetailOrderListBinding  {

    /**
     * Says that the root, slot 0, includes the empty-view layout into slot 2 of the five-slot
     * bindings array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the refresh layout and loading view ids to slots 3 and 4 of that same array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"retail_order_empty_view"},
            new int[] {2},
            new int[] {R.layout.retail_order_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_refresh_Layout, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRetailOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the mapped slots into the base-class fields. The local field count of 2 covers the
     * items list (0) and the empty layout (1) handled in onFieldChange.
     */
    private FragmentRetailOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.app.shanjiang.databinding.RetailOrderEmptyViewBinding) bindings[2]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on the bound views once their slots have been read.
        this.mboundView0.setTag(null);
        this.orderRecyler.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone falls inside every mask in
                // executeBindings (0x19, 0x18, 0x14), so the next pass redoes all view updates.
                mDirtyFlags = 0x10L;
        }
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
        // Pending work in the included empty layout also counts, because this binding's
        // executeBindings runs it.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the one setListener announces and 43 the one setViewModel announces. Any other
        // id is left unset and reported with false.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.RetailOrderFragmentViewModel) variable);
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
            // Bit 0x4 hits only mask 0x14, so a new listener updates the empty layout but leaves
            // the adapter, item-click listener and decoration alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.RetailOrderFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 hits masks 0x19 and 0x18, so a new view model rereads items, item views,
            // click listener and decoration, while the listener mask 0x14 is not hit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items list registered in executeBindings and 1 is the contained
        // empty layout; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<RetailOrderDataModel>) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.RetailOrderEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<RetailOrderDataModel> ViewModelItems, int fieldId) {
        // Only field id 0 marks the list dirty. Bit 0x1 falls inside mask 0x19 alone, so a list
        // change resets the adapter without re-adding the click listener or decoration.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.RetailOrderEmptyViewBinding EmptyLayout, int fieldId) {
        // Sets bit 0x2, which no mask in executeBindings tests, so the rebind it triggers only
        // reaches the final executeBindingsOn call.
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
        // The flags are copied and zeroed under the same lock the setters use. A change made
        // during this pass therefore sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<RetailOrderDataModel> viewModelItemViews = null;
        android.databinding.ObservableList<RetailOrderDataModel> viewModelItems = null;
        com.app.shanjiang.retail.viewmodel.RetailOrderFragmentViewModel viewModel = mViewModel;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener retailOrderListAdapterViewModelOnItemClickListener = null;

        // Example: a list change leaves dirtyFlags at 0x1. Since 0x1 & 0x19 is 0x1 this block runs
        // and the adapter is reset later, while 0x1 & 0x18 is 0, so click listener and decoration
        // are skipped.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Runs even when viewModel is null, passing a null list in that case.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onItemClickListener
                    retailOrderListAdapterViewModelOnItemClickListener = viewModel.onItemClickListener;
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.emptyLayout.setListener(listener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null view model both values passed here are null.
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.orderRecyler, retailOrderListAdapterViewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.orderRecyler, viewModelItemDecoration);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter class is chosen by the name string given to the factory. A null view
            // model leaves item views and items null here.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.orderRecyler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.retail.adapter.RetailOrderListAdapter"), null, null);
        }
        // The included layout is executed on every pass, whatever bits were set.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
