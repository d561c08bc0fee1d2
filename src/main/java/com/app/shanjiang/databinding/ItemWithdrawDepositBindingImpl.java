/*
 * Binds a MarqueeGroupModel to a row with a rounded icon and a text line. setModel sets bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings swaps the flags out under the lock and, when
 * either bit is set, loads the model's icon and shows the nick mask of its message info. The
 * messageInfoTv view is located by id and handed to the base class but receives no value here; the
 * nick mask goes to the TextView in slot 2.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class ItemWithdrawDepositBindingImpl extends ItemWithdrawDepositBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // message_info_tv is found by its id and stored in slot 3, rather than through a binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_info_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemWithdrawDepositBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root RelativeLayout, 1 the image, 2 the nick text and 3 the message
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawDepositBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.app.shanjiang.view.roundimage.RadiusImageView) bindings[1]
            );
        // Tags are cleared only on the views in slots 0 to 2; the id-mapped view in slot 3 is left
        // untouched.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.withdrawDepositIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 21 is the model variable id, also announced by setModel; any other id returns false.
        if (21 == variableId) {
            setModel((com.app.shanjiang.goods.model.MarqueeGroupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.goods.model.MarqueeGroupModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is recorded before requestRebind so the pending pass rebinds the new model.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // The flags are read and cleared in one locked step, so changes made during binding
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.getIcon()
        java.lang.String modelGetIcon = null;
        // model
        com.app.shanjiang.goods.model.MarqueeGroupModel model = mModel;
        // model.getMessageInfo().getNickMask()
        java.lang.String modelGetMessageInfoGetNickMask = null;
        // model.getMessageInfo()
        com.app.shanjiang.goods.model.MessageInfoModel modelGetMessageInfo = null;

        // Mask 0x3 is the model bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.getIcon()
                    modelGetIcon = model.getIcon();
                    // read model.getMessageInfo()
                    modelGetMessageInfo = model.getMessageInfo();
                }
                // A null model leaves messageInfo null, and a null messageInfo leaves the text
                // null, so neither level of the chain throws.
                if (modelGetMessageInfo != null) {
                    // read model.getMessageInfo().getNickMask()
                    modelGetMessageInfoGetNickMask = modelGetMessageInfo.getNickMask();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, loadImage receives a null icon and the text view is set to null.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.withdrawDepositIv, modelGetIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelGetMessageInfoGetNickMask);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
