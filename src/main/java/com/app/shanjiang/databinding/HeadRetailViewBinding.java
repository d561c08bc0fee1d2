/*
 * Exposes typed references to the views of the head_retail_view layout and one bindable
 * RetailShopInfoBean. Static factories either inflate that layout or wrap a view already inflated
 * from it. Overloads without a DataBindingComponent forward with DataBindingUtil's default one, so
 * every path ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.head_retail_view, followed by a cast to this type. Storing the info bean is left to a
 * subclass through the abstract setInfo.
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
import com.app.shanjiang.retail.model.RetailShopInfoBean;

public abstract class HeadRetailViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnWriteShopDes;

  @NonNull
  public final ImageView btnWriteShopName;

  @NonNull
  public final ImageView ivShopHead;

  @NonNull
  public final LinearLayout llShopDesp;

  @NonNull
  public final LinearLayout llShopName;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvShopDesp;

  @NonNull
  public final TextView tvShopName;

  /**
   * Null until a subclass's setInfo runs; getInfo returns it unchanged.
   */
  @Bindable
  protected RetailShopInfoBean mInfo;

  /**
   * Fields are assigned in parameter order. Three ImageViews, two LinearLayouts and two TextViews
   * share types, so arguments passed out of order would bind the wrong views without any error.
   * localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  protected HeadRetailViewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView btnWriteShopDes, ImageView btnWriteShopName,
      ImageView ivShopHead, LinearLayout llShopDesp, LinearLayout llShopName, RelativeLayout top,
      TextView tvShopDesp, TextView tvShopName) {
    super(bindingComponent, root, localFieldCount);
    this.btnWriteShopDes = btnWriteShopDes;
    this.btnWriteShopName = btnWriteShopName;
    this.ivShopHead = ivShopHead;
    this.llShopDesp = llShopDesp;
    this.llShopName = llShopName;
    this.top = top;
    this.tvShopDesp = tvShopDesp;
    this.tvShopName = tvShopName;
  }

  /**
   * Has no body here, so the subclass decides whether setting info marks bindings dirty or
   * schedules a rebind.
   */
  public abstract void setInfo(@Nullable RetailShopInfoBean info);

  @Nullable
  public RetailShopInfoBean getInfo() {
    return mInfo;
  }

  @NonNull
  public static HeadRetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static HeadRetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (HeadRetailViewBinding)DataBindingUtil.inflate(inflater, R.layout.head_retail_view, null, false, bindingComponent);
  }

  @NonNull
  public static HeadRetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static HeadRetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (HeadRetailViewBinding)DataBindingUtil.inflate(inflater, R.layout.head_retail_view, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from head_retail_view instead of inflating a new one.
   */
  public static HeadRetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeadRetailViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the binding resolved for this layout id is a HeadRetailViewBinding.
    return (HeadRetailViewBinding)bind(bindingComponent, view, R.layout.head_retail_view);
  }
}
