/*
 * Provides a typed holder for the fragment_telematics_scan layout: two frame layouts, a
 * DecoratedBarcodeView, a guideline, a button and two text views become final fields, and the
 * bound TelematicsScanViewModel sits in a bindable field. The static inflate and bind methods
 * create instances through ViewDataBinding. The subclass implements setViewModel, the view updates
 * and the button click handling.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.TelematicsScanViewModel;

public abstract class FragmentTelematicsScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout barcode;

  @NonNull
  public final FrameLayout barcodeBorder;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Button parcelsCannotDeliver;

  @NonNull
  public final TextView scanTelematicsTitle;

  @NonNull
  public final TextView telematicsInfoHeader;

  /**
   * Written only by the subclass's setViewModel. The subclass's click callback reads it at click
   * time, so clicks follow whichever view model is current.
   */
  @Bindable
  protected TelematicsScanViewModel mViewModel;

  /**
   * Each argument must be the view located for the matching layout element. The fields are final
   * and cannot be swapped later.
   */
  protected FragmentTelematicsScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout barcode, FrameLayout barcodeBorder, DecoratedBarcodeView barcodeScanner,
      Guideline guideline1, Button parcelsCannotDeliver, TextView scanTelematicsTitle,
      TextView telematicsInfoHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.barcodeBorder = barcodeBorder;
    this.barcodeScanner = barcodeScanner;
    this.guideline1 = guideline1;
    this.parcelsCannotDeliver = parcelsCannotDeliver;
    this.scanTelematicsTitle = scanTelematicsTitle;
    this.telematicsInfoHeader = telematicsInfoHeader;
  }

  /**
   * Implementations register the view model for change callbacks and request a rebind, which a
   * direct field write would not do.
   */
  public abstract void setViewModel(@Nullable TelematicsScanViewModel viewModel);

  @Nullable
  public TelematicsScanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTelematicsScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent for binding adapters that need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTelematicsScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. The result is cast to
    // this binding type.
    return ViewDataBinding.<FragmentTelematicsScanBinding>inflateInternal(inflater, R.layout.fragment_telematics_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTelematicsScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTelematicsScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentTelematicsScanBinding>inflateInternal(inflater, R.layout.fragment_telematics_scan, null, false, component);
  }

  public static FragmentTelematicsScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTelematicsScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already built from fragment_telematics_scan. The cast fails for a view from any
    // other layout.
    return (FragmentTelematicsScanBinding)bind(component, view, R.layout.fragment_telematics_scan);
  }
}
