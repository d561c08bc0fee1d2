/*
 * Gives typed access to the item_spec_brandicon layout: four corner brand ImageViews, the
 * RelativeLayout brandRl and a bindable list of BrandIconBean. Each inflate and bind overload
 * routes through DataBindingUtil with this layout id. It returns the binding that fills these
 * fields and implements setModel. Once a list is set, its first four entries drive the four corner
 * icons.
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
import android.widget.RelativeLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.model.BrandIconBean;

import java.util.List;

public abstract class ItemSpecBrandiconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomLeftBrandIcon;

  @NonNull
  public final ImageView bottomRightBrandIcon;

  @NonNull
  public final RelativeLayout brandRl;

  @NonNull
  public final ImageView topLeftBrandIcon;

  @NonNull
  public final ImageView topRightBrandIcon;

  /**
   * Only a new list passed to setModel refreshes the icons; the binding does not observe changes
   * made inside the list.
   */
  @Bindable
  protected List<BrandIconBean> mModel;

  protected ItemSpecBrandiconBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomLeftBrandIcon, ImageView bottomRightBrandIcon,
      RelativeLayout brandRl, ImageView topLeftBrandIcon, ImageView topRightBrandIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLeftBrandIcon = bottomLeftBrandIcon;
    this.bottomRightBrandIcon = bottomRightBrandIcon;
    this.brandRl = brandRl;
    this.topLeftBrandIcon = topLeftBrandIcon;
    this.topRightBrandIcon = topRightBrandIcon;
  }

  public abstract void setModel(@Nullable List<BrandIconBean> model);

  @Nullable
  public List<BrandIconBean> getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSpecBrandiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; a non-null root lends its layout params, and
    // attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpecBrandiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemSpecBrandiconBinding>inflate(inflater, R.layout.item_spec_brandicon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSpecBrandiconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpecBrandiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemSpecBrandiconBinding>inflate(inflater, R.layout.item_spec_brandicon, null, false, bindingComponent);
  }

  public static ItemSpecBrandiconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSpecBrandiconBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated item_spec_brandicon layout; the superclass result
    // is cast to this type.
    return (ItemSpecBrandiconBinding)bind(bindingComponent, view, R.layout.item_spec_brandicon);
  }
}
