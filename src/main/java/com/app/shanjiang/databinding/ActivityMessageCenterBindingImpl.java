/*
 * Binds the message center screen. It locates the views and records which inputs changed as bits
 * in a dirty-flag long. On executeBindings it pushes the view model's list, item layouts,
 * decoration, click listener and layout manager onto the RecyclerView through BindingConfig
 * helpers. The bits are set as follows: 0x1 by a change reported by the included title bar
 * binding, 0x2 by the view model's observable item list, 0x4 by setViewModel and 0x8 by
 * invalidateAll. Each executeBindings ends by running the title bar binding's own pending
 * bindings.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityMessageCenterBindingImpl extends ActivityMessageCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in total; slot 1, the LinearLayout, hosts the title_bar include, and
        // that include's binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {R.layout.title_bar});
        // Views located by id: the content frame goes to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMessageCenterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a five-entry array indexed by the slots
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMessageCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 is the title bar binding and 1 is the view model's item
        // list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags that were used to locate the bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.messageTypeRecylerview.setTag(null);
        // Tags the root with this binding so a later lookup on the same view finds it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, even while the
        // view model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 on its own satisfies both the 0xe and
                // the 0xc masks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its next pass also refreshes everything.
        titleBarLayoutIc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; otherwise the included title bar may still
            // have work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayoutIc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 43 is handled here; any other id returns false, which tells the caller
        // the variable was not applied.
        if (43 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.MessageCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.MessageCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 selects both the adapter block and the decoration, click and layout-manager
            // block in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included title bar binding observes on the same
        // lifecycle.
        titleBarLayoutIc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title bar binding.
                return onChangeTitleBarLayoutIc((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.user.model.MessageTypeResponce>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayoutIc(com.app.shanjiang.databinding.TitleBarBinding TitleBarLayoutIc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is tested by no mask in executeBindings; the included binding still
                    // refreshes through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.user.model.MessageTypeResponce> ViewModelItems, int fieldId) {
        // Only fieldId 0 counts as a change; the return value reports whether this binding became
        // dirty.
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
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets bits again for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.user.viewmodel.MessageCenterViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.user.model.MessageTypeResponce> viewModelItemViews = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        android.databinding.ObservableList<com.app.shanjiang.user.model.MessageTypeResponce> viewModelItems = null;

        // 0xe covers a list change, a new view model or a full invalidation. For example, a list
        // change alone (0x2) rereads the items here, but 0x2 & 0xc = 0 skips the inner block.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves the list observation to the current list, or drops it when the view model
                // or its list is null, so a replaced list no longer marks this binding dirty.
                updateRegistration(1, viewModelItems);
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.onItemClickListener
                    viewModelOnItemClickListener = viewModel.onItemClickListener;
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only for a new view model or a full invalidation; with a null view model these
            // helpers receive nulls.
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.messageTypeRecylerview, viewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.messageTypeRecylerview, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.messageTypeRecylerview, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Rebuilds the adapter on any list-related change, using the adapter class named by
            // the string and passing no item ids or view holder factory.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.messageTypeRecylerview, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs last and on every pass, so the included title bar refreshes even when no bit of
        // this binding is set.
        executeBindingsOn(titleBarLayoutIc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
