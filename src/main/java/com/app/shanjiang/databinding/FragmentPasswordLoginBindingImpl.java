/*
 * Binds the password-login layout: the constructor looks up eleven views, passes ten to the base
 * class and keeps the root LinearLayout, then marks everything dirty. Setting a listener sets a
 * dirty bit and requests a rebind. executeBindings reads and clears the bits under the object lock
 * and, when the listener or invalidate-all bit is set, installs one shared click adapter on the
 * four clickable views. No observable fields are tracked, so onFieldChange never marks anything.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class FragmentPasswordLoginBindingImpl extends FragmentPasswordLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by tag; each value is the slot in the bindings array that
        // mapBindings fills for that id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone_ev, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.layout_hide, 7);
        sViewsWithIds.put(R.id.password_ev, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.layout_pass, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // runtime
    // 1 = listener ? 1L : 0L;
    // 4 = invalidate all
    private long mDirtyFlags = -1L;

    public FragmentPasswordLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10; slots 5 to 10 come from sViewsWithIds, and slots 0
        // to 4 are the views whose tags are cleared in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (com.app.shanjiang.ui.SearchTextView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (com.app.shanjiang.ui.SearchTextView) bindings[5]
            );
        // The tags were only needed to find these views during mapBindings, so they are cleared
        // once the fields hold the references.
        this.codeLoginTv.setTag(null);
        this.findByPasswordTv.setTag(null);
        this.imgHide.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordLoginBtn.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit so the first executeBindings applies the current
        // listener, null at first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 4 alone already satisfies the only mask tested in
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
        // Ids 8 and 43 are the only variables this layout accepts; any other id returns false so
        // the caller knows the value was not applied.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.LoginPasswordViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that variable 8 changed, then asks for a rebind so the new listener
        // reaches the views.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.LoginPasswordViewModel ViewModel) {
        // Only stored for getViewModel; executeBindings reads just the listener, so no dirty bit
        // or rebind is set here.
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
            // Copied and cleared under the lock so a setListener arriving during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerListener = null;

        // 0x5 is bit 1 (listener) plus bit 4 (invalidate all); setListener alone leaves 0x1, and
        // 0x1 & 0x5 is 1, so this branch runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null listener leaves the adapter null, so the views below lose their click
                // handlers; otherwise one OnClickListenerImpl is created on first use and reused,
                // with its target swapped by setValue.
                if (listener != null) {
                    // read listener::onClick
                    androidViewViewOnClickListenerListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All four views share one adapter, which passes the clicked View through to the
            // listener.
            this.codeLoginTv.setOnClickListener(androidViewViewOnClickListenerListener);
            this.findByPasswordTv.setOnClickListener(androidViewViewOnClickListenerListener);
            this.imgHide.setOnClickListener(androidViewViewOnClickListenerListener);
            this.passwordLoginBtn.setOnClickListener(androidViewViewOnClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returns null for a null value so the caller installs no click handler at all.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached after setValue got a non-null value, since only then is this adapter
            // installed on a view.
            value.onClick(arg0); 
        }
    }
}
