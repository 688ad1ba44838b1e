/*
 * Holds typed references to the fragment_landing layout's views, the nested binding of its
 * included pager-pips layout, and the LandingViewModel variable. Its static factories either
 * inflate the layout and bind it, or bind a view tree already inflated from it. Subclasses
 * implement setViewModel, and getViewModel returns the stored field, which is null until one is
 * set.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.LandingViewModel;

public abstract class FragmentLandingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout landingBottomButtons;

  @NonNull
  public final ImageView landingLogo;

  @NonNull
  public final Button landingSignIn;

  @NonNull
  public final Button landingSignUp;

  @NonNull
  public final TextView landingTakeControl;

  @NonNull
  public final ViewPager landingViewPager;

  @NonNull
  public final TextView landingWhyDrive;

  @Bindable
  protected LandingViewModel mViewModel;

  /**
   * A binding rather than a view: the included layout's own views are reached through its fields.
   */
  @NonNull
  public final PagerPipsBinding pagerPips;

  /**
   * Views arrive already located, in this parameter order. pagerPips must be the binding of the
   * included layout, because the constructor registers it as a child.
   */
  protected FragmentLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout landingBottomButtons, ImageView landingLogo, Button landingSignIn,
      Button landingSignUp, TextView landingTakeControl, ViewPager landingViewPager,
      TextView landingWhyDrive, PagerPipsBinding pagerPips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.landingBottomButtons = landingBottomButtons;
    this.landingLogo = landingLogo;
    this.landingSignIn = landingSignIn;
    this.landingSignUp = landingSignUp;
    this.landingTakeControl = landingTakeControl;
    this.landingViewPager = landingViewPager;
    this.landingWhyDrive = landingWhyDrive;
    this.pagerPips = pagerPips;
    // Makes pagerPips a child of this binding, so its rebinds are routed through this binding and
    // run together with it.
    setContainedBinding(this.pagerPips);
  }

  public abstract void setViewModel(@Nullable LandingViewModel viewModel);

  @Nullable
  public LandingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent supplies layout params, and attachToRoot decides whether the inflated root is also
   * added to it.
   */
  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLandingBinding>inflateInternal(inflater, R.layout.fragment_landing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root is returned detached.
   */
  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLandingBinding>inflateInternal(inflater, R.layout.fragment_landing, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_landing, because the lookup is
   * keyed on that layout id.
   */
  public static FragmentLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLandingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLandingBinding)bind(component, view, R.layout.fragment_landing);
  }
}
