/*
 * Binds the sign-up area screen to a SignUpAreaViewModel through the data binding library: views
 * found in the layout are mapped into a 14-slot array, view model values are written to the views,
 * and user input flows back to the view model. Observed objects report changes through
 * onFieldChange, which sets bits in mDirtyFlags. requestRebind then schedules executeBindings,
 * which snapshots those bits and updates only the views whose masks match. The included pips
 * layout is a child binding that receives invalidation, the lifecycle owner and execution from
 * this one. Typing in the suburb field writes back through an inverse listener, and the continue
 * button calls validate on the view model.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSignUpAreaBindingImpl extends FragmentSignUpAreaBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: the signup_pips layout, whose binding lands at
        // index 7 of the 14-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"signup_pips"},
            new int[] {7},
            new int[] {com.mirenix.driver.R.layout.signup_pips});
        // Views that have ids but no binding expressions get slots 8 to 13, after the included
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mirenix.driver.R.id.signup_logo, 8);
        sViewsWithIds.put(com.mirenix.driver.R.id.signup_cape_town, 9);
        sViewsWithIds.put(com.mirenix.driver.R.id.signup_johannesburg, 10);
        sViewsWithIds.put(com.mirenix.driver.R.id.signup_area_durban, 11);
        sViewsWithIds.put(com.mirenix.driver.R.id.signup_area_port_elizabeth, 12);
        sViewsWithIds.put(com.mirenix.driver.R.id.signup_area_abuja_nigeria, 13);
    }
    /**
     * Bit set read by executeBindings: 0x1 is the pips child, 0x2 the areaInfoVisibility
     * observable, 0x4 the view model, 0x8, 0x10 and 0x20 view model fields, and 0x80 a full
     * rebind; it starts at -1 so every bit is set before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Single click listener for the continue button; it routes to _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public FragmentSignUpAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 the pips binding, 1 the
        // areaInfoVisibility ObservableInt and 2 the view model, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.mirenix.driver.databinding.SignupPipsBinding) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // The layout tags that located these views are cleared once the views are held in fields.
        this.radioError.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signupAreaGroup.setTag(null);
        this.signupAreaInfo.setTag(null);
        this.signupContinue.setTag(null);
        this.signupSuburb.setTag(null);
        this.signupSuburbLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass sets the listeners and all view
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough because every mask in executeBindings includes it, so all
                // views and listeners are rewritten on the next pass.
                mDirtyFlags = 0x80L;
        }
        // The child keeps its own flags, so it has to be invalidated separately.
        signupPips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or the included pips binding has
            // work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signupPips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 125 is the only variable id this layout accepts; any other id returns false so the
        // caller can tell it was not set here.
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.SignUpAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.SignUpAreaViewModel ViewModel) {
        // Registers the view model in local field slot 2, replacing whatever was there, so its
        // property changes reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every mask of executeBindings except the 0x80-only one, so all view model
            // values are reread but the click listener and text watcher are not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        signupPips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration; a true result means a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSignupPips((com.mirenix.driver.databinding.SignupPipsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAreaInfoVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.SignUpAreaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignupPips(com.mirenix.driver.databinding.SignupPipsBinding SignupPips, int fieldId) {
        // Field id 0 means the whole observed object changed, so its bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaInfoVisibility(androidx.databinding.ObservableInt ViewModelAreaInfoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field ids map to bits read by executeBindings: 105 and 170 set 0x8, which rereads areaError;
     * 150 sets 0x10, which rereads suburbError; 178 sets 0x30, which matches both the suburbError
     * mask 0x94 and the suburb mask 0xa4. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.SignUpAreaViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x30L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive while views are
            // updated set new bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelAreaInfoVisibilityGet = 0;
        java.lang.String ViewModelAreaError = null;
        int viewModelErrorVisibility = 0;
        java.lang.String ViewModelSuburbError = null;
        java.lang.String ViewModelSuburb = null;
        com.mirenix.driver.ui.viewModel.SignUpAreaViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableInt ViewModelAreaInfoVisibility = null;
        android.widget.RadioGroup.OnCheckedChangeListener ViewModelAreaSelect = null;
        boolean ViewModelAreaErrorGet = false;

        // 0xfe is every bit except 0x1, so a change reported only by the pips child skips reading
        // the view model and goes straight to executeBindingsOn at the end.
        if ((dirtyFlags & 0xfeL) != 0) {


            // With a null view model, areaError stays null, so the error text is cleared and its
            // view hidden; any non-null areaError makes radioError VISIBLE.
            if ((dirtyFlags & 0x8cL) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.areaError
                        ViewModelAreaError = ViewModel.getAreaError();
                    }
                    // read viewModel.areaError == null
                    ViewModelAreaErrorGet = (ViewModelAreaError) == (null);
                if((dirtyFlags & 0x8cL) != 0) {
                    if(ViewModelAreaErrorGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.areaError == null ? View.GONE : View.VISIBLE
                    viewModelErrorVisibility = ((ViewModelAreaErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x84L) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.areaSelect()
                        ViewModelAreaSelect = ViewModel.areaSelect();
                    }
            }
            if ((dirtyFlags & 0x86L) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.areaInfoVisibility
                        ViewModelAreaInfoVisibility = ViewModel.getAreaInfoVisibility();
                    }
                        // Re-registered on each pass so slot 1 follows the ObservableInt the view
                        // model currently holds; if that is null the visibility stays 0, which is
                        // View.VISIBLE.
                        updateRegistration(1, ViewModelAreaInfoVisibility);


                        if (ViewModelAreaInfoVisibility != null) {
                            // read viewModel.areaInfoVisibility.get()
                            ViewModelAreaInfoVisibilityGet = ViewModelAreaInfoVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x94L) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.suburbError
                        ViewModelSuburbError = ViewModel.getSuburbError();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.suburb
                        ViewModelSuburb = ViewModel.getSuburb();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.area
                        ViewModel.getArea();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioError, ViewModelAreaError);
            this.radioError.setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Only the view model's checked-change listener is attached; with no inverse listener,
            // the checked state is not written back by the binding.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.signupAreaGroup, ViewModelAreaSelect, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            this.signupAreaInfo.setVisibility(ViewModelAreaInfoVisibilityGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // These listeners are set only on a full rebind (0x80), so swapping view models keeps
            // the same click listener and text watcher, which read mViewModel when the event
            // fires.
            this.signupContinue.setOnClickListener(mCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupSuburb, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signupSuburbandroidxDatabindingAdaptersTextViewBindingAdapterInverseBindingAdapter);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupSuburb, ViewModelSuburb);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // Passes the suburb error, which is null when no view model is set, to the app's
            // setErrorMessage adapter on the layout.
            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.signupSuburbLayout, ViewModelSuburbError);
        }
        // Runs the child's pending bindings after this binding's own, so the pips layout updates
        // in the same pass.
        executeBindingsOn(signupPips);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mirenix.driver.ui.viewModel.SignUpAreaViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback is the only callback. The view model is read
        // once into a local, so a concurrent setViewModel cannot null it between the check and the
        // call.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {





            ViewModel.validate();
        }
    }
    /**
     * Inverse binding for the suburb field: each text change reads the edit text as a string and
     * passes it to setSuburb. If no view model is set, the text is dropped.
     */
    private androidx.databinding.InverseBindingListener signupSuburbandroidxDatabindingAdaptersTextViewBindingAdapterInverseBindingAdapter = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.suburb
            //         is viewModel.setSuburb((String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(signupSuburb);
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpAreaViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSuburb(((java.lang.String) callbackArg0));
            }
        }
    };
}
