/*
 * Implements the dialog_newclient_boots binding: setters record which variable changed in a bit
 * mask, and executeBindings later pushes only the affected values into the views. Bit 0x1 marks
 * the listener, 0x2 the model and 0x4 a full invalidation, so the listener mask is 0x5 and the
 * model mask 0x6. Clicks on the close icon and the save button reach the caller's
 * ViewOnClickListener through one reused OnClickListenerImpl, and model fields pass through
 * BindingConfig for display.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.model.SystemBoostModel;
import com.app.shanjiang.view.drawable.RoundButton;
import com.qiyukf.nim.uikit.common.ui.imageview.ShapedImageView;

public class DialogNewclientBootsBindingImpl extends DialogNewclientBootsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all seven views through the tags the layout gives
        // them.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public DialogNewclientBootsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogNewclientBootsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout tags, not the parameter order: amountTv is slot 5, closeIv
        // 1, contentTv 4, nickNameTv 3, saveMyAccountTv 6, userIconIv 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RoundButton) bindings[6]
            , (ShapedImageView) bindings[2]
            );
        // Tags used for mapping are cleared once each view is held in a field.
        this.amountTv.setTag(null);
        this.closeIv.setTag(null);
        this.contentTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickNameTv.setTag(null);
        this.saveMyAccountTv.setTag(null);
        this.userIconIv.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass fills both the click handlers and the model views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 8 and 21 match the ones the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (8 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (21 == variableId) {
            setModel((SystemBoostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setModel(@Nullable SystemBoostModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setter running after this point sets its bit again
        // and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewOnClickListener listener = mListener;
        SystemBoostModel model = mModel;
        java.lang.String icon = null;
        java.lang.String amount = null;
        java.lang.String nickname = null;
        java.lang.String contentTvJavaLangStringText = null;
        OnClickListenerImpl listenerOnClick = null;

        // Example: after setModel alone the flags are 0x2, so 0x2 & 0x5 is 0 and the click
        // handlers are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read listener != null
                    boolean listenerJavaLangObjectNull = false;

                    listenerJavaLangObjectNull = (listener) != (null);
                    if (listenerJavaLangObjectNull) {

                        // One wrapper is created lazily and reused, so repeated passes don't
                        // allocate a new View.OnClickListener each time.
                        if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                            mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        listenerOnClick = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                    }
            }
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.icon
                    icon = model.getIcon();
                    // read model.amount
                    amount = model.getAmount();
                    // read model.Nickname
                    nickname = model.getNickname();
                    // read model.text
                    contentTvJavaLangStringText = model.getText();
                }

                // The currency sign is prepended after the null check, so it is added whether or
                // not a model is set.
                amount = "¥" + (amount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // listenerOnClick stays null when the listener is null, which clears earlier click
            // handlers on both views.
            this.closeIv.setOnClickListener(listenerOnClick);
            this.saveMyAccountTv.setOnClickListener(listenerOnClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingConfig.textSizeSpan(this.amountTv, amount, 26);
            TextViewBindingAdapter.setText(this.contentTv, contentTvJavaLangStringText);
            TextViewBindingAdapter.setText(this.nickNameTv, nickname);
            BindingConfig.loadImage(this.userIconIv, icon);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ViewOnClickListener value;
        /**
         * Returning null for a null listener means executeBindings never hands the views a wrapper
         * that holds null.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
