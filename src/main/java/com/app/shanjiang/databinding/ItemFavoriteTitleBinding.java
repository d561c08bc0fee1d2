/*
 * Declares the typed binding for the item_favorite_title layout. It exposes the icon and title
 * views and one bindable FavoriteGoodsTransBean model. Instances come from the static inflate and
 * bind factories, which go through DataBindingUtil with the default or a given
 * DataBindingComponent. The subclass implements setModel and writes the model into the views, and
 * getModel returns whatever setModel last stored, or null before that.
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
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;

public abstract class ItemFavoriteTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final TextView tvTitle;
    /**
     * Written only by the subclass setModel and read during its rebind.
     */
    @Bindable
    protected FavoriteGoodsTransBean mModel;

    /**
     * The two views arrive already looked up and cast by the subclass constructor.
     */
    protected ItemFavoriteTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView iconIv
        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconIv = iconIv;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable FavoriteGoodsTransBean model);

    @Nullable
    public FavoriteGoodsTransBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFavoriteTitleBinding) DataBindingUtil.inflate(inflater, R.layout.item_favorite_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view itself.
        return (ItemFavoriteTitleBinding) DataBindingUtil.inflate(inflater, R.layout.item_favorite_title, null, false, bindingComponent);
    }

    public static ItemFavoriteTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFavoriteTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_favorite_title. The layout id selects which
        // binding is built for it.
        return (ItemFavoriteTitleBinding) bind(bindingComponent, view, R.layout.item_favorite_title);
    }
}
