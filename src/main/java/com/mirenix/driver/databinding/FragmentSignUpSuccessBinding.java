/*
 * Declares the typed view fields and the bindable view-model slot for the sign-up success layout,
 * plus static factories that create its binding. Each overload without a component delegates with
 * DataBindingUtil.getDefaultComponent(). The others hand the fragment_sign_up_success layout id to
 * ViewDataBinding.inflateInternal or bind, which pick the concrete binding for that layout.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.SignUpSuccessViewModel;

public abstract class FragmentSignUpSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView signupDriverName;

  @NonNull
  public final ImageView signupFb;

  @NonNull
  public final Button signupFinish;

  @NonNull
  public final ImageView signupInsta;

  @NonNull
  public final ImageView signupLinkedIn;

  @NonNull
  public final ImageView signupLogo;

  @NonNull
  public final TextView signupSuccessMessage;

  @NonNull
  public final ImageView signupTwitter;

  /**
   * Kept here so getViewModel works through the abstract type; the subclass's setViewModel is what
   * assigns it and schedules a rebind.
   */
  @Bindable
  protected SignUpSuccessViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks. The views arrive
   * already located by the subclass and are kept in final fields.
   */
  protected FragmentSignUpSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView signupDriverName, ImageView signupFb, Button signupFinish, ImageView signupInsta,
      ImageView signupLinkedIn, ImageView signupLogo, TextView signupSuccessMessage,
      ImageView signupTwitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signupDriverName = signupDriverName;
    this.signupFb = signupFb;
    this.signupFinish = signupFinish;
    this.signupInsta = signupInsta;
    this.signupLinkedIn = signupLinkedIn;
    this.signupLogo = signupLogo;
    this.signupSuccessMessage = signupSuccessMessage;
    this.signupTwitter = signupTwitter;
  }

  public abstract void setViewModel(@Nullable SignUpSuccessViewModel viewModel);

  @Nullable
  public SignUpSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the parent for layout parameters, and attachToRoot decides whether the
    // inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpSuccessBinding>inflateInternal(inflater, R.layout.fragment_sign_up_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the deprecated overload below passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpSuccessBinding>inflateInternal(inflater, R.layout.fragment_sign_up_success, null, false, component);
  }

  public static FragmentSignUpSuccessBinding bind(@NonNull View view) {
    // Binds an already inflated view from the success layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpSuccessBinding)bind(component, view, R.layout.fragment_sign_up_success);
  }
}
