/*
 * Exposes typed references to the views of the head_history_search layout plus two bindable
 * variables: a click listener and a MallHistorySearchViewModel. Static factories either inflate
 * that layout or wrap a view already inflated from it. Overloads without a DataBindingComponent
 * forward with DataBindingUtil's default one, so every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.head_history_search, then a cast to this type. Setting both
 * variables is left to a subclass, and the getters return whatever it last stored.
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
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class HeadHistorySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearKeywordIv;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout hotHistoryLayout;

  @NonNull
  public final TagFlowLayout hotKeywordFlowlayout;

  @NonNull
  public final TagFlowLayout keywordFlowlayout;

  @NonNull
  public final ImageView showHideIv;

  /**
   * mListener and mViewModel stay null until the subclass setters run.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected MallHistorySearchViewModel mViewModel;

  /**
   * Fields are assigned in parameter order. The two LinearLayouts and the two TagFlowLayouts share
   * types, so swapping either pair of arguments would bind the wrong view without any error.
   * localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  protected HeadHistorySearchBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView clearKeywordIv, LinearLayout historyLayout,
      LinearLayout hotHistoryLayout, TagFlowLayout hotKeywordFlowlayout,
      TagFlowLayout keywordFlowlayout, ImageView showHideIv) {
    super(bindingComponent, root, localFieldCount);
    this.clearKeywordIv = clearKeywordIv;
    this.historyLayout = historyLayout;
    this.hotHistoryLayout = hotHistoryLayout;
    this.hotKeywordFlowlayout = hotKeywordFlowlayout;
    this.keywordFlowlayout = keywordFlowlayout;
    this.showHideIv = showHideIv;
  }

  /**
   * Implementations decide whether a new listener marks bindings dirty and schedules a rebind.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable MallHistorySearchViewModel viewModel);

  @Nullable
  public MallHistorySearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static HeadHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (HeadHistorySearchBinding)DataBindingUtil.inflate(inflater, R.layout.head_history_search, null, false, bindingComponent);
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated root. With true,
   * the view is also added to root.
   */
  @NonNull
  public static HeadHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (HeadHistorySearchBinding)DataBindingUtil.inflate(inflater, R.layout.head_history_search, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from head_history_search instead of inflating a new one.
   */
  public static HeadHistorySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeadHistorySearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the binding resolved for this layout id is a HeadHistorySearchBinding.
    return (HeadHistorySearchBinding)bind(bindingComponent, view, R.layout.head_history_search);
  }
}
