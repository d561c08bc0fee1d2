/*
 * Exposes the views of the item_return_goods_message layout as final fields and holds the
 * ReturnOrderMessageBean shown in them. Callers get an instance from an inflate overload, which
 * inflates the layout, or from bind, which attaches to a view that is already inflated. Every
 * overload without a DataBindingComponent passes DataBindingUtil's default one. A concrete
 * subclass implements setModel and turns the bean's values into text and visibility on these
 * views.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.user.model.ReturnOrderMessageBean;

public abstract class ItemReturnGoodsMessageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView explainTv;

  @NonNull
  public final TextView noReadIv;

  @NonNull
  public final TextView orderGoodsName;

  @NonNull
  public final TextView orderGoodsNum;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderNoHint;

  @NonNull
  public final TextView orderPriceHint;

  @NonNull
  public final TextView orderSinglePrice;

  @NonNull
  public final TextView orderTotalPrice;

  @NonNull
  public final TextView timeTv;

  /**
   * Stays null until setModel is called; the subclass's setModel writes it before it schedules a
   * rebind, and getModel returns it as stored.
   */
  @Bindable
  protected ReturnOrderMessageBean mModel;

  /**
   * Takes the views already found in the inflated layout, in a fixed parameter order, and keeps
   * them in final fields; _localFieldCount tells the base class how many observable slots the
   * subclass tracks.
   */
  protected ItemReturnGoodsMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardview, TextView explainTv, TextView noReadIv,
      TextView orderGoodsName, TextView orderGoodsNum, TextView orderNo, TextView orderNoHint,
      TextView orderPriceHint, TextView orderSinglePrice, TextView orderTotalPrice,
      TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.explainTv = explainTv;
    this.noReadIv = noReadIv;
    this.orderGoodsName = orderGoodsName;
    this.orderGoodsNum = orderGoodsNum;
    this.orderNo = orderNo;
    this.orderNoHint = orderNoHint;
    this.orderPriceHint = orderPriceHint;
    this.orderSinglePrice = orderSinglePrice;
    this.orderTotalPrice = orderTotalPrice;
    this.timeTv = timeTv;
  }

  /**
   * The subclass implements this: it registers for the bean's property changes, marks the model
   * dirty and requests a rebind.
   */
  public abstract void setModel(@Nullable ReturnOrderMessageBean model);

  @Nullable
  public ReturnOrderMessageBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReturnGoodsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReturnGoodsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout parameters and the caller must add the view itself.
    return DataBindingUtil.<ItemReturnGoodsMessageBinding>inflate(inflater, R.layout.item_return_goods_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemReturnGoodsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReturnGoodsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container until the caller adds it somewhere.
    return DataBindingUtil.<ItemReturnGoodsMessageBinding>inflate(inflater, R.layout.item_return_goods_message, null, false, bindingComponent);
  }

  public static ItemReturnGoodsMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemReturnGoodsMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up or creates the binding for a view inflated from this layout, selected by the layout
    // id, and casts the result to this type.
    return (ItemReturnGoodsMessageBinding)bind(bindingComponent, view, R.layout.item_return_goods_message);
  }
}
