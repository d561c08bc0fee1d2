/*
 * Binds the withdraw screen's layout to three variables (a title-bar listener, a card-info bean
 * and a view model) and pushes their values into the views. Each setter stores its variable, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. The included title bar is a
 * nested binding; invalidation, pending state, lifecycle owner and execution are all forwarded to
 * it. Two click listeners, ids 1 and 2, come back through _internalCallbackOnClick to the view
 * model's update and request methods.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.generated.callback.OnClickListener;

public class ActivityRetailWithdrawBindingImpl extends ActivityRetailWithdrawBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots cover every bound or id-tagged view; the title_bar include sits inside
        // the root view at index 0 and lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {8},
            new int[] {R.layout.title_bar});
        // Views that have an id but no binding expression go to slots 9 to 12, so the parent class
        // can expose them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.tv_key1, 10);
        sViewsWithIds.put(R.id.tv_key2, 11);
        sViewsWithIds.put(R.id.tv_key3, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityRetailWithdrawBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 13-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRetailWithdrawBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the title-bar binding, which reports
        // its changes as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[9]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // The tags that marked these views for lookup are cleared once the views are captured.
        this.btnRequest.setTag(null);
        this.btnUpdate.setTag(null);
        this.etMoney.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvKey4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x10 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here; it is inside the masks 0x18, 0x14 and 0x12 as well, so a
                // full invalidate attaches the click listeners and also refreshes every view fed
                // by a variable.
                mDirtyFlags = 0x10L;
        }
        // The nested title bar is invalidated too, so its own views refresh when executeBindingsOn
        // runs at the end of executeBindings.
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
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (23 == variableId) {
            setBean((com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x2 is caught only by mask 0x12 in executeBindings, so only the title-bar
            // listener is pushed again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 matches mask 0x14, which re-reads the four bean strings and resets the four
            // text views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.WithdrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches mask 0x18, which re-reads editChangedListener for the amount field;
            // click handling reads mViewModel directly and does not depend on this bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // fieldId 0 on the nested binding sets bit 0x1 and reports the change as handled; other
        // field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next rebind instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when the bean or view model is null, and the views are then set
        // with null.
        java.lang.String beanPayeeName = null;
        com.app.shanjiang.listener.TitleBarListener titleBarListener = mTitleBar;
        java.lang.String beanPayeeAccount = null;
        com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean bean = mBean;
        android.text.TextWatcher viewModelEditChangedListener = null;
        java.lang.String beanAmountMinDesp = null;
        com.app.shanjiang.retail.viewmodel.WithdrawViewModel viewModel = mViewModel;
        java.lang.String beanBalanceDesp = null;

        // Mask 0x18 means the view model changed (0x8) or everything was invalidated (0x10).
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.editChangedListener
                    viewModelEditChangedListener = viewModel.editChangedListener;
                }
        }
        // Mask 0x14 means the bean changed (0x4) or everything was invalidated. For example, after
        // setBean the flags are 0x4: 0x4 & 0x14 is nonzero but 0x4 & 0x18 is zero, so only the
        // bean's text views update.
        if ((dirtyFlags & 0x14L) != 0) {



                if (bean != null) {
                    // read bean.payeeName
                    beanPayeeName = bean.getPayeeName();
                    // read bean.payeeAccount
                    beanPayeeAccount = bean.getPayeeAccount();
                    // read bean.amountMinDesp
                    beanAmountMinDesp = bean.getAmountMinDesp();
                    // read bean.balanceDesp
                    beanBalanceDesp = bean.getBalanceDesp();
                }
        }
        // These set the payee account, payee name, balance and minimum-amount texts; a null bean
        // writes null to all four.
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanPayeeAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanPayeeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanBalanceDesp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey4, beanAmountMinDesp);
        }
        // The click listeners are attached only on a full invalidate, because the callbacks are
        // final fields that never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnRequest.setOnClickListener(mCallback8);
            this.btnUpdate.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The view model's watcher is added to the amount field whenever the view model
            // changes or everything is invalidated.
            this.etMoney.addTextChangedListener(viewModelEditChangedListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Mask 0x12 means the title-bar listener changed (0x2) or everything was invalidated.
            this.titleLayout.setTitleBar(titleBarListener);
        }
        // The nested binding runs its own pending bindings after this layout's, on every pass.
        executeBindingsOn(titleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.app.shanjiang.retail.viewmodel.WithdrawViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 1 is the listener attached to btnUpdate. mViewModel is read into a local so the
            // null check and the call see the same object; a null view model makes the click do
            // nothing.
            case 1: {
                // viewModel
                com.app.shanjiang.retail.viewmodel.WithdrawViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;
                // viewModel != null
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {




                    viewModel1.update();
                }
                break;
            }
            // Id 2 is the listener attached to btnRequest, and it uses the view model read at the
            // top of the method.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.request();
                }
                break;
            }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): bean
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
