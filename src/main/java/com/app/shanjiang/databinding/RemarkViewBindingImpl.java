/*
 * Connects the remark_view layout to a RemarkViewModel and a click listener. Text in four
 * EditTexts and the visibility of two check icons follow ObservableFields inside the view model's
 * remarks bean, and edits flow back into those fields. Every setter call or observed field change
 * ORs a bit into mDirtyFlags under a lock and asks for a rebind. executeBindings later takes and
 * clears the flags, then updates only the views whose mask bits are set. Four
 * InverseBindingListener fields carry typed text back into the bean, and one cached
 * OnClickListenerImpl forwards clicks from six views to the current ViewOnClickListener.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.viewmodel.RemarkViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;

public class RemarkViewBindingImpl extends RemarkViewBinding {

    /**
     * No included layouts are mapped. sViewsWithIds places the four views found by id in slots 13
     * to 16 of the bindings array, and mapBindings fills the remaining slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 13);
        sViewsWithIds.put(R.id.personal_layout, 14);
        sViewsWithIds.put(R.id.layout_hide, 15);
        sViewsWithIds.put(R.id.company_invoice_layout, 16);
    }

    /**
     * Cached click adapter that is reused across rebinds. It is created lazily the first time a
     * non-null listener is bound.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Root ScrollView from slot 0 of the bindings array; it is kept here only so its tag can be
     * cleared.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Runs when invoiceCodeEdit's text changes and copies the new text into
     * viewModel.remarksBean.invoiceCode. Each link of that chain is null-checked, so with no view
     * model, no bean or no field the typed text is simply not stored.
     */
    private InverseBindingListener invoiceCodeEditandroidTextAttrChanged =
            new InverseBindingListener() {

                @Override
                public void onChange() {
                    // Inverse of viewModel.remarksBean.invoiceCode
                    String callbackArg_0 = TextViewBindingAdapter.getTextString(invoiceCodeEdit);
                    // localize variables for thread safety
                    // viewModel
                    com.app.shanjiang.goods.viewmodel.RemarkViewModel viewModel = mViewModel;
                    // viewModel.remarksBean.invoiceCode != null
                    boolean viewModelRemarksBeanInvoiceCodeJavaLangObjectNull = false;
                    // viewModel.remarksBean.invoiceCode
                    android.databinding.ObservableField<java.lang.String> viewModelRemarksBeanInvoiceCode = null;
                    // viewModel.remarksBean
                    com.app.shanjiang.model.RemarksBean viewModelRemarksBean = null;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelRemarksBean = viewModel.getRemarksBean();

                        if (viewModelRemarksBean != null) {


                            viewModelRemarksBeanInvoiceCode = viewModelRemarksBean.getInvoiceCode();

                            viewModelRemarksBeanInvoiceCodeJavaLangObjectNull = (viewModelRemarksBeanInvoiceCode) != (null);
                            if (viewModelRemarksBeanInvoiceCodeJavaLangObjectNull) {


                                // Setting the field notifies its observer, so onFieldChange marks
                                // bit 0x8 and schedules a rebind. That rebind writes the same text
                                // back, and the adapter's setText leaves the view alone when the
                                // content already matches.
                                viewModelRemarksBeanInvoiceCode.set(((java.lang.String) (callbackArg_0)));
                            }
                        }
                    }
                }
            };
    /**
     * Same pattern for invoiceTitleEdit, but the text is stored in invoiceCompany, which later
     * fills this same EditText under mask 0x184.
     */
    private InverseBindingListener invoiceTitleEditandroidTextAttrChanged =
            new InverseBindingListener() {

                @Override
                public void onChange() {
                    // Inverse of viewModel.remarksBean.invoiceCompany
                    String callbackArg_0 = TextViewBindingAdapter.getTextString(invoiceTitleEdit);
                    // localize variables for thread safety
                    // viewModel
                    com.app.shanjiang.goods.viewmodel.RemarkViewModel viewModel = mViewModel;
                    // viewModel.remarksBean.invoiceCompany
                    android.databinding.ObservableField<java.lang.String> viewModelRemarksBeanInvoiceCompany = null;
                    // viewModel.remarksBean.invoiceCompany != null
                    boolean viewModelRemarksBeanInvoiceCompanyJavaLangObjectNull = false;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.remarksBean
                    com.app.shanjiang.model.RemarksBean viewModelRemarksBean = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelRemarksBean = viewModel.getRemarksBean();

                        if (viewModelRemarksBean != null) {


                            viewModelRemarksBeanInvoiceCompany = viewModelRemarksBean.getInvoiceCompany();

                            viewModelRemarksBeanInvoiceCompanyJavaLangObjectNull = (viewModelRemarksBeanInvoiceCompany) != (null);
                            if (viewModelRemarksBeanInvoiceCompanyJavaLangObjectNull) {


                                viewModelRemarksBeanInvoiceCompany.set(((java.lang.String) (callbackArg_0)));
                            }
                        }
                    }
                }
            };
    /**
     * Same pattern for noteEditText, writing into remarks, which is observed in slot 1 (bit 0x2).
     */
    private InverseBindingListener noteEditTextandroidTextAttrChanged =
            new InverseBindingListener() {

                @Override
                public void onChange() {
                    // Inverse of viewModel.remarksBean.remarks
                    String callbackArg_0 = TextViewBindingAdapter.getTextString(noteEditText);
                    // localize variables for thread safety
                    // viewModel
                    com.app.shanjiang.goods.viewmodel.RemarkViewModel viewModel = mViewModel;
                    // viewModel.remarksBean.remarks != null
                    boolean viewModelRemarksBeanRemarksJavaLangObjectNull = false;
                    // viewModel.remarksBean
                    com.app.shanjiang.model.RemarksBean viewModelRemarksBean = null;
                    // viewModel.remarksBean.remarks
                    android.databinding.ObservableField<java.lang.String> viewModelRemarksBeanRemarks = null;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelRemarksBean = viewModel.getRemarksBean();

                        if (viewModelRemarksBean != null) {


                            viewModelRemarksBeanRemarks = viewModelRemarksBean.getRemarks();

                            viewModelRemarksBeanRemarksJavaLangObjectNull = (viewModelRemarksBeanRemarks) != (null);
                            if (viewModelRemarksBeanRemarksJavaLangObjectNull) {


                                viewModelRemarksBeanRemarks.set(((java.lang.String) (callbackArg_0)));
                            }
                        }
                    }
                }
            };
    /**
     * Same pattern for personalInvoiceEdit, writing into invoicePersonal, which is observed in
     * slot 4 (bit 0x10).
     */
    private InverseBindingListener personalInvoiceEditandroidTextAttrChanged =
            new InverseBindingListener() {

                @Override
                public void onChange() {
                    // Inverse of viewModel.remarksBean.invoicePersonal
                    String callbackArg_0 = TextViewBindingAdapter.getTextString(personalInvoiceEdit);
                    // localize variables for thread safety
                    // viewModel
                    com.app.shanjiang.goods.viewmodel.RemarkViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.remarksBean.invoicePersonal != null
                    boolean viewModelRemarksBeanInvoicePersonalJavaLangObjectNull = false;
                    // viewModel.remarksBean.invoicePersonal
                    android.databinding.ObservableField<java.lang.String> viewModelRemarksBeanInvoicePersonal = null;
                    // viewModel.remarksBean
                    com.app.shanjiang.model.RemarksBean viewModelRemarksBean = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelRemarksBean = viewModel.getRemarksBean();

                        if (viewModelRemarksBean != null) {


                            viewModelRemarksBeanInvoicePersonal = viewModelRemarksBean.getInvoicePersonal();

                            viewModelRemarksBeanInvoicePersonalJavaLangObjectNull = (viewModelRemarksBeanInvoicePersonal) != (null);
                            if (viewModelRemarksBeanInvoicePersonalJavaLangObjectNull) {


                                viewModelRemarksBeanInvoicePersonal.set(((java.lang.String) (callbackArg_0)));
                            }
                        }
                    }
                }
            };
    // dirty flags: 0x1-0x10 remarksBean fields, 0x20 listener, 0x80 viewModel, 0x100 full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns 17 views indexed by slot; the private
     * constructor then picks them out by index.
     */
    public RemarkViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RemarkViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed-field slots, matching registrations 0 to 4 in
        // executeBindings and the cases in onFieldChange. For example, bindings[1] becomes btnBack
        // and bindings[16] becomes companyInvoiceLayout.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared after mapBindings has used them to locate the views.
        this.btnBack.setTag(null);
        this.chooseNeed.setTag(null);
        this.chooseNoNeed.setTag(null);
        this.companyTv.setTag(null);
        this.invoiceCodeEdit.setTag(null);
        this.invoiceTitleEdit.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.needLayout.setTag(null);
        // noNeedLayout is the only view that keeps a tag, the string "0", so code that reads its
        // tag gets that value rather than null.
        this.noNeedLayout.setTag("0");
        this.noteEditText.setTag(null);
        this.personalInvoiceEdit.setTag(null);
        this.personalTv.setTag(null);
        this.submitBtn.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Sets only the full-rebind bit. The first executeBindings therefore reads everything and
        // installs the text watchers, which happens only under 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every mask tested in
                // executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone listener bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 8, 18 and 43 map to listener, titleBar and viewModel. Any other id returns
            // false, so the caller knows this layout has no such variable. A value of the wrong
            // type throws ClassCastException from the cast.
            if (8 == variableId) {
                setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
            }
            else if (18 == variableId) {
                setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
            }
            else if (43 == variableId) {
                setViewModel((com.app.shanjiang.goods.viewmodel.RemarkViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ViewOnClickListener Listener) {
        // Sets bit 0x20, notifies observers of property 8 and schedules a rebind, which re-wires
        // the six click targets.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitleBar(@Nullable TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
    }
    @Override
    public void setViewModel(@Nullable RemarkViewModel ViewModel) {
        // Bit 0x80 is part of every remarks-bean mask. So replacing the view model re-reads all
        // five fields and moves observation to the new bean's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 invoice, 1 remarks, 2
        // invoiceCompany, 3 invoiceCode, 4 invoicePersonal. Each handler ORs the matching bit, 0x1
        // through 0x10. Returning true makes the base class schedule a rebind; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemarksBeanInvoice((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRemarksBeanRemarks((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRemarksBeanInvoiceCompany((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRemarksBeanInvoiceCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRemarksBeanInvoicePersonal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemarksBeanInvoice(android.databinding.ObservableField<java.lang.Boolean> ViewModelRemarksBeanInvoice, int fieldId) {
        // ObservableField.set reports fieldId 0, so a whole-value change is what marks the field
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarksBeanRemarks(android.databinding.ObservableField<java.lang.String> ViewModelRemarksBeanRemarks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarksBeanInvoiceCompany(android.databinding.ObservableField<java.lang.String> ViewModelRemarksBeanInvoiceCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarksBeanInvoiceCode(android.databinding.ObservableField<java.lang.String> ViewModelRemarksBeanInvoiceCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarksBeanInvoicePersonal(android.databinding.ObservableField<java.lang.String> ViewModelRemarksBeanInvoicePersonal, int fieldId) {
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
        // The flags are copied and cleared inside the lock. A change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> viewModelRemarksBeanInvoice = null;
        com.app.shanjiang.model.RemarksBean viewModelRemarksBean = null;
        boolean viewModelRemarksBeanInvoiceGetValue = false;
        java.lang.String viewModelRemarksBeanRemarksGet = null;
        java.lang.String viewModelRemarksBeanInvoiceCompanyGet = null;
        java.lang.String viewModelRemarksBeanInvoiceCodeGet = null;
        // The listener and view model are read once into locals, so the whole pass uses one
        // consistent pair even if a setter runs meanwhile.
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelRemarksBeanInvoicePersonalGet = null;
        int chooseNoNeedVisibility = 0;
        com.app.shanjiang.goods.viewmodel.RemarkViewModel viewModel = mViewModel;
        int chooseNeedVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelRemarksBeanInvoiceCompany = null;
        android.databinding.ObservableField<java.lang.String> viewModelRemarksBeanInvoicePersonal = null;
        android.databinding.ObservableField<java.lang.String> viewModelRemarksBeanRemarks = null;
        android.databinding.ObservableField<java.lang.String> viewModelRemarksBeanInvoiceCode = null;

        // 0x120 means the listener changed or a full rebind is due. When the listener is null the
        // local adapter stays null, and the six views below lose their click listener.
        if ((dirtyFlags & 0x120L) != 0) {

                // The adapter is created once and only its target is swapped. setValue returns the
                // adapter itself when given a non-null target.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // 0x19f covers the five field bits, the view-model bit and the full bit. Example: a change
        // to remarks sets 0x2. 0x2 & 0x19f is non-zero, so the bean is re-read; 0x2 & 0x181 is
        // zero, so visibility is skipped; 0x2 & 0x182 is non-zero, so only the note text is
        // refreshed.
        if ((dirtyFlags & 0x19fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.remarksBean
                    viewModelRemarksBean = viewModel.getRemarksBean();
                }

            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModelRemarksBean != null) {
                        // read viewModel.remarksBean.invoice
                        viewModelRemarksBeanInvoice = viewModelRemarksBean.getInvoice();
                    }
                    // Runs even when the field is null, which drops the old observer. A new bean
                    // or field object is watched from here on, and a later set on it arrives in
                    // onFieldChange as slot 0.
                    updateRegistration(0, viewModelRemarksBeanInvoice);


                    // safeUnbox turns a null Boolean into false. So true gives chooseNeed VISIBLE
                    // and chooseNoNeed GONE, while false, null, or a missing field gives the
                    // reverse.
                    if (viewModelRemarksBeanInvoice != null) {
                        // read viewModel.remarksBean.invoice.get()
                        viewModelRemarksBeanInvoiceGetValue = ViewDataBinding.safeUnbox(viewModelRemarksBeanInvoice.get());
                    }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelRemarksBeanInvoiceGetValue) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.remarksBean.invoice.get() ? View.GONE : View.VISIBLE
                    chooseNoNeedVisibility = ((viewModelRemarksBeanInvoiceGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.remarksBean.invoice.get() ? View.VISIBLE : View.GONE
                    chooseNeedVisibility = ((viewModelRemarksBeanInvoiceGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // remarks, invoiceCompany, invoiceCode and invoicePersonal each follow the same read,
            // register and get steps, under masks 0x182, 0x184, 0x188 and 0x190. A null at any
            // step leaves that text null.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModelRemarksBean != null) {
                        // read viewModel.remarksBean.remarks
                        viewModelRemarksBeanRemarks = viewModelRemarksBean.getRemarks();
                    }
                    updateRegistration(1, viewModelRemarksBeanRemarks);


                    if (viewModelRemarksBeanRemarks != null) {
                        // read viewModel.remarksBean.remarks.get()
                        viewModelRemarksBeanRemarksGet = viewModelRemarksBeanRemarks.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModelRemarksBean != null) {
                        // read viewModel.remarksBean.invoiceCompany
                        viewModelRemarksBeanInvoiceCompany = viewModelRemarksBean.getInvoiceCompany();
                    }
                    updateRegistration(2, viewModelRemarksBeanInvoiceCompany);


                    if (viewModelRemarksBeanInvoiceCompany != null) {
                        // read viewModel.remarksBean.invoiceCompany.get()
                        viewModelRemarksBeanInvoiceCompanyGet = viewModelRemarksBeanInvoiceCompany.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModelRemarksBean != null) {
                        // read viewModel.remarksBean.invoiceCode
                        viewModelRemarksBeanInvoiceCode = viewModelRemarksBean.getInvoiceCode();
                    }
                    updateRegistration(3, viewModelRemarksBeanInvoiceCode);


                    if (viewModelRemarksBeanInvoiceCode != null) {
                        // read viewModel.remarksBean.invoiceCode.get()
                        viewModelRemarksBeanInvoiceCodeGet = viewModelRemarksBeanInvoiceCode.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModelRemarksBean != null) {
                        // read viewModel.remarksBean.invoicePersonal
                        viewModelRemarksBeanInvoicePersonal = viewModelRemarksBean.getInvoicePersonal();
                    }
                    updateRegistration(4, viewModelRemarksBeanInvoicePersonal);


                    if (viewModelRemarksBeanInvoicePersonal != null) {
                        // read viewModel.remarksBean.invoicePersonal.get()
                        viewModelRemarksBeanInvoicePersonalGet = viewModelRemarksBeanInvoicePersonal.get();
                    }
            }
        }
        // The views are written only after all reads are done, so a listener change alone (0x20)
        // touches just the click targets.
        if ((dirtyFlags & 0x120L) != 0) {

                this.btnBack.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
                this.companyTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
                this.needLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
                this.noNeedLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
                this.personalTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
                this.submitBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        // Both icons are set together from the same boolean, so at most one of them is visible.
        if ((dirtyFlags & 0x181L) != 0) {

                this.chooseNeed.setVisibility(chooseNeedVisibility);
                this.chooseNoNeed.setVisibility(chooseNoNeedVisibility);
        }
        // A null value from a broken chain reaches setText, which empties a non-empty field.
        if ((dirtyFlags & 0x188L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceCodeEdit, viewModelRemarksBeanInvoiceCodeGet);
        }
        // Watchers are installed only on a full rebind, so the constructor's invalidateAll
        // attaches them once. The adapter replaces any previous watcher on the same view rather
        // than adding a second one.
        if ((dirtyFlags & 0x100L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.invoiceCodeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, invoiceCodeEditandroidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.invoiceTitleEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, invoiceTitleEditandroidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteEditTextandroidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.personalInvoiceEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personalInvoiceEditandroidTextAttrChanged);
        }
        // invoiceTitleEdit shows invoiceCompany, the same field its inverse listener writes.
        if ((dirtyFlags & 0x184L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceTitleEdit, viewModelRemarksBeanInvoiceCompanyGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.noteEditText, viewModelRemarksBeanRemarksGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.personalInvoiceEdit, viewModelRemarksBeanInvoicePersonalGet);
        }
    }
    /**
     * Bridges View.OnClickListener to ViewOnClickListener: onClick passes the clicked view
     * straight to the stored target. Because setValue returns null for a null target, a view is
     * never given an adapter with nothing to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
