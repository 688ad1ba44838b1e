/*
 * Declares a binding for the change-password layout: public fields give the fragment direct access
 * to the change button and to the three password fields and their layouts. The held
 * ChangePasswordViewModel is exposed through getViewModel and is set by a subclass's
 * implementation of setViewModel. The static inflate and bind methods create the binding either
 * from a LayoutInflater or from an already inflated view, both tied to the
 * fragment_change_password layout.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.ChangePasswordViewModel;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final TextInputEditText confirmNewPassword;

  @NonNull
  public final TextInputLayout confirmNewPasswordLayout;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * The view arguments are stored unchanged in the public final fields. The local field count goes
   * to ViewDataBinding, which sizes its table of observed objects from it.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changePasswordButton, TextInputEditText confirmNewPassword,
      TextInputLayout confirmNewPasswordLayout, TextInputEditText currentPassword,
      TextInputLayout currentPasswordLayout, TextInputEditText newPassword,
      TextInputLayout newPasswordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordButton = changePasswordButton;
    this.confirmNewPassword = confirmNewPassword;
    this.confirmNewPasswordLayout = confirmNewPasswordLayout;
    this.currentPassword = currentPassword;
    this.currentPasswordLayout = currentPasswordLayout;
    this.newPassword = newPassword;
    this.newPasswordLayout = newPasswordLayout;
  }

  /**
   * Left to the subclass, which decides how the new view model is observed and when views are
   * rebound.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil; attachToRoot decides whether the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated without being attached to
    // any parent.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  /**
   * Builds the binding for a view already inflated from this layout, using the default component.
   */
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_change_password layout id to ViewDataBinding's bind and casts the
    // result, so the view must come from that layout.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
