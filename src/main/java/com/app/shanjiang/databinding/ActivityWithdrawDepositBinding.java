/*
 * Declares the views and bindable variables of the activity_withdraw_deposit layout as a typed
 * binding, with static factories that inflate or bind that layout. Callers obtain an instance
 * through inflate or bind and then supply a click listener, a title-bar listener and a view model.
 * The setters are abstract and left to a concrete subclass, while the getters read the protected
 * fields. Each factory overload without a component falls back to the default component from
 * DataBindingUtil.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.order.viewmodel.WithdrawDepositViewModel;
import com.app.shanjiang.view.LinearListView;
import com.app.shanjiang.view.marquee.LoopView;

public abstract class ActivityWithdrawDepositBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding orderTitle;

  @NonNull
  public final PaySuccessWithdrawDepositLayoutBinding paySuccessWithdrawDeposit;

  @NonNull
  public final BGARefreshLayout refreshWithdrawDeposit;

  @NonNull
  public final LinearListView withdrawDepositDetail;

  @NonNull
  public final WithdrawDepositDetailLayoutBinding withdrawDepositDetailLayout;

  @NonNull
  public final LoopView withdrawDepositLoopView;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected TitleBarListener mTitleBar;

  @Bindable
  protected WithdrawDepositViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected ActivityWithdrawDepositBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TitleBarBinding orderTitle,
      PaySuccessWithdrawDepositLayoutBinding paySuccessWithdrawDeposit,
      BGARefreshLayout refreshWithdrawDeposit, LinearListView withdrawDepositDetail,
      WithdrawDepositDetailLayoutBinding withdrawDepositDetailLayout,
      LoopView withdrawDepositLoopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTitle = orderTitle;
    // The three included layouts are registered as contained bindings. The refresh layout, list
    // view and loop view are plain views and are not registered.
    setContainedBinding(this.orderTitle);
    this.paySuccessWithdrawDeposit = paySuccessWithdrawDeposit;
    setContainedBinding(this.paySuccessWithdrawDeposit);
    this.refreshWithdrawDeposit = refreshWithdrawDeposit;
    this.withdrawDepositDetail = withdrawDepositDetail;
    this.withdrawDepositDetailLayout = withdrawDepositDetailLayout;
    setContainedBinding(this.withdrawDepositDetailLayout);
    this.withdrawDepositLoopView = withdrawDepositLoopView;
  }

  /**
   * Implemented by a subclass, which is expected to store the listener and schedule a rebind.
   */
  public abstract void setListener(@Nullable ViewOnClickListener Listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setTitleBar(@Nullable TitleBarListener TitleBar);

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  public abstract void setViewModel(@Nullable WithdrawDepositViewModel ViewModel);

  @Nullable
  public WithdrawDepositViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when inflating this layout. Root and attachToRoot behave as for a normal
    // LayoutInflater inflate.
    return (ActivityWithdrawDepositBinding)DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_deposit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ActivityWithdrawDepositBinding)DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_deposit, null, false, bindingComponent);
  }

  public static ActivityWithdrawDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWithdrawDepositBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_withdraw_deposit instead of inflating a new one.
    return (ActivityWithdrawDepositBinding)bind(bindingComponent, view, R.layout.activity_withdraw_deposit);
  }
}
