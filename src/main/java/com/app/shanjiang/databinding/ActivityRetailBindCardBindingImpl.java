/*
 * Binds the retail bind-card form. Setters for the title-bar listener, data bean and view model
 * each set one dirty bit and request a rebind. executeBindings reads the snapshot of those bits
 * and updates only the matching views: bean data goes into four edit texts, the view model's text
 * watcher is added to five edit texts, and the title-bar listener goes to the included title bar.
 * Two click callbacks, installed once, route the buttons to the view model through
 * _internalCallbackOnClick.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityRetailBindCardBindingImpl extends ActivityRetailBindCardBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root 0, the five edit texts 1 to 5, the verification-code and bind buttons 6
        // and 7, and the included title bar 8. The loading view is slot 9 and is found by id
        // rather than by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {8},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivityRetailBindCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRetailBindCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field; slot 0 is the included title bar, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[9]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[8]
            );
        this.btnBind.setTag(null);
        this.btnGetVerCode.setTag(null);
        this.etIdcard.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etVerCode.setTag(null);
        this.etZfb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the rebind-all bit, and it replaces the all-ones mask set by the field
                // initializer.
                mDirtyFlags = 0x10L;
        }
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
            setViewModel((com.app.shanjiang.retail.viewmodel.BindCardViewModel) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.BindCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        switch (fieldId) {
            // any property of the included title bar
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean bean = mBean;
        com.app.shanjiang.retail.viewmodel.BindCardViewModel viewModel = mViewModel;
        java.lang.String beanPayeeName = null;
        java.lang.String beanPayeeMobile = null;
        java.lang.String beanPayeeId = null;
        java.lang.String beanPayeeAccount = null;
        android.text.TextWatcher viewModelEditChangedListener = null;

        // 0x14 is bean (0x4) or rebind all (0x10). Example: after setBean the mask is 0x4, so the
        // four text fields are refilled. Meanwhile 0x4 & 0x18 and 0x4 & 0x12 are zero, so watchers
        // and the title bar are skipped.
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null bean the four strings stay null and are still passed to the fields
                // below.
                if (bean != null) {
                    // read bean.payeeName
                    beanPayeeName = bean.getPayeeName();
                    // read bean.payeeMobile
                    beanPayeeMobile = bean.getPayeeMobile();
                    // read bean.payeeId
                    beanPayeeId = bean.getPayeeId();
                    // read bean.payeeAccount
                    beanPayeeAccount = bean.getPayeeAccount();
                }
        }
        // 0x18 is viewModel (0x8) or rebind all (0x10).
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.editChangedListener
                    viewModelEditChangedListener = viewModel.editChangedListener;
                }
        }
        // The click callbacks are fixed objects, so they are attached only on a full rebind. A
        // later setViewModel needs no reattachment because each callback reads mViewModel when
        // clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBind.setOnClickListener(mCallback11);
            this.btnGetVerCode.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The same view-model watcher is added to all five edit texts, including the
            // verification-code field, which takes no text from the bean.
            this.etIdcard.addTextChangedListener(viewModelEditChangedListener);
            this.etName.addTextChangedListener(viewModelEditChangedListener);
            this.etPhone.addTextChangedListener(viewModelEditChangedListener);
            this.etVerCode.addTextChangedListener(viewModelEditChangedListener);
            this.etZfb.addTextChangedListener(viewModelEditChangedListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etIdcard, beanPayeeId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, beanPayeeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, beanPayeeMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etZfb, beanPayeeAccount);
        }
        // 0x12 is titleBar (0x2) or rebind all (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

            this.titleLayout.setTitleBar(titleBar);
        }
        // The included title bar runs its own pending bindings at the end of every pass.
        executeBindingsOn(titleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.shanjiang.retail.viewmodel.BindCardViewModel viewModel = mViewModel;
        // mViewModel is copied to a local before the null check, so a concurrent setter cannot
        // change it between the check and the call. With no view model, a click does nothing.
        boolean viewModelJavaLangObjectNull = false;



        // Source ids other than 1 and 2 match no case and do nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.bindCard();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getVerCode();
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
        flag 4 (0x10L): rebind all
    */
}
