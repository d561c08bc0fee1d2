/*
 * Defines the typed view holder for the item_fashion_brand_style layout. It exposes only the
 * shaped brand image as a field and holds one bindable model, a BaseBinddingViewTypeModel wrapping
 * a FashionBrandItemModel. The static inflate and bind methods all resolve through DataBindingUtil
 * with that layout id and return the concrete subclass, whose setModel stores the wrapper and
 * queues a rebind.
 */
package com.app.shanjiang.databinding;

public abstract class ItemFashionBrandStyleBinding extends android.databinding.ViewDataBinding {
    /**
     * Holds the wrapper last passed to setModel. getModel returns it as is, so it stays null until
     * a model is set.
     */
    @android.databinding.Bindable
    protected com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel> mModel;
    @android.support.annotation.NonNull
    public final com.github.siyamed.shapeimageview.mask.PorterShapeImageView brandImageIv;
    /**
     * localFieldCount is the number of observable slots the subclass registers. brandImageIv
     * arrives already located in the inflated tree.
     */
    protected ItemFashionBrandStyleBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , com.github.siyamed.shapeimageview.mask.PorterShapeImageView brandImageIv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.brandImageIv = brandImageIv;
    }
    /**
     * The subclass stores the wrapper and requests a rebind. The item data is reached through the
     * wrapper when bindings run.
     */
    public abstract void setModel(@android.support.annotation.Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel> model);
    @android.support.annotation.Nullable
    public com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel> getModel() {
        return mModel;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters. DataBindingUtil's default
     * component is used here.
     */
    @android.support.annotation.NonNull
    public static ItemFashionBrandStyleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemFashionBrandStyleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFashionBrandStyleBinding)android.databinding.DataBindingUtil.<ItemFashionBrandStyleBinding>inflate(inflater, com.app.shanjiang.R.layout.item_fashion_brand_style, root, attachToRoot, bindingComponent);
    }
    /**
     * The result has no parent, so the caller must attach the returned root view itself.
     */
    @android.support.annotation.NonNull
    public static ItemFashionBrandStyleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemFashionBrandStyleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFashionBrandStyleBinding)android.databinding.DataBindingUtil.<ItemFashionBrandStyleBinding>inflate(inflater, com.app.shanjiang.R.layout.item_fashion_brand_style, null, false, bindingComponent);
    }
    /**
     * Binds a view inflated elsewhere. The cast in the two-argument form assumes it came from
     * item_fashion_brand_style.
     */
    public static ItemFashionBrandStyleBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemFashionBrandStyleBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFashionBrandStyleBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.item_fashion_brand_style);
    }
}
