/*
 * Abstract binding for the mall_type_title layout. It exposes the icon, separator and title views
 * as final fields and holds a bindable model that wraps a MallGoodsItemBean. Every static inflate
 * and bind overload goes through DataBindingUtil with R.layout.mall_type_title, using the default
 * component when none is given, and casts the result to this type. The concrete subclass
 * implements setModel and the rebinding.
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
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.mall.model.MallTemplateBean;

public abstract class MallTypeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View titleSeparate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setModel. getModel returns the last value set, which may
   * be null.
   */
  @Bindable
  protected BaseBinddingViewTypeModel<MallTemplateBean.MallGoodsItemBean> mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view references
   * come from the subclass's bindings array.
   */
  protected MallTypeTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView iconIv, View titleSeparate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.titleSeparate = titleSeparate;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable BaseBinddingViewTypeModel<MallTemplateBean.MallGoodsItemBean> model);

  @Nullable
  public BaseBinddingViewTypeModel<MallTemplateBean.MallGoodsItemBean> getModel() {
    return mModel;
  }

  @NonNull
  public static MallTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root. The cast relies on this
    // layout producing a binding of this type.
    return ((MallTypeTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mall_type_title, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static MallTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the layout_ attributes of the root element are not resolved
    // against any parent.
    return ((MallTypeTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mall_type_title, null, false, bindingComponent));
  }

  public static MallTypeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MallTypeTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (MallTypeTitleBinding)bind(bindingComponent, view, R.layout.mall_type_title);
  }
}
