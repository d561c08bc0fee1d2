/*
 * Defines the typed handle for the item_templates_brand layout: one image view and two bindable
 * variables, a TemplatesView and a MallTemplateItemBean. Static factories inflate or bind the
 * layout by R.layout.item_templates_brand, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the view through the protected
 * constructor and implements both setters. Each getter returns only what its setter last stored.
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
 * Binding for item_templates_brand: one brand image of a brand template row.
 */
public abstract class ItemTemplatesBrandBinding extends ViewDataBinding {
  /**
   * A PorterShapeImageView from the siyamed shapeimageview library, which draws its image through
   * a shape mask. It is assigned once in the constructor.
   */
  @NonNull
  public final com.github.siyamed.shapeimageview.mask.PorterShapeImageView brandImageIv;

  /**
   * Holds the last value given to setTemplatesView and may be null.
   */
  @Bindable
  protected com.app.shanjiang.view.TemplatesView mTemplatesView;

  /**
   * Holds the last value given to setModel and may be null.
   */
  @Bindable
  protected com.app.shanjiang.mall.model.MallTemplateItemBean mModel;

  /**
   * Receives the brand image view after the layout has been mapped.
   */
  protected ItemTemplatesBrandBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , com.github.siyamed.shapeimageview.mask.PorterShapeImageView brandImageIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImageIv = brandImageIv;
  }

  /**
   * Implemented by a subclass. This class declares only the abstract signature.
   */
  public abstract void setTemplatesView(@Nullable com.app.shanjiang.view.TemplatesView templatesView);

  @Nullable
  public com.app.shanjiang.view.TemplatesView getTemplatesView() {
    return mTemplatesView;
  }

  /**
   * Implemented by a subclass, separately from setTemplatesView, so either variable can be set
   * first.
   */
  public abstract void setModel(@Nullable com.app.shanjiang.mall.model.MallTemplateItemBean model);

  @Nullable
  public com.app.shanjiang.mall.model.MallTemplateItemBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTemplatesBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTemplatesBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is added to root at once.
    return DataBindingUtil.<ItemTemplatesBrandBinding>inflate(inflater, R.layout.item_templates_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplatesBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTemplatesBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Returns the root detached, with no parent, so the caller must attach it.
    return DataBindingUtil.<ItemTemplatesBrandBinding>inflate(inflater, R.layout.item_templates_brand, null, false, component);
  }

  public static ItemTemplatesBrandBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTemplatesBrandBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id picks the binding class for the view, and the result is cast to this type.
    return (ItemTemplatesBrandBinding)bind(component, view, R.layout.item_templates_brand);
  }
}
