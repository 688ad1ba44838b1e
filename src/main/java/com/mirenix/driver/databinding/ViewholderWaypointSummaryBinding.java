/*
 * Connects the viewholder_waypoint_summary layout to Java code. It keeps direct references to the
 * card's text views, containers, map view and navigation button, plus one observable
 * WaypointSummaryViewHolder.Data variable. Callers get an instance through inflate, which creates
 * new views, or through bind, which uses existing views; both pass that layout id to
 * ViewDataBinding. The concrete subclass supplies setData and the refresh logic. The view fields
 * are final and fixed at construction, so only mData changes over the binding's life.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewholder.WaypointSummaryViewHolder;

public abstract class ViewholderWaypointSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contactPersons;

  @NonNull
  public final TextView deliveryTypeText;

  @NonNull
  public final TextView failText;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final RelativeLayout linePointRoot;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView parcelCount;

  @NonNull
  public final LinearLayout parcelDistanceContainer;

  @NonNull
  public final Button startNavigationBtn;

  @NonNull
  public final TextView tripTime;

  /**
   * Current model, read by getData and by the subclass when it refreshes views or handles clicks;
   * it stays null until setData is called.
   */
  @Bindable
  protected WaypointSummaryViewHolder.Data mData;

  /**
   * Receives views already found in the inflated hierarchy; _localFieldCount tells ViewDataBinding
   * how many observable objects the subclass may watch.
   */
  protected ViewholderWaypointSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressText, LinearLayout buttonContainer, CardView cardView,
      TextView contactPersons, TextView deliveryTypeText, TextView failText, Guideline guideline1,
      RelativeLayout linePointRoot, MapView mapView, TextView parcelCount,
      LinearLayout parcelDistanceContainer, Button startNavigationBtn, TextView tripTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.buttonContainer = buttonContainer;
    this.cardView = cardView;
    this.contactPersons = contactPersons;
    this.deliveryTypeText = deliveryTypeText;
    this.failText = failText;
    this.guideline1 = guideline1;
    this.linePointRoot = linePointRoot;
    this.mapView = mapView;
    this.parcelCount = parcelCount;
    this.parcelDistanceContainer = parcelDistanceContainer;
    this.startNavigationBtn = startNavigationBtn;
    this.tripTime = tripTime;
  }

  /**
   * The subclass stores the model here, starts watching it for property changes and schedules a
   * refresh.
   */
  public abstract void setData(@Nullable WaypointSummaryViewHolder.Data data);

  @Nullable
  public WaypointSummaryViewHolder.Data getData() {
    return mData;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the views are not added to it.
   */
  @NonNull
  public static ViewholderWaypointSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWaypointSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWaypointSummaryBinding>inflateInternal(inflater, R.layout.viewholder_waypoint_summary, root, attachToRoot, component);
  }

  /**
   * With no parent, the views are inflated unattached, so the XML root's layout parameters take
   * effect only once a parent adds the view.
   */
  @NonNull
  public static ViewholderWaypointSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWaypointSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderWaypointSummaryBinding>inflateInternal(inflater, R.layout.viewholder_waypoint_summary, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default binding
   * component.
   */
  public static ViewholderWaypointSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWaypointSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderWaypointSummaryBinding)bind(component, view, R.layout.viewholder_waypoint_summary);
  }
}
