/*
 * Keeps the views of a user-address detail screen in two-way sync with a UserAddressDetailBean,
 * and wires a click listener and a title-bar listener into them. Setters and property-change
 * callbacks only OR bits into mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. Five inverse
 * listeners copy edited text back into the model, and the included title bar binding is
 * invalidated, queried and executed along with this one. Bit 0x400 means a full refresh, and it is
 * the only case that attaches the text watchers.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityUserAddressDetailBindingImpl extends ActivityUserAddressDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout holds 12 binding slots. Slot 0 is the root, and its include of title_bar
        // lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {6},
            new int[] {R.layout.title_bar});
        // Views found by id go into slots 7 to 11. Slots 1 to 5 hold the tagged views that are
        // bound from expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_tv, 7);
        sViewsWithIds.put(R.id.mobile_tv, 8);
        sViewsWithIds.put(R.id.delivery_time_tv, 9);
        sViewsWithIds.put(R.id.region_tv, 10);
        sViewsWithIds.put(R.id.loading, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener addressEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the address field's text changes and writes that text to the current model.
        // Nothing happens while no model is set. The four listeners below do the same for their
        // own view and setter.
        @Override
        public void onChange() {
            // Inverse of model.address
            //         is model.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(addressEditText);
            // localize variables for thread safety
            com.app.shanjiang.user.model.UserAddressDetailBean viewModelModel = mModel;
            boolean viewModelModelJavaLangObjectNull = false;

            viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
            if (viewModelModelJavaLangObjectNull) {

                viewModelModel.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the delivery-time view's text into the model's bestTime.
     */
    private android.databinding.InverseBindingListener deliveryTimeViewTvandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.bestTime
            //         is model.setBestTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(deliveryTimeViewTv);
            // localize variables for thread safety
            com.app.shanjiang.user.model.UserAddressDetailBean viewModelModel = mModel;
            boolean viewModelModelJavaLangObjectNull = false;

            viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
            if (viewModelModelJavaLangObjectNull) {

                viewModelModel.setBestTime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the mobile field's text into the model's mobile.
     */
    private android.databinding.InverseBindingListener mobileEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mobile
            //         is model.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mobileEditText);
            // localize variables for thread safety
            com.app.shanjiang.user.model.UserAddressDetailBean viewModelModel = mModel;
            boolean viewModelModelJavaLangObjectNull = false;

            viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
            if (viewModelModelJavaLangObjectNull) {

                viewModelModel.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the name field's text into the model's consignee.
     */
    private android.databinding.InverseBindingListener nameEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.consignee
            //         is model.setConsignee((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // localize variables for thread safety
            com.app.shanjiang.user.model.UserAddressDetailBean viewModelModel = mModel;
            boolean viewModelModelJavaLangObjectNull = false;

            viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
            if (viewModelModelJavaLangObjectNull) {

                viewModelModel.setConsignee(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the region view's text into the model's fullAreaName.
     */
    private android.databinding.InverseBindingListener regionChooseTvandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fullAreaName
            //         is model.setFullAreaName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(regionChooseTv);
            // localize variables for thread safety
            com.app.shanjiang.user.model.UserAddressDetailBean viewModelModel = mModel;
            boolean viewModelModelJavaLangObjectNull = false;

            viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
            if (viewModelModelJavaLangObjectNull) {

                viewModelModel.setFullAreaName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 12-element array using sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array by slot.
     */
    public ActivityUserAddressDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserAddressDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 watches the model and slot 1 the
        // included title bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[6]
            );
        // Clearing the tags removes the binding markers the layout left on these views once they
        // are captured.
        this.addressEditText.setTag(null);
        this.deliveryTimeViewTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.regionChooseTv.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial value and its text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced. The full-refresh
                // bit alone is enough because every mask in executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
        }
        // Passes the refresh on to the include so it rebinds as well.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending if any bit is still set here or in the included title bar.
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
        // Unknown ids return false, telling the caller the variable does not belong to this
        // layout.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (21 == variableId) {
            setModel((com.app.shanjiang.user.model.UserAddressDetailBean) variable);
        }
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.UserAddressDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setModel(@Nullable com.app.shanjiang.user.model.UserAddressDetailBean Model) {
        // Registers the bean in observed slot 0, so its later property changes arrive at
        // onFieldChange with local id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every text mask, so a new model makes all five fields re-read their
            // values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.UserAddressDetailViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested here, and executeBindings never reads
        // mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means the change needs a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.app.shanjiang.user.model.UserAddressDetailBean) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole model changed; the others are single bindable properties
    private boolean onChangeModel(com.app.shanjiang.user.model.UserAddressDetailBean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // Bit 0x20 appears only in mask 0x421, so a change to property 27 refreshes just the
            // consignee name field.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // Bit 0x40 appears only in mask 0x441, so this refreshes the mobile field.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // Bit 0x80 appears only in mask 0x481, so this refreshes the delivery-time view.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // Bit 0x100 appears only in mask 0x501, so this refreshes the region view.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // Bit 0x200 appears only in mask 0x601, so this refreshes the address field.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any other property id leaves the flags alone and asks for no rebind.
        return false;
    }
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true asks for a rebind. The include's own views are refreshed by
                    // executeBindingsOn at the end of executeBindings.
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
            // Reading and zeroing the bits in one locked step means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFullAreaName = null;
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        java.lang.String modelMobile = null;
        com.app.shanjiang.user.model.UserAddressDetailBean model = mModel;
        java.lang.String modelAddress = null;
        java.lang.String modelConsignee = null;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        java.lang.String modelBestTime = null;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // 0x404 is the listener bit combined with the full-refresh bit.
        if ((dirtyFlags & 0x404L) != 0) {

                if (listener != null) {
                    // read listener::onClick
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        // A single wrapper is created lazily and reused across rebinds, and
                        // setValue swaps its delegate.
                        mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // With a null listener this stays null, and the click listeners set below are
                    // cleared.
                    listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // 0x7e1 is the union of the model bit, the five property bits and the full-refresh bit,
        // and each inner mask adds one property bit. Example: property 31 sets 0x40, and 0x40 &
        // 0x441 is nonzero while the other masks give zero. So only getMobile is read and only
        // mobileEditText is updated.
        if ((dirtyFlags & 0x7e1L) != 0) {

                if ((dirtyFlags & 0x501L) != 0) {

                        // With no model the string stays null, and the view is given null text.
                        if (model != null) {
                            // read model.fullAreaName
                            modelFullAreaName = model.getFullAreaName();
                        }
                }
                if ((dirtyFlags & 0x481L) != 0) {

                        if (model != null) {
                            // read model.bestTime
                            modelBestTime = model.getBestTime();
                        }
                }
                if ((dirtyFlags & 0x601L) != 0) {

                        if (model != null) {
                            // read model.address
                            modelAddress = model.getAddress();
                        }
                }
                if ((dirtyFlags & 0x441L) != 0) {

                        if (model != null) {
                            // read model.mobile
                            modelMobile = model.getMobile();
                        }
                }
                if ((dirtyFlags & 0x421L) != 0) {

                        if (model != null) {
                            // read model.consignee
                            modelConsignee = model.getConsignee();
                        }
                }
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEditText, modelAddress);
        }
        // Watchers are attached only on a full refresh, that is the first bind and each
        // invalidateAll, not on every model change.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deliveryTimeViewTv, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deliveryTimeViewTvandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regionChooseTv, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regionChooseTvandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // Both views share one wrapper, so the same listener receives taps on either, along
            // with the tapped view.
            this.deliveryTimeViewTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.regionChooseTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        // Each setText call is guarded by the same mask that read its string, so a view is only
        // written when its value was re-read.
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTimeViewTv, modelBestTime);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEditText, modelMobile);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, modelConsignee);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.regionChooseTv, modelFullAreaName);
        }
        // 0x408 is the title-bar listener bit combined with the full-refresh bit.
        if ((dirtyFlags & 0x408L) != 0) {

            this.titleLayout.setTitleBar(titleBar);
        }
        // Runs the include's pending bindings after this layout's own.
        executeBindingsOn(titleLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returns null for a null delegate, so the caller installs no click listener rather than
         * one with nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the tapped view, to the stored delegate.
            this.value.onClick(arg0); 
        }
    }
}
