/*
 * Exposes the views of the item_rv_bask_single list item as final fields and holds five bindable
 * variables: the BaskModel shown, a click listener, the item position, a BaskSingleTypeEnum and
 * whether the delete button should show. Each variable has an abstract setter, implemented by a
 * concrete subclass, and a getter that returns the stored field, which stays null until the
 * matching setter runs. Instances come from the inflate overloads, which inflate the layout, or
 * from bind, which attaches to a view that is already inflated. Overloads without a
 * DataBindingComponent use DataBindingUtil's default one.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.model.BaskModel;
import com.app.shanjiang.order.views.CatTagFlowLayout;
import com.app.shanjiang.view.CircleImageView;

public abstract class ItemRvBaskSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final CircleImageView headPic;

  @NonNull
  public final CatTagFlowLayout impressFlowlayout;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceAndNameLayout;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  /**
   * Holds the item's data; getModel returns whatever the subclass setter last stored, or null
   * before that.
   */
  @Bindable
  protected BaskModel mModel;

  /**
   * Stored as given and possibly null; getListener hands back the same reference.
   */
  @Bindable
  protected OnViewItemClickListener mListener;

  /**
   * Boxed Integer, so it is null when no position was set; a caller that unboxes getPosition must
   * check for null first or get a NullPointerException.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Null until setBaskSingleType runs; the getter returns the enum constant last stored.
   */
  @Bindable
  protected BaskSingleTypeEnum mBaskSingleType;

  /**
   * Boxed Boolean that stays null until setShowDeleteBt is called; unboxing a null from
   * getShowDeleteBt throws NullPointerException.
   */
  @Bindable
  protected Boolean mShowDeleteBt;

  /**
   * Receives the nineteen views looked up in the inflated layout and keeps them in final fields;
   * _localFieldCount tells the base class how many observable slots the subclass tracks.
   */
  protected ItemRvBaskSingleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView btnDel, GridView gridView1, CircleImageView headPic,
      CatTagFlowLayout impressFlowlayout, ImageView ivLeft, ImageView ivLike,
      LinearLayout layoutLike, LinearLayout layoutMain, LinearLayout layoutName,
      LinearLayout layoutTag, TextView price, LinearLayout priceAndNameLayout, TextView textTag,
      TextView tvAttr, TextView tvContent, TextView tvLikeNum, TextView tvName, TextView tvTime,
      TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDel = btnDel;
    this.gridView1 = gridView1;
    this.headPic = headPic;
    this.impressFlowlayout = impressFlowlayout;
    this.ivLeft = ivLeft;
    this.ivLike = ivLike;
    this.layoutLike = layoutLike;
    this.layoutMain = layoutMain;
    this.layoutName = layoutName;
    this.layoutTag = layoutTag;
    this.price = price;
    this.priceAndNameLayout = priceAndNameLayout;
    this.textTag = textTag;
    this.tvAttr = tvAttr;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  /**
   * Abstract setters leave storing the value and refreshing the views to the subclass.
   */
  public abstract void setModel(@Nullable BaskModel model);

  @Nullable
  public BaskModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnViewItemClickListener listener);

  @Nullable
  public OnViewItemClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setBaskSingleType(@Nullable BaskSingleTypeEnum baskSingleType);

  @Nullable
  public BaskSingleTypeEnum getBaskSingleType() {
    return mBaskSingleType;
  }

  public abstract void setShowDeleteBt(@Nullable Boolean showDeleteBt);

  @Nullable
  public Boolean getShowDeleteBt() {
    return mShowDeleteBt;
  }

  @NonNull
  public static ItemRvBaskSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvBaskSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself; with true and a non-null root, the view is added to root.
    return DataBindingUtil.<ItemRvBaskSingleBinding>inflate(inflater, R.layout.item_rv_bask_single, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRvBaskSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvBaskSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // the caller adds it.
    return DataBindingUtil.<ItemRvBaskSingleBinding>inflate(inflater, R.layout.item_rv_bask_single, null, false, bindingComponent);
  }

  public static ItemRvBaskSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRvBaskSingleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Finds or creates the binding for a view already inflated from item_rv_bask_single, selected
    // by the layout id, and casts it to this type.
    return (ItemRvBaskSingleBinding)bind(bindingComponent, view, R.layout.item_rv_bask_single);
  }
}
