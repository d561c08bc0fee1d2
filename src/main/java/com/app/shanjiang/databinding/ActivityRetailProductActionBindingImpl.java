/*
 * Binds the retail product action screen to a title-bar listener, passes it on to the included
 * title bar binding, and stores the click listener and view model without rebinding. The
 * constructor maps 9 view slots: the root at 0, the empty view at 1, the include at 2 and the
 * other id views at 3 to 8. setTitleBar sets bit 0x4 under the lock and requests a rebind.
 * executeBindings takes the flags, pushes the listener when bit 0x4 or the invalidate-all bit 0x10
 * is set, then runs the include's own pass.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.retail.viewmodel.SelectProductViewModel;

public class ActivityRetailProductActionBindingImpl extends ActivityRetailProductActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 9 matches the slot count given to mapBindings; the include is inside the
        // root (index 0), is tagged "title_bar" and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        // Unlike the include, slot 1 (view_empty) is found by id here, next to slots 3 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_empty, 1);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.ll_share, 5);
        sViewsWithIds.put(R.id.tv_show_num, 6);
        sViewsWithIds.put(R.id.btn_share, 7);
        sViewsWithIds.put(R.id.btn_remover, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRetailProductActionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRetailProductActionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field (id 0) is the included title bar; the views follow the parent
        // constructor's alphabetical parameter order, so btn_remover (slot 8) comes first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass hands the listener to the include.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 and returns true only for a whole-object change (BR._all); other field ids
     * return false.
     */
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which is inside the 0x14 mask, so the next
                // pass resets the title bar listener.
                mDirtyFlags = 0x10L;
        }
        // The include has its own flags, so it is invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 8 = listener, 18 = titleBar, 43 = viewModel
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (18 == variableId) {
            setTitleBar((TitleBarListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((SelectProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for ids the layout doesn't declare.
            return variableSet;
    }

    public void setListener(@Nullable ViewOnClickListener Listener) {
        // Only stores the listener: there is no dirty bit or rebind request, and executeBindings
        // doesn't read it.
        this.mListener = Listener;
    }
    @Override
    public void setTitleBar(@Nullable TitleBarListener titleBar) {
        this.mTitleBar = titleBar;
        synchronized(this) {
            // For example, setTitleBar(l) leaves flags 0x4, and 0x4 & 0x14 = 0x4, so the next pass
            // calls titleLayout.setTitleBar(l).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SelectProductViewModel viewModel) {
        // Stores the model without marking anything dirty.
        this.mViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar include.
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps bits set by later setters for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleLayout.setTitleBar(titleBar);
        }
        // Runs the include's pass after it has received the listener.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 2 (0x4L): titleBar
        flag 4 (0x10L): null
    flag mapping end*/
}
