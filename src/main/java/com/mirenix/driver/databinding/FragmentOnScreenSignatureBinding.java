/*
 * Holds typed references to the views of the on-screen signature layout and to its single bound
 * variable, an OnScreenSignatureViewModel. It also offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Every factory ends in a
 * ViewDataBinding call keyed to R.layout.fragment_on_screen_signature, which yields the concrete
 * subclass. Callers then hand a view model to setViewModel so the subclass can push its values
 * into these views. Each view field is filled once in the constructor and is final.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because view lookup and value binding live in the subclass; outside code sees only
 * these fields and the view-model accessors.
 */
public abstract class FragmentOnScreenSignatureBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button clearScreenButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView driverHeading;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final CircleImageView driverPhotoSigning;

  @NonNull
  public final ConstraintLayout driverSignLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final LinearLayout parcelSummary;

  @NonNull
  public final ImageView parcelsFailedIcon;

  @NonNull
  public final TextView parcelsFailedText;

  @NonNull
  public final ImageView parcelsSuccessIcon;

  @NonNull
  public final TextView parcelsSuccessText;

  @NonNull
  public final ImageView photoError;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final TextView relationshipLabel;

  @NonNull
  public final Spinner relationshipSpinner;

  @NonNull
  public final TextView signWithText;

  @NonNull
  public final TextView signatureAck;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final View spacer;

  /**
   * The subclass reads this when it binds and when click or text callbacks fire; it stays null
   * until setViewModel runs, and the subclass then skips every view-model call.
   */
  @Bindable
  protected OnScreenSignatureViewModel mViewModel;

  /**
   * Receives views already located in the inflated layout and stores each in its matching field;
   * _localFieldCount is the number of observables the subclass tracks, passed on unchanged to
   * ViewDataBinding.
   */
  protected FragmentOnScreenSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttons, Button clearScreenButton, Button doneButton,
      TextView driverHeading, TextView driverName, CircleImageView driverPhotoSigning,
      ConstraintLayout driverSignLayout, TextInputEditText nameEditText, TextInputLayout nameLayout,
      LinearLayout parcelSummary, ImageView parcelsFailedIcon, TextView parcelsFailedText,
      ImageView parcelsSuccessIcon, TextView parcelsSuccessText, ImageView photoError,
      ImageView photoIcon, ConstraintLayout photoLayout, TextView relationshipLabel,
      Spinner relationshipSpinner, TextView signWithText, TextView signatureAck,
      SignaturePad signaturePad, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.clearScreenButton = clearScreenButton;
    this.doneButton = doneButton;
    this.driverHeading = driverHeading;
    this.driverName = driverName;
    this.driverPhotoSigning = driverPhotoSigning;
    this.driverSignLayout = driverSignLayout;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.parcelSummary = parcelSummary;
    this.parcelsFailedIcon = parcelsFailedIcon;
    this.parcelsFailedText = parcelsFailedText;
    this.parcelsSuccessIcon = parcelsSuccessIcon;
    this.parcelsSuccessText = parcelsSuccessText;
    this.photoError = photoError;
    this.photoIcon = photoIcon;
    this.photoLayout = photoLayout;
    this.relationshipLabel = relationshipLabel;
    this.relationshipSpinner = relationshipSpinner;
    this.signWithText = signWithText;
    this.signatureAck = signatureAck;
    this.signaturePad = signaturePad;
    this.spacer = spacer;
  }

  /**
   * The subclass implements this by registering for change events on the given model and
   * scheduling a rebind; passing null makes later binds fall back to defaults.
   */
  public abstract void setViewModel(@Nullable OnScreenSignatureViewModel viewModel);

  /**
   * Returns the model last passed to setViewModel, or null if none has been.
   */
  @Nullable
  public OnScreenSignatureViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentOnScreenSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnScreenSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnScreenSignatureBinding>inflateInternal(inflater, R.layout.fragment_on_screen_signature, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentOnScreenSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnScreenSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnScreenSignatureBinding>inflateInternal(inflater, R.layout.fragment_on_screen_signature, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_on_screen_signature, since the overload below
   * asks ViewDataBinding for a binding keyed to that layout id and casts the result.
   */
  public static FragmentOnScreenSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnScreenSignatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOnScreenSignatureBinding)bind(component, view, R.layout.fragment_on_screen_signature);
  }
}
