/*
 * Binds the plus-price screen to a prompt string and a title-bar listener, and passes the listener
 * on to the included title bar binding. The constructor fills 15 view slots: the root at 0, the
 * prompt text at 1, the include at 2 and the id-mapped views at 3 to 14. Setters set a bit in
 * mDirtyFlags under the lock and request a rebind. executeBindings takes and clears those bits and
 * pushes only the values whose bit, or the invalidate-all bit 0x10, is set. It then runs the
 * included binding's own pending work.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.retail.viewmodel.PlusPriceViewModel;

public class ActivityRetailPlusPriceBindingImpl extends ActivityRetailPlusPriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 15 must match the slot count passed to mapBindings; the include sits inside
        // the root view (index 0), is tagged "title_bar" and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        // Maps each view id to its slot in the bindings array; slots 0 to 2 are not listed here
        // because they are found as the root, as a bound view and as the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_type_1, 3);
        sViewsWithIds.put(R.id.rb_plus_10, 4);
        sViewsWithIds.put(R.id.rb_plus_20, 5);
        sViewsWithIds.put(R.id.rb_plus_other, 6);
        sViewsWithIds.put(R.id.rg_type_2, 7);
        sViewsWithIds.put(R.id.rb_price, 8);
        sViewsWithIds.put(R.id.rb_percent, 9);
        sViewsWithIds.put(R.id.ll_input, 10);
        sViewsWithIds.put(R.id.tv_price_key, 11);
        sViewsWithIds.put(R.id.et_input, 12);
        sViewsWithIds.put(R.id.tv_price_percent, 13);
        sViewsWithIds.put(R.id.btn_ok, 14);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityRetailPlusPriceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 15-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRetailPlusPriceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included title bar; the views are
        // passed in the parent constructor's parameter order, not slot order, so btn_ok (slot 14)
        // comes first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioGroup) bindings[7]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags the layout used to locate these views, so they don't keep binding
        // markers after mapping.
        this.mboundView0.setTag(null);
        this.tvPrompt.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings pushes both the prompt and
        // the listener.
        invalidateAll();
    }

    /**
     * Reacts only to a whole-object change (BR._all) by setting bit 0x1 and returning true; any
     * other field id returns false, so no rebind is triggered from here.
     */
    private boolean onChangeTitleBarInclude(com.app.shanjiang.databinding.TitleBarBinding TitleBarInclude, int fieldId) {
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
                // Assigns rather than ORs 0x10; since 0x10 is in both masks (0x18 and 0x12), the
                // next pass sets the title bar listener and the prompt text regardless of earlier
                // bits.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        titleBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this binding's own flags are clear.
        if (titleBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 9 = show, 35 = viewMode, 18 = titleBar
        boolean variableSet = true;
        if (9 == variableId) {
            setShow((String) variable);
        }
        else if (35 == variableId) {
            setViewMode((PlusPriceViewModel) variable);
        }
        else if (18 == variableId) {
            setTitleBar((TitleBarListener) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for ids this layout doesn't declare, so a caller can tell the variable
            // was ignored.
            return variableSet;
    }

    public void setShow(@Nullable String Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with id 9, the same id setVariable maps to show. For example, setShow("x")
        // leaves flags 0x2, and 0x2 & 0x12 is nonzero, so the text is set; 0x2 & 0x18 is 0, so the
        // title bar is left alone.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewMode(@Nullable PlusPriceViewModel viewMode) {
        // Only stores the model: no dirty bit is set and no rebind is requested, and
        // executeBindings doesn't read it.
        this.mViewMode = viewMode;
    }
    public void setTitleBar(@Nullable TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x18 mask, so the next pass hands the listener to the
            // include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes the same lifecycle as this binding.
        titleBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title bar, as reserved by the constructor's field
                // count.
                return onChangeTitleBarInclude((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs after this point
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String show = mShow;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleBarInclude.setTitleBar(titleBar);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrompt, show);
        }
        // Runs after the listener is handed over, so the include's own pass sees the new listener.
        executeBindingsOn(titleBarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarInclude
        flag 1 (0x2L): show
        flag 3 (0x8L): titleBar
        flag 4 (0x10L): null
    flag mapping end*/
}
