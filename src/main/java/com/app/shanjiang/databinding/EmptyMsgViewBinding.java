/*
 * Holds the container, icon and text views of the empty_msg_view layout, with no bindable
 * variables. Its inflate and bind entry points all end in one of two library calls that use this
 * layout's id. Overloads without a component pass DataBindingUtil's default component, and the
 * parentless inflate forms build the views unattached.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;

public abstract class EmptyMsgViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final TextView tvEmptyView;

  /**
   * Keeps the three views the subclass has located as final public fields; _localFieldCount is
   * passed on unchanged.
   */
  protected EmptyMsgViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout emptyView, ImageView ivEmptyIcon, TextView tvEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvEmptyView = tvEmptyView;
  }

  @NonNull
  public static EmptyMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent
  ) {
    // The cast succeeds only when the binding created for this layout is this class or a subclass
    // of it.
    return (EmptyMsgViewBinding)DataBindingUtil.inflate(inflater, R.layout.empty_msg_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EmptyMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent and false leaves the views unattached, so the caller adds the root to
    // a hierarchy.
    return (EmptyMsgViewBinding)DataBindingUtil.inflate(inflater, R.layout.empty_msg_view, null, false, bindingComponent);
  }

  public static EmptyMsgViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EmptyMsgViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps views that are already inflated instead of building new ones.
    return (EmptyMsgViewBinding)bind(bindingComponent, view, R.layout.empty_msg_view);
  }
}
