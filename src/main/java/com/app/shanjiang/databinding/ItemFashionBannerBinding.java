/*
 * Exposes the MyAdGallery and FlowIndicator views as final fields and holds a
 * BaseBinddingViewTypeModel that is set through the abstract setModel. The concrete subclass
 * stores the model and schedules a rebind, and getModel returns the stored value. The static
 * inflate and bind overloads create or attach the binding for the item_fashion_banner layout, and
 * they use DataBindingUtil's default component when none is passed.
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

/**
 * Binding for item_fashion_banner: the banner gallery and its page indicator at the top of
 * the fashion shop list. CompeProductsAdapter fills them from the model.
 */
public abstract class ItemFashionBannerBinding extends ViewDataBinding {
  @NonNull
  public final com.app.shanjiang.ui.MyAdGallery mallBanner;

  @NonNull
  public final com.app.shanjiang.ui.FlowIndicator mallIndicator;

  @Bindable
  protected com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel mModel;

  /**
   * The subclass has already found the gallery and indicator in the inflated tree by view id; this
   * class only stores them.
   */
  protected ItemFashionBannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , com.app.shanjiang.ui.MyAdGallery mallBanner
      , com.app.shanjiang.ui.FlowIndicator mallIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mallBanner = mallBanner;
    this.mallIndicator = mallIndicator;
  }

  public abstract void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel model);

  @Nullable
  public com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemFashionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFashionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated root is added to root. The cast relies on
    // item_fashion_banner mapping to this binding type.
    return DataBindingUtil.<ItemFashionBannerBinding>inflate(inflater, R.layout.item_fashion_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFashionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFashionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent and false keep the root detached, for callers that add it to a container
    // themselves.
    return DataBindingUtil.<ItemFashionBannerBinding>inflate(inflater, R.layout.item_fashion_banner, null, false, component);
  }

  public static ItemFashionBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFashionBannerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemFashionBannerBinding)bind(component, view, R.layout.item_fashion_banner);
  }
}
