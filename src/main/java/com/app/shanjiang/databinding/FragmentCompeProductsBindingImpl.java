/*
 * Binds a fragment layout to a CompeProductsViewModel and a click listener; the RelativeLayout
 * root holds a RecyclerView, a refresh layout, a loading view and an included floating-action
 * layout. Setters store a value, set a bit in mDirtyFlags and request a rebind, and list changes
 * reported through onFieldChange set bits the same way. executeBindings later takes and clears the
 * flags under the lock and reads only the view-model values whose bits are set. It pushes them
 * into the RecyclerView through BindingConfig, then forwards the listener to the included binding
 * and runs that binding's pending work.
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
import android.widget.RelativeLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.fashionshop.adapter.BindingAdapterItem;
import com.app.shanjiang.fashionshop.viewmodel.CompeProductsViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.ui.CustomClipLoading;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class FragmentCompeProductsBindingImpl extends FragmentCompeProductsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; slot 0 (the root) includes floating_action, which mapBindings places
        // at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"floating_action"},
            new int[] {2},
            new int[] {R.layout.floating_action});
        // These views are found by id rather than by tag: the refresh layout goes to slot 3 and
        // the loading view to slot 4, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_Layout, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentCompeProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the five-slot array that the private constructor unpacks into the
        // typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCompeProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (FloatingActionBinding) bindings[2]
            , (CustomClipLoading) bindings[4]
            , (BGARefreshLayout) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.compeProductsRv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by invalidating, so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the single 0x20 bit is part of every mask in
                // executeBindings, so it alone covers all branches.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        floatingActionIc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, even when this binding's own flags are
        // clear.
        if (floatingActionIc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter; ids 8 and 43 are the ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type makes
        // the cast throw.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (18 == variableId) {
            setTitleBar((TitleBarListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((CompeProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 only reaches the floating-action listener branch, whose mask is 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitleBar(@Nullable TitleBarListener TitleBar) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mTitleBar = TitleBar;
    }
    @Override
    public void setViewModel(@Nullable CompeProductsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x10 set, 0x10 & 0x32 and 0x10 & 0x30 are non-zero, so items,
            // item views, layout manager and decoration are all re-read, while 0x10 & 0x24 is zero
            // and the listener is left as it was.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        floatingActionIc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included floating-action binding and 1 is viewModel.items, the id
        // used in updateRegistration; a true return means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFloatingActionIc((FloatingActionBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFloatingActionIc(FloatingActionBinding FloatingActionIc, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<BindingAdapterItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A list change sets 0x2, which matches the adapter branch (mask 0x32) but not
                    // the layout-manager branch (mask 0x30).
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
            // Reading and zeroing under the lock means a setter that runs during the pass sets a
            // fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewOnClickListener listener = mListener;
        CompeProductsViewModel viewModel = mViewModel;
        ObservableList viewModelItems = null;
        ItemViewSelector<BindingAdapterItem> viewModelItemViews = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        RecyclerView.ItemDecoration viewModelItemDecoration = null;

        // 0x32 combines invalidate all, a new view model and a change in viewModel.items.
        if ((dirtyFlags & 0x32L) != 0) {
                // With a null view model every value stays null and is still passed to
                // BindingConfig below.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                }
                // Moves the watch on local field 1 to the current list, so swapping the list
                // follows the new one.
                updateRegistration(1, viewModelItems);
        }
        // 0x30 covers only invalidate all and a new view model; a list change alone skips these
        // reads.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The decoration is applied before the layout manager, both only when the view model
            // changes or everything is invalidated.
            BindingConfig.addItemDecoration(this.compeProductsRv, viewModelItemDecoration);
            BindingConfig.setLayoutManager(this.compeProductsRv, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The adapter class is given to BindingConfig as a name string rather than a type;
            // item ids and view-holder factory are left null.
            BindingConfig.setAdapter(this.compeProductsRv, BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems,
                    BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.fashionshop.adapter.CompeProductsAdapter"),
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Runs only on invalidate all or a new listener (mask 0x24).
            this.floatingActionIc.setListener(listener);
        }
        // Runs the included layout's own pending bindings after this layout's values are set.
        executeBindingsOn(floatingActionIc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: floatingActionIc
        0x2L: viewModel.items
        0x4L: listener
        0x10L: viewModel
        0x20L: invalidate all
    flag mapping end*/
}
