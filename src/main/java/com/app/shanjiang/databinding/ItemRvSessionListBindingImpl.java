/*
 * Binds a session list row (shop icon and name, last message, session time and an unread-count
 * badge) to a SessionListResponce model. setModel registers the model as observable field 0, so
 * its property-change callbacks reach onFieldChange and onChangeModel, which turn a changed field
 * id into a dirty bit. executeBindings then calls only the getters behind the set bits and updates
 * the matching views. An unread-count change thus refreshes the badge without touching the shop
 * icon. Shop icon and name depend only on the whole-model bit and the full rebind.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemRvSessionListBindingImpl extends ItemRvSessionListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Taken from bindings[5] and kept private, unlike the views the base class exposes.
     */
    @NonNull
    private final android.widget.TextView lastMessageTv;
    // bit 0: model, bit 1: unReadCount, bit 2: sessionTime, bit 3: lastMessage, bit 4: full rebind
    private long mDirtyFlags = -1L;

    public ItemRvSessionListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, then 1 the icon, 2 the badge text, 3 the shop name, 4
        // the time and 5 the last-message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRvSessionListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed model registered in setModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.github.siyamed.shapeimageview.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lastMessageTv = (android.widget.TextView) bindings[5];
        this.lastMessageTv.setTag(null);
        this.messageNumTv.setTag(null);
        this.sessionTime.setTag(null);
        this.shopIcon.setTag(null);
        this.shopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, which every mask in executeBindings includes, so
                // all views are rewritten.
                mDirtyFlags = 0x10L;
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
        // Only id 21 is accepted; any other id returns false.
        if (21 == variableId) {
            setModel((com.app.shanjiang.user.model.SessionListResponce) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.user.model.SessionListResponce Model) {
        // Moves the property-change listener from any previous model to this one, so later
        // notifications from an old model no longer mark this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setModel, is handled; anything else reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.app.shanjiang.user.model.SessionListResponce) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a notified property id to a dirty bit: 0 marks the whole model, 22 the unread count, 34
     * the session time and 30 the last message, following the bit layout above; an unknown id
     * returns false and so reports no change.
     */
    private boolean onChangeModel(com.app.shanjiang.user.model.SessionListResponce Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a notification arriving mid-pass
            // sets fresh bits for another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.user.model.SessionListResponce model = mModel;
        int modelBooleanMessageNumTvAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int modelUnReadCount = 0;
        boolean modelUnReadCountInt0 = false;
        java.lang.String modelLastMessage = null;
        java.lang.String modelSessionTime = null;
        java.lang.String modelUnReadCountInt0ModelUnReadCountStringValueOf = null;
        java.lang.String modelShopIcon = null;
        java.lang.String modelShopName = null;

        // 0x1f means any bit is set; each inner test then combines the model bit, the full-rebind
        // bit and one field bit, e.g. 0x15 is model, session time or full rebind.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.sessionTime
                        modelSessionTime = model.getSessionTime();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.lastMessage
                        modelLastMessage = model.getLastMessage();
                    }
                }
                // With unReadCount 3 the badge gets text "3" and VISIBLE; with 0 or a null model
                // it gets "0" and GONE, so the badge hides instead of showing zero.
                if ((dirtyFlags & 0x13L) != 0) {
                        // read model.unReadCount
                        modelUnReadCount = ((model != null) ? model.getUnReadCount() : 0);
                            // read String.valueOf(model.unReadCount)
                            modelUnReadCountInt0ModelUnReadCountStringValueOf = java.lang.String.valueOf(modelUnReadCount);


                        // read (model.unReadCount) > (0)
                        modelUnReadCountInt0 = (modelUnReadCount > 0);
                    if((dirtyFlags & 0x13L) != 0) {
                        if(modelUnReadCountInt0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read (model.unReadCount) > (0) ? View.VISIBLE : View.GONE
                        modelBooleanMessageNumTvAndroidViewViewGONEAndroidViewViewVISIBLE = ((modelUnReadCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Only the whole-model bit and the full rebind reach here, so single-field
                // notifications never reload the icon or shop name.
                if ((dirtyFlags & 0x11L) != 0) {


                    if (model != null) {
                        // read model.shopIcon
                        modelShopIcon = model.getShopIcon();
                        // read model.shopName
                        modelShopName = model.getShopName();
                    }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastMessageTv, modelLastMessage);
        }
        // Badge text and visibility share one mask, so they always change together.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageNumTv, modelUnReadCountInt0ModelUnReadCountStringValueOf);
            this.messageNumTv.setVisibility(modelBooleanMessageNumTvAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sessionTime, modelSessionTime);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadIconImage(this.shopIcon, modelShopIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, modelShopName);
        }
    }
}
