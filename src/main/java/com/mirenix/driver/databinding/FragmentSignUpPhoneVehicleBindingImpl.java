/*
 * Keeps a phone-type and vehicle sign-up screen in sync with a SignUpPhoneVehicleViewModel in both
 * directions. Setting the view model, or a property change from it, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, calls only
 * the getters whose mask matches, and pushes the values into the text fields, checkboxes, error
 * layouts and error label. User edits travel back through the inverse listeners, which call the
 * matching setter, and the continue button calls validate. The included pips layout is
 * invalidated, rebound and given the lifecycle owner alongside this one.
 */
package com.mirenix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.generated.callback.OnClickListener;

public class FragmentSignUpPhoneVehicleBindingImpl extends FragmentSignUpPhoneVehicleBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 12 of the 16-entry bindings array holds the pips
     * binding, which sits under the root view at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"signup_pips"},
            new int[] {12},
            new int[] {R.layout.signup_pips});
        // Views that have an id but no expression land in slots 13 to 15 of the bindings array, so
        // the constructor can pass them to the base class; executeBindings never touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signup_logo, 13);
        sViewsWithIds.put(R.id.yes, 14);
        sViewsWithIds.put(R.id.no, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click callback, created in the constructor with source id 1 and attached to the
     * continue button only on a full rebind (bit 0x800).
     */
    @Nullable
    private final android.view.View.OnClickListener callback0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener signupPhoneTypeTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits the phone type field and copies the text into the view model;
        // with no view model set, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneType
            //         is viewModel.setPhoneType(newVal)
            java.lang.String newVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(signupPhoneType);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel viewModel = mViewModel;

            // The view model is read once into a local, so the null check and the setter call see
            // the same object even if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPhoneType(((java.lang.String) (newVal)));
            }
        }
    };
    /**
     * Copies the vehicle text field into the view model's vehicle models after a user edit, with
     * the same null guard as the phone type listener.
     */
    private androidx.databinding.InverseBindingListener signupVehicleTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleModels
            //         is viewModel.setVehicleModels(newVal)
            java.lang.String newVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(signupVehicle);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setVehicleModels(((java.lang.String) (newVal)));
            }
        }
    };
    /**
     * Each checkbox listener reads isChecked and forwards it to one boolean setter; this one sends
     * the car box to setVehicleCar.
     */
    private androidx.databinding.InverseBindingListener signupVehicleCarCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleCar
            //         is viewModel.setVehicleCar(newVal)
            boolean newVal = signupVehicleCar.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setVehicleCar(newVal);
            }
        }
    };
    /**
     * Sends the large van box state to setVehicleLargeVan.
     */
    private androidx.databinding.InverseBindingListener signupVehicleLargeVanCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleLargeVan
            //         is viewModel.setVehicleLargeVan(newVal)
            boolean newVal = signupVehicleLargeVan.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setVehicleLargeVan(newVal);
            }
        }
    };
    /**
     * Sends the motorcycle box state to setVehicleMC.
     */
    private androidx.databinding.InverseBindingListener signupVehicleMcCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleMC
            //         is viewModel.setVehicleMC(newVal)
            boolean newVal = signupVehicleMc.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setVehicleMC(newVal);
            }
        }
    };
    /**
     * Sends the small van box state to setVehicleSmallVan.
     */
    private androidx.databinding.InverseBindingListener signupVehicleSmallVanCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleSmallVan
            //         is viewModel.setVehicleSmallVan(newVal)
            boolean newVal = signupVehicleSmallVan.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setVehicleSmallVan(newVal);
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 16-slot array using sIncludes and
     * sViewsWithIds; the private constructor then takes the typed views out of it by slot.
     */
    public FragmentSignUpPhoneVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpPhoneVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the pips binding and slot 1 is
        // the view model, matching the cases in onFieldChange. The slot order passed here must
        // match the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.mirenix.driver.databinding.SignupPipsBinding) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.RadioButton) bindings[14]
            );
        // The tags on bound views only served to find them during mapping, so they are cleared
        // here.
        this.checkError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signupColdStorageGroup.setTag(null);
        this.signupContinue.setTag(null);
        this.signupPhoneType.setTag(null);
        this.signupPhoneTypeLayout.setTag(null);
        this.signupVehicle.setTag(null);
        this.signupVehicleCar.setTag(null);
        this.signupVehicleLargeVan.setTag(null);
        this.signupVehicleLayout.setTag(null);
        this.signupVehicleMc.setTag(null);
        this.signupVehicleSmallVan.setTag(null);
        setRootTag(root);
        // listeners
        callback0 = new OnClickListener(this, 1);
        // invalidateAll sets bit 0x800, the only bit that installs the click and inverse
        // listeners, so the first executeBindings wires every widget and reads every view model
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because 0x800 is part of every mask in executeBindings, so any
        // bits that were already pending get covered anyway.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The included pips binding is invalidated too, so both rebind together.
        signupPips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any local bit is set or if the included pips binding has its
            // own, so a caller sees both as one.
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
        // 125 is the id of the viewModel variable
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel ViewModel) {
        // Makes this binding the observer of the new view model in local slot 1, replacing the old
        // registration, so the model's property changes reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask in executeBindings, so a new view model rereads every
            // property. A null view model skips all getters and leaves the defaults: null text,
            // unchecked boxes and a hidden error label.
            mDirtyFlags |= 0x2L;
        }
        // Announces that the view model variable itself changed, to observers of this binding.
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding follows the same lifecycle owner.
        signupPips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot given to updateRegistration or the base constructor: slot 0 is
        // the pips binding and slot 1 the view model. A true result asks for a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSignupPips((com.mirenix.driver.databinding.SignupPipsBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignupPips(com.mirenix.driver.databinding.SignupPipsBinding SignupPips, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 lies outside 0xffe, so the next pass calls no view model getter and only
            // rebinds the pips through executeBindingsOn.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // Maps the changed property id of the view model to the dirty bits of the bindings that read it
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 signals that any property may have changed, so bit 0x2 makes every block
            // reread.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Some ids set two bits because two bindings depend on them: 0xc is 0x8 (phone text,
            // mask 0x80a) plus 0x4 (phone error, mask 0x806).
            case 66: {
                synchronized(this) {
                        mDirtyFlags |= 0xcL;
                }
                return true;
            }
            case 64: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // 0x110 pairs the motorcycle box bit 0x10 with 0x100, so the vehicle type error under
            // mask 0x902 is reread along with it; ids 161, 35 and 96 do the same for the car,
            // small van and large van boxes.
            case 79: {
                synchronized(this) {
                        mDirtyFlags |= 0x110L;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                        mDirtyFlags |= 0x120L;
                }
                return true;
            }
            case 35: {
                synchronized(this) {
                        mDirtyFlags |= 0x140L;
                }
                return true;
            }
            case 96: {
                synchronized(this) {
                        mDirtyFlags |= 0x180L;
                }
                return true;
            }
            // 0x100 on its own rereads only the vehicle type error and the label's visibility.
            case 93: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // 0x600 rereads the vehicle text (0x400, mask 0xc02) and its error (0x200, mask
            // 0xa02).
            case 142: {
                synchronized(this) {
                        mDirtyFlags |= 0x600L;
                }
                return true;
            }
            case 145: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        // Ids with no case are ignored and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them under the lock means changes that arrive during this
        // pass set fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleTypesErrorViewModelVehicleTypesError = null;
        java.lang.String viewModelPhoneTypeError = null;
        java.lang.String viewModelVehicleModelsError = null;
        java.lang.String viewModelVehicleModels = null;
        com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneType = null;
        boolean viewModelVehicleCar = false;
        boolean viewModelVehicleLargeVan = false;
        int vehicleTypesErrorVisibility = 0;
        boolean viewModelVehicleMC = false;
        boolean viewModelVehicleSmallVan = false;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelColdStorageSelect = null;

        // 0xffe covers every bit except 0x1, so a change only in the pips skips all getters. All
        // reads happen first and all writes after, each gated by the same mask.
        if ((dirtyFlags & 0xffeL) != 0) {


            // Mask 0x806 matches the view model (0x2), the phone error property (0x4) or a full
            // rebind (0x800); each other mask follows the same pattern with its own property bit.
            if ((dirtyFlags & 0x806L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneTypeError
                        viewModelPhoneTypeError = viewModel.getPhoneTypeError();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleModelsError
                        viewModelVehicleModelsError = viewModel.getVehicleModelsError();
                    }
            }
            if ((dirtyFlags & 0x802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coldStorageSelect()
                        viewModelColdStorageSelect = viewModel.coldStorageSelect();
                    }
            }
            if ((dirtyFlags & 0x80aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneType
                        viewModelPhoneType = viewModel.getPhoneType();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleModels
                        viewModelVehicleModels = viewModel.getVehicleModels();
                    }
            }
            if ((dirtyFlags & 0x822L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleCar
                        viewModelVehicleCar = viewModel.getVehicleCar();
                    }
            }
            if ((dirtyFlags & 0x882L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleLargeVan
                        viewModelVehicleLargeVan = viewModel.getVehicleLargeVan();
                    }
            }
            // Example: an error string such as "x" shows the label with that text, while null sets
            // GONE and clears the text.
            if ((dirtyFlags & 0x902L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleTypesError
                        vehicleTypesErrorViewModelVehicleTypesError = viewModel.getVehicleTypesError();
                    }
                    if (vehicleTypesErrorViewModelVehicleTypesError == null) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }


                    // read (viewModel.vehicleTypesError == null) ? View.GONE : View.VISIBLE
                    vehicleTypesErrorVisibility = (vehicleTypesErrorViewModelVehicleTypesError == null) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x812L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleMC
                        viewModelVehicleMC = viewModel.getVehicleMC();
                    }
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleSmallVan
                        viewModelVehicleSmallVan = viewModel.getVehicleSmallVan();
                    }
            }
        }
        // Writes follow, each under the mask of its read, so a widget whose bits are clear is left
        // as it is.
        if ((dirtyFlags & 0x902L) != 0) {

            this.checkError.setVisibility(vehicleTypesErrorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkError, vehicleTypesErrorViewModelVehicleTypesError);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // Only the view model's change listener is installed and the inverse listener is null,
            // so the group's selection is not written back to a property here.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.signupColdStorageGroup, viewModelColdStorageSelect, (androidx.databinding.InverseBindingListener)null);
        }
        // Listeners are installed only on a full rebind. The inverse listeners look up mViewModel
        // each time they fire, so they also serve a view model set later without being
        // reinstalled.
        if ((dirtyFlags & 0x800L) != 0) {

            this.signupContinue.setOnClickListener(callback0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupPhoneType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signupPhoneTypeTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupVehicle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signupVehicleTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.signupVehicleCar, (android.widget.CompoundButton.OnCheckedChangeListener)null, signupVehicleCarCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.signupVehicleLargeVan, (android.widget.CompoundButton.OnCheckedChangeListener)null, signupVehicleLargeVanCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.signupVehicleMc, (android.widget.CompoundButton.OnCheckedChangeListener)null, signupVehicleMcCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.signupVehicleSmallVan, (android.widget.CompoundButton.OnCheckedChangeListener)null, signupVehicleSmallVanCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x80aL) != 0) {

            // The library setText skips a value equal to the current text, so a value echoed back
            // after the text watcher fires does not reset the field while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupPhoneType, viewModelPhoneType);
        }
        if ((dirtyFlags & 0x806L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.signupPhoneTypeLayout, viewModelPhoneTypeError);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupVehicle, viewModelVehicleModels);
        }
        if ((dirtyFlags & 0x822L) != 0) {

            // The library setChecked writes only when the state differs, which stops the checkbox
            // listener from feeding the same value back in a loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.signupVehicleCar, viewModelVehicleCar);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.signupVehicleLargeVan, viewModelVehicleLargeVan);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.signupVehicleLayout, viewModelVehicleModelsError);
        }
        if ((dirtyFlags & 0x812L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.signupVehicleMc, viewModelVehicleMC);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.signupVehicleSmallVan, viewModelVehicleSmallVan);
        }
        // The pips binding runs last on every pass, whatever bits were set.
        executeBindingsOn(signupPips);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel viewModel = mViewModel;


        // sourceId is not checked because callback0, with id 1, is the only callback; a click with
        // no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.validate();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
