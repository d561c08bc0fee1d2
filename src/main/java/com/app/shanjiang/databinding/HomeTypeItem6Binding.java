/*
 * Declares the typed binding for the home_type_item6 layout. It exposes one RecyclerView and holds
 * a BaseBinddingViewTypeModel whose data is a MallTemplateBean.MallTemplates. Instances come from
 * the inflate overloads, which inflate the layout, or from bind, which wraps an existing root view
 * of it. All of these go through DataBindingUtil, using the default DataBindingComponent when none
 * is given. The subclass's setModel decides how model changes reach the list.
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

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.mall.model.MallTemplateBean;

public abstract class HomeTypeItem6Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView fashionBrandRv;
    @Bindable
    protected BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates> mModel;

    /**
     * Subclasses pass the RecyclerView already found in the inflated tree; the final field is set
     * once here.
     */
    protected HomeTypeItem6Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView fashionBrandRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fashionBrandRv = fashionBrandRv;
    }

    @NonNull
    public static HomeTypeItem6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTypeItem6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the view to root; false takes only layout parameters from root.
        return DataBindingUtil.<HomeTypeItem6Binding>inflate(inflater, R.layout.home_type_item6, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeTypeItem6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTypeItem6Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent and false leave the returned root view detached.
        return DataBindingUtil.<HomeTypeItem6Binding>inflate(inflater, R.layout.home_type_item6, null, false, bindingComponent);
    }


    public static HomeTypeItem6Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeTypeItem6Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of a home_type_item6 layout for the cast to hold.
        return (HomeTypeItem6Binding) bind(bindingComponent, view, R.layout.home_type_item6);
    }

    @Nullable
    public BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates> getModel() {
        return mModel;
    }

    /**
     * The model's type argument ties its data to MallTemplates, which the implementation reads as
     * a brand list source.
     */
    public abstract void setModel(@Nullable BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates> model);
}
