/*
 * Fills the return-goods message item from a ReturnOrderMessageBean: the return number, goods
 * name, amount, unit and total prices, explanation and time become text, and the read flag decides
 * whether noReadIv shows. Setters and change callbacks only OR bits into mDirtyFlags under a lock
 * and then request a rebind. executeBindings later takes and clears those bits and updates only
 * the views they cover. A change of the whole bean, or a full invalidation, refreshes every view,
 * while a change of only the read property refreshes noReadIv alone.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.app.shanjiang.R;

public class ItemReturnGoodsMessageBindingImpl extends ItemReturnGoodsMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cardview, 9);
    sViewsWithIds.put(R.id.order_no_hint, 10);
    sViewsWithIds.put(R.id.order_price_hint, 11);
  }

  /**
   * Root ConstraintLayout from slot 0, kept here so its tag can be cleared, since the parent class
   * has no field for it.
   */
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  // bit 0: model, bit 1: model.isRead, bit 2: invalidate all
  private long mDirtyFlags = -1L;


  public ItemReturnGoodsMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the 12 views of the layout into an array indexed by slot number before the private
    // constructor unpacks them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemReturnGoodsMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 local field, the one observable slot used for the model, and hands the views over
    // in the parent constructor's parameter order, so the slot numbers here must match that order;
    // for example, slot 3 is explainTv and slot 1 is timeTv.
    super(bindingComponent, root, 1
        , (android.support.v7.widget.CardView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags that mapBindings used to find each bound view.
    this.explainTv.setTag(null);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.noReadIv.setTag(null);
    this.orderGoodsName.setTag(null);
    this.orderGoodsNum.setTag(null);
    this.orderNo.setTag(null);
    this.orderSinglePrice.setTag(null);
    this.orderTotalPrice.setTag(null);
    this.timeTv.setTag(null);
    // Stores this binding on the root view so that a later bind on the same view can find it.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of ORing, because bit 2 on its own already makes every section of
        // executeBindings run.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1, means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21 is the variable id this binding accepts for the model; any other id is left unset and
    // reported with false.
    if (21 == variableId) {
      // A non-null value of another type fails this cast with ClassCastException.
      setModel((com.app.shanjiang.user.model.ReturnOrderMessageBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.app.shanjiang.user.model.ReturnOrderMessageBean Model) {
    // Moves the change listener in slot 0 from the previous model to this one, so property changes
    // of the new bean reach onFieldChange.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the model variable changed, then schedules
    // executeBindings.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the only registered field, so changes reported for any other slot are
            // ignored.
            return onChangeModel((com.app.shanjiang.user.model.ReturnOrderMessageBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(com.app.shanjiang.user.model.ReturnOrderMessageBean Model, int fieldId) {
    // Field id 0 reports a change of the whole bean and marks everything the model drives; id 26
    // marks only the read flag; any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 26) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock, so a change arriving while the views are
      // updated sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelGoodsAmount = null;
    java.lang.String modelSinglePrice = null;
    java.lang.String modelTotalPrice = null;
    java.lang.String modelExplain = null;
    java.lang.String modelTime = null;
    java.lang.String modelReturnNo = null;
    java.lang.String modelGoodsName = null;
    java.lang.String xModelGoodsAmount = null;
    java.lang.String yuanModelSinglePrice = null;
    java.lang.String yuanModelTotalPrice = null;
    int modelReadVisibility = 0;
    int goodsAmountVisibility = 0;
    int singlePriceVisibility = 0;
    int totalPriceVisibility = 0;
    boolean modelRead = false;
    com.app.shanjiang.user.model.ReturnOrderMessageBean model = mModel;

    // Bits 0, 1 and 2 can each change the read flag, so any of them reloads it; a null model
    // counts as unread.
    if ((dirtyFlags & 0x7L) != 0) {

      if (model != null) {
        // read model.read
        modelRead = model.isRead();
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(modelRead) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
          // read model.read ? INVISIBLE : VISIBLE
          modelReadVisibility = ((modelRead) ? (View.INVISIBLE) : (View.VISIBLE));

      // Only a model change or a full invalidation (bits 0 or 2) reloads the texts; a read-flag
      // change alone, 0x2, gives 0x2 & 0x5 == 0 and skips this block.
      if ((dirtyFlags & 0x5L) != 0) {

        // A null model leaves every string null; the prefixed texts then read x or ¥ followed by
        // null, but isEmpty(null) is true, so those three views are set INVISIBLE. Example:
        // goodsAmount "3" shows "x3" and stays visible, while "" shows "x" and is hidden.
        if(model != null) {
          // read model.goodsAmount
          modelGoodsAmount = model.getGoodsAmount();
          // read model.time
          modelTime = model.getTime();
          // read model.returnNo
          modelReturnNo = model.getReturnNo();
          // read model.goodsName
          modelGoodsName = model.getGoodsName();
          // read model.singlePrice
          modelSinglePrice = model.getSinglePrice();
          // read model.totalPrice
          modelTotalPrice = model.getTotalPrice();
          // read model.explain
          modelExplain = model.getExplain();
        }

            // read "x" + model.goodsAmount
            xModelGoodsAmount = "x" + modelGoodsAmount;
            // read isEmpty(model.goodsAmount)
            boolean goodsAmountEmpty = TextUtils.isEmpty(modelGoodsAmount);
            // read "¥" + model.singlePrice
            yuanModelSinglePrice = "\u00a5" + modelSinglePrice;
            // read isEmpty(model.singlePrice)
            boolean singlePriceEmpty = TextUtils.isEmpty(modelSinglePrice);
            // read isEmpty(model.totalPrice)
            boolean totalPriceEmpty = TextUtils.isEmpty(modelTotalPrice);
            // read "¥" + model.totalPrice
            yuanModelTotalPrice = "\u00a5" + modelTotalPrice;
        if((dirtyFlags & 0x5L) != 0) {
          if(goodsAmountEmpty) {
                  dirtyFlags |= 0x400L;
          }
          else {
                  dirtyFlags |= 0x200L;
          }
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(singlePriceEmpty) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(totalPriceEmpty) {
                  dirtyFlags |= 0x100L;
          }
          else {
                  dirtyFlags |= 0x80L;
          }
        }
            // read isEmpty(model.goodsAmount) ? INVISIBLE : VISIBLE
            goodsAmountVisibility = ((goodsAmountEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
            // read isEmpty(model.totalPrice) ? INVISIBLE : VISIBLE
            totalPriceVisibility = ((totalPriceEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
            // read isEmpty(model.singlePrice) ? INVISIBLE : VISIBLE
            singlePriceVisibility = ((singlePriceEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
      }
    }

    // Applies the text and visibility computed above; these views depend only on bits 0 and 2.
    if ((dirtyFlags & 0x5L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.explainTv, modelExplain);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.orderGoodsName, modelGoodsName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.orderGoodsNum, xModelGoodsAmount);
        this.orderGoodsNum.setVisibility(goodsAmountVisibility);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNo, modelReturnNo);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.orderSinglePrice, yuanModelSinglePrice);
        this.orderSinglePrice.setVisibility(singlePriceVisibility);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotalPrice, yuanModelTotalPrice);
        this.orderTotalPrice.setVisibility(totalPriceVisibility);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, modelTime);
    }
    // noReadIv is updated for any of the three bits, including a change of only the read property.
    if ((dirtyFlags & 0x7L) != 0) {
        this.noReadIv.setVisibility(modelReadVisibility);
    }
  }
}
