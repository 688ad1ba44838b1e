/*
 * Declares the typed view fields, the observable view model slot, and the inflate and bind
 * factories for the fragment_sign_up_start layout. The inflate overloads end in
 * ViewDataBinding.inflateInternal and bind ends in the base bind, both with this layout id, using
 * the default component when none is given. A SignUpStartViewModel is then handed in through
 * setViewModel. The pips view is itself a binding and is registered as contained, so it rebinds
 * along with this one.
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
import com.mirenix.driver.ui.viewModel.SignUpStartViewModel;

/**
 * Abstract because setViewModel is left to a subclass; the view fields are final references handed
 * in once through the constructor.
 */
public abstract class FragmentSignUpStartBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button signupContinue;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText signupEmail;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout signupEmailLayout;

    @NonNull
    public final android.widget.ImageView signupLogo;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText signupName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout signupNameLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText signupPassword;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText signupPasswordConfirm;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout signupPasswordConfirmLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout signupPasswordLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText signupPhoneNumber;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout signupPhoneNumberLayout;

    @NonNull
    public final com.mirenix.driver.databinding.SignupPipsBinding signupPips;

    @Bindable
    protected SignUpStartViewModel mViewModel;

    protected FragmentSignUpStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button signupContinue, com.google.android.material.textfield.TextInputEditText signupEmail,
        com.google.android.material.textfield.TextInputLayout signupEmailLayout,
        android.widget.ImageView signupLogo, com.google.android.material.textfield.TextInputEditText signupName,
        com.google.android.material.textfield.TextInputLayout signupNameLayout,
        com.google.android.material.textfield.TextInputEditText signupPassword,
        com.google.android.material.textfield.TextInputEditText signupPasswordConfirm,
        com.google.android.material.textfield.TextInputLayout signupPasswordConfirmLayout,
        com.google.android.material.textfield.TextInputLayout signupPasswordLayout,
        com.google.android.material.textfield.TextInputEditText signupPhoneNumber,
        com.google.android.material.textfield.TextInputLayout signupPhoneNumberLayout,
        com.mirenix.driver.databinding.SignupPipsBinding signupPips) {
        // _localFieldCount tells the base class how many observed slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.signupContinue = signupContinue;
        this.signupEmail = signupEmail;
        this.signupEmailLayout = signupEmailLayout;
        this.signupLogo = signupLogo;
        this.signupName = signupName;
        this.signupNameLayout = signupNameLayout;
        this.signupPassword = signupPassword;
        this.signupPasswordConfirm = signupPasswordConfirm;
        this.signupPasswordConfirmLayout = signupPasswordConfirmLayout;
        this.signupPasswordLayout = signupPasswordLayout;
        this.signupPhoneNumber = signupPhoneNumber;
        this.signupPhoneNumberLayout = signupPhoneNumberLayout;
        this.signupPips = signupPips;
        // Registering the included binding lets its changes and rebinds travel with this one.
        setContainedBinding(this.signupPips);
    }

    public abstract void setViewModel(@Nullable SignUpStartViewModel viewModel);

    @Nullable
    public SignUpStartViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSignUpStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With no component argument the DataBindingUtil default is used; the deprecated overloads
        // take one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpStartBinding>inflateInternal(inflater, R.layout.fragment_sign_up_start, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSignUpStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so no container layout params are
        // applied and the caller must attach the root itself.
        return ViewDataBinding.<FragmentSignUpStartBinding>inflateInternal(inflater, R.layout.fragment_sign_up_start, null, false, component);
    }
    @NonNull
    public static FragmentSignUpStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpStartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from fragment_sign_up_start, since the layout id
        // picks which binding is built.
        return (FragmentSignUpStartBinding)bind(component, view, R.layout.fragment_sign_up_start);
    }
}
