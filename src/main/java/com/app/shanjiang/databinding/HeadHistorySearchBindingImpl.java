/*
 * Binds head_history_search: construction maps the view tree into seven slots, passes six views to
 * the parent's fields, keeps the root LinearLayout privately and schedules a first rebind. Dirty
 * bits record what changed: 0x1 when the listener is set and 0x4 for invalidate-all.
 * executeBindings takes the flags under the lock. When either bit is set, it wraps the current
 * listener in a reused OnClickListenerImpl and installs it on clearKeywordIv. setViewModel sets no
 * bit, and executeBindings reads nothing from the view model.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class HeadHistorySearchBindingImpl extends HeadHistorySearchBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 6 come from view ids. Slot 0 (the root) and slot 1 (clearKeywordIv) are absent
     * because mapBindings finds them by the binding tags placed on views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.history_layout, 2);
        sViewsWithIds.put(R.id.keyword_flowlayout, 3);
        sViewsWithIds.put(R.id.hot_history_layout, 4);
        sViewsWithIds.put(R.id.hot_keyword_flowlayout, 5);
        sViewsWithIds.put(R.id.show_hide_iv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private HeadHistorySearchBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public HeadHistorySearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, clearKeywordIv and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeadHistorySearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the binding tags that mapping relied on, first from clearKeywordIv and then from
        // the root.
        this.clearKeywordIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first executeBindings installs the click handler even if setListener is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 8: id of the "listener" variable, 43: id of the "viewModel" variable
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        // Bit 0x1 makes the next executeBindings rebuild the click handler. The id 8 passed to
        // notifyPropertyChanged matches the listener id in setVariable.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Only schedules executeBindings, so clearKeywordIv picks up the new listener on the next
        // rebind rather than immediately.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel ViewModel) {
        // Stores the reference only. No bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        HeadHistorySearchBindingImpl.OnClickListenerImpl androidViewViewOnClickListener = null;

        // 0x5 combines the listener bit 0x1 and the invalidate-all bit 0x4. For example, after
        // setListener alone the flags are 0x1, and 0x1 & 0x5 is 1, so the handler is rebuilt.
        // After invalidateAll, 0x4 & 0x5 is 4, with the same result.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null listener the local stays null, so clearKeywordIv receives
                // setOnClickListener(null) and any earlier handler is removed.
                if (listener != null) {
                    // read listener::onClick
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new HeadHistorySearchBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.clearKeywordIv.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    /**
     * Adapts ViewOnClickListener to View.OnClickListener, so one instance can be retargeted
     * through setValue on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller install no handler instead of a
            // wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
