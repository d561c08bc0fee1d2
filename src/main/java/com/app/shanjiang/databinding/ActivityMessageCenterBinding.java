/*
 * Exposes the views of the message center layout (a content frame, an included title bar binding
 * and the message type RecyclerView) and one bindable MessageCenterViewModel variable. The inflate
 * overloads build the view tree from R.layout.activity_message_center. The bind overloads wrap a
 * view already inflated from that layout. Every overload defers to DataBindingUtil or
 * ViewDataBinding and casts the result to this type. A subclass implements setViewModel and the
 * rebinding; this class holds only the views and the current view model.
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
import android.widget.FrameLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.user.viewmodel.MessageCenterViewModel;

public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TitleBarBinding titleBarLayoutIc;

  @NonNull
  public final RecyclerView messageTypeRecylerview;

  /**
   * Holds the view model last passed to setViewModel; it is null until one is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected MessageCenterViewModel mViewModel;

  protected ActivityMessageCenterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout content, RecyclerView messageTypeRecylerview,
      TitleBarBinding titleBarLayoutIc) {
    // The local field count comes from the subclass and sizes the base class's change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.messageTypeRecylerview = messageTypeRecylerview;
    this.titleBarLayoutIc = titleBarLayoutIc;
    // Registers the included title bar binding as contained in this one.
    setContainedBinding(this.titleBarLayoutIc);
  }

  /**
   * The implementation decides which dirty bits the new value sets and whether a rebind is
   * scheduled.
   */
  public abstract void setViewModel(@Nullable MessageCenterViewModel viewModel);

  @Nullable
  public MessageCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMessageCenterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_message_center, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so parent layout params are not applied and
    // the caller must add the returned root to a hierarchy itself.
    return (ActivityMessageCenterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_message_center, null, false, bindingComponent);
  }

  public static ActivityMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessageCenterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view whose tree came from activity_message_center, so that the binding returned
    // can be cast to this type.
    return (ActivityMessageCenterBinding)bind(bindingComponent, view, R.layout.activity_message_center);
  }
}
