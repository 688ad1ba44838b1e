/*
 * Declares the typed binding for the viewholder_waypoint_contact_fail layout, with public fields
 * for four of its views and a bindable listener. Its static inflate and bind helpers build
 * instances through ViewDataBinding and DataBindingUtil, and subclasses supply setListener, which
 * stores the value that getListener returns.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewholder.WaypointContactFailViewHolder;

public abstract class ViewholderWaypointContactFailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View contactOverlay;

  @NonNull
  public final AppCompatButton contactsCannotDeliver;

  @NonNull
  public final LinearLayout inProgressCardMain;

  /**
   * Stores the value given to setListener and is null until one is set.
   */
  @Bindable
  protected WaypointContactFailViewHolder.Listener mListener;

  /**
   * _localFieldCount tells the base class how many observable slots a subclass uses. The view
   * arguments are only stored, so callers must pass them in parameter order.
   */
  protected ViewholderWaypointContactFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, View contactOverlay,
      AppCompatButton contactsCannotDeliver, LinearLayout inProgressCardMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contactOverlay = contactOverlay;
    this.contactsCannotDeliver = contactsCannotDeliver;
    this.inProgressCardMain = inProgressCardMain;
  }

  public abstract void setListener(@Nullable WaypointContactFailViewHolder.Listener listener);

  @Nullable
  public WaypointContactFailViewHolder.Listener getListener() {
    return mListener;
  }

  /**
   * Uses the default component. With attachToRoot true the view is added to root; otherwise root
   * only supplies layout params.
   */
  @NonNull
  public static ViewholderWaypointContactFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // component is a DataBindingComponent passed as Object
  @NonNull
  @Deprecated
  public static ViewholderWaypointContactFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWaypointContactFailBinding>inflateInternal(inflater, R.layout.viewholder_waypoint_contact_fail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout params.
   */
  @NonNull
  public static ViewholderWaypointContactFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWaypointContactFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderWaypointContactFailBinding>inflateInternal(inflater, R.layout.viewholder_waypoint_contact_fail, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ViewholderWaypointContactFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWaypointContactFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderWaypointContactFailBinding)bind(component, view, R.layout.viewholder_waypoint_contact_fail);
  }
}
