/*
 * Implements the friend assistance row binding, which copies the model's nickname into the name
 * text view and loads its avatar into the RadiusImageView. setModel stores the model, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears
 * the mask under a lock and updates both views when either bit is set. The crown image, money text
 * and source text are looked up but never written by this binding.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.model.MessageInfoModel;

public class ItemGoodFriendAssistanceTeamBindingImpl extends ItemGoodFriendAssistanceTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_imperial_crown, 3);
        sViewsWithIds.put(R.id.good_friend_assistance_money_tv, 4);
        sViewsWithIds.put(R.id.good_friend_assistance_source, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemGoodFriendAssistanceTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, the highest used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGoodFriendAssistanceTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.app.shanjiang.view.roundimage.RadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
        );
        // Only the two expression-bound views carried binding tags, and those tags are cleared
        // once the array is filled.
        this.goodFriendAssistanceNameTv.setTag(null);
        this.goodFriendAssistanceTeamIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone still passes the 0x3 mask, so the first rebind fills both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setModel((MessageInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MessageInfoModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding see the model
        // change.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the mask inside the lock means a setModel call that runs during the rebind
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAvatar = null;
        java.lang.String modelNickname = null;
        com.app.shanjiang.goods.model.MessageInfoModel model = mModel;

        // Example: a model with nickname "abc" puts that text in the name view. A null model
        // leaves both strings null, and they are passed as null to setText and
        // BindingConfig.loadImage.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getAvatar()
                    modelAvatar = model.getAvatar();
                    // read model.getNickname()
                    modelNickname = model.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.goodFriendAssistanceNameTv, modelNickname);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.goodFriendAssistanceTeamIv, modelAvatar);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
