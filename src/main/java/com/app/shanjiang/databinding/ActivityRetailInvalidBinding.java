/*
 * Declares the view fields and the title bar listener variable for the activity_retail_invalid
 * layout. It also provides static factories that inflate or bind that layout through
 * DataBindingUtil, using its default component when none is passed. The included title bar binding
 * is registered with its parent in the constructor, and concrete subclasses supply setTitleBar.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class ActivityRetailInvalidBinding extends ViewDataBinding {
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TitleBarBinding titleLayout;
    @NonNull
    public final TextView viewEmpty;
    @Bindable
    protected TitleBarListener mTitleBar;

    protected ActivityRetailInvalidBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, CustomClipLoading loading,
            RecyclerView recycler, TitleBarBinding titleLayout, TextView viewEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.recycler = recycler;
        this.titleLayout = titleLayout;
        // Registers the included title bar binding as contained by this one. It follows the
        // assignment so the field is already set when passed.
        setContainedBinding(this.titleLayout);
        this.viewEmpty = viewEmpty;
    }

    /**
     * The implementation stores the listener, marks it dirty and schedules a rebind.
     */
    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    @NonNull
    public static ActivityRetailInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRetailInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRetailInvalidBinding) DataBindingUtil
                .<ActivityRetailInvalidBinding>inflate(inflater, R.layout.activity_retail_invalid,
                        root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRetailInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRetailInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent and false means the returned root is not attached to any view
        // group.
        return (ActivityRetailInvalidBinding) DataBindingUtil
                .<ActivityRetailInvalidBinding>inflate(inflater, R.layout.activity_retail_invalid,
                        null, false, bindingComponent);
    }

    public static ActivityRetailInvalidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRetailInvalidBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's bind with this layout id and casts the result to this type.
        return (ActivityRetailInvalidBinding) bind(bindingComponent, view, R.layout.activity_retail_invalid);
    }
}
