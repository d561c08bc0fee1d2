/*
 * Declares seven views of the floating_action layout and one bindable click listener whose setter
 * a subclass supplies. Each inflate and bind overload narrows to a form that takes a
 * DataBindingComponent, using DataBindingUtil's default when none is given. The parentless inflate
 * forms leave the views unattached. getListener returns the value last stored in mListener.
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

import com.app.shanjiang.listener.ViewOnClickListener;

public abstract class FloatingActionBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass stores a listener, so callers of getListener must allow for
     * null.
     */
    @Bindable
    protected ViewOnClickListener mListener;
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
     * The seven references arrive already located and cast by the subclass in this parameter
     * order, and they are kept as final public fields.
     */
    protected FloatingActionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View gsGridviewIndexLine
        , LinearLayout gsGridviewIndexRelay
        , TextView gsGridviewIndexText
        , TextView gsGridviewTotalText
        , ImageView likeBtn
        , RelativeLayout listTopAcion
        , ImageView listTopBtn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gsGridviewIndexLine = gsGridviewIndexLine;
        this.gsGridviewIndexRelay = gsGridviewIndexRelay;
        this.gsGridviewIndexText = gsGridviewIndexText;
        this.gsGridviewTotalText = gsGridviewTotalText;
        this.likeBtn = likeBtn;
        this.listTopAcion = listTopAcion;
        this.listTopBtn = listTopBtn;
    }
    /**
     * Declared only here; getListener reflects whatever an implementation stores in mListener.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static FloatingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FloatingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned root view itself.
        return (FloatingActionBinding)DataBindingUtil.<FloatingActionBinding>inflate(inflater, com.app.shanjiang.R.layout.floating_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FloatingActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FloatingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false give a detached view tree that the caller must attach.
        return (FloatingActionBinding)DataBindingUtil.<FloatingActionBinding>inflate(inflater, com.app.shanjiang.R.layout.floating_action, null, false, bindingComponent);
    }
    public static FloatingActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FloatingActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps views that are already inflated for this layout's id rather than inflating new
        // ones.
        return (FloatingActionBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.floating_action);
    }
}
