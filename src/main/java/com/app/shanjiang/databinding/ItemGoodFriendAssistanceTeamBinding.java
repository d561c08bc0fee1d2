/*
 * Declares the typed binding for the item_good_friend_assistance_team layout. It holds five view
 * references (three text views, a RadiusImageView and an ImageView) and one bindable
 * MessageInfoModel. The static inflate and bind factories obtain the binding through
 * DataBindingUtil with the default or a caller-supplied DataBindingComponent. The subclass
 * implements setModel and maps the model onto the views, and getModel reflects only the last value
 * passed to setModel.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.model.MessageInfoModel;
import com.app.shanjiang.view.roundimage.RadiusImageView;

public abstract class ItemGoodFriendAssistanceTeamBinding extends ViewDataBinding {
    @NonNull
    public final TextView goodFriendAssistanceMoneyTv;
    @NonNull
    public final TextView goodFriendAssistanceNameTv;
    @NonNull
    public final TextView goodFriendAssistanceSource;
    @NonNull
    public final RadiusImageView goodFriendAssistanceTeamIv;
    @NonNull
    public final ImageView ivImperialCrown;
    /**
     * Written only by the subclass setter and read during its rebind; it is null until setModel is
     * called.
     */
    @Bindable
    protected MessageInfoModel mModel;

    /**
     * Receives the views already resolved from the inflated tree. localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ItemGoodFriendAssistanceTeamBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView goodFriendAssistanceMoneyTv
        , TextView goodFriendAssistanceNameTv
        , TextView goodFriendAssistanceSource
        , RadiusImageView goodFriendAssistanceTeamIv
        , ImageView ivImperialCrown
    ) {
        super(bindingComponent, root, localFieldCount);
        this.goodFriendAssistanceMoneyTv = goodFriendAssistanceMoneyTv;
        this.goodFriendAssistanceNameTv = goodFriendAssistanceNameTv;
        this.goodFriendAssistanceSource = goodFriendAssistanceSource;
        this.goodFriendAssistanceTeamIv = goodFriendAssistanceTeamIv;
        this.ivImperialCrown = ivImperialCrown;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind, not just store the model.
     */
    public abstract void setModel(@Nullable MessageInfoModel model);

    @Nullable
    public MessageInfoModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemGoodFriendAssistanceTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodFriendAssistanceTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated row is added to root. With false, root, if given, is
        // used only for layout parameters.
        return (ItemGoodFriendAssistanceTeamBinding) DataBindingUtil.inflate(inflater, R.layout.item_good_friend_assistance_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodFriendAssistanceTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodFriendAssistanceTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGoodFriendAssistanceTeamBinding) DataBindingUtil.inflate(inflater, R.layout.item_good_friend_assistance_team, null, false, bindingComponent);
    }

    public static ItemGoodFriendAssistanceTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGoodFriendAssistanceTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view of this layout rather than inflating a new one.
        return (ItemGoodFriendAssistanceTeamBinding) bind(bindingComponent, view, R.layout.item_good_friend_assistance_team);
    }
}
