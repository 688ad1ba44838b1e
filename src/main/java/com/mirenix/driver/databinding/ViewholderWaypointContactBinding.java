/*
 * Declares thirteen views of a waypoint contact card, among them buttons, icons, a checkbox and
 * text views, plus its data slot and the static entry points that create the binding. Every
 * inflate overload reaches inflateInternal with R.layout.viewholder_waypoint_contact, and every
 * bind overload casts the binding made for an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass resolves the views, passes them in constructor
 * order and implements setData.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewholder.WaypointContactViewHolder;

public abstract class ViewholderWaypointContactBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCannotDeliver;

  /**
   * Typed as AppCompatButton, unlike btnCannotDeliver, so the view placed in this slot must be
   * that class.
   */
  @NonNull
  public final AppCompatButton btnScan;

  @NonNull
  public final ImageView callContactIcon;

  @NonNull
  public final TextView callContactName;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView completeTick;

  @NonNull
  public final LinearLayout contactButtons;

  @NonNull
  public final TextView contactInstructions;

  /**
   * A CheckBox, so callers can read and set its checked state directly through this field.
   */
  @NonNull
  public final CheckBox contactMarkForFail;

  @NonNull
  public final TextView contactNumParcels;

  @NonNull
  public final TextView failText;

  @NonNull
  public final LinearLayout inProgressCardMain;

  @NonNull
  public final ImageView parcelsIcon;

  @Bindable
  protected WaypointContactViewHolder.Data mData;

  /**
   * Parameters follow the field order, so a subclass passing views out of order would assign them
   * to the wrong fields without any error when the types match.
   */
  protected ViewholderWaypointContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCannotDeliver, AppCompatButton btnScan,
      ImageView callContactIcon, TextView callContactName, CardView cardView,
      ImageView completeTick, LinearLayout contactButtons, TextView contactInstructions,
      CheckBox contactMarkForFail, TextView contactNumParcels, TextView failText,
      LinearLayout inProgressCardMain, ImageView parcelsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCannotDeliver = btnCannotDeliver;
    this.btnScan = btnScan;
    this.callContactIcon = callContactIcon;
    this.callContactName = callContactName;
    this.cardView = cardView;
    this.completeTick = completeTick;
    this.contactButtons = contactButtons;
    this.contactInstructions = contactInstructions;
    this.contactMarkForFail = contactMarkForFail;
    this.contactNumParcels = contactNumParcels;
    this.failText = failText;
    this.inProgressCardMain = inProgressCardMain;
    this.parcelsIcon = parcelsIcon;
  }

  /**
   * Implementations store the object, watch it for property changes and schedule a rebind.
   */
  public abstract void setData(@Nullable WaypointContactViewHolder.Data data);

  @Nullable
  public com.mirenix.driver.ui.viewholder.WaypointContactViewHolder.Data getData() {
    return mData;
  }

  @NonNull
  public static ViewholderWaypointContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWaypointContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWaypointContactBinding>inflateInternal(inflater, R.layout.viewholder_waypoint_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWaypointContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWaypointContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent means layout parameters from a container are not applied while
    // inflating.
    return ViewDataBinding.<ViewholderWaypointContactBinding>inflateInternal(inflater, R.layout.viewholder_waypoint_contact, null, false, component);
  }

  public static ViewholderWaypointContactBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWaypointContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for view.
    return (ViewholderWaypointContactBinding)bind(component, view, R.layout.viewholder_waypoint_contact);
  }
}
