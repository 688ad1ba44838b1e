/*
 * Holds typed references to the fifteen views of the fragment_barcode layout, plus a
 * BarcodeViewModel slot. Among the views are a DecoratedBarcodeView scanner from the journeyapps
 * barcode library, a RecyclerView named parcelRefList and four buttons named scansAll, scansBack,
 * scansFront and scansMiddle. Static factories inflate the layout or attach to an existing view
 * and return the concrete binding. Wiring between the model and these views belongs to the
 * subclass that implements setViewModel.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.BarcodeViewModel;

public abstract class FragmentBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout barcode;

  @NonNull
  public final FrameLayout barcodeBorder;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final LinearLayout bulkOrderRoot;

  @NonNull
  public final ImageView closeScanParcel;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView parcelNumberHeader;

  @NonNull
  public final RecyclerView parcelRefList;

  @NonNull
  public final AppCompatButton parcelsCannotDeliver;

  @NonNull
  public final TextView scanParcelTitle;

  @NonNull
  public final Button scansAll;

  @NonNull
  public final Button scansBack;

  @NonNull
  public final Button scansFront;

  @NonNull
  public final Button scansMiddle;

  /**
   * Stays null until setViewModel is called; getViewModel returns whatever was last stored here.
   */
  @Bindable
  protected BarcodeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the concrete subclass will
   * register. The views arrive already located, so this constructor only stores them.
   */
  protected FragmentBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout barcode, FrameLayout barcodeBorder, DecoratedBarcodeView barcodeScanner,
      LinearLayout bulkOrderRoot, ImageView closeScanParcel, Guideline guideline1,
      Guideline guideline2, TextView parcelNumberHeader, RecyclerView parcelRefList,
      AppCompatButton parcelsCannotDeliver, TextView scanParcelTitle, Button scansAll,
      Button scansBack, Button scansFront, Button scansMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.barcodeBorder = barcodeBorder;
    this.barcodeScanner = barcodeScanner;
    this.bulkOrderRoot = bulkOrderRoot;
    this.closeScanParcel = closeScanParcel;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.parcelNumberHeader = parcelNumberHeader;
    this.parcelRefList = parcelRefList;
    this.parcelsCannotDeliver = parcelsCannotDeliver;
    this.scanParcelTitle = scanParcelTitle;
    this.scansAll = scansAll;
    this.scansBack = scansBack;
    this.scansFront = scansFront;
    this.scansMiddle = scansMiddle;
  }

  public abstract void setViewModel(@Nullable BarcodeViewModel viewModel);

  @Nullable
  public BarcodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. attachToRoot decides whether the inflated tree is
    // added to root or only takes its layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_barcode and returns the binding tied to that layout id,
    // typed here as this class.
    return ViewDataBinding.<FragmentBarcodeBinding>inflateInternal(inflater, R.layout.fragment_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout parameters until it is
    // added to a container.
    return ViewDataBinding.<FragmentBarcodeBinding>inflateInternal(inflater, R.layout.fragment_barcode, null, false, component);
  }

  public static FragmentBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class finds for this view under the fragment_barcode layout
    // id.
    return (FragmentBarcodeBinding)bind(component, view, R.layout.fragment_barcode);
  }
}
