/*
 * Provides a typed holder for the fragment_waypoint_contacts layout. Its only exposed view is a
 * RecyclerView, and it keeps the bound WaypointContactsViewModel in a bindable field. The static
 * inflate and bind methods create an instance through ViewDataBinding, and the subclass supplies
 * setViewModel and the updates to the recycler.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.WaypointContactsViewModel;

public abstract class FragmentWaypointContactsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contactsRecyclerView;

  /**
   * Only the subclass's setViewModel writes this field. It stays null until a view model is set.
   */
  @Bindable
  protected WaypointContactsViewModel mViewModel;

  /**
   * contactsRecyclerView must be the view located in the layout. In the subclass it is the root
   * view itself.
   */
  protected FragmentWaypointContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contactsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsRecyclerView = contactsRecyclerView;
  }

  /**
   * Implementations register the view model for change callbacks and request a rebind.
   */
  public abstract void setViewModel(@Nullable WaypointContactsViewModel viewModel);

  @Nullable
  public WaypointContactsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWaypointContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaypointContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root.
    return ViewDataBinding.<FragmentWaypointContactsBinding>inflateInternal(inflater, R.layout.fragment_waypoint_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaypointContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaypointContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentWaypointContactsBinding>inflateInternal(inflater, R.layout.fragment_waypoint_contacts, null, false, component);
  }

  public static FragmentWaypointContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaypointContactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already built from fragment_waypoint_contacts. The cast fails for a view from
    // another layout.
    return (FragmentWaypointContactsBinding)bind(component, view, R.layout.fragment_waypoint_contacts);
  }
}
