/*
 * Binds the favourites layout: a root and an inner LinearLayout, an included title bar binding, a
 * tab layout and a view pager, all found once in five slots. Changes are recorded as dirty bits:
 * 0x1 when the included title bar changes, 0x2 for a new listener and 0x8 for a full invalidation.
 * executeBindings reads and clears these bits under a lock, then pushes the listener into the
 * title bar binding, which also receives each invalidation and lifecycle owner.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityFavorBindingImpl extends ActivityFavorBinding {

    /**
     * Slot 0, the root, includes the title_bar layout, whose binding lands in slot 2 of five.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favor_tab_layout, 3);
        sViewsWithIds.put(R.id.favor_view_pager, 4);
    }

    public ActivityFavorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFavorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for watching the included title bar binding; slots
        // 3, 4 and 2 go to the tab layout, view pager and title bar binding.
        super(bindingComponent, root, 1
                , (SlidingTabLayout) bindings[3]
                , (ViewPager) bindings[4]
                , (TitleBarBinding) bindings[2]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, because the full-invalidation bit covers any bits
            // already pending.
            mDirtyFlags = 0x8L;
        }
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setTitleBar((TitleBarListener) variable);
        } else if (43 == variableId) {
            setViewModel((FavorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleBar(@Nullable TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized (this) {
            // Sets the listener bit so that the next pass forwards the listener to the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FavorViewModel ViewModel) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBarLayout((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBarLayout(TitleBarBinding TitleBarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 means any property of the included binding changed; 0x1 lies
                    // outside the 0xa mask, so the next pass re-executes only the included
                    // binding.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        // 0xa is 0x2 | 0x8. The first pass has flags 0x8, and 0x8 & 0xa = 0x8, so the listener is
        // pushed; a pass with only 0x1 gives 0x1 & 0xa = 0 and skips it.
        if ((dirtyFlags & 0xaL) != 0) {
            titleBarLayout.setTitleBar(titleBar);
        }
        executeBindingsOn(titleBarLayout);
    }
}
