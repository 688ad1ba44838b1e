/*
 * Base binding for the waypoint progress screen. It holds typed references to the layout's views
 * and the bound WaypointProgressViewModel, and offers static factories that inflate or attach to
 * that layout. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_waypoint_progress. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewModel, which stores
 * mViewModel and pushes its values into the view fields. getViewModel only reads that field back.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.WaypointProgressViewModel;

/**
 * The view fields are final and assigned once in the constructor, so a binding stays tied to the
 * single view tree it was built from.
 */
public abstract class FragmentWaypointProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTextview;

  @NonNull
  public final TextView adminAction;

  @NonNull
  public final NestedScrollView bottomsheet;

  @NonNull
  public final FrameLayout bottomsheetContainer;

  @NonNull
  public final Button btnCannotCompleteWaypoint;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final RelativeLayout finalizedBottomSheet;

  @NonNull
  public final MapView mapProgressView;

  @NonNull
  public final FloatingActionButton navigationFab;

  @NonNull
  public final TextView numContacts;

  @NonNull
  public final TextView numContactsLabel;

  @NonNull
  public final TextView numParcels;

  @NonNull
  public final TextView parcelsLabel;

  @NonNull
  public final ConstraintLayout peekContainer;

  @NonNull
  public final LinearLayout summaryBtnContainer;

  @NonNull
  public final View summaryBtnContainerRule;

  /**
   * Root of the layout; the subclass fills it from binding slot 0, the same view it tags as the
   * binding root.
   */
  @NonNull
  public final CoordinatorLayout tripProgressRoot;

  /**
   * Starts null and is written only through the subclass's setViewModel; getViewModel returns
   * whatever was last set, including null.
   */
  @Bindable
  protected WaypointProgressViewModel mViewModel;

  protected FragmentWaypointProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTextview, TextView adminAction, NestedScrollView bottomsheet,
      FrameLayout bottomsheetContainer, Button btnCannotCompleteWaypoint, Button btnProceed,
      RelativeLayout finalizedBottomSheet, MapView mapProgressView, FloatingActionButton navigationFab,
      TextView numContacts, TextView numContactsLabel, TextView numParcels, TextView parcelsLabel,
      ConstraintLayout peekContainer, LinearLayout summaryBtnContainer, View summaryBtnContainerRule,
      CoordinatorLayout tripProgressRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextview = addressTextview;
    this.adminAction = adminAction;
    this.bottomsheet = bottomsheet;
    this.bottomsheetContainer = bottomsheetContainer;
    this.btnCannotCompleteWaypoint = btnCannotCompleteWaypoint;
    this.btnProceed = btnProceed;
    this.finalizedBottomSheet = finalizedBottomSheet;
    this.mapProgressView = mapProgressView;
    this.navigationFab = navigationFab;
    this.numContacts = numContacts;
    this.numContactsLabel = numContactsLabel;
    this.numParcels = numParcels;
    this.parcelsLabel = parcelsLabel;
    this.peekContainer = peekContainer;
    this.summaryBtnContainer = summaryBtnContainer;
    this.summaryBtnContainerRule = summaryBtnContainerRule;
    this.tripProgressRoot = tripProgressRoot;
  }

  /**
   * Implementations must also register the model for change tracking and schedule a rebind, not
   * just store the reference.
   */
  public abstract void setViewModel(@Nullable WaypointProgressViewModel viewModel);

  @Nullable
  public WaypointProgressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentWaypointProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaypointProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaypointProgressBinding>inflateInternal(inflater, R.layout.fragment_waypoint_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaypointProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaypointProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentWaypointProgressBinding>inflateInternal(inflater, R.layout.fragment_waypoint_progress, null, false, component);
  }

  /**
   * For a view already inflated from fragment_waypoint_progress; the cast in the overload below
   * assumes the layout resolves to this binding type.
   */
  public static FragmentWaypointProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaypointProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWaypointProgressBinding)bind(component, view, R.layout.fragment_waypoint_progress);
  }
}
