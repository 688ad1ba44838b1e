/*
 * Declares the binding for the signup_pips layout. It keeps the root LinearLayout as signupPips
 * and a BaseSignUpViewModel in mViewModel. setViewModel is left abstract, so a concrete subclass
 * decides how a new model is registered and redrawn. The static inflate and bind methods pass
 * inflation, or an already inflated view, to ViewDataBinding with R.layout.signup_pips and cast
 * the result to this type.
 */
package com.mirenix.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;

public abstract class SignupPipsBinding extends ViewDataBinding {


    @Bindable
    protected com.mirenix.driver.ui.viewModel.BaseSignUpViewModel mViewModel;
    @NonNull
    public final LinearLayout signupPips;

    protected SignupPipsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout signupPips) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored as given; the constructor does no null check, so the caller must supply the root
        // layout.
        this.signupPips = signupPips;
    }
    //getters & abstract setters
    public abstract void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.BaseSignUpViewModel ViewModel);
    @Nullable
    public com.mirenix.driver.ui.viewModel.BaseSignUpViewModel getViewModel() {
        // Returns the last model stored, which is null until setViewModel is first called.
        return mViewModel;
    }
    //static methods
    @NonNull
    public static SignupPipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form does the actual inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupPipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((SignupPipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.signup_pips, root, attachToRoot, component));
    }
    @NonNull
    public static SignupPipsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupPipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so no parent's layout parameters are
        // applied to the root.
        return ((SignupPipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.signup_pips, null, false, component));
    }
    @NonNull
    public static SignupPipsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupPipsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from signup_pips; the layout id tells ViewDataBinding
        // which binding to build for it.
        return ((SignupPipsBinding) bind(component, view, R.layout.signup_pips));
    }
}
