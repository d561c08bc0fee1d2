/*
 * Binds the fashion brand list screen: a RecyclerView fed from FashionBrandListViewModel, an
 * included title bar and an included empty-state view. Setters and observed changes set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears the bits, pushes only the
 * affected values into the views, and then runs both included bindings. The view model's items
 * list is observed through updateRegistration, so changes to that list set bit 0x2 and rebind the
 * adapter without any setter being called. Invalidation, pending-binding checks and the lifecycle
 * owner are all forwarded to both includes.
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
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.fashionshop.viewmodel.FashionBrandListViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.util.RecyclerViewItemClickSupport;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ActivityFashionBrandListBindingImpl extends ActivityFashionBrandListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots in all. The root in slot 0 holds the title_bar include in slot 3, and the empty
    // layout in slot 2 holds the item_empty_brand include in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {3},
        new int[] {R.layout.title_bar});
    sIncludes.setIncludes(2, 
        new String[] {"item_empty_brand"},
        new int[] {4},
        new int[] {R.layout.item_empty_brand});
    // The refresh layout and the loading view have ids but no expressions, so they go into slots 5
    // and 6 by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh_Layout, 5);
    sViewsWithIds.put(R.id.loading, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The empty-state include, whose hint and listener are set from executeBindings.
   */
  @Nullable
  private final ItemEmptyBrandBinding mboundView2;

  // local field id of viewModel.items
  private static final int VIEW_MODEL_INDEX = 1;
  // local field id of titleBarInclude
  private static final int TITLE_BAR_CHANGEDINCLUDE = 0;

  // dirty flag
  private long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): titleBarInclude
      flag 1 (0x2L): viewModel.items
      flag 2 (0x4L): listener
      flag 3 (0x8L): titleBar
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/

  public ActivityFashionBrandListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 matches the slot count given to sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityFashionBrandListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are tracked: titleBarInclude as id 0 and viewModel.items as id 1, the ids
    // onFieldChange switches on.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[2]
        , (android.support.v7.widget.RecyclerView) bindings[1]
        , (com.app.shanjiang.ui.CustomClipLoading) bindings[6]
        , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[5]
        , (com.app.shanjiang.databinding.TitleBarBinding) bindings[3]
        );
    this.emptyBrandLayout.setTag(null);
    this.fashionBrandRv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.app.shanjiang.databinding.ItemEmptyBrandBinding) bindings[4];
    // Registers the empty-state include as part of this binding, as the base constructor does for
    // the title bar.
    setContainedBinding(this.mboundView2);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-invalidation bit. Every mask tested in executeBindings contains it, so
        // a full invalidation refreshes all views.
        mDirtyFlags = 0x20L;
    }
    // The included bindings keep their own dirty flags, so they must be invalidated separately.
    titleBarInclude.invalidateAll();
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include counts as pending for the whole screen.
    if (titleBarInclude.hasPendingBindings()) {
        return true;
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8, 18 and 43 are binding variable ids. Unknown ids return false, and a value of the wrong
    // type fails the cast.
    if (8 == variableId) {
      setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
    }
    else if (18 == variableId) {
      setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
    }
    else if (43 == variableId) {
      setViewModel((com.app.shanjiang.fashionshop.viewmodel.FashionBrandListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable ViewOnClickListener listener) {
    this.mListener = listener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setTitleBar(@Nullable TitleBarListener titleBar) {
    this.mTitleBar = titleBar;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FashionBrandListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so both includes get the same lifecycle owner as this binding.
    titleBarInclude.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case TITLE_BAR_CHANGEDINCLUDE :
        return onChangeTitleBarInclude((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
      case VIEW_MODEL_INDEX :
        return onChangeViewModelItems((android.databinding.ObservableList<FashionBrandItemModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBarInclude(com.app.shanjiang.databinding.TitleBarBinding TitleBarInclude, int fieldId) {
    // Only fieldId 0 marks the include dirty; for any other property id, false tells the caller
    // nothing here changed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(android.databinding.ObservableList<FashionBrandItemModel> ViewModelItems, int fieldId) {
    // Only fieldId 0 from the items list sets bit 0x2; other ids return false.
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
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so changes that arrive during binding set
      // bits for the next pass.
      mDirtyFlags = 0;
    }
    ViewOnClickListener listener = mListener;
    TitleBarListener titleBar = mTitleBar;
    FashionBrandListViewModel viewModel = mViewModel;
    ItemViewSelector<FashionBrandItemModel> viewModelItemViews = null;
    ObservableList<FashionBrandItemModel> viewModelItems = null;
    RecyclerView.ItemDecoration viewModelItemDecoration = null;
    RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
    LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;

    // 0x32 covers a changed items list, a replaced view model or a full invalidation. With a null
    // viewModel, both values stay null.
    if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
        // Moves the list observer to the current list, removing the previous registration when the
        // list is null. Later changes to the list come back through onFieldChange with local id 1.
        updateRegistration(VIEW_MODEL_INDEX, viewModelItems);

        // Layout manager, click listener and decoration are read only when the view model itself
        // changes or on full invalidation. Example: adding one item sets only 0x2, so 0x32 passes
        // but 0x30 does not, and only the adapter call below runs.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.onItemClickListener
                    viewModelOnItemClickListener = viewModel.onItemClickListener;
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }
        }
    }

    if ((dirtyFlags & 0x30L) != 0) {

        BindingConfig.addItemDecoration(this.fashionBrandRv, viewModelItemDecoration);
        BindingConfig.addOnItemClick(this.fashionBrandRv, viewModelOnItemClickListener);
        BindingConfig.setLayoutManager(this.fashionBrandRv, viewModelLayoutManager);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // The adapter class is passed by name to BindingConfig's factory, and item ids and the
        // view holder factory are passed as null.
        BindingConfig.setAdapter(this.fashionBrandRv, BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.fashionshop.adapter.FashionBrandListAdapter"), (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
    if ((dirtyFlags & 0x20L) != 0) {

            // The hint comes from a fixed string resource, so it is set only on full invalidation.
            this.mboundView2.setHint(getRoot().getResources().getString(R.string.empty_fashion_brand_hint));
    }
    if ((dirtyFlags & 0x24L) != 0) {

        // Runs when the listener bit 0x4 or the full-invalidation bit is set.
        this.mboundView2.setListener(listener);
    }
    if ((dirtyFlags & 0x28L) != 0) {

            this.titleBarInclude.setTitleBar(titleBar);
    }
    // The includes run after this binding has pushed the hint, listener and title bar into them,
    // so they bind the new values in the same pass.
    executeBindingsOn(titleBarInclude);
    executeBindingsOn(mboundView2);
  }
}
