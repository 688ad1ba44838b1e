/*
 * Declares the binding for layout viewholder_ref_list, holding its five TextViews, two headers and
 * three values, plus the current ParcelReferencesViewHolder.Data. Static inflate and bind
 * factories return the concrete binding through the data-binding library. setData is abstract, so
 * how data reaches the text views is decided by a subclass.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewholder.ParcelReferencesViewHolder;

public abstract class ViewholderRefListBinding extends ViewDataBinding {
  @NonNull
  public final TextView parcelHeader;

  @NonNull
  public final TextView parcelNumber;

  @NonNull
  public final TextView parcelReference;

  @NonNull
  public final TextView trackingNumHeader;

  @NonNull
  public final TextView trackingNumber;

  /**
   * Holds the value last stored by setData; it is null until setData is first called.
   */
  @Bindable
  protected ParcelReferencesViewHolder.Data mData;

  /**
   * Receives views already resolved by the subclass; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ViewholderRefListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView parcelHeader, TextView parcelNumber, TextView parcelReference,
      TextView trackingNumHeader, TextView trackingNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parcelHeader = parcelHeader;
    this.parcelNumber = parcelNumber;
    this.parcelReference = parcelReference;
    this.trackingNumHeader = trackingNumHeader;
    this.trackingNumber = trackingNumber;
  }

  public abstract void setData(@Nullable ParcelReferencesViewHolder.Data data);

  @Nullable
  public ParcelReferencesViewHolder.Data getData() {
    return mData;
  }

  @NonNull
  public static ViewholderRefListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRefListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderRefListBinding>inflateInternal(inflater, R.layout.viewholder_ref_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRefListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRefListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return ViewDataBinding.<ViewholderRefListBinding>inflateInternal(inflater, R.layout.viewholder_ref_list, null, false, component);
  }

  @NonNull
  public static ViewholderRefListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRefListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type for the root view of layout viewholder_ref_list.
    return (ViewholderRefListBinding)bind(component, view, R.layout.viewholder_ref_list);
  }
}
