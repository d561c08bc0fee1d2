/*
 * Declares the typed binding for the home_type_item4 layout. It exposes that layout's four
 * GifImageView children as final fields and holds an optional BaseBinddingViewTypeModel. Callers
 * get an instance from the static inflate overloads, which inflate the layout, or from bind, which
 * wraps a view already inflated from it. Every path ends in DataBindingUtil, and the overloads
 * without a component use the default DataBindingComponent. Whether a new model reaches the views
 * depends on the subclass's setModel.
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

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class HomeTypeItem4Binding extends ViewDataBinding {
    @NonNull
    public final GifImageView typeImg1;
    @NonNull
    public final GifImageView typeImg2;
    @NonNull
    public final GifImageView typeImg3;
    @NonNull
    public final GifImageView typeImg4;
    @Bindable
    protected BaseBinddingViewTypeModel mModel;

    /**
     * Only subclasses call this, passing the image views already located in the inflated tree; the
     * fields are final, so they are set once here.
     */
    protected HomeTypeItem4Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   GifImageView typeImg1, GifImageView typeImg2, GifImageView typeImg3, GifImageView typeImg4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeImg1 = typeImg1;
        this.typeImg2 = typeImg2;
        this.typeImg3 = typeImg3;
        this.typeImg4 = typeImg4;
    }

    @NonNull
    public static HomeTypeItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTypeItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return DataBindingUtil.<HomeTypeItem4Binding>inflate(inflater, R.layout.home_type_item4, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeTypeItem4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTypeItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false give a detached root view with no parent layout parameters.
        return DataBindingUtil.<HomeTypeItem4Binding>inflate(inflater, R.layout.home_type_item4, null, false, bindingComponent);
    }


    public static HomeTypeItem4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeTypeItem4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a home_type_item4 layout, because the result is
        // cast to this type.
        return (HomeTypeItem4Binding) bind(bindingComponent, view, R.layout.home_type_item4);
    }

    @Nullable
    public BaseBinddingViewTypeModel getModel() {
        return mModel;
    }

    /**
     * Subclasses decide whether storing a model also schedules a rebind.
     */
    public abstract void setModel(@Nullable BaseBinddingViewTypeModel model);
}
