/*
 * Binds the member payment popup to a listener and a MemberPayDetailBean. The listener is wrapped
 * in a reusable OnClickListenerImpl and set on buyBtn. The model's price fills buyPriceTv, which
 * is hidden when the price is null or empty. setListener sets bit 0x1, setModel sets 0x2, and
 * invalidateAll sets 0x4. executeBindings takes and clears the bits and updates only the views
 * whose own bit or the full-rebind bit is set.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.model.MemberPayDetailBean;

public class MemberPaymentPupwindowBindingImpl extends MemberPaymentPupwindowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These unbound views take slots 3 to 6. Slots 0 to 2 hold the root, buyBtn and buyPriceTv,
    // found by tag, for 7 slots in all.
    sViewsWithIds.put(R.id.member_renew_tv, 3);
    sViewsWithIds.put(R.id.payment_close_btn, 4);
    sViewsWithIds.put(R.id.line, 5);
    sViewsWithIds.put(R.id.payment_layout, 6);
  }

  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  private long mDirtyFlags = -1L;

  public MemberPaymentPupwindowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MemberPaymentPupwindowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order, for example slot 5 is the divider and slot
    // 0 the root RelativeLayout.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[2], (android.view.View) bindings[5], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[6], (android.widget.RelativeLayout) bindings[0]);
    this.buyBtn.setTag(null);
    this.buyPriceTv.setTag(null);
    this.paymentPupWindow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 replaces the initial -1 and is covered by both the 0x5 and 0x6 masks, so a full rebind
      // refreshes everything.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 8 and 21 are the variable ids of listener and model
    if (8 == variableId) {
      setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
    }
    else if (21 == variableId) {
      setModel((com.app.shanjiang.user.model.MemberPayDetailBean) variable);
    }
    else {
      // Any id other than 8 or 21 is left unhandled and reported by returning false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable ViewOnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Only bit 0x1 is set, so a new listener does not touch the price views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable MemberPayDetailBean Model) {
    this.mModel = Model;
    synchronized(this) {
      // Only bit 0x2 is set, so a new model leaves the buy button's listener as it was.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes made during binding set fresh
      // bits and cause another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
    com.app.shanjiang.user.model.MemberPayDetailBean model = mModel;
    com.app.shanjiang.databinding.MemberPaymentPupwindowBindingImpl.OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
    java.lang.String modelPrice = null;
    int buyPriceTvAndroidVisibilityGONEBuyPriceTvAndroidVisibilityVISIBLE = 0;
    boolean modelPriceLengthJavaLangObjectNullBuyPriceTvAndroidVisibilityGONEBuyPriceTvAndroidVisibilityVISIBLEBoolean = false;

    // 0x5 means a listener change or a full rebind. For example, setModel alone leaves 0x2, and
    // 0x2 & 0x5 is 0, so this block is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
            if (listener != null) {
                // read listener::onClick
                listenerOnClickAndroidViewViewOnClickListener = ((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener);
            }
    }
    // 0x6 means a model change or a full rebind.
    if ((dirtyFlags & 0x6L) != 0) {


        // A null model leaves modelPrice null. TextUtils.isEmpty then returns true and the price
        // view is hidden.
        if (model != null) {
          // read model.price
          modelPrice = model.getPrice();
        }


        // read TextUtils.isEmpty(model.price)
        modelPriceLengthJavaLangObjectNullBuyPriceTvAndroidVisibilityGONEBuyPriceTvAndroidVisibilityVISIBLEBoolean = TextUtils.isEmpty(modelPrice);
      // Bits 0x10 and 0x8 record which visibility branch was taken. The writes below are gated
      // only by 0x6.
      if((dirtyFlags & 0x6L) != 0) {
        if(modelPriceLengthJavaLangObjectNullBuyPriceTvAndroidVisibilityGONEBuyPriceTvAndroidVisibilityVISIBLEBoolean) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      // For example, a price of "" gives GONE and a price of "99" gives VISIBLE.
      if((dirtyFlags & 0x6L) != 0) {
          // read TextUtils.isEmpty(model.price) ? View.GONE : View.VISIBLE
          buyPriceTvAndroidVisibilityGONEBuyPriceTvAndroidVisibilityVISIBLE = ((modelPriceLengthJavaLangObjectNullBuyPriceTvAndroidVisibilityGONEBuyPriceTvAndroidVisibilityVISIBLEBoolean) ? (View.GONE) : (View.VISIBLE));
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // A null listener leaves the local null, which clears the buy button's click listener.
      this.buyBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The text is set even when the view is then hidden, so it always matches the current model.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.buyPriceTv, modelPrice);
      this.buyPriceTv.setVisibility(buyPriceTvAndroidVisibilityGONEBuyPriceTvAndroidVisibilityVISIBLE);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private ViewOnClickListener value;
    public OnClickListenerImpl setValue(ViewOnClickListener value) {
      this.value = value;
      // Returns null for a null target, so no empty wrapper is attached to the button.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
}
