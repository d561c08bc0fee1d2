/*
 * Binds the compensate-message layout to a CompensateMessageViewModel; the FrameLayout root holds
 * a RecyclerView, a loading view and an included empty-message layout. Setting the view model, or
 * a change in its item list or in the included binding, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and reads the model values the set bits
 * call for. It hands them to BindingConfig to set the RecyclerView's click listener, layout
 * manager and adapter, then runs the included layout's own bindings.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.user.model.CompensateMessageBean;
import com.app.shanjiang.user.viewmodel.CompensateMessageViewModel;
import com.app.shanjiang.util.RecyclerViewItemClickSupport;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class FragmentCompensateMessageBindingImpl extends FragmentCompensateMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, the RecyclerView at 1 found by tag, the included empty_msg_view
        // at 2, and the loading view at 3 found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"empty_msg_view"},
            new int[] {2},
            new int[] {R.layout.empty_msg_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentCompensateMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCompensateMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: 0 is viewModel.items and 1 is the empty layout, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (EmptyMsgViewBinding) bindings[2]
            , (CustomClipLoading) bindings[3]
            );
        this.compensateRecyler.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit so that the first binding pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the included layout, whose flags are kept apart from these.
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
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 43, the id setViewModel passes to notifyPropertyChanged, is accepted; any other
        // id returns false.
        if (43 == variableId) {
            setViewModel((CompensateMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompensateMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With only 0x4 set, both masks 0xd and 0xc match, so the list, item views, click
            // listener and layout manager are all re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id; returning true marks that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((EmptyMsgViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<CompensateMessageBean> ViewModelItems, int fieldId) {
        // Only field id 0 counts; other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(EmptyMsgViewBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x2, which no mask in executeBindings tests; the included layout is
                    // rebound through executeBindingsOn at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a setter that runs mid-pass set a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompensateMessageViewModel viewModel = mViewModel;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        ObservableList viewModelItems = null;
        ItemViewSelector<CompensateMessageBean> viewModelItemViews = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;

        // 0xd is invalidate all, viewModel or viewModel.items. Example: a list change sets only
        // 0x1, and 0x1 & 0xd is non-zero so the adapter is reset, but 0x1 & 0xc is zero so the
        // click listener and layout manager stay as they were.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.getItemViews()
                    viewModelItemViews = viewModel.getItemViews();
                }
                // Moves the watch on local field 0 to the current list; with a null model, null is
                // registered.
                updateRegistration(0, viewModelItems);

                // Nested inside the outer check; 0xc is a subset of 0xd, so this runs only on
                // invalidate all or a new view model.
                if ((dirtyFlags & 0xcL) != 0) {
                        // onItemClickListener is read as a field of the view model, not through a
                        // getter.
                        if (viewModel != null) {
                            // read viewModel.onItemClickListener
                            viewModelOnItemClickListener = viewModel.onItemClickListener;
                            // read viewModel.layoutManager
                            viewModelLayoutManager = viewModel.getLayoutManager();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null model the listener and layout manager are passed on as null.
            BindingConfig.addOnItemClick(this.compensateRecyler, viewModelOnItemClickListener);
            BindingConfig.setLayoutManager(this.compensateRecyler, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter is named by a class-name string; item ids and holder factory stay null.
            BindingConfig.setAdapter(this.compensateRecyler, BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems,
                    BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"),
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs the included empty-message layout's pending bindings after this layout's.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.items
        0x2L: emptyLayout
        0x4L: viewModel
        0x8L: invalidate all
    flag mapping end*/
}
