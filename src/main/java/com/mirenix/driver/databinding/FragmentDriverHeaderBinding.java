/*
 * Declares the typed binding for the fragment_driver_header layout: public fields for its four
 * views, the bound DriverHeaderViewModel, and static factories that either inflate the layout or
 * attach to an already inflated view. Subclasses supply setViewModel and the actual view updates,
 * and callers obtain instances through the inflate or bind methods.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.DriverHeaderViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentDriverHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView driverName;

  @NonNull
  public final SwitchCompat driverOnline;

  @NonNull
  public final TextView driverOnlineDescript;

  @NonNull
  public final CircleImageView driverPhoto;

  /**
   * Held here so getViewModel can return it; the subclass stores into it from setViewModel.
   */
  @Bindable
  protected DriverHeaderViewModel mViewModel;

  /**
   * The views are passed in and stored as given; _localFieldCount is the number of observables the
   * subclass watches.
   */
  protected FragmentDriverHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView driverName, SwitchCompat driverOnline, TextView driverOnlineDescript,
      CircleImageView driverPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverName = driverName;
    this.driverOnline = driverOnline;
    this.driverOnlineDescript = driverOnlineDescript;
    this.driverPhoto = driverPhoto;
  }

  public abstract void setViewModel(@Nullable DriverHeaderViewModel viewModel);

  @Nullable
  public DriverHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDriverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_driver_header with root as parent; attachToRoot decides whether the new
    // view is added to it.
    return ViewDataBinding.<FragmentDriverHeaderBinding>inflateInternal(inflater, R.layout.fragment_driver_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the new view is not attached to anything.
    return ViewDataBinding.<FragmentDriverHeaderBinding>inflateInternal(inflater, R.layout.fragment_driver_header, null, false, component);
  }

  public static FragmentDriverHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_driver_header.
    return (FragmentDriverHeaderBinding)bind(component, view, R.layout.fragment_driver_header);
  }
}
