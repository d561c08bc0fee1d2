/*
 * Declares the typed binding for the item_favorite_goods row. It holds final references to eleven
 * views of that layout and three bindable variables: a click listener, a delete flag and a
 * FavoriteGoodsTransBean model. Callers get an instance through the static inflate or bind
 * factories, which go through DataBindingUtil with the default or a supplied DataBindingComponent.
 * The concrete subclass implements the setters and turns the variables into view state. Each
 * getter returns only what its setter last stored, so it is null until that setter runs.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;

public abstract class ItemFavoriteGoodsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutImage;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;
    @NonNull
    public final LinearLayout specLayout;
    @NonNull
    public final TextView txtColor;
    @NonNull
    public final TextView txtSize;
    @NonNull
    public final View viewBg;
    @NonNull
    public final TextView viewUnsale;
    /**
     * The three variables are written only by the subclass setters. They are protected so the
     * subclass can read them when it rebinds and when the delete icon is clicked.
     */
    @Bindable
    protected OnViewItemClickListener mListener;
    @Bindable
    protected Boolean mDelete;
    @Bindable
    protected FavoriteGoodsTransBean mModel;

    /**
     * The view references arrive already looked up and cast by the subclass. localFieldCount is
     * passed unchanged to ViewDataBinding.
     */
    protected ItemFavoriteGoodsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageView1
        , ImageView imgDelete
        , RelativeLayout layoutContent
        , RelativeLayout layoutImage
        , TextView name
        , TextView price
        , LinearLayout specLayout
        , TextView txtColor
        , TextView txtSize
        , View viewBg
        , TextView viewUnsale
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView1 = imageView1;
        this.imgDelete = imgDelete;
        this.layoutContent = layoutContent;
        this.layoutImage = layoutImage;
        this.name = name;
        this.price = price;
        this.specLayout = specLayout;
        this.txtColor = txtColor;
        this.txtSize = txtSize;
        this.viewBg = viewBg;
        this.viewUnsale = viewUnsale;
    }

    /**
     * Abstract because storing the value is not enough: the implementation must also mark the
     * binding dirty and request a rebind.
     */
    public abstract void setListener(@Nullable OnViewItemClickListener listener);

    @Nullable
    public OnViewItemClickListener getListener() {
        return mListener;
    }

    public abstract void setDelete(@Nullable Boolean delete);

    @Nullable
    public Boolean getDelete() {
        return mDelete;
    }

    public abstract void setModel(@Nullable FavoriteGoodsTransBean model);

    @Nullable
    public FavoriteGoodsTransBean getModel() {
        return mModel;
    }

    /**
     * Overload that uses DataBindingUtil's default component. attachToRoot has the usual
     * LayoutInflater meaning, so with true the inflated row is added to root.
     */
    @NonNull
    public static ItemFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFavoriteGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.item_favorite_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a parent itself.
     */
    @NonNull
    public static ItemFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFavoriteGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.item_favorite_goods, null, false, bindingComponent);
    }

    public static ItemFavoriteGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from item_favorite_goods instead of inflating a new one. The
     * layout id tells ViewDataBinding which binding to build for it.
     */
    public static ItemFavoriteGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFavoriteGoodsBinding) bind(bindingComponent, view, R.layout.item_favorite_goods);
    }
}
