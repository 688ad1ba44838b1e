/*
 * Declares the typed view fields and the factory methods for a phone-and-vehicle sign-up layout,
 * while setViewModel is left abstract for a subclass to implement. Callers get an instance through
 * inflate or bind, which pass this layout's resource id to the data binding library. The
 * constructor receives views already located by the caller's view mapping, and it registers the
 * included pips binding as a contained child.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel;

/**
 * Fields are final, non-null handles to views of the layout; only mViewModel can change after
 * construction.
 */
public abstract class FragmentSignUpPhoneVehicleBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.TextView checkError;
  @NonNull
  public final android.widget.RadioButton no;
  @NonNull
  public final android.widget.RadioGroup signupColdStorageGroup;
  @NonNull
  public final android.widget.Button signupContinue;
  @NonNull
  public final android.widget.ImageView signupLogo;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText signupPhoneType;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout signupPhoneTypeLayout;
  @NonNull
  public final com.mirenix.driver.databinding.SignupPipsBinding signupPips;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText signupVehicle;
  @NonNull
  public final android.widget.CheckBox signupVehicleCar;
  @NonNull
  public final android.widget.CheckBox signupVehicleLargeVan;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout signupVehicleLayout;
  @NonNull
  public final android.widget.CheckBox signupVehicleMc;
  @NonNull
  public final android.widget.CheckBox signupVehicleSmallVan;
  @NonNull
  public final android.widget.RadioButton yes;
  /**
   * Returned by getViewModel. Nothing in this class assigns it, so it stays null until an
   * implementation of setViewModel stores one.
   */
  @Bindable
  protected SignUpPhoneVehicleViewModel mViewModel;

  protected FragmentSignUpPhoneVehicleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView checkError, RadioButton no,
      RadioGroup signupColdStorageGroup, Button signupContinue, ImageView signupLogo,
      TextInputEditText signupPhoneType, TextInputLayout signupPhoneTypeLayout,
      SignupPipsBinding signupPips, TextInputEditText signupVehicle,
      CheckBox signupVehicleCar, CheckBox signupVehicleLargeVan,
      TextInputLayout signupVehicleLayout, CheckBox signupVehicleMc,
      CheckBox signupVehicleSmallVan, RadioButton yes) {
    // _localFieldCount tells the base class how many observable slots to reserve for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkError = checkError;
    this.no = no;
    this.signupColdStorageGroup = signupColdStorageGroup;
    this.signupContinue = signupContinue;
    this.signupLogo = signupLogo;
    this.signupPhoneType = signupPhoneType;
    this.signupPhoneTypeLayout = signupPhoneTypeLayout;
    this.signupPips = signupPips;
    // Registers the included pips binding as contained in this one, so the base class treats it as
    // part of this binding.
    setContainedBinding(this.signupPips);
    this.signupVehicle = signupVehicle;
    this.signupVehicleCar = signupVehicleCar;
    this.signupVehicleLargeVan = signupVehicleLargeVan;
    this.signupVehicleLayout = signupVehicleLayout;
    this.signupVehicleMc = signupVehicleMc;
    this.signupVehicleSmallVan = signupVehicleSmallVan;
    this.yes = yes;
  }

  public abstract void setViewModel(@Nullable SignUpPhoneVehicleViewModel viewModel);

  @Nullable
  public SignUpPhoneVehicleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpPhoneVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpPhoneVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentSignUpPhoneVehicleBinding>inflateInternal(inflater, R.layout.fragment_sign_up_phone_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpPhoneVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpPhoneVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root view wherever it is
    // needed.
    return ViewDataBinding.<FragmentSignUpPhoneVehicleBinding>inflateInternal(inflater, R.layout.fragment_sign_up_phone_vehicle, null, false, component);
  }

  /**
   * Binds to a view that already exists instead of inflating a new one, using the default
   * component.
   */
  @NonNull
  public static FragmentSignUpPhoneVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpPhoneVehicleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, whose id is passed so the library
    // can select the matching binding.
    return (FragmentSignUpPhoneVehicleBinding)bind(component, view, R.layout.fragment_sign_up_phone_vehicle);
  }
}
