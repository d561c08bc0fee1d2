/*
 * Declares the typed handle for the compensate-message layout: a RecyclerView, an included
 * empty-message binding and a loading view, plus a bindable view model whose setter a subclass
 * supplies. Every static inflate and bind helper resolves to fragment_compensate_message and casts
 * the result to this type, using the default DataBindingComponent when none is passed.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.user.viewmodel.CompensateMessageViewModel;

public abstract class FragmentCompensateMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView compensateRecyler;

  @NonNull
  public final EmptyMsgViewBinding emptyLayout;

  @NonNull
  public final CustomClipLoading loading;

  @Bindable
  protected CompensateMessageViewModel mViewModel;

  protected FragmentCompensateMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView compensateRecyler, EmptyMsgViewBinding emptyLayout,
      CustomClipLoading loading) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.compensateRecyler = compensateRecyler;
    this.emptyLayout = emptyLayout;
    // Links the included empty-message binding to this one as its container.
    setContainedBinding(this.emptyLayout);
    this.loading = loading;
  }

  /**
   * FragmentCompensateMessageBindingImpl implements this by storing the model, setting a dirty bit
   * and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable CompensateMessageViewModel viewModel);

  @Nullable
  public CompensateMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCompensateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompensateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds only because this layout resource maps to this binding type.
    return (FragmentCompensateMessageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_compensate_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompensateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompensateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and never attaches, so the caller adds the root view itself.
    return (FragmentCompensateMessageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_compensate_message, null, false, component);
  }

  public static FragmentCompensateMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCompensateMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated; it must come from fragment_compensate_message for the
    // cast to hold.
    return (FragmentCompensateMessageBinding)bind(component, view, R.layout.fragment_compensate_message);
  }
}
