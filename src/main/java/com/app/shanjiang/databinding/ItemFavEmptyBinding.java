/*
 * Defines the typed view holder for the item_fav_empty layout. It exposes the empty-state image,
 * its LinearLayout and the look-goods text view, and holds one bindable ViewOnClickListener. The
 * static inflate and bind methods resolve through DataBindingUtil with that layout id. setListener
 * is left to the subclass, which stores the listener and schedules a rebind.
 */
package com.app.shanjiang.databinding;

public abstract class ItemFavEmptyBinding extends android.databinding.ViewDataBinding {
    /**
     * Holds the listener last passed to setListener, or null if none was set. getListener returns
     * it unchanged.
     */
    @android.databinding.Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @android.support.annotation.NonNull
    public final android.widget.ImageView emptyImage;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout emptyLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView lookGoodsTv;
    /**
     * emptyLayout and the two views come already located in the inflated tree and are fixed for
     * the life of the binding.
     */
    protected ItemFavEmptyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView emptyImage
        , android.widget.LinearLayout emptyLayout
        , android.widget.TextView lookGoodsTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.lookGoodsTv = lookGoodsTv;
    }
    /**
     * The subclass stores the listener and queues a rebind so the click handler is updated.
     */
    public abstract void setListener(@android.support.annotation.Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @android.support.annotation.Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters. The default component is
     * used.
     */
    @android.support.annotation.NonNull
    public static ItemFavEmptyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemFavEmptyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFavEmptyBinding)android.databinding.DataBindingUtil.<ItemFavEmptyBinding>inflate(inflater, com.app.shanjiang.R.layout.item_fav_empty, root, attachToRoot, bindingComponent);
    }
    /**
     * The view is inflated without a parent, so the caller attaches the returned root.
     */
    @android.support.annotation.NonNull
    public static ItemFavEmptyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemFavEmptyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFavEmptyBinding)android.databinding.DataBindingUtil.<ItemFavEmptyBinding>inflate(inflater, com.app.shanjiang.R.layout.item_fav_empty, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view. The cast assumes it came from item_fav_empty.
     */
    public static ItemFavEmptyBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemFavEmptyBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFavEmptyBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.item_fav_empty);
    }
}
