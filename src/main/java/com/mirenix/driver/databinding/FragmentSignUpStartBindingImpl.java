/*
 * Keeps the sign-up start form's name, email, phone, password and password-confirm fields in
 * two-way sync with a SignUpStartViewModel, and shows its four error messages on the matching
 * input layouts. Change notifications from the view model arrive through onFieldChange, which ORs
 * bits into mDirtyFlags. requestRebind later runs executeBindings, which snapshots and clears
 * those bits, re-reads only the getters whose mask overlaps them and pushes the values to the
 * views. Typing flows the other way, through five InverseBindingListeners into the view model's
 * setters, and the continue button calls validate() through the single click callback. The
 * included signup_pips binding is invalidated, checked and executed alongside this one.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.R;

/**
 * Implements the click Listener so the OnClickListener wrapper created with id 1 can call back
 * into _internalCallbackOnClick.
 */
public class FragmentSignUpStartBindingImpl extends FragmentSignUpStartBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 slots match the array size passed to mapBindings; slot 0, the root, includes the
        // signup_pips layout, whose binding lands in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"signup_pips"},
            new int[] {11},
            new int[] {R.layout.signup_pips});
        // These views are located by resource id rather than by binding tag: the logo goes to slot
        // 12 and the password-confirm layout to slot 13, and neither gets a setTag(null) call in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signup_logo, 12);
        sViewsWithIds.put(R.id.signup_password_confirm_layout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mSignupContinueClickListener;

    /**
     * mapBindings walks the root view and fills a 14-element array, indexed as set up in the
     * static block, which the private constructor then unpacks.
     */
    public FragmentSignUpStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects: slot 0 is dispatched to onChangeSignupPips and
        // slot 1 holds the view model registered by setViewModel. Each bindings index is cast to
        // the view type the base class expects, so the array layout and this argument order must
        // stay in step.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.mirenix.driver.databinding.SignupPipsBinding) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate the bound views, now that they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.signupContinue.setTag(null);
        this.signupEmail.setTag(null);
        this.signupEmailLayout.setTag(null);
        this.signupName.setTag(null);
        this.signupNameLayout.setTag(null);
        this.signupPassword.setTag(null);
        this.signupPasswordConfirm.setTag(null);
        this.signupPasswordLayout.setTag(null);
        this.signupPhoneNumber.setTag(null);
        this.signupPhoneNumberLayout.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mSignupContinueClickListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        // Runs only after the views and the click listener exist, so the first executeBindings can
        // attach the listener and text watchers through the 0x800 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 rather than OR-ing is enough for a full refresh, because every
                // per-property mask in executeBindings contains 0x800. All nine getters are then
                // read, and the listener and watchers are attached.
                mDirtyFlags = 0x800L;
        }
        // The included layout is invalidated as well, since this binding drives it only through
        // executeBindingsOn.
        signupPips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included signup_pips binding also counts, even when this binding's
        // own flags are clear.
        if (signupPips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only one variable id is recognised, and it is routed to setViewModel; any other id
        // leaves state untouched and returns false, so the caller can tell the variable is not
        // part of this layout.
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.SignUpStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.SignUpStartViewModel ViewModel) {
        // Moves observation in slot 1 to the new view model, so its property changes reach
        // onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every per-property mask, so a new view model, or null, causes all nine
            // properties to be re-read. The listener and watchers are not reattached because 0x800
            // stays clear. With null, every view is handed null text and a null error.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its view-model variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to the included binding so both use the same one.
        super.setLifecycleOwner(lifecycleOwner);
        signupPips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observation slot; any slot other than 0 or 1 returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSignupPips((com.mirenix.driver.databinding.SignupPipsBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.SignUpStartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignupPips(com.mirenix.driver.databinding.SignupPipsBinding SignupPips, int fieldId) {
        // Only field id 0 from the included binding marks bit 0x1. That bit lies outside the 0xffe
        // read mask, so it re-reads no view-model property and only leads to
        // executeBindingsOn(signupPips).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // fieldId is the binding id of the changed view model property
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.SignUpStartViewModel ViewModel, int fieldId) {
        // Each recognised id ORs in the bits of the getters it affects and returns true to request
        // a rebind; an unknown id returns false. Some ids dirty two bits. For example, 124 sets
        // 0xc, so both the name error (mask 0x806) and the name text (mask 0x80a) are refreshed,
        // while 26 sets only 0x4 and refreshes just the name error.
        switch (fieldId) {
            // Id 0 sets the same bit as setViewModel, so every property is re-read.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 26: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 124: {
                synchronized(this) {
                        mDirtyFlags |= 0xcL;
                }
                return true;
            }
            case 63: {
                synchronized(this) {
                        mDirtyFlags |= 0x30L;
                }
                return true;
            }
            case 168: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 37: {
                synchronized(this) {
                        mDirtyFlags |= 0xc0L;
                }
                return true;
            }
            case 166: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                        mDirtyFlags |= 0x300L;
                }
                return true;
            }
            case 156: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // 0x500 dirties the password-error bit and the password-confirm bit, so those two
            // views are refreshed.
            case 97: {
                synchronized(this) {
                        mDirtyFlags |= 0x500L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change notified while the views
        // are being updated sets fresh bits for the next pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emailError = null;
        java.lang.String nameError = null;
        java.lang.String email = null;
        java.lang.String phoneError = null;
        java.lang.String phone = null;
        java.lang.String passwordError = null;
        java.lang.String name = null;
        java.lang.String password = null;
        // The view model is read once into a local, so every getter below uses the same instance
        // even if mViewModel is replaced during the pass.
        com.mirenix.driver.ui.viewModel.SignUpStartViewModel viewModel = mViewModel;
        java.lang.String passwordConfirm = null;

        // 0xffe covers every bit except 0x1, so a change that only touched signup_pips skips all
        // view-model reads. Each inner mask is 0x800 | 0x2 | that property's own bit. For example,
        // a dirty value of 0x10 matches only 0x812, so just emailError is read and only
        // signupEmailLayout is updated below.
        if ((dirtyFlags & 0xffeL) != 0) {


            if (((dirtyFlags & 0x812L) != 0)) {

                    // With a null view model each value stays null, and null is what the matching
                    // view receives.
                    if (viewModel != null) {
                        // read viewModel.emailError
                        emailError = viewModel.getEmailError();
                    }
            }
            if (((dirtyFlags & 0x806L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.nameError
                        nameError = viewModel.getNameError();
                    }
            }
            if (((dirtyFlags & 0x822L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.email
                        email = viewModel.getEmail();
                    }
            }
            if (((dirtyFlags & 0x842L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.phoneError
                        phoneError = viewModel.getPhoneError();
                    }
            }
            if (((dirtyFlags & 0x882L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        phone = viewModel.getPhone();
                    }
            }
            if (((dirtyFlags & 0x902L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.passwordError
                        passwordError = viewModel.getPasswordError();
                    }
            }
            if (((dirtyFlags & 0x80aL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.name
                        name = viewModel.getName();
                    }
            }
            if (((dirtyFlags & 0xa02L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.password
                        password = viewModel.getPassword();
                    }
            }
            if (((dirtyFlags & 0xc02L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.passwordConfirm
                        passwordConfirm = viewModel.getPasswordConfirm();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

            // Reached only on a full invalidation (bit 0x800), so the click listener and the five
            // text watchers are attached once rather than on every property change. Each watcher
            // supplies only the after-change InverseBindingListener, which writes the edited text
            // back into the view model.
            this.signupContinue.setOnClickListener(mSignupContinueClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signupEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signupNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signupPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupPasswordConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signupPasswordConfirmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signupPhoneNumberandroidTextAttrChanged);
        }
        // Each view is written under the same mask its value was read under, so a view never
        // receives the null default of a value that was not read in this pass.
        if ((dirtyFlags & 0x822L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupEmail, email);
        }
        if ((dirtyFlags & 0x812L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.signupEmailLayout, emailError);
        }
        if ((dirtyFlags & 0x80aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupName, name);
        }
        if ((dirtyFlags & 0x806L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.signupNameLayout, nameError);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupPassword, password);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupPasswordConfirm, passwordConfirm);
        }
        if ((dirtyFlags & 0x902L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.signupPasswordLayout, passwordError);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupPhoneNumber, phone);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.signupPhoneNumberLayout, phoneError);
        }
        // Runs any pending bindings of the included signup_pips layout after this layout's own
        // views have been updated.
        executeBindingsOn(signupPips);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.mirenix.driver.ui.viewModel.SignUpStartViewModel viewModel = mViewModel;



        // sourceId is not checked because the only callback created here uses id 1. A click with
        // no view model does nothing; otherwise validate() runs.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // read viewModel.validate()
            viewModel.validate();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener signupEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after the email text changes, through the watcher attached on the 0x800 pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg0)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpStartViewModel viewModel = mViewModel;
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(signupEmail);



            // Without a view model the typed email is not stored anywhere by this binding.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setEmail(callbackArg0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener signupNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after the name text changes and follows the same read-then-set pattern as the
        // email listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg0)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpStartViewModel viewModel = mViewModel;
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(signupName);



            // With no view model the edited name is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setName(callbackArg0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener signupPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after the password text changes, via the watcher attached on the 0x800 pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg0)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpStartViewModel viewModel = mViewModel;
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(signupPassword);



            // With no view model the edited password is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPassword(callbackArg0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener signupPasswordConfirmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after the password-confirm text changes, via the watcher attached on the 0x800
        // pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordConfirm
            //         is viewModel.setPasswordConfirm((java.lang.String) callbackArg0)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpStartViewModel viewModel = mViewModel;
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(signupPasswordConfirm);



            // With no view model the edited confirmation is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPasswordConfirm(callbackArg0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener signupPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after the phone-number text changes; the value is written through setPhone.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.setPhone((java.lang.String) callbackArg0)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpStartViewModel viewModel = mViewModel;
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(signupPhoneNumber);



            // With no view model the edited phone number is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPhone(callbackArg0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signupPips
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.nameError
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.emailError
        flag 5 (0x20L): viewModel.email
        flag 6 (0x40L): viewModel.phoneError
        flag 7 (0x80L): viewModel.phone
        flag 8 (0x100L): viewModel.passwordError
        flag 9 (0x200L): viewModel.password
        flag 10 (0x400L): viewModel.passwordConfirm
        flag 11 (0x800L): click listener and text watcher setup
    flag mapping end*/
}
