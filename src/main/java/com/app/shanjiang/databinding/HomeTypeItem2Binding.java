/*
 * Declares the abstract binding for the home_type_item2 layout. It exposes a countdown row, a
 * seckill text view, a proxy for a time-section ViewStub, a FrameLayout, and four GIF image views.
 * The mModel slot is read through getModel and is filled only by a subclass's setModel. Static
 * inflate and bind factories pass the home_type_item2 layout id to DataBindingUtil and cast the
 * result to this type.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class HomeTypeItem2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout countDownLayout;
    @NonNull
    public final TextView seckillTv;
    /**
     * This is a ViewStubProxy rather than a view, so its inflated root and binding are null until
     * the stub has been inflated.
     */
    @NonNull
    public final ViewStubProxy timeLayout;
    @NonNull
    public final GifImageView typeImg1;
    @NonNull
    public final FrameLayout typeImg1Layout;
    @NonNull
    public final GifImageView typeImg2;
    @NonNull
    public final GifImageView typeImg3;
    @NonNull
    public final GifImageView typeImg4;
    /**
     * This field is null until a subclass's setModel stores a value, and getModel returns it
     * unchanged.
     */
    @Bindable
    protected BaseBinddingViewTypeModel mModel;

    /**
     * The eight views arrive in the same order as the fields and are stored one to one.
     * _localFieldCount goes to the superclass as is.
     */
    protected HomeTypeItem2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout countDownLayout
        , TextView seckillTv
        , ViewStubProxy timeLayout
        , GifImageView typeImg1
        , FrameLayout typeImg1Layout
        , GifImageView typeImg2
        , GifImageView typeImg3
        , GifImageView typeImg4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownLayout = countDownLayout;
        this.seckillTv = seckillTv;
        this.timeLayout = timeLayout;
        this.typeImg1 = typeImg1;
        this.typeImg1Layout = typeImg1Layout;
        this.typeImg2 = typeImg2;
        this.typeImg3 = typeImg3;
        this.typeImg4 = typeImg4;
    }
    public abstract void setModel(@Nullable BaseBinddingViewTypeModel model);
    @Nullable
    public BaseBinddingViewTypeModel getModel() {
        return mModel;
    }
    @NonNull
    public static HomeTypeItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeTypeItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies the parent, and attachToRoot decides whether the new view is added to it.
        // The fixed layout id is what makes the cast hold.
        return (HomeTypeItem2Binding)android.databinding.DataBindingUtil.<HomeTypeItem2Binding>inflate(inflater, com.app.shanjiang.R.layout.home_type_item2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeTypeItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form, but with no parent and the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeTypeItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached, so it gets no layout params
        // from a container.
        return (HomeTypeItem2Binding)android.databinding.DataBindingUtil.<HomeTypeItem2Binding>inflate(inflater, com.app.shanjiang.R.layout.home_type_item2, null, false, bindingComponent);
    }
    public static HomeTypeItem2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTypeItem2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an already inflated view. The cast relies on the view having come from
        // home_type_item2.
        return (HomeTypeItem2Binding)bind(bindingComponent, view, com.app.shanjiang.R.layout.home_type_item2);
    }
}
