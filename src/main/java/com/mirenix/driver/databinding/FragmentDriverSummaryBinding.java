/*
 * Holds typed references to the views of the fragment_driver_summary layout, together with the
 * DriverSummaryViewModel they display, and supplies the static factories that create the concrete
 * binding. Either inflate the layout and bind it in one step with inflate, or attach to a view
 * tree that was already inflated from that layout with bind. Subclasses implement setViewModel,
 * which stores mViewModel and schedules a rebind. getViewModel reads that field back.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.kyleduo.switchbutton.SwitchButton;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.DriverSummaryViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentDriverSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView actingAsDescript;

  @NonNull
  public final TextView allPicupsEarned;

  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerEarningsToday;

  /**
   * The driver's map, whose visibility the concrete binding ties to the view model's online state.
   */
  @NonNull
  public final MapView driverMap;

  /**
   * Online switch: the concrete binding pushes its checked state from the view model and hands its
   * check changes to a view-model listener.
   */
  @NonNull
  public final SwitchButton driverOnline;

  @NonNull
  public final TextView driverOnlineDescript;

  @NonNull
  public final CircleImageView driverPhoto;

  @NonNull
  public final FrameLayout driverPhotoContainer;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView labelToday;

  @NonNull
  public final ConstraintLayout layoutOnlineInfo;

  @NonNull
  public final ConstraintLayout layoutOtherPicupsInfo;

  @NonNull
  public final ConstraintLayout layoutTodayPicupsInfo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView picupLogo;

  /**
   * Second switch: its checked state, its visibility and its listener all come from the view
   * model.
   */
  @NonNull
  public final SwitchButton picupOrContract;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView totalEarned;

  @NonNull
  public final LinearLayout totalEarnedAllTime;

  @NonNull
  public final LinearLayout totalEarnerToday;

  @NonNull
  public final TextView totalPicups;

  @NonNull
  public final LinearLayout totalPicupsLayout;

  @Bindable
  protected DriverSummaryViewModel mViewModel;

  /**
   * The concrete subclass passes views it has already located, in exactly this parameter order.
   * _localFieldCount is the number of observable slots the binding watches; the concrete binding
   * passes 1, for the view model.
   */
  protected FragmentDriverSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actingAsDescript, TextView allPicupsEarned, View divider1, View dividerEarningsToday,
      MapView driverMap, SwitchButton driverOnline, TextView driverOnlineDescript,
      CircleImageView driverPhoto, FrameLayout driverPhotoContainer, Guideline guideline3,
      TextView labelToday, ConstraintLayout layoutOnlineInfo, ConstraintLayout layoutOtherPicupsInfo,
      ConstraintLayout layoutTodayPicupsInfo, LinearLayout linearLayout2, ImageView picupLogo,
      SwitchButton picupOrContract, TextView totalDistance, TextView totalEarned,
      LinearLayout totalEarnedAllTime, LinearLayout totalEarnerToday, TextView totalPicups,
      LinearLayout totalPicupsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actingAsDescript = actingAsDescript;
    this.allPicupsEarned = allPicupsEarned;
    this.divider1 = divider1;
    this.dividerEarningsToday = dividerEarningsToday;
    this.driverMap = driverMap;
    this.driverOnline = driverOnline;
    this.driverOnlineDescript = driverOnlineDescript;
    this.driverPhoto = driverPhoto;
    this.driverPhotoContainer = driverPhotoContainer;
    this.guideline3 = guideline3;
    this.labelToday = labelToday;
    this.layoutOnlineInfo = layoutOnlineInfo;
    this.layoutOtherPicupsInfo = layoutOtherPicupsInfo;
    this.layoutTodayPicupsInfo = layoutTodayPicupsInfo;
    this.linearLayout2 = linearLayout2;
    this.picupLogo = picupLogo;
    this.picupOrContract = picupOrContract;
    this.totalDistance = totalDistance;
    this.totalEarned = totalEarned;
    this.totalEarnedAllTime = totalEarnedAllTime;
    this.totalEarnerToday = totalEarnerToday;
    this.totalPicups = totalPicups;
    this.totalPicupsLayout = totalPicupsLayout;
  }

  /**
   * Implementations must store the value in mViewModel and request a rebind, because the views
   * only change during the next binding pass.
   */
  public abstract void setViewModel(@Nullable DriverSummaryViewModel viewModel);

  @Nullable
  public DriverSummaryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent supplies layout params for the inflated root, and attachToRoot decides whether the
   * root is also added to that parent.
   */
  @NonNull
  public static FragmentDriverSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload but with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentDriverSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverSummaryBinding>inflateInternal(inflater, R.layout.fragment_driver_summary, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentDriverSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverSummaryBinding>inflateInternal(inflater, R.layout.fragment_driver_summary, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_driver_summary, because the lookup
   * is keyed on that layout id.
   */
  public static FragmentDriverSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding registered for fragment_driver_summary is a subclass of
    // this type.
    return (FragmentDriverSummaryBinding)bind(component, view, R.layout.fragment_driver_summary);
  }
}
