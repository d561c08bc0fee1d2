/*
 * Connects the SMS login layout's three clickable views to a ViewOnClickListener through a
 * reusable platform click adapter. Setting the listener or a full invalidation sets a dirty bit
 * and requests a rebind. executeBindings then installs one shared handler on the reset-code text,
 * the password-login text and the login button. The view model is only stored and plays no part in
 * binding, and no fields are observed.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;

public class FragmentSmsLoginBindingImpl extends FragmentSmsLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids cover views with no binding expression, filling slots 4 to 7; slots 0 to 3
        // (root, reset-code text, password-login text, login button) come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_tv, 4);
        sViewsWithIds.put(R.id.space_view, 5);
        sViewsWithIds.put(R.id.sms_code_tv, 6);
        sViewsWithIds.put(R.id.line2, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Cached wrapper reused on every pass, so each rebind only swaps the listener it forwards to.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public FragmentSmsLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all: four tagged views plus the four found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSmsLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.app.shanjiang.ui.SearchTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.app.shanjiang.ui.SearchTextView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordLoginTv.setTag(null);
        this.resetCodeTv.setTag(null);
        this.smsLoginBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate-all bit 0x4, part of the 0x5 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to setListener and 43 to setViewModel; any other id returns false.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.LoginSmsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 makes the next pass reinstall the click handler on all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.LoginSmsViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and zeroed under the lock, so a listener set during the pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Mask 0x5 is listener 0x1 or invalidate all 0x4. Example: setListener leaves 0x1, and 0x1
        // & 0x5 is nonzero, so the handler is rebuilt and installed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null listener leaves the handler null, so the three views below receive null
                // and lose their click handling.
                if (listener != null) {
                    // read listener::onClick
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The one shared handler receives whichever view was clicked as its argument.
            this.passwordLoginTv.setOnClickListener(androidViewViewOnClickListener);
            this.resetCodeTv.setOnClickListener(androidViewViewOnClickListener);
            this.smsLoginBtn.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    /**
     * Adapts ViewOnClickListener to the platform View.OnClickListener by forwarding each click.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returning null rather than itself for a null value means a caller installing the
            // result clears the click handler instead of installing a wrapper with nothing to
            // forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding setValue is reached only with a non-null listener, so value is
            // set whenever the wrapper is installed.
            this.value.onClick(arg0); 
        }
    }
    // dirty flags: 0x1 listener, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
