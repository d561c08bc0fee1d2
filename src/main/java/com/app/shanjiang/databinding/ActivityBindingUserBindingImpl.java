/*
 * Binds a layout's views to a BindingUserViewModel, a click listener and a title-bar listener. It
 * keeps four EditText fields and their ObservableField<String> values in step in both directions.
 * Setters and observable callbacks record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, then updates only the
 * views whose mask matches. Text the user types travels back through four InverseBindingListener
 * fields, and the included title bar binding is invalidated, polled, given the lifecycle owner and
 * executed along with this one.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityBindingUserBindingImpl extends ActivityBindingUserBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the array size later passed to mapBindings. The include under the
        // root (slot 0) tagged title_bar goes to slot 10 and is inflated from the title_bar
        // layout, which the constructor casts to TitleBarBinding.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {10},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        // protocol_name_prefix_tv has an id but no expressions, so it is located by id and stored
        // in slot 11, where the constructor takes it as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.protocol_name_prefix_tv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when editPhone's text changes. It reads the current text and stores it into
        // viewModel.userModel.phone. If the view model, its user model or the phone field is null,
        // the edit is dropped and the model keeps its old value. Setting the field fires its
        // change callback, which marks bit 0x2 and schedules a rebind that writes the text back to
        // editPhone.
        @Override
        public void onChange() {
            // Inverse of viewModel.userModel.phone
            //         is viewModel.userModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
            // viewModel
            com.app.shanjiang.user.viewmodel.BindingUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userModel.phone != null
            boolean viewModelUserModelPhoneJavaLangObjectNull = false;
            // viewModel.userModel != null
            boolean viewModelUserModelJavaLangObjectNull = false;
            // viewModel.userModel
            com.app.shanjiang.user.model.BindingUserModel viewModelUserModel = null;
            // viewModel.userModel.phone
            android.databinding.ObservableField<java.lang.String> viewModelUserModelPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserModel = viewModel.getUserModel();

                viewModelUserModelJavaLangObjectNull = (viewModelUserModel) != (null);
                if (viewModelUserModelJavaLangObjectNull) {


                    viewModelUserModelPhone = viewModelUserModel.getPhone();

                    viewModelUserModelPhoneJavaLangObjectNull = (viewModelUserModelPhone) != (null);
                    if (viewModelUserModelPhoneJavaLangObjectNull) {




                        viewModelUserModelPhone.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private android.databinding.InverseBindingListener passwordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path as the phone listener, but for the password view, viewModel.userModel.password
        // and bit 0x1; a null anywhere along that chain drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.userModel.password
            //         is viewModel.userModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // viewModel
            com.app.shanjiang.user.viewmodel.BindingUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userModel.password != null
            boolean viewModelUserModelPasswordJavaLangObjectNull = false;
            // viewModel.userModel != null
            boolean viewModelUserModelJavaLangObjectNull = false;
            // viewModel.userModel
            com.app.shanjiang.user.model.BindingUserModel viewModelUserModel = null;
            // viewModel.userModel.password
            android.databinding.ObservableField<java.lang.String> viewModelUserModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserModel = viewModel.getUserModel();

                viewModelUserModelJavaLangObjectNull = (viewModelUserModel) != (null);
                if (viewModelUserModelJavaLangObjectNull) {


                    viewModelUserModelPassword = viewModelUserModel.getPassword();

                    viewModelUserModelPasswordJavaLangObjectNull = (viewModelUserModelPassword) != (null);
                    if (viewModelUserModelPasswordJavaLangObjectNull) {




                        viewModelUserModelPassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private android.databinding.InverseBindingListener recommendPhoneEvandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path for recommendPhoneEv into viewModel.userModel.recommendPhone, whose change
        // marks bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.userModel.recommendPhone
            //         is viewModel.userModel.recommendPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(recommendPhoneEv);
            // viewModel
            com.app.shanjiang.user.viewmodel.BindingUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userModel.recommendPhone != null
            boolean viewModelUserModelRecommendPhoneJavaLangObjectNull = false;
            // viewModel.userModel != null
            boolean viewModelUserModelJavaLangObjectNull = false;
            // viewModel.userModel
            com.app.shanjiang.user.model.BindingUserModel viewModelUserModel = null;
            // viewModel.userModel.recommendPhone
            android.databinding.ObservableField<java.lang.String> viewModelUserModelRecommendPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserModel = viewModel.getUserModel();

                viewModelUserModelJavaLangObjectNull = (viewModelUserModel) != (null);
                if (viewModelUserModelJavaLangObjectNull) {


                    viewModelUserModelRecommendPhone = viewModelUserModel.getRecommendPhone();

                    viewModelUserModelRecommendPhoneJavaLangObjectNull = (viewModelUserModelRecommendPhone) != (null);
                    if (viewModelUserModelRecommendPhoneJavaLangObjectNull) {




                        viewModelUserModelRecommendPhone.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private android.databinding.InverseBindingListener verifiCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path for verifiCode into viewModel.userModel.VCode, whose change marks bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.userModel.VCode
            //         is viewModel.userModel.VCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(verifiCode);
            // viewModel
            com.app.shanjiang.user.viewmodel.BindingUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userModel.VCode != null
            boolean viewModelUserModelVCodeJavaLangObjectNull = false;
            // viewModel.userModel != null
            boolean viewModelUserModelJavaLangObjectNull = false;
            // viewModel.userModel
            com.app.shanjiang.user.model.BindingUserModel viewModelUserModel = null;
            // viewModel.userModel.VCode
            android.databinding.ObservableField<java.lang.String> viewModelUserModelVCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserModel = viewModel.getUserModel();

                viewModelUserModelJavaLangObjectNull = (viewModelUserModel) != (null);
                if (viewModelUserModelJavaLangObjectNull) {


                    viewModelUserModelVCode = viewModelUserModel.getVCode();

                    viewModelUserModelVCodeJavaLangObjectNull = (viewModelUserModelVCode) != (null);
                    if (viewModelUserModelVCodeJavaLangObjectNull) {




                        viewModelUserModelVCode.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Dirty bits are 0x1 password, 0x2 phone, 0x4 title bar include, 0x8 recommendPhone, 0x10
     * VCode, 0x20 listener, 0x40 titleBar listener, 0x80 viewModel and 0x100 full refresh. The
     * all-ones start value is replaced by 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBindingUserBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 12-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBindingUserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, used by updateRegistration and dispatched
        // in onFieldChange. The slot indices below fix which view each field receives; for example
        // slot 1 is editPhone and slot 10 is the title bar include.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[10]
            , (android.widget.EditText) bindings[3]
            );
        // Clearing each bound view's tag after mapBindings has placed it leaves the tag free for
        // other use.
        this.bindingBtn.setTag(null);
        this.deleteIv.setTag(null);
        this.editPhone.setTag(null);
        this.getCodeTv.setTag(null);
        this.hideIv.setTag(null);
        // The root LinearLayout from slot 0 has no public field, so it is held privately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.protocolNameTv.setTag(null);
        this.recommendPhoneEv.setTag(null);
        this.verifiCode.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first executeBindings writes every view
        // and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x100 is part of every mask
                // executeBindings tests, so all its blocks run.
                mDirtyFlags = 0x100L;
        }
        // The include is invalidated as well, so its views are refreshed on the same pass.
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a callback during the last pass, means work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding too.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id: 8 is the listener, 18 the title bar and 43 the view
        // model. An object of the wrong type throws ClassCastException, and any other id returns
        // false without storing anything.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.BindingUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        // Stores the listener and marks bit 0x20 so the next pass rewires the five clickable
        // views. It then notifies observers of id 8 and schedules the rebind.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        // Bit 0x40 makes the next pass hand this listener to the included title bar binding.
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.BindingUserViewModel viewModel) {
        // Bit 0x80 is in the mask of every model-derived block, so the next pass re-reads
        // userModel and its four fields and moves each registration to the new model's
        // observables.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included title bar binding uses the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 password, 1 phone, 3
        // recommendPhone, 4 VCode, with slot 2 for the title bar include. A true return tells the
        // base class a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleBarLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelUserModelRecommendPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserModelVCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelUserModelPassword, int fieldId) {
        // Only fieldId 0 sets the bit; any other id leaves the flags alone and returns false. The
        // four handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelUserModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.app.shanjiang.databinding.TitleBarBinding TitleBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserModelRecommendPhone(android.databinding.ObservableField<java.lang.String> ViewModelUserModelRecommendPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserModelVCode(android.databinding.ObservableField<java.lang.String> ViewModelUserModelVCode, int fieldId) {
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
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserModelRecommendPhoneGet = null;
        java.lang.String viewModelUserModelPasswordGet = null;
        com.app.shanjiang.listener.ViewOnClickListener Listener = mListener;
        java.lang.String viewModelUserModelVCodeGet = null;
        com.app.shanjiang.listener.TitleBarListener TitleBar = mTitleBar;
        java.lang.String viewModelUserModelPhoneGet = null;
        com.app.shanjiang.user.model.BindingUserModel viewModelUserModel = null;
        com.app.shanjiang.user.viewmodel.BindingUserViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelUserModelRecommendPhone = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserModelPassword = null;
        int viewModelUserModelPhoneGetIsEmptyViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelUserModelVCode = null;
        OnClickListenerImpl ListenerOnClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserModelPhone = null;

        // 0x120 means the listener changed or a full refresh is running. A null listener leaves
        // the local wrapper null, so the views below get no click listener. The single
        // OnClickListenerImpl is reused across passes, with only its target swapped.
        if ((dirtyFlags & 0x120L) != 0) {
            if (Listener != null) {
                // read listener::onClick, reusing the cached wrapper
                if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                    mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                ListenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(Listener);
            }
        }
        // 0x19b is full refresh, a new view model, or a change in any of the four observable
        // fields. userModel is read once here and shared by the four blocks below, and each block
        // is guarded by its own narrower mask.
        if ((dirtyFlags & 0x19bL) != 0) {

            if (viewModel != null) {
                // read viewModel.userModel
                viewModelUserModel = viewModel.getUserModel();
            }

            // 0x181 is a password change, a new view model or a full refresh.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModelUserModel != null) {
                    // read viewModel.userModel.password
                    viewModelUserModelPassword = viewModelUserModel.getPassword();
                }
                // Re-registering slot 0 makes the binding follow the current password field, or
                // stop following one when it is null. Later set calls on that field then mark bit
                // 0x1.
                updateRegistration(0, viewModelUserModelPassword);

                if (viewModelUserModelPassword != null) {
                    // read viewModel.userModel.password.get()
                    viewModelUserModelPasswordGet = viewModelUserModelPassword.get();
                }
            }
            // 0x182 is a phone change, a new view model or a full refresh. Example: phone text ""
            // or null gives isEmpty true, so deleteIv becomes GONE; text such as "12" gives
            // VISIBLE.
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModelUserModel != null) {
                    // read viewModel.userModel.phone
                    viewModelUserModelPhone = viewModelUserModel.getPhone();
                }
                updateRegistration(1, viewModelUserModelPhone);

                if (viewModelUserModelPhone != null) {
                    // read viewModel.userModel.phone.get()
                    viewModelUserModelPhoneGet = viewModelUserModelPhone.get();
                }

                // read TextUtils.isEmpty(viewModel.userModel.phone.get())
                boolean viewModelUserModelPhoneGetIsEmpty = android.text.TextUtils.isEmpty(viewModelUserModelPhoneGet);
                if((dirtyFlags& 0x182L) != 0) {
                    if(viewModelUserModelPhoneGetIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                        // read TextUtils.isEmpty(viewModel.userModel.phone.get()) ? View.GONE : View.VISIBLE
                        viewModelUserModelPhoneGetIsEmptyViewGONEViewVISIBLE = ((viewModelUserModelPhoneGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x188 and 0x190 work the same way for recommendPhone on slot 3 and VCode on slot 4.
            // A null model or field leaves the text null.
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModelUserModel != null) {
                    // read viewModel.userModel.recommendPhone
                    viewModelUserModelRecommendPhone = viewModelUserModel.getRecommendPhone();
                }
                updateRegistration(3, viewModelUserModelRecommendPhone);

                if (viewModelUserModelRecommendPhone != null) {
                    // read viewModel.userModel.recommendPhone.get()
                    viewModelUserModelRecommendPhoneGet = viewModelUserModelRecommendPhone.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModelUserModel != null) {
                    // read viewModel.userModel.VCode
                    viewModelUserModelVCode = viewModelUserModel.getVCode();
                }
                updateRegistration(4, viewModelUserModelVCode);

                if (viewModelUserModelVCode != null) {
                    // read viewModel.userModel.VCode.get()
                    viewModelUserModelVCodeGet = viewModelUserModelVCode.get();
                }
            }
        }
        // All five clickable views receive the same wrapper, which hands the clicked view to the
        // one ViewOnClickListener.
        if ((dirtyFlags & 0x120L) != 0) {

            this.bindingBtn.setOnClickListener(ListenerOnClickAndroidViewViewOnClickListener);
            this.deleteIv.setOnClickListener(ListenerOnClickAndroidViewViewOnClickListener);
            this.getCodeTv.setOnClickListener(ListenerOnClickAndroidViewViewOnClickListener);
            this.hideIv.setOnClickListener(ListenerOnClickAndroidViewViewOnClickListener);
            this.protocolNameTv.setOnClickListener(ListenerOnClickAndroidViewViewOnClickListener);
        }
        // The phone value drives two views: the delete icon's visibility and editPhone's text.
        if ((dirtyFlags & 0x182L) != 0) {

            this.deleteIv.setVisibility(viewModelUserModelPhoneGetIsEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewModelUserModelPhoneGet);
        }
        // Only a full refresh attaches the four text watchers, so they are wired when the binding
        // is built or invalidated, not on each field change. Each watcher's only callback is the
        // matching inverse listener.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recommendPhoneEv, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, recommendPhoneEvandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifiCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifiCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelUserModelPasswordGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.recommendPhoneEv, viewModelUserModelRecommendPhoneGet);
        }
        // The titleBar listener is not applied to a view here; it is passed on to the included
        // title bar binding.
        if ((dirtyFlags & 0x140L) != 0) {

            this.titleBarLayout.setTitleBar(TitleBar);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.verifiCode, viewModelUserModelVCodeGet);
        }
        // Runs the include's pending bindings last, so the title bar listener set just above is
        // applied in the same pass.
        executeBindingsOn(titleBarLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returns null for a null target, so callers install no listener at all rather than one
         * that would forward to null.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the stored ViewOnClickListener.
            this.value.onClick(arg0); 
        }
    }
}
