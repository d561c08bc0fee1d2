/*
 * Exposes typed references to the views of the goods_item layout and one bindable model, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Each overload without a DataBindingComponent substitutes DataBindingUtil's default component and
 * forwards to the overload that takes one. Every path therefore ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.goods_item, followed by a cast to this type. Storing the
 * model is left to a subclass through the abstract setModel.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class GoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final TextView discountContent;

  @NonNull
  public final RelativeLayout discountInfoRela;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final ImageView downTag;

  @NonNull
  public final TextView flashLabelTv;

  @NonNull
  public final LinearLayout goodsInfoLayout;

  @NonNull
  public final ImageView goodsLabel;

  @NonNull
  public final FrameLayout goodsViewLayout;

  @NonNull
  public final LinearLayout gsIvLayout;

  @NonNull
  public final TextView gsStockNumberTv;

  @NonNull
  public final PorterShapeImageView imageView;

  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final TextView realityLabel;

  @NonNull
  public final LinearLayout realityLayout;

  @NonNull
  public final TextView realityMoney;

  @NonNull
  public final TextView saleNew;

  @NonNull
  public final TextView shopPrice;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setModel. Null until that runs, which is what getModel returns
   * before any call.
   */
  @Bindable
  protected BaseBinddingViewTypeModel mModel;

  /**
   * Each view argument is stored in its final field in parameter order. Many arguments share a
   * type, for example the eleven TextViews, so arguments passed out of order would bind the wrong
   * view without any error. localFieldCount goes to ViewDataBinding, which uses it to size its
   * table of observed fields.
   */
  protected GoodsItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView bottomIcon, TextView discountContent, RelativeLayout discountInfoRela,
      TextView discountInfoTv, ImageView downTag, TextView flashLabelTv,
      LinearLayout goodsInfoLayout, ImageView goodsLabel, FrameLayout goodsViewLayout,
      LinearLayout gsIvLayout, TextView gsStockNumberTv, PorterShapeImageView imageView,
      TextView marketPrice, TextView realityLabel, LinearLayout realityLayout,
      TextView realityMoney, TextView saleNew, TextView shopPrice, TextView textView5,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.bottomIcon = bottomIcon;
    this.discountContent = discountContent;
    this.discountInfoRela = discountInfoRela;
    this.discountInfoTv = discountInfoTv;
    this.downTag = downTag;
    this.flashLabelTv = flashLabelTv;
    this.goodsInfoLayout = goodsInfoLayout;
    this.goodsLabel = goodsLabel;
    this.goodsViewLayout = goodsViewLayout;
    this.gsIvLayout = gsIvLayout;
    this.gsStockNumberTv = gsStockNumberTv;
    this.imageView = imageView;
    this.marketPrice = marketPrice;
    this.realityLabel = realityLabel;
    this.realityLayout = realityLayout;
    this.realityMoney = realityMoney;
    this.saleNew = saleNew;
    this.shopPrice = shopPrice;
    this.textView5 = textView5;
    this.title = title;
  }

  /**
   * Has no body here, so the subclass decides whether setting the model marks bindings dirty or
   * schedules a rebind.
   */
  public abstract void setModel(@Nullable BaseBinddingViewTypeModel model);

  @Nullable
  public BaseBinddingViewTypeModel getModel() {
    return mModel;
  }

  /**
   * Inflates with no parent and without attaching. The caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent means LayoutInflater applies no parent layout params to the inflated root.
    return (GoodsItemBinding)DataBindingUtil.inflate(inflater, R.layout.goods_item, null, false, bindingComponent);
  }

  /**
   * When attachToRoot is true the inflated view is added to root. When it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (GoodsItemBinding)DataBindingUtil.inflate(inflater, R.layout.goods_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from goods_item instead of inflating a new one.
   */
  public static GoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding for this view by the layout id. The cast assumes the binding produced
    // for goods_item is a GoodsItemBinding.
    return (GoodsItemBinding)bind(bindingComponent, view, R.layout.goods_item);
  }
}
