/*
 * Binds the history-search screen's layout to four variables: a click listener, a keyword view
 * model, a search-data view model and a history-search view model. Each setter or observed-field
 * callback sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the lock and pushes only the affected values into the two recycler views, the
 * cancel and keyword text views and the two included layouts. Text typed into searchCompleteTv
 * flows back into viewModel.keyword through an inverse listener. The included bindings are
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.app.shanjiang.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.mall.viewmodel.KeywordViewModel;
import com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel;
import com.app.shanjiang.mall.viewmodel.SearchDataViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class ActivityHistorySearchBindingImpl extends ActivityHistorySearchBinding  {

    /**
     * Slot 4 (toolbarLayout) includes head_history_search, whose binding lands in slot 7. Slot 1
     * (mboundView1) includes keyword_goods_special, whose binding lands in slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots, numbered 0 to 12, which must match the count passed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4, 
            new String[] {"head_history_search"},
            new int[] {7},
            new int[] {R.layout.head_history_search});
        sIncludes.setIncludes(1, 
            new String[] {"keyword_goods_special"},
            new int[] {8},
            new int[] {R.layout.keyword_goods_special});
        // Views known only by id go to slots 9 to 12, so the base class gets references to them
        // even though no expression binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seach_bar_layout, 9);
        sViewsWithIds.put(R.id.coordinator_layout, 10);
        sViewsWithIds.put(R.id.coord_layout, 11);
        sViewsWithIds.put(R.id.app_bar_layout, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The LinearLayout in slot 1 that hosts the keyword_goods_special include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener searchCompleteTvandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the TextView's current text into viewModel.keyword. If the view model or its
        // keyword field is null, the typed text is dropped. Setting the field fires its observer
        // (local id 1), which sets bit 0x2 and schedules a rebind that writes the keyword back to
        // the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.get()
            //         is viewModel.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(searchCompleteTv);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyword
            android.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
            // viewModel
            com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel viewModel = mViewModel;
            // viewModel.keyword != null
            boolean viewModelJavaLangObjectNull1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeyword = viewModel.getKeyword();

                viewModelJavaLangObjectNull1 = (viewModelKeyword) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModelKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits are 0x1 dataLayout, 0x2 viewModel.keyword, 0x4 headKeywordLayout, 0x8 viewModel.items,
     * 0x10 keyViewModel.items, 0x20 listener, 0x40 keyViewModel, 0x80 dataViewModel, 0x100
     * viewModel and 0x200 full rebind. The initial -1 has every bit set, so the binding counts as
     * pending before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills a 13-element array using sIncludes and sViewsWithIds. The
     * private constructor then casts each slot to its view type.
     */
    public ActivityHistorySearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHistorySearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.support.design.widget.AppBarLayout) bindings[12]
            , (android.support.design.widget.CoordinatorLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.app.shanjiang.databinding.KeywordGoodsSpecialBinding) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.app.shanjiang.databinding.HeadHistorySearchBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.app.shanjiang.ui.SearchTextView) bindings[3]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[4]
            );
        // Clears the tags that were used to locate the bound views once those views are held in
        // fields.
        this.guessGoodsRecycler.setTag(null);
        this.guessKeyRecycler.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.searchCancelTv.setTag(null);
        this.searchCompleteTv.setTag(null);
        this.toolbarLayout.setTag(null);
        // Attaches this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass so every view receives its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x200 rather than OR-ing it in. Every mask tested in executeBindings
                // includes 0x200, so all branches run on the next pass.
                mDirtyFlags = 0x200L;
        }
        // The included bindings are executed from this one's executeBindings, so they must also be
        // marked for a full pass.
        headKeywordLayout.invalidateAll();
        dataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or either included binding still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headKeywordLayout.hasPendingBindings()) {
            return true;
        }
        if (dataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 8 listener, 4 keyViewModel, 20 dataViewModel, 43 viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use. A variable of the wrong type for a
        // known id fails the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (4 == variableId) {
            setKeyViewModel((KeywordViewModel) variable);
        }
        else if (20 == variableId) {
            setDataViewModel((SearchDataViewModel) variable);
        }
        else if (43 == variableId) {
            setViewModel((MallHistorySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers of the property id, then request a rebind. Assigning the same value again
     * still marks the bit.
     */
    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x40 makes the next pass refresh keyword-list decoration, click listener, layout manager
     * and adapter.
     */
    public void setKeyViewModel(@Nullable KeywordViewModel KeyViewModel) {
        this.mKeyViewModel = KeyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only forwards the value to the dataLayout include.
     */
    public void setDataViewModel(@Nullable SearchDataViewModel DataViewModel) {
        this.mDataViewModel = DataViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x100 covers every branch that reads viewModel: keyword, items, layout manager, item
     * click and the head include.
     */
    public void setViewModel(@Nullable MallHistorySearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner, so their observations follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headKeywordLayout.setLifecycleOwner(lifecycleOwner);
        dataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. In this file, 1 is
        // viewModel.keyword, 3 is viewModel.items and 4 is keyViewModel.items. A true result means
        // a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataLayout((com.app.shanjiang.databinding.KeywordGoodsSpecialBinding) object, fieldId);
            case 1 :
                return onChangeViewModelKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHeadKeywordLayout((com.app.shanjiang.databinding.HeadHistorySearchBinding) object, fieldId);
            case 3 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean>) object, fieldId);
            case 4 :
                return onChangeKeyViewModelItems((android.databinding.ObservableList<com.app.shanjiang.mall.model.KeywordBean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeDataLayout(com.app.shanjiang.databinding.KeywordGoodsSpecialBinding DataLayout, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the bit. Changes to single
        // properties return false and trigger nothing here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(android.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeadKeywordLayout(com.app.shanjiang.databinding.HeadHistorySearchBinding HeadKeywordLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean> ViewModelItems, int fieldId) {
        // The list observer reports with fieldId 0, so any change to the list contents sets 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyViewModelItems(android.databinding.ObservableList<com.app.shanjiang.mall.model.KeywordBean> KeyViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeywordGet = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory keyViewModelLayoutManager = null;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.mall.model.KeywordBean> keyViewModelItemViews = null;
        com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel viewModel = mViewModel;
        com.app.shanjiang.mall.viewmodel.SearchDataViewModel dataViewModel = mDataViewModel;
        com.app.shanjiang.mall.viewmodel.KeywordViewModel keyViewModel = mKeyViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.mall.model.MallGoodsInfoBean> viewModelItemViews = null;
        android.databinding.ObservableList viewModelItems = null;
        android.databinding.ObservableList keyViewModelItems = null;
        android.support.v7.widget.RecyclerView.ItemDecoration keyViewModelItemDecoration = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener keyViewModelOnItemClickListener = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        OnClickListenerImpl listenerViewOnClickAndroidViewView = null;

        // 0x220 means the listener changed or a full pass is due. One OnClickListenerImpl is
        // created lazily and reused, with its target swapped on each pass.
        if ((dirtyFlags & 0x220L) != 0) {

                if (listener != null) {
                    // read listener::viewOnClick
                    listenerViewOnClickAndroidViewView = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // 0x250 means the keyword list changed (0x10), keyViewModel changed (0x40) or a full pass
        // is due. For example, adding an item gives flags 0x10: the 0x250 test passes and the
        // 0x240 test fails, so only the items and adapter are refreshed.
        if ((dirtyFlags & 0x250L) != 0) {

                if ((dirtyFlags & 0x240L) != 0) {

                        if (keyViewModel != null) {
                            // read keyViewModel.itemDecoration
                            keyViewModelItemDecoration = keyViewModel.getItemDecoration();
                            // read keyViewModel.onItemClickListener
                            keyViewModelOnItemClickListener = keyViewModel.onItemClickListener;
                            // read keyViewModel.layoutManager
                            keyViewModelLayoutManager = keyViewModel.getLayoutManager();
                        }
                }

                if (keyViewModel != null) {
                    // read keyViewModel.itemViews
                    keyViewModelItemViews = keyViewModel.getItemViews();
                    // read keyViewModel.items
                    keyViewModelItems = keyViewModel.getItems();
                }
                // Moves the observer from the old list to the current one, or drops it when null,
                // so later list changes arrive as field 4.
                updateRegistration(4, keyViewModelItems);
        }
        // 0x30a means keyword (0x2), goods items (0x8), viewModel (0x100) or a full pass.
        if ((dirtyFlags & 0x30aL) != 0) {


                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.keyword
                            viewModelKeyword = viewModel.getKeyword();
                        }
                        // Re-registering under id 1 is what routes keyword edits to
                        // onChangeViewModelKeyword. When viewModel or its keyword field is null,
                        // the observer is removed and the text is set to null.
                        updateRegistration(1, viewModelKeyword);


                        if (viewModelKeyword != null) {
                            // read viewModel.keyword.get()
                            viewModelKeywordGet = viewModelKeyword.get();
                        }
                }
                // 0x308 means the goods list or the view model itself changed. Re-registering id 3
                // tracks the current list.
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemViews
                            viewModelItemViews = viewModel.getItemViews();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        updateRegistration(3, viewModelItems);
                }
                if ((dirtyFlags & 0x300L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.layoutManager
                            viewModelLayoutManager = viewModel.getLayoutManager();
                            // read viewModel.onItemClickListener
                            viewModelOnItemClickListener = viewModel.onItemClickListener;
                        }
                }
        }
        // Only a new dataViewModel or a full pass forwards it to the include.
        if ((dirtyFlags & 0x280L) != 0) {

            this.dataLayout.setDataViewModel(dataViewModel);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // One listener is shared by both includes and the cancel text view. A null listener
            // leaves the cancel view with a null click listener.
            this.dataLayout.setListener(listener);
            this.headKeywordLayout.setListener(listener);
            this.searchCancelTv.setOnClickListener(listenerViewOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Item click and layout manager are reapplied only when viewModel itself changes or on
            // a full pass, not on list or keyword edits.
            BindingConfig.addOnItemClick(this.guessGoodsRecycler, viewModelOnItemClickListener);
            BindingConfig.setLayoutManager(this.guessGoodsRecycler, viewModelLayoutManager);
            this.headKeywordLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The goods recycler's adapter is resolved from the class name string. Item ids and
            // the view holder factory are passed as null.
            BindingConfig.setAdapter(this.guessGoodsRecycler, BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems,
                    BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.mall.adapter.MallGoodsAdapter"),
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // Decoration, item click and layout manager for the keyword recycler come from
            // keyViewModel and change only with 0x40 or 0x200.
            BindingConfig.addItemDecoration(this.guessKeyRecycler, keyViewModelItemDecoration);
            BindingConfig.addOnItemClick(this.guessKeyRecycler, keyViewModelOnItemClickListener);
            BindingConfig.setLayoutManager(this.guessKeyRecycler, keyViewModelLayoutManager);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            // Runs for a list change or a view model change, so the adapter always sees the
            // current items.
            BindingConfig.setAdapter(this.guessKeyRecycler, BindingConfig.toItemViewArg(keyViewModelItemViews), keyViewModelItems,
                    BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"),
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Pushes the keyword into the view. Combined with the inverse listener, this keeps
            // field and text in step in both directions.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchCompleteTv, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The watcher feeds typed text to searchCompleteTvandroidTextAttrChanged. That
            // listener is a fixed field, so the watcher is installed only on a full pass.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchCompleteTv, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchCompleteTvandroidTextAttrChanged);
        }
        // The includes run after this binding has given them their new variables, so they apply
        // those values in the same pass.
        executeBindingsOn(headKeywordLayout);
        executeBindingsOn(dataLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The callback clicks are forwarded to. It is replaced on each listener rebind.
         */
        private ViewOnClickListener value;
        /**
         * Returns null for a null target, so the view gets no listener at all rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onClick(arg0); 
        }
    }
}
