/*
 * Declares the binding type for the fragment_notification_list layout, exposing an empty-state
 * LinearLayout and the notifications RecyclerView and holding the PicupNotificationListViewModel.
 * A subclass implements setViewModel and decides which of the two views is shown. The static
 * inflate and bind helpers all end in ViewDataBinding.inflateInternal or bind with this layout id,
 * using the default binding component when the caller gives none.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.PicupNotificationListViewModel;

public abstract class FragmentNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyNotificationsView;

  @NonNull
  public final RecyclerView notificationCardsRecyclerView;

  @Bindable
  protected PicupNotificationListViewModel mViewModel;

  /**
   * The views are found by the subclass and assigned once; the fields are final and annotated
   * non-null.
   */
  protected FragmentNotificationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyNotificationsView,
      RecyclerView notificationCardsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyNotificationsView = emptyNotificationsView;
    this.notificationCardsRecyclerView = notificationCardsRecyclerView;
  }

  /**
   * Implementations store and observe the model, then schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PicupNotificationListViewModel viewModel);

  @Nullable
  public PicupNotificationListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<FragmentNotificationListBinding>inflateInternal(inflater, R.layout.fragment_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentNotificationListBinding>inflateInternal(inflater, R.layout.fragment_notification_list, null, false, component);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_notification_list layout for the cast to hold.
    return (FragmentNotificationListBinding)bind(component, view, R.layout.fragment_notification_list);
  }
}
