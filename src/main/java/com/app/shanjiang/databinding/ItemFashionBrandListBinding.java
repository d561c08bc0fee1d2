/*
 * Defines the typed view holder for the item_fashion_brand_list layout. It exposes the brand icon,
 * shaped brand image and brand name views as final fields, and holds one bindable
 * FashionBrandItemModel. Every static inflate and bind method ends in a DataBindingUtil call that
 * names that layout, so DataBindingUtil picks the concrete subclass and finds the views. Callers
 * then hand over a model through setModel, which the subclass implements to store it and schedule
 * a view refresh.
 */
package com.app.shanjiang.databinding;

public abstract class ItemFashionBrandListBinding extends android.databinding.ViewDataBinding {
    /**
     * Holds the model last passed to setModel. getModel returns this field directly, so it is null
     * until a model has been set.
     */
    @android.databinding.Bindable
    protected com.app.shanjiang.fashionshop.model.FashionBrandItemModel mModel;
    @android.support.annotation.NonNull
    public final android.widget.ImageView brandIconIv;
    @android.support.annotation.NonNull
    public final com.github.siyamed.shapeimageview.mask.PorterShapeImageView brandImageIv;
    @android.support.annotation.NonNull
    public final android.widget.TextView brandNameTv;
    /**
     * localFieldCount tells the base class how many observable slots the subclass will register.
     * The three views come already located in the inflated tree and stay fixed for the life of the
     * binding.
     */
    protected ItemFashionBrandListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView brandIconIv
        , com.github.siyamed.shapeimageview.mask.PorterShapeImageView brandImageIv
        , android.widget.TextView brandNameTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.brandIconIv = brandIconIv;
        this.brandImageIv = brandImageIv;
        this.brandNameTv = brandNameTv;
    }
    /**
     * The subclass must store the value in mModel and request a rebind, so the views show the new
     * fields on the next binding pass.
     */
    public abstract void setModel(@android.support.annotation.Nullable com.app.shanjiang.fashionshop.model.FashionBrandItemModel model);
    @android.support.annotation.Nullable
    public com.app.shanjiang.fashionshop.model.FashionBrandItemModel getModel() {
        return mModel;
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters. This overload passes
     * DataBindingUtil's default component.
     */
    @android.support.annotation.NonNull
    public static ItemFashionBrandListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemFashionBrandListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFashionBrandListBinding)android.databinding.DataBindingUtil.<ItemFashionBrandListBinding>inflate(inflater, com.app.shanjiang.R.layout.item_fashion_brand_list, root, attachToRoot, bindingComponent);
    }
    /**
     * The view is inflated with no parent and is not attached, so the caller must add the root
     * view to a container.
     */
    @android.support.annotation.NonNull
    public static ItemFashionBrandListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemFashionBrandListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFashionBrandListBinding)android.databinding.DataBindingUtil.<ItemFashionBrandListBinding>inflate(inflater, com.app.shanjiang.R.layout.item_fashion_brand_list, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated, using the default component. The cast in the
     * two-argument form assumes the view came from item_fashion_brand_list.
     */
    public static ItemFashionBrandListBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemFashionBrandListBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFashionBrandListBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.item_fashion_brand_list);
    }
}
