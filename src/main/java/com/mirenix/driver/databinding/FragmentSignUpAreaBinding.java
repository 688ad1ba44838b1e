/*
 * Declares the typed view holder for the fragment_sign_up_area layout. It exposes the area radio
 * buttons and their group, the suburb input and its layout, the continue button, the logo, the
 * error and info texts, and the nested SignupPipsBinding, plus a bindable SignUpAreaViewModel. The
 * static inflate and bind overloads turn a LayoutInflater or an existing view into an instance. A
 * concrete subclass supplies setViewModel and the work of writing values into the views.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.SignUpAreaViewModel;

public abstract class FragmentSignUpAreaBinding extends ViewDataBinding {
  @NonNull
  public final TextView radioError;

  @NonNull
  public final RadioButton signupAreaAbujaNigeria;

  @NonNull
  public final RadioButton signupAreaDurban;

  @NonNull
  public final RadioGroup signupAreaGroup;

  @NonNull
  public final TextView signupAreaInfo;

  @NonNull
  public final RadioButton signupAreaPortElizabeth;

  @NonNull
  public final RadioButton signupCapeTown;

  @NonNull
  public final Button signupContinue;

  @NonNull
  public final RadioButton signupJohannesburg;

  @NonNull
  public final ImageView signupLogo;

  @NonNull
  public final SignupPipsBinding signupPips;

  @NonNull
  public final TextInputEditText signupSuburb;

  @NonNull
  public final TextInputLayout signupSuburbLayout;

  @Bindable
  protected SignUpAreaViewModel mViewModel;

  protected FragmentSignUpAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView radioError, RadioButton signupAreaAbujaNigeria, RadioButton signupAreaDurban,
      RadioGroup signupAreaGroup, TextView signupAreaInfo, RadioButton signupAreaPortElizabeth,
      RadioButton signupCapeTown, Button signupContinue, RadioButton signupJohannesburg,
      ImageView signupLogo, SignupPipsBinding signupPips, TextInputEditText signupSuburb,
      TextInputLayout signupSuburbLayout) {
    // The local field count comes from the subclass and sets how many observables this binding can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioError = radioError;
    this.signupAreaAbujaNigeria = signupAreaAbujaNigeria;
    this.signupAreaDurban = signupAreaDurban;
    this.signupAreaGroup = signupAreaGroup;
    this.signupAreaInfo = signupAreaInfo;
    this.signupAreaPortElizabeth = signupAreaPortElizabeth;
    this.signupCapeTown = signupCapeTown;
    this.signupContinue = signupContinue;
    this.signupJohannesburg = signupJohannesburg;
    this.signupLogo = signupLogo;
    this.signupPips = signupPips;
    // Registering the nested pips binding ties it to this binding, so it is handled as part of
    // this one rather than on its own.
    setContainedBinding(this.signupPips);
    this.signupSuburb = signupSuburb;
    this.signupSuburbLayout = signupSuburbLayout;
  }

  public abstract void setViewModel(@Nullable SignUpAreaViewModel viewModel);

  @Nullable
  public SignUpAreaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. The four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sign_up_area into root. When attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSignUpAreaBinding>inflateInternal(inflater, R.layout.fragment_sign_up_area, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentSignUpAreaBinding>inflateInternal(inflater, R.layout.fragment_sign_up_area, null, false, component);
  }

  public static FragmentSignUpAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sign_up_area layout. The result is cast to this
    // binding type.
    return (FragmentSignUpAreaBinding)bind(component, view, R.layout.fragment_sign_up_area);
  }
}
