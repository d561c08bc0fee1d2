/*
 * Declares the view fields and the model slot for the session list item layout, along with the
 * static ways to obtain a binding for it. Each inflate overload ends in DataBindingUtil.inflate
 * with the item_rv_session_list layout and uses the default component when none is given. bind
 * attaches to a view already inflated from that layout and casts the result. A concrete subclass
 * assigns mModel in setModel and turns it into view content.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ItemRvSessionListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView messageNumTv;
    @NonNull
    public final android.widget.TextView sessionTime;
    @NonNull
    public final com.github.siyamed.shapeimageview.CircularImageView shopIcon;
    @NonNull
    public final android.widget.TextView shopName;
    /**
     * Protected so the subclass's setModel can assign it; getModel returns whatever was last set,
     * or null before any set.
     */
    @Bindable
    protected com.app.shanjiang.user.model.SessionListResponce mModel;

    /**
     * localFieldCount is passed on to ViewDataBinding and sets how many observable objects the
     * subclass may register.
     */
    protected ItemRvSessionListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView messageNumTv
        , android.widget.TextView sessionTime
        , com.github.siyamed.shapeimageview.CircularImageView shopIcon
        , android.widget.TextView shopName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.messageNumTv = messageNumTv;
        this.sessionTime = sessionTime;
        this.shopIcon = shopIcon;
        this.shopName = shopName;
    }
    public abstract void setModel(@Nullable com.app.shanjiang.user.model.SessionListResponce model);
    @Nullable
    public com.app.shanjiang.user.model.SessionListResponce getModel() {
        return mModel;
    }

    @NonNull
    public static ItemRvSessionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvSessionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the layout id so the library picks the binding class tied to
        // item_rv_session_list.
        return android.databinding.DataBindingUtil.<ItemRvSessionListBinding>inflate(inflater, com.app.shanjiang.R.layout.item_rv_session_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRvSessionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvSessionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view is not added anywhere; the
        // caller must place the binding's root view into its own hierarchy.
        return android.databinding.DataBindingUtil.<ItemRvSessionListBinding>inflate(inflater, com.app.shanjiang.R.layout.item_rv_session_list, null, false, bindingComponent);
    }
    public static ItemRvSessionListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRvSessionListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on view having been inflated from item_rv_session_list; the library
        // looks up the binding class from that layout id.
        return (ItemRvSessionListBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.item_rv_session_list);
    }

}
