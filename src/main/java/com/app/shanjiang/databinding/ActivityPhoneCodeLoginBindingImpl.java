/*
 * Binds the phone-code login screen. The root layout is mapped into 15 view slots, and an included
 * title bar is registered as a child binding. Setting the click listener or the title bar listener
 * ORs a dirty bit into mDirtyFlags under a lock on this and requests a rebind. executeBindings
 * then reads those bits and gives the listener to four clickable views and the title bar listener
 * to the child binding. The included binding is invalidated, checked for pending work and executed
 * together with this one.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPhoneCodeLoginBindingImpl extends ActivityPhoneCodeLoginBinding  {

    /**
     * Declares that slot 0 (the root) contains the title_bar layout, whose binding lands in slot 5
     * of the mapped array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 through 14; these views are captured by id only and take no binding
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.app.shanjiang.databinding.TitleBarBinding mboundView01;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 is the listener, 0x2 the title bar listener and 0x8 a full invalidation; starting
     * with every bit set makes the first pass treat everything as changed.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {5},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.icon_layout, 6);
        sViewsWithIds.put(com.app.shanjiang.R.id.icon_iv, 7);
        sViewsWithIds.put(com.app.shanjiang.R.id.login_content, 8);
        sViewsWithIds.put(com.app.shanjiang.R.id.bottom_layout, 9);
        sViewsWithIds.put(com.app.shanjiang.R.id.layout_3rd, 10);
        sViewsWithIds.put(com.app.shanjiang.R.id.textView3, 11);
        sViewsWithIds.put(com.app.shanjiang.R.id.line4, 12);
        sViewsWithIds.put(com.app.shanjiang.R.id.service_protocol_cb, 13);
        sViewsWithIds.put(com.app.shanjiang.R.id.protocol_name_prefix_tv, 14);
    }

    public ActivityPhoneCodeLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root layout and bindings[5] the included title bar binding; the other
     * slots are the views handed to the parent constructor.
     */
    private ActivityPhoneCodeLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag only served to locate this view while the layout was mapped, so it is cleared
        // once the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.app.shanjiang.databinding.TitleBarBinding) bindings[5];
        // Registers the title bar binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.protocolNameTv.setTag(null);
        this.qqLogin.setTag(null);
        this.weiboLogin.setTag(null);
        this.weixinLogin.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the listeners are applied (possibly as null) even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; the included title bar is asked only when
            // none are pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 18 are the same ones the listener and title bar setters report through
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.PhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.PhoneLoginViewModel ViewModel) {
        // Only stores the view model: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was built with a local field count of 0, so no observable fields are
        // registered and nothing can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so setters that run during the pass mark a
        // fresh set of bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        // localize variables for thread safety
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;

        // 0x9 covers the listener bit and full invalidation. For example, after setListener alone
        // the flags are 0x1, so 0x1 & 0x9 is nonzero and the click listeners are rebound, while
        // 0x1 & 0xa is 0 and the title bar is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
                // A single OnClickListenerImpl is created lazily and then reused. A null listener
                // leaves the local null, so all four views have their click listener cleared.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.protocolNameTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.qqLogin.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.weiboLogin.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.weixinLogin.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView01.setTitleBar(titleBar);
        }
        // Runs the title bar binding's pending work in the same pass, after its listener was set
        // just above.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returns null for a null value, so callers pass null to setOnClickListener instead of a
         * wrapper with nothing to call.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the current value. This is only reached when setValue returned
            // this, so value was non-null at that time.
            this.value.onClick(arg0); 
        }
    }
}
