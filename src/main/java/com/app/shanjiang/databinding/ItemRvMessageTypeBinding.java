/*
 * Declares the binding for the message-type row layout: one MessageTypeResponce variable plus a
 * counter TextView and an icon ImageView. Its static factories inflate or bind
 * item_rv_message_type through DataBindingUtil with the default or a given component. The layout's
 * concrete subclass supplies setModel and the actual binding work.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.user.model.MessageTypeResponce;

/**
 * Callers hold this type, while inflate and bind return the subclass instance for the layout.
 */
public abstract class ItemRvMessageTypeBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MessageTypeResponce mModel;

    // views
    @NonNull
    public final TextView messageNumTv;
    @NonNull
    public final ImageView shopIcon;

    /**
     * Implementations store the model and request a rebind so the views follow the new value.
     */
    public abstract void setModel(@Nullable MessageTypeResponce model);
    @Nullable
    public MessageTypeResponce getModel()
    { return mModel; }


    /**
     * localFieldCount is the number of observable slots the subclass may register objects in.
     */
    protected ItemRvMessageTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView messageNumTv
        , ImageView shopIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.messageNumTv = messageNumTv;
        this.shopIcon = shopIcon;
    }


    @NonNull
    public static ItemRvMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the component set globally on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemRvMessageTypeBinding>inflate(inflater, R.layout.item_rv_message_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRvMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root view gets no layout params from a parent.
        return android.databinding.DataBindingUtil.<ItemRvMessageTypeBinding>inflate(inflater, R.layout.item_rv_message_type, null, false, bindingComponent);
    }
    public static ItemRvMessageTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRvMessageTypeBinding bind(@NonNull View view,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated root view of this layout; the cast is needed because the base
        // bind call returns the general binding type.
        return (ItemRvMessageTypeBinding)bind(bindingComponent, view, R.layout.item_rv_message_type);
    }
}
