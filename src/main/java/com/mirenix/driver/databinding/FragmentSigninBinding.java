/*
 * Holds typed, final references to the views of R.layout.fragment_signin, together with a bindable
 * SignInViewModel, and offers static ways to obtain the binding. inflate creates the view tree
 * through ViewDataBinding.inflateInternal, optionally adding it to a parent. bind wraps a view
 * that is already inflated. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). A subclass resolves the views, passes them to the
 * constructor and implements setViewModel, whose value getViewModel returns from mViewModel.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.SignInViewModel;

public abstract class FragmentSigninBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText authEmail;

  @NonNull
  public final TextInputLayout authEmailLayout;

  @NonNull
  public final Button authForgot;

  @NonNull
  public final TextInputEditText authPassword;

  @NonNull
  public final TextInputLayout authPasswordLayout;

  @NonNull
  public final Button authSubmit;

  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final ImageView logoLayout;

  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * Stores the views a subclass has already resolved; no included binding appears here, so nothing
   * is registered as a child.
   */
  protected FragmentSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText authEmail, TextInputLayout authEmailLayout, Button authForgot,
      TextInputEditText authPassword, TextInputLayout authPasswordLayout, Button authSubmit,
      ConstraintLayout contentMain, ImageView logoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authEmail = authEmail;
    this.authEmailLayout = authEmailLayout;
    this.authForgot = authForgot;
    this.authPassword = authPassword;
    this.authPasswordLayout = authPasswordLayout;
    this.authSubmit = authSubmit;
    this.contentMain = contentMain;
    this.logoLayout = logoLayout;
  }

  /**
   * Implementations are expected to store the model in mViewModel; a null argument is permitted.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSigninBinding>inflateInternal(inflater, R.layout.fragment_signin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view tree.
    return ViewDataBinding.<FragmentSigninBinding>inflateInternal(inflater, R.layout.fragment_signin, null, false, component);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSigninBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_signin, cast to this type.
    return (FragmentSigninBinding)bind(component, view, R.layout.fragment_signin);
  }
}
