/*
 * Declares the typed view holder for the fragment_picup_notification_detail layout, holding one
 * final field per view and the bound PicupNotificationDetailViewModel in mViewModel. Callers get
 * an instance only through the static inflate and bind methods. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource, which returns the
 * concrete subclass. That subclass supplies setViewModel, and it must store the model in
 * mViewModel for getViewModel to see it.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.view.NonSwipeableViewPager;
import com.mirenix.driver.ui.viewModel.PicupNotificationDetailViewModel;

/**
 * Abstract so that the public type exposes views and the model while a subclass keeps the
 * dirty-flag and rebind logic; callers should hold this type, not the subclass.
 */
public abstract class FragmentPicupNotificationDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and NonNull, so the set of views is fixed for the life of the
   * binding; a subclass must pass a real view for each constructor argument.
   */
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView firstWaypointDistanceText;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView notificationEarningsText;

  @NonNull
  public final ImageView notificationExpireIcon;

  @NonNull
  public final TextView notificationExpireLabel;

  @NonNull
  public final LinearLayout notificationExpiredLayout;

  @NonNull
  public final TextView notificationExpiredText;

  @NonNull
  public final LinearLayout notificationMainLayout;

  @NonNull
  public final TextView notificationMinuteText;

  @NonNull
  public final TextView notificationNumParcelsText;

  @NonNull
  public final ConstraintLayout notificationParcelAndDistanceLayout;

  @NonNull
  public final LinearLayout notificationRateLayout;

  @NonNull
  public final ImageView notificationRateVehicleImage;

  @NonNull
  public final TextView notificationSecondsText;

  @NonNull
  public final ConstraintLayout notificationTimeAndEarningLayout;

  @NonNull
  public final ImageView notificationTimerIcon;

  @NonNull
  public final TextView notificationTotalDistanceText;

  /**
   * The pager is reached only through this field; nothing in this class sets it up, so tabs and
   * pages are left to the code that owns the binding.
   */
  @NonNull
  public final NonSwipeableViewPager notificationViewpager;

  @NonNull
  public final TabLayout notificationsTabLayout;

  @NonNull
  public final LinearLayout offerResponseLayout;

  @NonNull
  public final LinearLayout rateEstimateLayout;

  @NonNull
  public final TextView responseToOffer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ConstraintLayout timeLayout;

  /**
   * The accept and decline buttons get their click listeners from the subclass, not from callers,
   * so replacing them with setOnClickListener bypasses the model callback.
   */
  @NonNull
  public final Button tripAccept;

  @NonNull
  public final Button tripDecline;

  /**
   * Stays null until setViewModel runs, and may be set back to null; protected so that the
   * subclass setter can write it.
   */
  @Bindable
  protected PicupNotificationDetailViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects it may watch; the view
   * arguments arrive already cast, in the same order as the fields, so reordering parameters here
   * means reordering the subclass's casts too.
   */
  protected FragmentPicupNotificationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout divider, TextView firstWaypointDistanceText,
      LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7,
      TextView notificationEarningsText, ImageView notificationExpireIcon,
      TextView notificationExpireLabel, LinearLayout notificationExpiredLayout,
      TextView notificationExpiredText, LinearLayout notificationMainLayout,
      TextView notificationMinuteText, TextView notificationNumParcelsText,
      ConstraintLayout notificationParcelAndDistanceLayout, LinearLayout notificationRateLayout,
      ImageView notificationRateVehicleImage, TextView notificationSecondsText,
      ConstraintLayout notificationTimeAndEarningLayout, ImageView notificationTimerIcon,
      TextView notificationTotalDistanceText, NonSwipeableViewPager notificationViewpager,
      TabLayout notificationsTabLayout, LinearLayout offerResponseLayout,
      LinearLayout rateEstimateLayout, TextView responseToOffer, TextView textView2,
      TextView textView3, TextView textView4, ConstraintLayout timeLayout, Button tripAccept,
      Button tripDecline) {
    // The base class must be set up first, because the subclass calls its methods on these fields
    // right after this constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.firstWaypointDistanceText = firstWaypointDistanceText;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.notificationEarningsText = notificationEarningsText;
    this.notificationExpireIcon = notificationExpireIcon;
    this.notificationExpireLabel = notificationExpireLabel;
    this.notificationExpiredLayout = notificationExpiredLayout;
    this.notificationExpiredText = notificationExpiredText;
    this.notificationMainLayout = notificationMainLayout;
    this.notificationMinuteText = notificationMinuteText;
    this.notificationNumParcelsText = notificationNumParcelsText;
    this.notificationParcelAndDistanceLayout = notificationParcelAndDistanceLayout;
    this.notificationRateLayout = notificationRateLayout;
    this.notificationRateVehicleImage = notificationRateVehicleImage;
    this.notificationSecondsText = notificationSecondsText;
    this.notificationTimeAndEarningLayout = notificationTimeAndEarningLayout;
    this.notificationTimerIcon = notificationTimerIcon;
    this.notificationTotalDistanceText = notificationTotalDistanceText;
    this.notificationViewpager = notificationViewpager;
    this.notificationsTabLayout = notificationsTabLayout;
    this.offerResponseLayout = offerResponseLayout;
    this.rateEstimateLayout = rateEstimateLayout;
    this.responseToOffer = responseToOffer;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.timeLayout = timeLayout;
    this.tripAccept = tripAccept;
    this.tripDecline = tripDecline;
  }

  /**
   * Implementations must write mViewModel, register it for change events and schedule a rebind;
   * only that makes the views follow the model.
   */
  public abstract void setViewModel(@Nullable PicupNotificationDetailViewModel viewModel);

  /**
   * Returns null before any setViewModel call or after setViewModel(null); it is a plain read with
   * no lock.
   */
  @Nullable
  public PicupNotificationDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated root is added to root; when false, root only supplies
   * layout parameters, and it may be null.
   */
  @NonNull
  public static FragmentPicupNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for callers that pass their own binding component; component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentPicupNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPicupNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_picup_notification_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentPicupNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicupNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation path as the other overloads, with a null parent and attachToRoot false fixed.
    return ViewDataBinding.<FragmentPicupNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_picup_notification_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this same layout instead of inflating a new one.
   */
  public static FragmentPicupNotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPicupNotificationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (FragmentPicupNotificationDetailBinding)bind(component, view, R.layout.fragment_picup_notification_detail);
  }
}
