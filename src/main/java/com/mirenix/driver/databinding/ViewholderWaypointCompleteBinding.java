/*
 * Declares the views and data slot of a completed-waypoint row and the static entry points that
 * create its binding. Every inflate overload reaches inflateInternal with
 * R.layout.viewholder_waypoint_complete, and every bind overload casts the binding made for an
 * existing view. Overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass supplies the views and implements setData.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewholder.WaypointCompleteViewHolder;

public abstract class ViewholderWaypointCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView deliveryText;

  /**
   * Exposed to callers only; the row's data is written to deliveryText, not to this layout.
   */
  @NonNull
  public final RelativeLayout lineCompleteRoot;

  @Bindable
  protected WaypointCompleteViewHolder.Data mData;

  protected ViewholderWaypointCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deliveryText, RelativeLayout lineCompleteRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryText = deliveryText;
    this.lineCompleteRoot = lineCompleteRoot;
  }

  /**
   * Implementations store the object, watch it for property changes and schedule a rebind.
   */
  public abstract void setData(@Nullable WaypointCompleteViewHolder.Data data);

  @Nullable
  public com.mirenix.driver.ui.viewholder.WaypointCompleteViewHolder.Data getData() {
    return mData;
  }

  @NonNull
  public static ViewholderWaypointCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWaypointCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWaypointCompleteBinding>inflateInternal(inflater, R.layout.viewholder_waypoint_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWaypointCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWaypointCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderWaypointCompleteBinding>inflateInternal(inflater, R.layout.viewholder_waypoint_complete, null, false, component);
  }

  public static ViewholderWaypointCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWaypointCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for view.
    return (ViewholderWaypointCompleteBinding)bind(component, view, R.layout.viewholder_waypoint_complete);
  }
}
