/*
 * Connects the sign-in screen's views to a SignInViewModel in both directions. setViewModel, or a
 * property change reported through onFieldChange, sets bits in mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears those bits, reads only the
 * view-model values whose bits are set, and pushes them into the logo, text and error views.
 * Typing in the email or password field flows back through the two inverse listeners into the view
 * model's setters. The forgot and submit buttons reach the view model through
 * _internalCallbackOnClick, and flag 0x40 is the only bit that attaches those listeners.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSigninBindingImpl extends FragmentSigninBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views looked up by
     * id, so every view reaches the constructor through an index of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener authEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email field's text changes: the current text is read back and passed to
        // setEmail, and nothing happens while no view model is set. mViewModel is copied to a
        // local first, so the null check and the call see the same object.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String viewModelEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(authEmail);
            // viewModel.setEmail(viewModelEmail)
            com.mirenix.driver.ui.viewModel.SignInViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEmail(viewModelEmail);
            }
        }
    };
    private androidx.databinding.InverseBindingListener authPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip as the email listener, but for authPassword and setPassword;
        // executeBindings attaches it on a full rebind only.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String viewModelPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(authPassword);
            // viewModel.setPassword(viewModelPassword)
            com.mirenix.driver.ui.viewModel.SignInViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPassword(viewModelPassword);
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentSigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the number of views mapBindings collects; the private constructor then casts
        // them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root ConstraintLayout and index 1 the logo ImageView. The email layout and
     * field sit at 2 and 3, the password layout and field at 4 and 5, and the forgot and submit
     * buttons at 6 and 7. The 1 passed to super matches the single observed slot, 0, used for the
     * view model.
     */
    private FragmentSigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Each mapped view's tag is reset to null once the view is held in a field.
        this.authEmail.setTag(null);
        this.authEmailLayout.setTag(null);
        this.authForgot.setTag(null);
        this.authPassword.setTag(null);
        this.authPasswordLayout.setTag(null);
        this.authSubmit.setTag(null);
        this.contentMain.setTag(null);
        this.logoLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x40 so the first executeBindings reads every property and attaches all
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x40 rather than ORing them in. Every mask in executeBindings
     * includes 0x40, so the next pass rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use, so a bit set from another thread is
     * seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 125 is accepted and routed to setViewModel. Any other id returns false and
     * changes nothing, and an object of the wrong type under 125 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model as observed slot 0, so its property changes come back through
     * onFieldChange. It then sets flag 0x1, notifies property 125 on this binding and schedules a
     * rebind. With null, the next pass writes null text and errors and logo 0, because every value
     * mask contains 0x1.
     */
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.SignInViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    /**
     * Only slot 0, the view model, is observed; changes from any other slot are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.SignInViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a changed property id into dirty bits. Field id 0 sets 0x1, which every value
     * mask contains, so all five properties are read again. Field id 63 sets 0xc, refreshing both
     * the email error and the email text, and field id 13 sets 0x30, refreshing the password error
     * and the password. An unknown id returns false, meaning no rebind is needed.
     */
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.SignInViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0xcL;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x30L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when its bit is set and the view model is null; a clear
        // bit skips both the read and the view update.
        int viewModelLogo = 0;
        java.lang.String viewModelEmailGet = null;
        java.lang.String viewModelEmailError = null;
        java.lang.String viewModelPasswordError = null;
        com.mirenix.driver.ui.viewModel.SignInViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordGet = null;

        // 0x7f is the union of all seven flags, and each read below tests the mask of the view it
        // feeds. Example: a logo change sets 0x2; 0x2 & 0x43 is nonzero while 0x2 & 0x49, 0x45,
        // 0x51 and 0x61 are all zero, so only getLogo runs and only logoLayout is updated.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x43L) != 0 && viewModel != null) {
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                }
                if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                    // read viewModel.email
                    viewModelEmailGet = viewModel.getEmail();
                }
                if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.getEmailError();
                }
                if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                    // read viewModel.passwordError
                    viewModelPasswordError = viewModel.getPasswordError();
                }
                if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                    // read viewModel.password
                    viewModelPasswordGet = viewModel.getPassword();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {

                com.mirenix.driver.utils.BindingAdaptersKt.setFlavorLogo(this.logoLayout, viewModelLogo);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authEmail, viewModelEmailGet);
        }
        // Only flag 0x40 opens this block, so text watchers and click listeners are attached after
        // invalidateAll and not on each property change.
        if ((dirtyFlags & 0x40L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, authEmailandroidTextAttrChanged);
                this.authForgot.setOnClickListener(mCallback1);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, authPasswordandroidTextAttrChanged);
                this.authSubmit.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.authEmailLayout, viewModelEmailError);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.authPasswordLayout, viewModelPasswordError);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 1 comes from authForgot's listener and id 2 from authSubmit's. Each case reads
        // mViewModel into a local and drops the click when no view model is set, and any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.mirenix.driver.ui.viewModel.SignInViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showForgotPassword();
                }
                break;
            }
            case 2: {
                // viewModel
                com.mirenix.driver.ui.viewModel.SignInViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSigninClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.logo
        flag 2 (0x4L): viewModel.emailError
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.passwordError
        flag 5 (0x20L): viewModel.password
        flag 6 (0x40L): null
    flag mapping end*/
}
