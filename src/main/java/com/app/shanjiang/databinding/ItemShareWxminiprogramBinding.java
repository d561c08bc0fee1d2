/*
 * Gives typed access to the item_share_wxminiprogram layout: a goods ImageView, an old-price
 * TextView and a bindable ShareWxMiniModel. Each static inflate and bind overload ends in
 * DataBindingUtil with this layout id. The binding object it returns fills these fields and
 * implements setModel, so a caller inflates or binds, hands over a model, and the binding pushes
 * the prices into the views.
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
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.model.ShareWxMiniModel;

public abstract class ItemShareWxminiprogramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView oldPrice;

  /**
   * The subclass's setModel writes this and schedules a rebind; getModel only returns it, and it
   * is null until a model is set.
   */
  @Bindable
  protected ShareWxMiniModel mModel;

  protected ItemShareWxminiprogramBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView goodsImage, TextView oldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImage = goodsImage;
    this.oldPrice = oldPrice;
  }

  public abstract void setModel(@Nullable ShareWxMiniModel model);

  @Nullable
  public ShareWxMiniModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemShareWxminiprogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; a non-null root lends its layout params, and
    // attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareWxminiprogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemShareWxminiprogramBinding>inflate(inflater, R.layout.item_share_wxminiprogram, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemShareWxminiprogramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareWxminiprogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemShareWxminiprogramBinding>inflate(inflater, R.layout.item_share_wxminiprogram, null, false, bindingComponent);
  }

  public static ItemShareWxminiprogramBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_share_wxminiprogram layout; the superclass
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShareWxminiprogramBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemShareWxminiprogramBinding)bind(bindingComponent, view, R.layout.item_share_wxminiprogram);
  }
}
