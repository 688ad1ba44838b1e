/*
 * Gives typed access to the views of the fragment_profile layout: the driver's name, contact,
 * email and bank text rows and their containers, a photo inside a scrolling info area,
 * vehicle-type icons and earnings labels for week, month and all time. It also holds a
 * ProfileViewModel. Static inflate overloads pass R.layout.fragment_profile to inflateInternal,
 * and those without a component fall back to DataBindingUtil's default. bind wraps a view that
 * already exists. setViewModel is abstract, and getViewModel reads back whatever a subclass stored
 * in mViewModel.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.ProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final LinearLayout driverBankContainer;

  @NonNull
  public final TextView driverBankDetailsTxt;

  @NonNull
  public final LinearLayout driverContactContainer;

  @NonNull
  public final TextView driverContactTxt;

  @NonNull
  public final LinearLayout driverEmailContainer;

  @NonNull
  public final TextView driverEmailTxt;

  @NonNull
  public final ScrollView driverInfoContainer;

  @NonNull
  public final LinearLayout driverNameContainer;

  @NonNull
  public final TextView driverNameTxt;

  /**
   * CircleImageView comes from the hdodenhof library and draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView driverPhoto;

  @NonNull
  public final FrameLayout driverPhotoContainer;

  /**
   * Held as a ConstraintLayout Guideline, a positioning helper that draws nothing itself.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView inAllTime;

  @NonNull
  public final TextView labelTotalEarned;

  @NonNull
  public final ImageView largeTruckIcon;

  @NonNull
  public final LinearLayout layoutTotalEarnedProfile;

  @NonNull
  public final ImageView motorcycleIcon;

  @NonNull
  public final ImageView smallTruckIcon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView thisMonth;

  @NonNull
  public final TextView thisWeek;

  /**
   * Starts null and is assigned only through a subclass's setViewModel.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, in declaration order, so a caller
   * must pass the views in exactly this order or they are cast into the wrong fields.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carIcon, LinearLayout driverBankContainer, TextView driverBankDetailsTxt,
      LinearLayout driverContactContainer, TextView driverContactTxt,
      LinearLayout driverEmailContainer, TextView driverEmailTxt, ScrollView driverInfoContainer,
      LinearLayout driverNameContainer, TextView driverNameTxt, CircleImageView driverPhoto,
      FrameLayout driverPhotoContainer, Guideline guideline4, ImageView imageView,
      ImageView imageView2, TextView inAllTime, TextView labelTotalEarned, ImageView largeTruckIcon,
      LinearLayout layoutTotalEarnedProfile, ImageView motorcycleIcon, ImageView smallTruckIcon,
      TextView textView, TextView thisMonth, TextView thisWeek) {
    // The superclass receives the binding component, root view and observable slot count before
    // any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.carIcon = carIcon;
    this.driverBankContainer = driverBankContainer;
    this.driverBankDetailsTxt = driverBankDetailsTxt;
    this.driverContactContainer = driverContactContainer;
    this.driverContactTxt = driverContactTxt;
    this.driverEmailContainer = driverEmailContainer;
    this.driverEmailTxt = driverEmailTxt;
    this.driverInfoContainer = driverInfoContainer;
    this.driverNameContainer = driverNameContainer;
    this.driverNameTxt = driverNameTxt;
    this.driverPhoto = driverPhoto;
    this.driverPhotoContainer = driverPhotoContainer;
    this.guideline4 = guideline4;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.inAllTime = inAllTime;
    this.labelTotalEarned = labelTotalEarned;
    this.largeTruckIcon = largeTruckIcon;
    this.layoutTotalEarnedProfile = layoutTotalEarnedProfile;
    this.motorcycleIcon = motorcycleIcon;
    this.smallTruckIcon = smallTruckIcon;
    this.textView = textView;
    this.thisMonth = thisMonth;
    this.thisWeek = thisWeek;
  }

  /**
   * Implementations are expected to register the model for change notification and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the caller need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated profile view is added to root or only takes its
    // layout params.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, and the next overload inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view whose layout params are set later by
    // whoever adds it.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_profile, since the layout id decides
    // which binding is made.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
