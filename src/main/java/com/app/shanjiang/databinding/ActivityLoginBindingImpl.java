/*
 * Connects the login screen layout to a click listener. The constructor maps the layout's 13 views
 * into an array and passes them to the superclass fields. It then clears the tags on the bound
 * views and marks everything dirty so that the first rebind runs. setListener stores the listener,
 * sets its dirty bit and requests a rebind. executeBindings then takes a snapshot of the dirty
 * flags under the lock and, when needed, installs one shared OnClickListenerImpl on six views.
 * mDirtyFlags is the state shared by these methods and is guarded by synchronizing on this.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids belong to views that carry no binding expression, and each one gets a fixed
        // slot from 7 to 12. Slots 0 to 6 are filled by the root and the six views that receive
        // click listeners.
        sViewsWithIds.put(R.id.login_mobile_tv, 7);
        sViewsWithIds.put(R.id.layout_3rd, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.line4, 10);
        sViewsWithIds.put(R.id.service_protocol_cb, 11);
        sViewsWithIds.put(R.id.protocol_name_prefix_tv, 12);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickListenerImpl;

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 covers indices 0 to 12. sIncludes is null because this layout
        // includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Each cast must match the view type at that slot,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the tag on each bound view after mapping, leaving the tag free for other uses.
        this.mboundView0.setTag(null);
        this.mobileLoginBtn.setTag(null);
        this.onkeyLoginBtn.setTag(null);
        this.protocolNameTv.setTag(null);
        this.qqLogin.setTag(null);
        this.weiboLogin.setTag(null);
        this.weixinLogin.setTag(null);
        // Registers this binding on the root view so that a later bind or lookup on that view
        // finds it. invalidateAll then schedules the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidateAll bit. It matches the 0x9 mask in executeBindings, so the
                // next pass reinstalls every click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8, 18 and 43 select listener, titleBar and viewModel. Any other id returns false,
        // which tells the caller this layout has no such variable.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.UserLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener dirty. notifyPropertyChanged(8) informs observers of the
            // change, and requestRebind schedules executeBindings, which reads mListener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        // This setter only stores the value and sets no dirty bit, so a change never reaches the
        // views.
        this.mTitleBar = TitleBar;
    }
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.UserLoginViewModel ViewModel) {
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
            // Copying and then zeroing the flags inside the lock means a setter that runs during
            // this pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;

        // 0x9 is the listener bit 0x1 combined with the invalidate bit 0x8. After construction the
        // flags hold 0x8, and 0x8 & 0x9 = 0x8, so the listeners are set. After setListener alone
        // the flags hold 0x1, and the result is the same.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null listener clears the click listener on each view. Otherwise a single
            // OnClickListenerImpl, created on first use, is reused for all six views, and setValue
            // returns that same object.
            this.mobileLoginBtn.setOnClickListener(((listener != null) ? (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener)) : null));
            this.onkeyLoginBtn.setOnClickListener(((listener != null) ? (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener)) : null));
            this.protocolNameTv.setOnClickListener(((listener != null) ? (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener)) : null));
            this.qqLogin.setOnClickListener(((listener != null) ? (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener)) : null));
            this.weiboLogin.setOnClickListener(((listener != null) ? (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener)) : null));
            this.weixinLogin.setOnClickListener(((listener != null) ? (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener)) : null));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returns null for a null value, so the result can go straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to whichever listener setValue stored last.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
