/*
 * Declares the abstract binding for the home_type_item3 layout. It holds three public GIF image
 * views and a bindable model slot, plus static inflate and bind factories that pass the
 * home_type_item3 layout id to DataBindingUtil and cast the result to this type. A subclass
 * supplies setModel, and getModel returns whatever mModel holds.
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

import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class HomeTypeItem3Binding extends ViewDataBinding {
    @NonNull
    public final GifImageView typeImg1;
    @NonNull
    public final GifImageView typeImg2;
    @NonNull
    public final GifImageView typeImg3;
    /**
     * This field is null until a subclass's setModel stores a value, and getModel returns it as
     * is.
     */
    @Bindable
    protected BaseBinddingViewTypeModel mModel;

    /**
     * The view arguments are stored in the final fields in the order given. _localFieldCount goes
     * to the superclass unchanged.
     */
    protected HomeTypeItem3Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , GifImageView typeImg1
        , GifImageView typeImg2
        , GifImageView typeImg3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeImg1 = typeImg1;
        this.typeImg2 = typeImg2;
        this.typeImg3 = typeImg3;
    }
    public abstract void setModel(@Nullable BaseBinddingViewTypeModel model);
    @Nullable
    public BaseBinddingViewTypeModel getModel() {
        return mModel;
    }
    @NonNull
    public static HomeTypeItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeTypeItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies the parent, and attachToRoot decides whether the new view is added to it.
        // The cast holds because the layout id is fixed to home_type_item3.
        return (HomeTypeItem3Binding)android.databinding.DataBindingUtil.<HomeTypeItem3Binding>inflate(inflater, com.app.shanjiang.R.layout.home_type_item3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeTypeItem3Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form, but with no parent and the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeTypeItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached, so it gets no layout params
        // from a container.
        return (HomeTypeItem3Binding)android.databinding.DataBindingUtil.<HomeTypeItem3Binding>inflate(inflater, com.app.shanjiang.R.layout.home_type_item3, null, false, bindingComponent);
    }
    public static HomeTypeItem3Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTypeItem3Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an already inflated view. The cast relies on the view having come from the
        // home_type_item3 layout.
        return (HomeTypeItem3Binding)bind(bindingComponent, view, com.app.shanjiang.R.layout.home_type_item3);
    }
}
