/*
 * Binds a sign-up form to a SignUpIDDriversViewModel: an ID number text field kept in sync both
 * ways, three photo rows (ID, driver's, vehicle) that each show text, a start drawable, a find
 * icon and an error, a vehicle-photo row shown or hidden by an observable boolean, and a radio
 * group whose listener comes from the view model. Changes reach the binding in two ways, through
 * setViewModel and through observed property changes routed by onFieldChange, and both set bits in
 * mDirtyFlags. executeBindings then snapshots those bits, reads only the view model values whose
 * masks match, and writes them to the views. Seven click listeners share one dispatcher,
 * _internalCallbackOnClick, which calls the view model's find or validate handlers by listener id.
 * The included pips binding is invalidated, checked and executed together with this one, and the
 * full-rebind bit set by invalidateAll is the only thing that attaches the click listeners and the
 * text watcher.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSignUpIdDriversBindingImpl extends FragmentSignUpIdDriversBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the pips layout sits inside the root view (slot 0), and
     * its binding is stored at slot 15 of the 19-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"signup_pips"},
            new int[] {15},
            new int[] {com.mirenix.driver.R.layout.signup_pips});
        // Views that have an id but no bound expressions still get array slots 16 to 18, so the
        // constructor can pass them to the base class as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mirenix.driver.R.id.signup_logo, 16);
        sViewsWithIds.put(com.mirenix.driver.R.id.yes, 17);
        sViewsWithIds.put(com.mirenix.driver.R.id.no, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * One click listener per clickable view; each carries a distinct id from 1 to 7 and hands it
     * to _internalCallbackOnClick, which picks the view model method to call.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener signupIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once executeBindings has attached the watcher to the ID field.
        // It reads the current text and writes it into the view model's idNumber, which is the
        // reverse half of the two-way link. With no view model set, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.idNumber
            //         is viewModel.setIdNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(signupId);
            // localize variables for thread safety
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setIdNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentSignUpIdDriversBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 19-element array, with one slot per
        // tagged view, id-only view or included binding; the private constructor then takes views
        // out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpIdDriversBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 3 is the number of observable slots this binding registers (0 hasVehiclePhoto, 1
        // pips, 2 view model), matching the cases in onFieldChange. Each cast relies on the slot
        // order mapBindings produced, so the indices here must move together with the layout.
        super(bindingComponent, root, 3
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (com.mirenix.driver.databinding.SignupPipsBinding) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.RadioButton) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags that mapBindings used to locate views are cleared, so the views carry no leftover
        // tag; setRootTag then marks the root so this binding can be found from it.
        this.mboundView0.setTag(null);
        this.signupContinue.setTag(null);
        this.signupDriversPhoto.setTag(null);
        this.signupDriversPhotoFind.setTag(null);
        this.signupDriversPhotoLayout.setTag(null);
        this.signupId.setTag(null);
        this.signupIdLayout.setTag(null);
        this.signupIdPhoto.setTag(null);
        this.signupIdPhotoFind.setTag(null);
        this.signupIdPhotoLayout.setTag(null);
        this.signupVehiclePhoto.setTag(null);
        this.signupVehiclePhotoFind.setTag(null);
        this.signupVehiclePhotoFindLayout.setTag(null);
        this.signupVehiclePhotoGroup.setTag(null);
        this.signupVehiclePhotoLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.mirenix.driver.generated.callback.OnClickListener(this, 6);
        // Each listener targets this binding with a number that must match a case in
        // _internalCallbackOnClick and the view it is attached to in executeBindings.
        mCallback2 = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.mirenix.driver.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.mirenix.driver.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.mirenix.driver.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.mirenix.driver.generated.callback.OnClickListener(this, 3);
        // Starts with a full rebind, so the first executeBindings pass reads every value and
        // attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 (full rebind) is part of every mask tested in
                // executeBindings, so it alone forces every branch to run and any other bit would
                // be redundant.
                mDirtyFlags = 0x800L;
        }
        // The included pips binding is invalidated as well, then a pass is scheduled.
        signupPips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists when any local dirty bit is set or the pips binding has its own;
            // the lock covers only the read of mDirtyFlags.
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
        // Only the variable id handled by setViewModel is accepted. Any other id leaves the state
        // untouched and returns false, so the caller can tell that this layout has no such
        // variable.
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel ViewModel) {
        // Observes the new view model in slot 2 and drops the previous one, so its property
        // notifications arrive at onFieldChange case 2; passing null just stops observing.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is part of every read mask in executeBindings, so a new view model refreshes
            // all displayed values. The click listeners are not re-attached, because that needs
            // 0x800.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that its view model property changed, then schedules a
        // pass.
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included pips binding on the same lifecycle owner as this one.
        signupPips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the hasVehiclePhoto
        // observable, 1 the pips binding, 2 the view model. Returning true asks for a rebind;
        // false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasVehiclePhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSignupPips((com.mirenix.driver.databinding.SignupPipsBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasVehiclePhoto(androidx.databinding.ObservableBoolean ViewModelHasVehiclePhoto, int fieldId) {
        // fieldId 0 means the whole observable changed, which for an ObservableBoolean is its
        // value being set.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignupPips(com.mirenix.driver.databinding.SignupPipsBinding SignupPips, int fieldId) {
        // A whole-object change in the pips binding sets bit 1. No read or write branch tests bit
        // 1, so such a pass only refreshes the pips layout through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel ViewModel, int fieldId) {
        // Maps each view model property id to the bits listed in the flag mapping, and some ids
        // set two bits. For example, fieldId 77 sets 0x60 (bits 5 and 6), so both the idPhotoError
        // and idPhoto branches run, and fieldId 53 sets 0x18, refreshing idNumberError and
        // idNumber. An unlisted id returns false and triggers no pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                mDirtyFlags |= 0x18L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                mDirtyFlags |= 0x60L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                mDirtyFlags |= 0x180L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                mDirtyFlags |= 0x600L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel.hasVehiclePhoto
        androidx.databinding.ObservableBoolean viewModelHasVehiclePhoto = null;
        java.lang.String viewModelDriversPhotoJavaLangStringVal = null;
        java.lang.String viewModelIdPhotoErrorJavaLangString = null;
        java.lang.String viewModelIdNumber = null;
        // field com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel.vehiclePhotoError
        java.lang.String viewModelVehiclePhotoErrorJavaLangString = null;
        java.lang.String viewModelVehiclePhotoJavaLangStringVal = null;
        // field com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel.driversPhotoError
        java.lang.String viewModelDriversPhotoErrorJavaLangString = null;
        // viewModel::vehiclePhotoSelect
        android.widget.RadioGroup.OnCheckedChangeListener viewModelVehiclePhotoSelect = null;
        java.lang.String viewModelIdPhotoJavaLangStringVal = null;
        android.graphics.drawable.Drawable viewModelDriversPhotoJavaLangObjectNullDriversPhotoFindDrawableIntAndroidGraphicsDrawableDrawable = null;
        android.graphics.drawable.Drawable viewModelIdPhotoJavaLangObjectNullIdPhotoFindDrawableIntAndroidGraphicsDrawableDrawable = null;
        android.graphics.drawable.Drawable viewModelVehiclePhotoJavaLangObjectNullVehiclePhotoFindDrawableIntAndroidGraphicsDrawableDrawable1 = null;
        android.graphics.drawable.Drawable viewModelVehiclePhotoJavaLangObjectNullVehiclePhotoFindDrawableIntAndroidGraphicsDrawableDrawable2 = null;
        android.graphics.drawable.Drawable viewModelIdPhotoJavaLangObjectNullIdPhotoFindDrawableIntAndroidGraphicsDrawableDrawable1 = null;
        android.graphics.drawable.Drawable viewModelDriversPhotoJavaLangObjectNullDriversPhotoFindDrawableIntAndroidGraphicsDrawableDrawable1 = null;
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile. Every read below checks it for null, so with no view model the values stay
        // null, false or 0.
        com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel viewModel = mViewModel;
        boolean viewModelHasVehiclePhoto1 = false;
        int viewModelHasVehiclePhotoBooleanGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDriversPhoto = null;
        java.lang.String viewModelVehiclePhoto = null;
        java.lang.String viewModelIdPhoto = null;
        java.lang.String viewModelIdNumberError = null;

        // 0xffd is every bit from 0 to 11 except bit 1, so a pass caused only by the pips binding
        // skips all view model reads. Each inner mask is 0x800 plus 0x4 plus that property's own
        // bit; for example, a driversPhotoError change (0x80) matches only 0x884.
        if ((dirtyFlags & 0xffdL) != 0) {


            // Runs on a full rebind, a new view model, or a hasVehiclePhoto change.
            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasVehiclePhoto
                        viewModelHasVehiclePhoto = viewModel.getHasVehiclePhoto();
                    }
                    // Re-registers slot 0 on every such pass, so the binding follows whichever
                    // ObservableBoolean the current view model returns. With no view model it
                    // registers null and stops observing the old one.
                    updateRegistration(0, viewModelHasVehiclePhoto);


                    // A missing observable leaves the boolean false, which maps to View.GONE; true
                    // maps to View.VISIBLE.
                    if (viewModelHasVehiclePhoto != null) {
                        // read viewModel.hasVehiclePhoto.get()
                        viewModelHasVehiclePhoto1 = viewModelHasVehiclePhoto.get();
                    }
                    // read viewModel.hasVehiclePhoto.get() ? View.VISIBLE : View.GONE
                    viewModelHasVehiclePhotoBooleanGetViewVISIBLEViewGONE = ((viewModelHasVehiclePhoto1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x805L) != 0) {
                    if(viewModelHasVehiclePhoto1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // The driver's photo value is read once and passed to three view model helpers that
            // produce the start drawable, the display text and the find icon. All three are
            // written together in the 0x904 apply branch.
            if ((dirtyFlags & 0x904L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driversPhoto
                        viewModelDriversPhoto = viewModel.getDriversPhoto();
                    }


                    if (viewModel != null) {
                        // read viewModel.startDrawable(viewModel.driversPhoto)
                        viewModelDriversPhotoJavaLangObjectNullDriversPhotoFindDrawableIntAndroidGraphicsDrawableDrawable = viewModel.startDrawable(viewModelDriversPhoto);
                        // read viewModel.photoString(viewModel.driversPhoto)
                        viewModelDriversPhotoJavaLangStringVal = viewModel.photoString(viewModelDriversPhoto);
                        // read viewModel.findDrawable(viewModel.driversPhoto)
                        viewModelDriversPhotoJavaLangObjectNullDriversPhotoFindDrawableIntAndroidGraphicsDrawableDrawable1 = viewModel.findDrawable(viewModelDriversPhoto);
                    }
            }
            // No property bit feeds this mask, so the radio group listener is fetched again only
            // on a full rebind or a new view model.
            if ((dirtyFlags & 0x804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::vehiclePhotoSelect
                        viewModelVehiclePhotoSelect = viewModel.vehiclePhotoSelect();
                    }
            }
            if ((dirtyFlags & 0x824L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idPhotoError
                        viewModelIdPhotoErrorJavaLangString = viewModel.getIdPhotoError();
                    }
            }
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehiclePhotoError
                        viewModelVehiclePhotoErrorJavaLangString = viewModel.getVehiclePhotoError();
                    }
            }
            if ((dirtyFlags & 0x814L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idNumber
                        viewModelIdNumber = viewModel.getIdNumber();
                    }
            }
            if ((dirtyFlags & 0x884L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driversPhotoError
                        viewModelDriversPhotoErrorJavaLangString = viewModel.getDriversPhotoError();
                    }
            }
            if ((dirtyFlags & 0x80cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idNumberError
                        viewModelIdNumberError = viewModel.getIdNumberError();
                    }
            }
            // Same three-helper pattern as the driver's photo, driven by bit 10 (vehiclePhoto).
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehiclePhoto
                        viewModelVehiclePhoto = viewModel.getVehiclePhoto();
                    }


                    if (viewModel != null) {
                        // read viewModel.startDrawable(viewModel.vehiclePhoto)
                        viewModelVehiclePhotoJavaLangObjectNullVehiclePhotoFindDrawableIntAndroidGraphicsDrawableDrawable1 = viewModel.startDrawable(viewModelVehiclePhoto);
                        // read viewModel.findDrawable(viewModel.vehiclePhoto)
                        viewModelVehiclePhotoJavaLangObjectNullVehiclePhotoFindDrawableIntAndroidGraphicsDrawableDrawable2 = viewModel.findDrawable(viewModelVehiclePhoto);
                        // read viewModel.photoString(viewModel.vehiclePhoto)
                        viewModelVehiclePhotoJavaLangStringVal = viewModel.photoString(viewModelVehiclePhoto);
                    }
            }
            // Same three-helper pattern, driven by bit 6 (idPhoto).
            if ((dirtyFlags & 0x844L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idPhoto
                        viewModelIdPhoto = viewModel.getIdPhoto();
                    }


                    if (viewModel != null) {
                        // read viewModel.photoString(viewModel.idPhoto)
                        viewModelIdPhotoJavaLangStringVal = viewModel.photoString(viewModelIdPhoto);
                        // read viewModel.startDrawable(viewModel.idPhoto)
                        viewModelIdPhotoJavaLangObjectNullIdPhotoFindDrawableIntAndroidGraphicsDrawableDrawable1 = viewModel.startDrawable(viewModelIdPhoto);
                        // read viewModel.findDrawable(viewModel.idPhoto)
                        viewModelIdPhotoJavaLangObjectNullIdPhotoFindDrawableIntAndroidGraphicsDrawableDrawable = viewModel.findDrawable(viewModelIdPhoto);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x904L) != 0) {

            // Writes happen only after all reads. Each apply mask equals the mask that read its
            // values, so a view is only written with values read in this same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.signupDriversPhoto, viewModelDriversPhotoJavaLangObjectNullDriversPhotoFindDrawableIntAndroidGraphicsDrawableDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupDriversPhoto, viewModelDriversPhotoJavaLangStringVal);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.signupDriversPhotoFind, viewModelDriversPhotoJavaLangObjectNullDriversPhotoFindDrawableIntAndroidGraphicsDrawableDrawable1);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Click listeners and the ID text watcher are attached only on a full rebind; they
            // read mViewModel when the event happens, so swapping the view model needs no
            // re-attachment. In each photo row, the text and the find icon both dispatch to the
            // same handler.
            this.signupContinue.setOnClickListener(mCallback7);
            this.signupDriversPhoto.setOnClickListener(mCallback3);
            this.signupDriversPhotoFind.setOnClickListener(mCallback4);
            // Only the attribute-changed hook is supplied, and it is the inverse listener that
            // pushes edits back into idNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signupIdandroidTextAttrChanged);
            this.signupIdPhoto.setOnClickListener(mCallback1);
            this.signupIdPhotoFind.setOnClickListener(mCallback2);
            this.signupVehiclePhoto.setOnClickListener(mCallback5);
            this.signupVehiclePhotoFind.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x884L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.signupDriversPhotoLayout, viewModelDriversPhotoErrorJavaLangString);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.signupIdPhoto, viewModelIdPhotoJavaLangObjectNullIdPhotoFindDrawableIntAndroidGraphicsDrawableDrawable1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupIdPhoto, viewModelIdPhotoJavaLangStringVal);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.signupIdPhotoFind, viewModelIdPhotoJavaLangObjectNullIdPhotoFindDrawableIntAndroidGraphicsDrawableDrawable);
        }
        if ((dirtyFlags & 0x824L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.signupIdPhotoLayout, viewModelIdPhotoErrorJavaLangString);
        }
        if ((dirtyFlags & 0x814L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupId, viewModelIdNumber);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.signupVehiclePhoto, viewModelVehiclePhotoJavaLangObjectNullVehiclePhotoFindDrawableIntAndroidGraphicsDrawableDrawable1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupVehiclePhoto, viewModelVehiclePhotoJavaLangStringVal);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.signupVehiclePhotoFind, viewModelVehiclePhotoJavaLangObjectNullVehiclePhotoFindDrawableIntAndroidGraphicsDrawableDrawable2);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            // Shows or hides the vehicle photo find row from the boolean computed above; with no
            // view model the row is hidden.
            this.signupVehiclePhotoFindLayout.setVisibility(viewModelHasVehiclePhotoBooleanGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            // Installs the view model's listener on the group without an inverse listener, so the
            // checked state is not written back through this binding.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.signupVehiclePhotoGroup, (android.widget.RadioGroup.OnCheckedChangeListener)viewModelVehiclePhotoSelect, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.signupVehiclePhotoLayout, viewModelVehiclePhotoErrorJavaLangString);
        }
        if ((dirtyFlags & 0x80cL) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.signupIdLayout, viewModelIdNumberError);
        }
        // The included pips binding's pending work runs last, after this layout's own views are
        // written.
        executeBindingsOn(signupPips);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel at click time, so a click before setViewModel, or after a null view
        // model is set, does nothing, and an unknown id falls through with no effect. Ids 1–2, 3–4
        // and 5–6 are pairs (photo text and find icon) that call the same handler, and 7 calls
        // validate.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel viewModel_1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    viewModel_1.onIdPhotoFindClick();
                }
                break;
            }
            case 2: {
                // viewModel
                com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel viewModel_2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_2 = false;
                viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull_2) {
                    viewModel_2.onIdPhotoFindClick();
                }
                break;
            }
            case 3: {
                // viewModel
                com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel viewModel_3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_3 = false;
                viewModelJavaLangObjectNull_3 = (viewModel_3) != (null);
                if (viewModelJavaLangObjectNull_3) {
                    viewModel_3.onDriversPhotoFindClick();
                }
                break;
            }
            case 4: {
                // viewModel
                com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel viewModel_4 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_4 = false;
                viewModelJavaLangObjectNull_4 = (viewModel_4) != (null);
                if (viewModelJavaLangObjectNull_4) {
                    viewModel_4.onDriversPhotoFindClick();
                }
                break;
            }
            case 5: {
                // viewModel
                com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel viewModel_5 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_5 = false;
                viewModelJavaLangObjectNull_5 = (viewModel_5) != (null);
                if (viewModelJavaLangObjectNull_5) {
                    viewModel_5.onVehiclePhotoFindClick();
                }
                break;
            }
            case 6: {
                // viewModel
                com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel viewModel_6 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_6 = false;
                viewModelJavaLangObjectNull_6 = (viewModel_6) != (null);
                if (viewModelJavaLangObjectNull_6) {
                    viewModel_6.onVehiclePhotoFindClick();
                }
                break;
            }
            case 7: {
                // viewModel
                com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel viewModel_7 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_7 = false;
                viewModelJavaLangObjectNull_7 = (viewModel_7) != (null);
                if (viewModelJavaLangObjectNull_7) {
                    viewModel_7.validate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasVehiclePhoto
        flag 1 (0x2L): signupPips
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.idNumberError
        flag 4 (0x10L): viewModel.idNumber
        flag 5 (0x20L): viewModel.idPhotoError
        flag 6 (0x40L): viewModel.idPhoto
        flag 7 (0x80L): viewModel.driversPhotoError
        flag 8 (0x100L): viewModel.driversPhoto
        flag 9 (0x200L): viewModel.vehiclePhotoError
        flag 10 (0x400L): viewModel.vehiclePhoto
        flag 11 (0x800L): full rebind
        flag 12 (0x1000L): viewModel.hasVehiclePhoto.get() is false
        flag 13 (0x2000L): viewModel.hasVehiclePhoto.get() is true
    flag mapping end*/
}
