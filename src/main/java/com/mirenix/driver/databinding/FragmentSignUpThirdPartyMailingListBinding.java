/*
 * Exposes the views of R.layout.fragment_sign_up_third_party_mailing_list as typed, final fields,
 * together with a bindable SignUpThirdPartyMailingListViewModel. The static inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view that
 * is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. A subclass resolves
 * every view, passes them to the constructor and implements setViewModel, whose value getViewModel
 * then returns from mViewModel.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.SignUpThirdPartyMailingListViewModel;

public abstract class FragmentSignUpThirdPartyMailingListBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton noMailingList;

  @NonNull
  public final RadioButton noThirdParty;

  @NonNull
  public final Button signupContinue;

  @NonNull
  public final ImageView signupLogo;

  @NonNull
  public final RadioGroup signupMailingListGroup;

  /**
   * Holds the binding of an included layout rather than a plain view, so its own views and
   * variables stay behind that binding object.
   */
  @NonNull
  public final SignupPipsBinding signupPips;

  @NonNull
  public final RadioGroup signupThirdPartyGroup;

  @NonNull
  public final TextInputEditText signupThridPartyPhoto;

  @NonNull
  public final ImageView signupThridPartyPhotoFind;

  @NonNull
  public final LinearLayout signupThridPartyPhotoFindLayout;

  @NonNull
  public final TextInputLayout signupThridPartyPhotoLayout;

  @NonNull
  public final RadioButton yesMailingList;

  @NonNull
  public final RadioButton yesThirdParty;

  @Bindable
  protected SignUpThirdPartyMailingListViewModel mViewModel;

  protected FragmentSignUpThirdPartyMailingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton noMailingList, RadioButton noThirdParty, Button signupContinue,
      ImageView signupLogo, RadioGroup signupMailingListGroup, SignupPipsBinding signupPips,
      RadioGroup signupThirdPartyGroup, TextInputEditText signupThridPartyPhoto,
      ImageView signupThridPartyPhotoFind, LinearLayout signupThridPartyPhotoFindLayout,
      TextInputLayout signupThridPartyPhotoLayout, RadioButton yesMailingList,
      RadioButton yesThirdParty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noMailingList = noMailingList;
    this.noThirdParty = noThirdParty;
    this.signupContinue = signupContinue;
    this.signupLogo = signupLogo;
    this.signupMailingListGroup = signupMailingListGroup;
    this.signupPips = signupPips;
    // Registers the included binding as a child of this one, which is why the field is assigned
    // first and then handed over.
    setContainedBinding(this.signupPips);
    this.signupThirdPartyGroup = signupThirdPartyGroup;
    this.signupThridPartyPhoto = signupThridPartyPhoto;
    this.signupThridPartyPhotoFind = signupThridPartyPhotoFind;
    this.signupThridPartyPhotoFindLayout = signupThridPartyPhotoFindLayout;
    this.signupThridPartyPhotoLayout = signupThridPartyPhotoLayout;
    this.yesMailingList = yesMailingList;
    this.yesThirdParty = yesThirdParty;
  }

  /**
   * FragmentSignUpThirdPartyMailingListBindingImpl stores the model, marks it dirty and requests a
   * rebind; null is allowed and leaves the bound views at their defaults.
   */
  public abstract void setViewModel(@Nullable SignUpThirdPartyMailingListViewModel viewModel);

  @Nullable
  public SignUpThirdPartyMailingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpThirdPartyMailingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; attachToRoot decides whether the inflated view
    // is added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpThirdPartyMailingListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpThirdPartyMailingListBinding>inflateInternal(inflater, R.layout.fragment_sign_up_third_party_mailing_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpThirdPartyMailingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpThirdPartyMailingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view without a parent and leaves it
    // unattached.
    return ViewDataBinding.<FragmentSignUpThirdPartyMailingListBinding>inflateInternal(inflater, R.layout.fragment_sign_up_third_party_mailing_list, null, false, component);
  }

  @NonNull
  public static FragmentSignUpThirdPartyMailingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpThirdPartyMailingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (FragmentSignUpThirdPartyMailingListBinding)bind(component, view, R.layout.fragment_sign_up_third_party_mailing_list);
  }
}
