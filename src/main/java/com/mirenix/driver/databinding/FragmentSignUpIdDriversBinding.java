/*
 * Declares the typed binding for the fragment_sign_up_id_drivers layout. It holds final references
 * to the views of that layout, including the nested pips binding, and a bindable
 * SignUpIDDriversViewModel. Instances come from the static inflate and bind methods, which hand
 * the layout resource to ViewDataBinding. setViewModel is left to a concrete subclass, and callers
 * read views from the fields and the current model through getViewModel.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel;

public abstract class FragmentSignUpIdDriversBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton no;

  @NonNull
  public final Button signupContinue;

  @NonNull
  public final TextInputEditText signupDriversPhoto;

  @NonNull
  public final ImageView signupDriversPhotoFind;

  @NonNull
  public final TextInputLayout signupDriversPhotoLayout;

  @NonNull
  public final TextInputEditText signupId;

  @NonNull
  public final TextInputLayout signupIdLayout;

  @NonNull
  public final TextInputEditText signupIdPhoto;

  @NonNull
  public final ImageView signupIdPhotoFind;

  @NonNull
  public final TextInputLayout signupIdPhotoLayout;

  @NonNull
  public final ImageView signupLogo;

  /**
   * Binding of the included pips layout rather than a plain view; the constructor registers it as
   * a contained binding.
   */
  @NonNull
  public final SignupPipsBinding signupPips;

  @NonNull
  public final TextInputEditText signupVehiclePhoto;

  @NonNull
  public final ImageView signupVehiclePhotoFind;

  @NonNull
  public final LinearLayout signupVehiclePhotoFindLayout;

  @NonNull
  public final RadioGroup signupVehiclePhotoGroup;

  @NonNull
  public final TextInputLayout signupVehiclePhotoLayout;

  @NonNull
  public final RadioButton yes;

  @Bindable
  protected SignUpIDDriversViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the views arrive
   * already cast from the mapped bindings array.
   */
  protected FragmentSignUpIdDriversBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton no, Button signupContinue, TextInputEditText signupDriversPhoto,
      ImageView signupDriversPhotoFind, TextInputLayout signupDriversPhotoLayout,
      TextInputEditText signupId, TextInputLayout signupIdLayout, TextInputEditText signupIdPhoto,
      ImageView signupIdPhotoFind, TextInputLayout signupIdPhotoLayout, ImageView signupLogo,
      SignupPipsBinding signupPips, TextInputEditText signupVehiclePhoto,
      ImageView signupVehiclePhotoFind, LinearLayout signupVehiclePhotoFindLayout,
      RadioGroup signupVehiclePhotoGroup, TextInputLayout signupVehiclePhotoLayout,
      RadioButton yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
    this.signupContinue = signupContinue;
    this.signupDriversPhoto = signupDriversPhoto;
    this.signupDriversPhotoFind = signupDriversPhotoFind;
    this.signupDriversPhotoLayout = signupDriversPhotoLayout;
    this.signupId = signupId;
    this.signupIdLayout = signupIdLayout;
    this.signupIdPhoto = signupIdPhoto;
    this.signupIdPhotoFind = signupIdPhotoFind;
    this.signupIdPhotoLayout = signupIdPhotoLayout;
    this.signupLogo = signupLogo;
    this.signupPips = signupPips;
    // Links the pips binding to this one, so its rebind requests run through this binding's
    // schedule.
    setContainedBinding(this.signupPips);
    this.signupVehiclePhoto = signupVehiclePhoto;
    this.signupVehiclePhotoFind = signupVehiclePhotoFind;
    this.signupVehiclePhotoFindLayout = signupVehiclePhotoFindLayout;
    this.signupVehiclePhotoGroup = signupVehiclePhotoGroup;
    this.signupVehiclePhotoLayout = signupVehiclePhotoLayout;
    this.yes = yes;
  }

  public abstract void setViewModel(@Nullable SignUpIDDriversViewModel viewModel);

  @Nullable
  public SignUpIDDriversViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpIdDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpIdDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it; attachToRoot decides whether the new view
    // is added to root.
    return ViewDataBinding.<FragmentSignUpIdDriversBinding>inflateInternal(inflater, R.layout.fragment_sign_up_id_drivers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpIdDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpIdDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container layout params are applied.
    return ViewDataBinding.<FragmentSignUpIdDriversBinding>inflateInternal(inflater, R.layout.fragment_sign_up_id_drivers, null, false, component);
  }

  public static FragmentSignUpIdDriversBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpIdDriversBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the mapper builds for the view, and the result is cast
    // to this type.
    return (FragmentSignUpIdDriversBinding)bind(component, view, R.layout.fragment_sign_up_id_drivers);
  }
}
