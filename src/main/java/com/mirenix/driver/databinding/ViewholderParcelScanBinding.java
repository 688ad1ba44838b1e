/*
 * Declares the row binding for layout viewholder_parcel_scan, holding final references to its
 * seven views and the current ScanParcelViewHolder.Data. Its static inflate and bind factories go
 * through the data-binding library, which returns the concrete subclass that implements setData
 * and updates the views.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewholder.ScanParcelViewHolder;

public abstract class ViewholderParcelScanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnScan;

  @NonNull
  public final LinearLayout parcelLayout;

  @NonNull
  public final CheckBox parcelMarkForFail;

  @NonNull
  public final TextView parcelRefText;

  @NonNull
  public final RelativeLayout parcelRoot;

  @NonNull
  public final TextView parcelType;

  @NonNull
  public final ImageView scanIndicator;

  /**
   * Holds the value last stored by the subclass's setData; it is null before the first call, which
   * is what getData then returns.
   */
  @Bindable
  protected ScanParcelViewHolder.Data mData;

  /**
   * Receives views already resolved by the subclass, and passes _localFieldCount, the number of
   * observed objects, straight to ViewDataBinding.
   */
  protected ViewholderParcelScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnScan, LinearLayout parcelLayout, CheckBox parcelMarkForFail,
      TextView parcelRefText, RelativeLayout parcelRoot, TextView parcelType,
      ImageView scanIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.parcelLayout = parcelLayout;
    this.parcelMarkForFail = parcelMarkForFail;
    this.parcelRefText = parcelRefText;
    this.parcelRoot = parcelRoot;
    this.parcelType = parcelType;
    this.scanIndicator = scanIndicator;
  }

  public abstract void setData(@Nullable ScanParcelViewHolder.Data data);

  @Nullable
  public ScanParcelViewHolder.Data getData() {
    return mData;
  }

  @NonNull
  public static ViewholderParcelScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below accepts an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderParcelScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderParcelScanBinding>inflateInternal(inflater, R.layout.viewholder_parcel_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderParcelScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderParcelScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderParcelScanBinding>inflateInternal(inflater, R.layout.viewholder_parcel_scan, null, false, component);
  }

  @NonNull
  public static ViewholderParcelScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderParcelScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type for the root view of layout viewholder_parcel_scan.
    return (ViewholderParcelScanBinding)bind(component, view, R.layout.viewholder_parcel_scan);
  }
}
