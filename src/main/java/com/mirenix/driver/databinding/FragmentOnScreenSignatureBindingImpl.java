/*
 * Keeps the signature screen's views in step with an OnScreenSignatureViewModel. It also sends
 * clicks, typed names and spinner choices back to that model. Change events from the model and
 * from two observables inside it set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes those bits, re-reads only the model values whose masks match and writes them into the
 * matching views. Click listeners share one dispatcher, _internalCallbackOnClick, which routes
 * each source id to a model method. Two inverse listeners copy edited text and spinner position
 * back into the model. Every path copies mViewModel to a local first and does nothing when it is
 * null.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel;

public class FragmentOnScreenSignatureBindingImpl extends FragmentOnScreenSignatureBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to their slots in the bindings array,
     * after the bound views in slots 0 to 16; for example name_layout lands in slot 17 and becomes
     * the nameLayout field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_layout, 17);
        sViewsWithIds.put(R.id.relationship_label, 18);
        sViewsWithIds.put(R.id.signature_ack, 19);
        sViewsWithIds.put(R.id.buttons, 20);
        sViewsWithIds.put(R.id.spacer, 21);
        sViewsWithIds.put(R.id.driver_sign_layout, 22);
        sViewsWithIds.put(R.id.driver_heading, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills a 24-slot array, indices 0 to 23: bound views
     * are found through their layout tags, and the others through sViewsWithIds.
     */
    public FragmentOnScreenSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of observed objects, matching localFieldId 0 to 2 in onFieldChange:
     * relationshipSelected, photoPath and the view model itself. Each cast takes the slot that
     * mapBindings assigned to that view.
     */
    private FragmentOnScreenSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (com.github.gcacace.signaturepad.views.SignaturePad) bindings[11]
            , (android.view.View) bindings[21]
            );
        // Clears the layout tags that mapBindings used to find bound views; setRootTag then
        // records this binding on the root view.
        this.clearScreenButton.setTag(null);
        this.doneButton.setTag(null);
        this.driverName.setTag(null);
        this.driverPhotoSigning.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEditText.setTag(null);
        this.parcelSummary.setTag(null);
        this.parcelsFailedIcon.setTag(null);
        this.parcelsFailedText.setTag(null);
        this.parcelsSuccessIcon.setTag(null);
        this.parcelsSuccessText.setTag(null);
        this.photoError.setTag(null);
        this.photoIcon.setTag(null);
        this.photoLayout.setTag(null);
        this.relationshipSpinner.setTag(null);
        this.signWithText.setTag(null);
        this.signaturePad.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        // Each listener carries a source id that _internalCallbackOnClick switches on, and field
        // names do not match ids: mCallback5 has id 1, mCallback4 id 2, mCallback1 id 3,
        // mCallback3 id 4, mCallback8 id 5, mCallback2 id 6 and mCallback6 id 7.
        mCallback8 = new com.mirenix.driver.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.mirenix.driver.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.mirenix.driver.generated.callback.OnClickListener(this, 7);
        mCallback1 = new com.mirenix.driver.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.mirenix.driver.generated.callback.OnClickListener(this, 4);
        // Schedules the first full bind, which is also the pass that attaches the click and
        // inverse listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10000 alone. Every mask in executeBindings includes that
     * bit, so one pass re-reads all values. It is also the only bit that reattaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones starting value before the first bind.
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
     * 125 is the id setViewModel also passes to notifyPropertyChanged. Any other id returns false,
     * telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (125 == variableId) {
            setViewModel((OnScreenSignatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registration comes first so property changes on the new model reach onChangeViewModel. Bit
     * 0x4 is part of every read mask, so the next pass re-reads every value. The listener block is
     * gated only by 0x10000, so listeners stay as they are; they read mViewModel when they fire
     * and therefore follow the new model anyway.
     */
    public void setViewModel(@Nullable OnScreenSignatureViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings or setViewModel;
     * returning true requests a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRelationshipSelected((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPhotoPath((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((OnScreenSignatureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRelationshipSelected(ObservableInt ViewModelRelationshipSelected, int fieldId) {
        // fieldId 0 means the int changed; bit 0x1 re-reads it and resets the spinner selection.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoPath(ObservableField<java.lang.String> ViewModelPhotoPath, int fieldId) {
        // 0x82 sets bit 0x2, which re-registers the photoPath observable, and bit 0x80, which
        // re-reads imageCapturedIcon into photoError; so a new photo path refreshes that icon,
        // while the path itself is put into no view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x82L;
            }
            return true;
        }
        return false;
    }
    // maps changed view model property ids to the dirty bits of the bindings that read them
    private boolean onChangeViewModel(OnScreenSignatureViewModel ViewModel, int fieldId) {
        // fieldId 0 means every property may have changed; bit 0x4 belongs to every read mask, so
        // the whole screen is refreshed without reattaching listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 171) {
            // 0x18 sets two bits: 0x8, the personName read into nameEditText, and 0x10, the
            // spinnerEnabled read; so this one property id refreshes both the name text and the
            // spinner's enabled state.
            synchronized(this) {
                    mDirtyFlags |= 0x18L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    // This id refreshes only spinnerEnabled, unlike the one above, which also
                    // refreshes the name.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Unknown property ids cause no rebind.
        return false;
    }

    /**
     * Bit legend: 0x1 relationshipSelected value, 0x2 photoPath, 0x4 view model, 0x8 personName,
     * 0x10 spinnerEnabled, 0x20 photoLayoutVisible, 0x40 primaryColor, 0x80 imageCapturedIcon,
     * 0x100 parcelsVisibility, 0x200 failedParcels, 0x400 successParcels, 0x800 signWithVisible,
     * 0x1000 doneButtonColor, 0x2000 textColor, 0x4000 driverPhotoUrl, 0x8000 driverName, and
     * 0x10000 full refresh. Each mask below is its own bit OR 0x4 OR 0x10000; for example 0x10204
     * re-reads failedParcels.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals are the values used when there is no view model: 0, null or false.
        int viewModelRelationshipSelectedGet = 0;
        int visibilityParcelsVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTextColor = 0;
        java.lang.String viewModelFailedParcels = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelImageCapturedIcon = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPrimaryColor = 0;
        android.graphics.drawable.Drawable viewModelDoneButtonColor = null;
        int visibilityPhotoLayoutVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelDriverName = null;
        com.github.gcacace.signaturepad.views.SignaturePad.OnSignedListener viewModelSigningListener = null;
        boolean viewModelSpinnerEnabled = false;
        java.lang.String viewModelSuccessParcels = null;
        java.lang.String viewModelPersonName = null;
        java.lang.String viewModelDriverPhotoUrl = null;
        int visibilitySignWithVisibleViewGONEViewVISIBLE = 0;
        com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelRelationshipSelected = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhotoPath = null;
        boolean viewModelSignWithVisible = false;
        boolean viewModelPhotoLayoutVisible = false;

        // 0x1ffff covers bits 0 to 16, so the read phase runs whenever any bit is set.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            if ((dirtyFlags & 0x10005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.relationshipSelected
                        viewModelRelationshipSelected = viewModel.getRelationshipSelected();
                    }
                    // Moves slot 0's listener to the current ObservableInt; with no model or a
                    // null field, the slot is left unobserved.
                    updateRegistration(0, viewModelRelationshipSelected);


                    // A null observable leaves the selection at 0.
                    if (viewModelRelationshipSelected != null) {
                        // read viewModel.relationshipSelected.get()
                        viewModelRelationshipSelectedGet = viewModelRelationshipSelected.get();
                    }
            }
            if ((dirtyFlags & 0x10006L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoPath
                        viewModelPhotoPath = viewModel.getPhotoPath();
                    }
                    // Registered only to get change events through slot 1; its value is never read
                    // here.
                    updateRegistration(1, viewModelPhotoPath);
            }
            if ((dirtyFlags & 0x10024L) != 0) {

                    // False, which includes having no model, yields View.GONE below.
                    if (viewModel != null) {
                        // read viewModel.photoLayoutVisible
                        viewModelPhotoLayoutVisible = viewModel.getPhotoLayoutVisible();
                    }
                if((dirtyFlags & 0x10024L) != 0) {
                    if(viewModelPhotoLayoutVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.photoLayoutVisible ? View.VISIBLE : View.GONE
                    visibilityPhotoLayoutVisibleViewGONEViewVISIBLE = ((viewModelPhotoLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x10014L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spinnerEnabled
                        viewModelSpinnerEnabled = viewModel.getSpinnerEnabled();
                    }
            }
            if ((dirtyFlags & 0x10044L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryColor
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPrimaryColor = viewModel.getPrimaryColor();
                    }
            }
            if ((dirtyFlags & 0x10084L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCapturedIcon
                        androidxDatabindingViewDataBindingSafeUnboxViewModelImageCapturedIcon = viewModel.getImageCapturedIcon();
                    }
            }
            if ((dirtyFlags & 0x10104L) != 0) {

                    // Passed unchanged to setVisibility, so the model must return a View
                    // visibility constant; with no model the value stays 0, which equals
                    // View.VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.parcelsVisibility
                        visibilityParcelsVisibility = viewModel.getParcelsVisibility();
                    }
            }
            if ((dirtyFlags & 0x10204L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.failedParcels
                        viewModelFailedParcels = viewModel.getFailedParcels();
                    }
            }
            if ((dirtyFlags & 0x10404L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.successParcels
                        viewModelSuccessParcels = viewModel.getSuccessParcels();
                    }
            }
            if ((dirtyFlags & 0x10804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signWithVisible
                        viewModelSignWithVisible = viewModel.getSignWithVisible();
                    }
                if((dirtyFlags & 0x10804L) != 0) {
                    if(viewModelSignWithVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.signWithVisible ? View.VISIBLE : View.GONE
                    visibilitySignWithVisibleViewGONEViewVISIBLE = ((viewModelSignWithVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x11004L) != 0) {

                    // A null drawable is still handed to setBGDrawableButton when there is no
                    // model.
                    if (viewModel != null) {
                        // read viewModel.doneButtonColor
                        viewModelDoneButtonColor = viewModel.getDoneButtonColor();
                    }
            }
            if ((dirtyFlags & 0x12004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTextColor = viewModel.getTextColor();
                    }
            }
            if ((dirtyFlags & 0x14004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverPhotoUrl
                        viewModelDriverPhotoUrl = viewModel.getDriverPhotoUrl();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverName
                        viewModelDriverName = viewModel.getDriverName();
                    }
            }
            if ((dirtyFlags & 0x10004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signingListener
                        viewModelSigningListener = viewModel.getSigningListener();
                    }
            }
            if ((dirtyFlags & 0x1000cL) != 0) {

                    // Runs on bit 0x8, set by property id 171, and on a model change or full
                    // refresh.
                    if (viewModel != null) {
                        // read viewModel.personName
                        viewModelPersonName = viewModel.getPersonName();
                    }
            }
        }
        // Write phase: each view is updated under the same mask as its read above, so a view is
        // touched only when its value was re-read.
        if ((dirtyFlags & 0x10004L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setSigningListener(this.signaturePad, viewModelSigningListener);
        }
        if ((dirtyFlags & 0x11004L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setBGDrawableButton(this.doneButton, viewModelDoneButtonColor);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverName, viewModelDriverName);
        }
        if ((dirtyFlags & 0x14004L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setImage(this.driverPhotoSigning, viewModelDriverPhotoUrl);
        }
        if ((dirtyFlags & 0x10804L) != 0) {

            this.signWithText.setVisibility(visibilitySignWithVisibleViewGONEViewVISIBLE);
        }
        // Runs only on a full refresh. The inverse listeners passed here push edits back into the
        // model, and the BeforeTextChanged, OnTextChanged, OnItemSelected and OnNothingSelected
        // hooks are left null.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.clearScreenButton.setOnClickListener(mCallback2);
            this.doneButton.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            this.parcelsFailedIcon.setOnClickListener(mCallback4);
            this.parcelsFailedText.setOnClickListener(mCallback1);
            this.parcelsSuccessIcon.setOnClickListener(mCallback3);
            this.parcelsSuccessText.setOnClickListener(mCallback8);
            this.photoIcon.setOnClickListener(mCallback5);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.relationshipSpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, relationshipSpinnerandroidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x10024L) != 0) {

            this.photoLayout.setVisibility(visibilityPhotoLayoutVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12004L) != 0) {

            this.doneButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelTextColor);
        }
        if ((dirtyFlags & 0x10044L) != 0) {

            this.clearScreenButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelPrimaryColor);
            // setImageTintList exists from API 21 onward; below that, photoIcon keeps its own
            // tint, while the clear button still gets the primary color.
            if(getBuildSdkInt() >= 21) {
                this.photoIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxViewModelPrimaryColor));
            }
        }
        if ((dirtyFlags & 0x10084L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setImage(this.photoError, androidxDatabindingViewDataBindingSafeUnboxViewModelImageCapturedIcon);
        }
        if ((dirtyFlags & 0x10014L) != 0) {

            // With no model the spinner is disabled, since the default is false.
            this.relationshipSpinner.setEnabled(viewModelSpinnerEnabled);
        }
        if ((dirtyFlags & 0x10104L) != 0) {

            this.parcelSummary.setVisibility(visibilityParcelsVisibility);
        }
        if ((dirtyFlags & 0x10204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parcelsFailedText, viewModelFailedParcels);
        }
        if ((dirtyFlags & 0x10404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parcelsSuccessText, viewModelSuccessParcels);
        }
        if ((dirtyFlags & 0x1000cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelPersonName);
        }
        // Sets the selection from relationshipSelected; this is also reached after the spinner
        // itself writes that value back through the inverse listener below.
        if ((dirtyFlags & 0x10005L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelection(this.relationshipSpinner, viewModelRelationshipSelectedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel to a local before the null check, so the check and the call
        // see the same object; with no model the click is ignored.
        switch(sourceId) {
            // Source ids 2 and 3, the failed icon and failed text, both call failedClick.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.failedClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.failedClick();
                }
                break;
            }
            // Source id 7 is the done button.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.doneClick();
                }
                break;
            }
            // Source ids 4 and 5, the success icon and success text, both call successClick.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.successClick();
                }
                break;
            }
            // Source id 6 is the clear button.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clearDetails();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.successClick();
                }
                break;
            }
            // Source id 1 is the photo icon.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.takePhotoFromCameraPermission();
                }
                break;
            }
        }
    }
    /**
     * Called by the text watcher after each edit: the current text is read as a String and given
     * to setPersonName, and nothing happens without a model.
     */
    private androidx.databinding.InverseBindingListener nameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.personName
            java.lang.String viewModelPersonName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // viewModel
            com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPersonName(((java.lang.String) (viewModelPersonName)));
            }
        }
    };
    /**
     * Called when the spinner selection changes. The position is written into the model's
     * ObservableInt, and nothing happens if the model or that field is null. That set fires slot
     * 0, sets bit 0x1 and leads to a rebind that calls setSelection with the same position.
     */
    private androidx.databinding.InverseBindingListener relationshipSpinnerandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.relationshipSelected.get()
            int viewModelRelationshipSelectedGet = relationshipSpinner.getSelectedItemPosition();
            // viewModel
            com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel viewModel = mViewModel;
            // viewModel.relationshipSelected
            androidx.databinding.ObservableInt viewModelRelationshipSelected = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.relationshipSelected != null
            boolean viewModelRelationshipSelectedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRelationshipSelected = viewModel.getRelationshipSelected();

                viewModelRelationshipSelectedJavaLangObjectNull = (viewModelRelationshipSelected) != (null);
                if (viewModelRelationshipSelectedJavaLangObjectNull) {




                    viewModelRelationshipSelected.set(((int) (viewModelRelationshipSelectedGet)));
                }
            }
        }
    };
}
