/*
 * Abstract binding for the mall_floating_action layout, which holds seven views and a bindable
 * ViewOnClickListener. KeywordGoodsSpecialBindingImpl includes this layout as floatLayout: it
 * passes its listener down through setListener, and it invalidates and executes this binding
 * together with its own. The static methods inflate the layout or bind an existing view through
 * DataBindingUtil, using the default component unless one is given.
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

public abstract class MallFloatingActionBinding extends ViewDataBinding {
    @NonNull
    public final View gsGridviewIndexLine;
    @NonNull
    public final LinearLayout gsGridviewIndexRelay;
    @NonNull
    public final TextView gsGridviewIndexText;
    @NonNull
    public final TextView gsGridviewTotalText;
    @NonNull
    public final ImageView likeBtn;
    @NonNull
    public final RelativeLayout listTopAcion;
    @NonNull
    public final ImageView listTopBtn;
    /**
     * The views arrive in the order the subclass reads them from its binding array, and each is
     * stored in a public final field.
     */
    protected MallFloatingActionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View gsGridviewIndexLine, LinearLayout gsGridviewIndexRelay, TextView gsGridviewIndexText
        , TextView gsGridviewTotalText, ImageView likeBtn, RelativeLayout listTopAcion, ImageView listTopBtn
        ) {
        super(bindingComponent, root, localFieldCount);
        this.gsGridviewIndexLine = gsGridviewIndexLine;
        this.gsGridviewIndexRelay = gsGridviewIndexRelay;
        this.gsGridviewIndexText = gsGridviewIndexText;
        this.gsGridviewTotalText = gsGridviewTotalText;
        this.likeBtn = likeBtn;
        this.listTopAcion = listTopAcion;
        this.listTopBtn = listTopBtn;
    }
    /**
     * Called by the parent layout's executeBindings with the same listener it attaches to its own
     * views.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    /**
     * Bindable listener that getListener returns; the subclass decides which views receive it.
     */
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @NonNull
    public static MallFloatingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFloatingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates mall_floating_action with an optional parent; attachToRoot decides whether the
        // inflated view is added to that parent.
        return DataBindingUtil.<MallFloatingActionBinding>inflate(inflater, R.layout.mall_floating_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MallFloatingActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFloatingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MallFloatingActionBinding>inflate(inflater, R.layout.mall_floating_action, null, false, bindingComponent);
    }
    @NonNull
    public static MallFloatingActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFloatingActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated mall_floating_action view; the cast narrows the base class's
        // generic result.
        return (MallFloatingActionBinding)bind(bindingComponent, view, R.layout.mall_floating_action);
    }
}
