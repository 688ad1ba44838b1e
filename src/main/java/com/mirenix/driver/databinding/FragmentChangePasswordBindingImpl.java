/*
 * Binds the change-password screen's three password fields, their two error messages and the
 * submit button to a ChangePasswordViewModel, in both directions. Text typed into a field is
 * written back to the matching ObservableField through an inverse listener. Changes coming from
 * the view model arrive through onFieldChange, which only sets bits in mDirtyFlags and returns.
 * requestRebind then leads to executeBindings, which takes and clears those bits, reads just the
 * values whose bits are set and pushes them into the views. Clicks on the button go to the view
 * model's changePassword.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views reached through their id rather than a binding slot;
        // confirm_new_password_layout is placed at slot 7 of the bindings array, which is why it
        // is the one view the constructor does not call setTag(null) on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirm_new_password_layout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The one click listener, given to the button; the id 1 it is created with is the sourceId
     * that _internalCallbackOnClick receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in the confirm field once the watcher is installed in
        // executeBindings; with a null view model or null field the edit is dropped. A set that
        // changes the value notifies local id 0, so onChangeViewModelConfirmNewPassword marks bits
        // 0x21.
        @Override
        public void onChange() {
            // write the edited text back to viewModel.confirmNewPassword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmNewPassword);
            com.mirenix.driver.ui.viewModel.ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmNewPassword = viewModel.getConfirmNewPassword();
                if (viewModelConfirmNewPassword != null) {
                    viewModelConfirmNewPassword.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener currentPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The current-password field writes into viewModel.getPassword(), which is watched under
        // local id 3, so a change marks 0x18 and refreshes both that text and passwordError.
        @Override
        public void onChange() {
            // write the edited text back to viewModel.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currentPassword);
            com.mirenix.driver.ui.viewModel.ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The new-password field is watched under local id 1, so a change here marks 0x22.
        @Override
        public void onChange() {
            // write the edited text back to viewModel.newPassword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassword);
            com.mirenix.driver.ui.viewModel.ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = viewModel.getNewPassword();
                if (viewModelNewPassword != null) {
                    viewModelNewPassword.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 8 slots: the root ConstraintLayout at 0 and the seven views cast
        // below at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding watches, matching local ids 0 to 3 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.changePasswordButton.setTag(null);
        this.confirmNewPassword.setTag(null);
        this.currentPassword.setTag(null);
        this.currentPasswordLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPassword.setTag(null);
        this.newPasswordLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x40 set, which makes the first executeBindings read every value and
        // install the button listener and the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 125: viewModel
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.ChangePasswordViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.ChangePasswordViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole field changed. Besides its own bit 0x1 it sets 0x20, so an edit
     * to the confirm text also re-reads newPasswordError: one typed character gives 0x21, which in
     * executeBindings matches 0x45 (set the confirm text) and 0x64 (set the new-password error).
     */
    private boolean onChangeViewModelConfirmNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmNewPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x21L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x22 is its own bit 0x2 plus 0x20, so the new-password text and its error are refreshed
     * together.
     */
    private boolean onChangeViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x22L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 marks the whole view model (0x4); ids 156 and 102 mark only passwordError (0x10) or
     * newPasswordError (0x20), so one error change updates one layout without touching the text
     * fields. Any other id returns false.
     */
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.ChangePasswordViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // viewModel.passwordError
            case 156: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // viewModel.newPasswordError
            case 102: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x18 is 0x8 for the current-password text plus 0x10 for passwordError.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x18L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmNewPasswordGet = null;
        java.lang.String viewModelPasswordError = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelNewPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword1 = null;
        java.lang.String viewModelNewPasswordError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmNewPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        // Read once into a local so the whole pass works with one view model even if setViewModel
        // runs meanwhile.
        com.mirenix.driver.ui.viewModel.ChangePasswordViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits; when none is set nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmNewPassword
                        viewModelConfirmNewPassword = viewModel.getConfirmNewPassword();
                    }
                    // Re-registers local id 0 on whatever field the view model now returns; with a
                    // null view model null is passed, which stops listening, and the confirm text
                    // is then set to null.
                    updateRegistration(0, viewModelConfirmNewPassword);


                    if (viewModelConfirmNewPassword != null) {
                        // read viewModel.confirmNewPassword.get()
                        viewModelConfirmNewPasswordGet = viewModelConfirmNewPassword.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.newPasswordError
                        viewModelNewPasswordError = viewModel.getNewPasswordError();
                    }
            }
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                    // The new-password field is re-registered under id 1, so its changes reach
                    // onChangeViewModelNewPassword.
                    updateRegistration(1, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.passwordError
                        viewModelPasswordError = viewModel.getPasswordError();
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword1 = viewModel.getPassword();
                    }
                    // The password field is re-registered under id 3, so its changes reach
                    // onChangeViewModelPassword.
                    updateRegistration(3, viewModelPassword1);


                    if (viewModelPassword1 != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener and watchers are installed only in passes where 0x40 is set, which
            // invalidateAll sets, so ordinary value changes do not add them again.
            this.changePasswordButton.setOnClickListener(mCallback40);
            // Each watcher calls its inverse listener after a text change, feeding the edit back
            // to the view model; the before, on and after hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmNewPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currentPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)newPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmNewPassword, viewModelConfirmNewPasswordGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The error text goes to the TextInputLayout rather than the edit text, through the
            // app's setErrorMessage adapter; a null view model passes null.
            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.currentPasswordLayout, viewModelPasswordError);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.newPasswordLayout, viewModelNewPasswordError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mirenix.driver.ui.viewModel.ChangePasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model does nothing; sourceId is not checked because the button is
        // the only source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.changePassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmNewPassword
        flag 1 (0x2L): viewModel.newPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.passwordError
        flag 5 (0x20L): viewModel.newPasswordError
        flag 6 (0x40L): null
    flag mapping end*/
}
