/*
 * Declares the binding type for the item_order_goods_view layout. It exposes thirteen final view
 * references and three bindable variables: a goods click listener, an OrderGoodsModel and an order
 * state string. It also offers static inflate and bind factories. A subclass passes the mapped
 * views into the constructor and implements the three setters, whose values are held in the
 * protected fields that the getters return. Every factory calls DataBindingUtil with this layout
 * id, using the default DataBindingComponent unless one is given.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.order.model.OrderGoodsModel;

public abstract class ItemOrderGoodsViewBinding extends ViewDataBinding {
  /**
   * Set through setGoodsListener; getGoodsListener returns it as stored.
   */
  @Bindable
  protected OnViewItemClickListener mGoodsListener;
  @Bindable
  protected OrderGoodsModel mModel;
  /**
   * Held as a plain String; nothing here checks or limits its value.
   */
  @Bindable
  protected String mOrderState;
  @NonNull
  public final TextView colorTv;
  @NonNull
  public final ImageView goodsItemIv;
  @NonNull
  public final LinearLayout goodsLayout;
  @NonNull
  public final View gsLine;
  @NonNull
  public final LinearLayout layoutCor;
  @NonNull
  public final RelativeLayout llTextview;
  @NonNull
  public final TextView nameTv;
  @NonNull
  public final TextView numberTv;
  @NonNull
  public final TextView priceTv;
  @NonNull
  public final Button showBtn;
  @NonNull
  public final RelativeLayout showReturnLayout;
  @NonNull
  public final TextView sizeTv;
  @NonNull
  public final TextView stateTv;

  /**
   * The view arguments must come in this fixed order. Each is stored once in a final field, so the
   * references stay tied to this inflated layout for the life of the binding.
   */
  protected ItemOrderGoodsViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView colorTv, ImageView goodsItemIv, LinearLayout goodsLayout,
      View gsLine, LinearLayout layoutCor, RelativeLayout llTextview, TextView nameTv,
      TextView numberTv, TextView priceTv, Button showBtn, RelativeLayout showReturnLayout,
      TextView sizeTv, TextView stateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorTv = colorTv;
    this.goodsItemIv = goodsItemIv;
    this.goodsLayout = goodsLayout;
    this.gsLine = gsLine;
    this.layoutCor = layoutCor;
    this.llTextview = llTextview;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.priceTv = priceTv;
    this.showBtn = showBtn;
    this.showReturnLayout = showReturnLayout;
    this.sizeTv = sizeTv;
    this.stateTv = stateTv;
  }

  @Nullable
  public String getOrderState() {
    return mOrderState;
  }

  @Nullable
  public OrderGoodsModel getModel() {
    return mModel;
  }

  @Nullable
  public OnViewItemClickListener getGoodsListener() {
    return mGoodsListener;
  }

  /**
   * Implemented by subclasses, which decide how the value reaches the views.
   */
  public abstract void setOrderState(@Nullable String orderState);

  public abstract void setModel(@Nullable OrderGoodsModel model);

  public abstract void setGoodsListener(@Nullable OnViewItemClickListener goodsListener);

  @NonNull
  public static ItemOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view.
    return (ItemOrderGoodsViewBinding)DataBindingUtil.<ItemOrderGoodsViewBinding>inflate(inflater, R.layout.item_order_goods_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return (ItemOrderGoodsViewBinding)DataBindingUtil.<ItemOrderGoodsViewBinding>inflate(inflater, R.layout.item_order_goods_view, null, false, bindingComponent);
  }

  public static ItemOrderGoodsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOrderGoodsViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from item_order_goods_view instead of inflating a new one.
    return (ItemOrderGoodsViewBinding)bind(bindingComponent, view, R.layout.item_order_goods_view);
  }
}
