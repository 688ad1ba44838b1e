/*
 * Base binding for the pager_pips layout. It exposes no view fields and binds only a
 * LandingViewModel variable. Its static inflate and bind overloads resolve to R.layout.pager_pips,
 * and those without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * implements setViewModel and drives any view updates.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.LandingViewModel;

/**
 * Declares no view fields, so callers reach its views only through getRoot().
 */
public abstract class PagerPipsBinding extends ViewDataBinding {
  @Bindable
  protected LandingViewModel mViewModel;

  /**
   * Takes only the base arguments because no views need typed references.
   */
  protected PagerPipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LandingViewModel viewModel);

  @Nullable
  public LandingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PagerPipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerPipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagerPipsBinding>inflateInternal(inflater, R.layout.pager_pips, root, attachToRoot, component);
  }

  @NonNull
  public static PagerPipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerPipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached until the caller
    // adds it.
    return ViewDataBinding.<PagerPipsBinding>inflateInternal(inflater, R.layout.pager_pips, null, false, component);
  }

  public static PagerPipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerPipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pager_pips, which resolves to this binding type.
    return (PagerPipsBinding)bind(component, view, R.layout.pager_pips);
  }
}
