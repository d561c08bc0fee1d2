/*
 * Declares the typed handle for the history-search layout: final fields for its id-bearing views
 * and two included bindings, plus four bindable variables, a click listener and three view models,
 * whose setters a subclass implements. The constructor stores each view and registers both
 * included bindings as contained in this one. Static inflate and bind overloads create or attach
 * the binding for activity_history_search, using the default component when none is passed.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.mall.viewmodel.KeywordViewModel;
import com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel;
import com.app.shanjiang.mall.viewmodel.SearchDataViewModel;
import com.app.shanjiang.ui.SearchTextView;

public abstract class ActivityHistorySearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * coordLayout is the CoordinatorLayout; coordinatorLayout below is a RelativeLayout, despite its
   * name.
   */
  @NonNull
  public final CoordinatorLayout coordLayout;

  @NonNull
  public final RelativeLayout coordinatorLayout;

  /**
   * This is the binding of an included layout, not a view; the subclass supplies it and the
   * constructor registers it as contained.
   */
  @NonNull
  public final KeywordGoodsSpecialBinding dataLayout;

  @NonNull
  public final RecyclerView guessGoodsRecycler;

  @NonNull
  public final RecyclerView guessKeyRecycler;

  @NonNull
  public final HeadHistorySearchBinding headKeywordLayout;

  @NonNull
  public final RelativeLayout seachBarLayout;

  @NonNull
  public final TextView searchCancelTv;

  @NonNull
  public final SearchTextView searchCompleteTv;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected MallHistorySearchViewModel mViewModel;

  @Bindable
  protected KeywordViewModel mKeyViewModel;

  @Bindable
  protected SearchDataViewModel mDataViewModel;

  protected ActivityHistorySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordLayout, RelativeLayout coordinatorLayout,
      KeywordGoodsSpecialBinding dataLayout, RecyclerView guessGoodsRecycler,
      RecyclerView guessKeyRecycler, HeadHistorySearchBinding headKeywordLayout,
      RelativeLayout seachBarLayout, TextView searchCancelTv, SearchTextView searchCompleteTv,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordLayout = coordLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dataLayout = dataLayout;
    // Registering right after assignment links the included binding to this one, so its rebind
    // requests are routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.dataLayout);
    this.guessGoodsRecycler = guessGoodsRecycler;
    this.guessKeyRecycler = guessKeyRecycler;
    this.headKeywordLayout = headKeywordLayout;
    setContainedBinding(this.headKeywordLayout);
    this.seachBarLayout = seachBarLayout;
    this.searchCancelTv = searchCancelTv;
    this.searchCompleteTv = searchCompleteTv;
    this.toolbarLayout = toolbarLayout;
  }

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * getListener reads only mListener, so an implementation that does not assign that field leaves
   * the getter returning the old value.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public MallHistorySearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MallHistorySearchViewModel viewModel);

  @Nullable
  public KeywordViewModel getKeyViewModel() {
    return mKeyViewModel;
  }

  public abstract void setKeyViewModel(@Nullable KeywordViewModel keyViewModel);

  @Nullable
  public SearchDataViewModel getDataViewModel() {
    return mDataViewModel;
  }

  public abstract void setDataViewModel(@Nullable SearchDataViewModel dataViewModel);

  @NonNull
  public static ActivityHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; to supply custom binding adapters, pass a component through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new view is added to root; with false, root only provides layout
    // parameters.
    return (ActivityHistorySearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_history_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, leaving the view detached for the caller to add.
    return (ActivityHistorySearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_history_search, null, false, bindingComponent);
  }

  public static ActivityHistorySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHistorySearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_history_search; the cast relies on the base lookup
    // returning the binding generated for that layout.
    return (ActivityHistorySearchBinding)bind(bindingComponent, view, R.layout.activity_history_search);
  }
}
