/*
 * Declares the binding type for the fragment_not_a_driver layout, exposing its two buttons and its
 * logo image and holding the NotADriverViewModel that a subclass binds. Every static inflate and
 * bind helper ends in ViewDataBinding.inflateInternal or bind with this layout id, using the
 * default binding component when none is given.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.NotADriverViewModel;

public abstract class FragmentNotADriverBinding extends ViewDataBinding {
  @NonNull
  public final Button contactSupport;

  @NonNull
  public final ImageView logoLayout;

  @NonNull
  public final Button signInWithAnother;

  @Bindable
  protected NotADriverViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected FragmentNotADriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button contactSupport, ImageView logoLayout, Button signInWithAnother) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSupport = contactSupport;
    this.logoLayout = logoLayout;
    this.signInWithAnother = signInWithAnother;
  }

  /**
   * Implementations store the model, observe it and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable NotADriverViewModel viewModel);

  @Nullable
  public NotADriverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNotADriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which DataBindingUtil returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotADriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; root may also be null.
    return ViewDataBinding.<FragmentNotADriverBinding>inflateInternal(inflater, R.layout.fragment_not_a_driver, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotADriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotADriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentNotADriverBinding>inflateInternal(inflater, R.layout.fragment_not_a_driver, null, false, component);
  }

  @NonNull
  public static FragmentNotADriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotADriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_not_a_driver layout for the cast to hold.
    return (FragmentNotADriverBinding)bind(component, view, R.layout.fragment_not_a_driver);
  }
}
