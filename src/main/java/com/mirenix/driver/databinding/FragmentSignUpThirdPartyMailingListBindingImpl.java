/*
 * Connects the views of the sign-up layout to a SignUpThirdPartyMailingListViewModel through a
 * bitmask of dirty flags. setViewModel and the change callbacks set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and refreshes only the views
 * whose mask matches. Bit 0x20 means everything, 0x4 a new view model, 0x2 a change of the
 * hasThirdPartyPhoto ObservableBoolean, 0x8 and 0x10 view model property changes reported by id,
 * and 0x1 a change in the included pips binding. The included SignupPipsBinding is invalidated,
 * queried, given the lifecycle owner and executed alongside this binding. Clicks on three views
 * come back through _internalCallbackOnClick, which forwards them to the view model when one is
 * set.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.BR;

/**
 * Implements the callback Listener so the three OnClickListener objects built in the constructor
 * can route clicks back here by source id.
 */
public class FragmentSignUpThirdPartyMailingListBindingImpl extends FragmentSignUpThirdPartyMailingListBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    /**
     * Root layout index 0 includes signup_pips, which lands in slot 9 of the 15-entry bindings
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no expressions to slots 10 to 14; the constructor passes these
     * straight to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"signup_pips"},
            new int[] {9},
            new int[] {com.mirenix.driver.R.layout.signup_pips});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mirenix.driver.R.id.signup_logo, 10);
        sViewsWithIds.put(com.mirenix.driver.R.id.yes_third_party, 11);
        sViewsWithIds.put(com.mirenix.driver.R.id.no_third_party, 12);
        sViewsWithIds.put(com.mirenix.driver.R.id.yes_mailing_list, 13);
        sViewsWithIds.put(com.mirenix.driver.R.id.no_mailing_list, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * TextView at slot 6 with no public field; its visibility is always the inverse of
     * signupThridPartyPhotoFindLayout.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    /**
     * mCallback42 carries source id 2 and mCallback41 source id 1 (mCallback43 carries 3);
     * _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Resolves the root's view tree into a 15-slot array via mapBindings, using sIncludes and
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public FragmentSignUpThirdPartyMailingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpThirdPartyMailingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives observer slots 0 for signupPips, 1 for hasThirdPartyPhoto
        // and 2 for the view model, matching the cases in onFieldChange; the slots are cast in the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RadioGroup) bindings[7]
            , (com.mirenix.driver.databinding.SignupPipsBinding) bindings[9]
            , (android.widget.RadioGroup) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tags on the located views once the array is built; setRootTag below
        // then ties this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.signupContinue.setTag(null);
        this.signupMailingListGroup.setTag(null);
        this.signupThirdPartyGroup.setTag(null);
        this.signupThridPartyPhoto.setTag(null);
        this.signupThridPartyPhotoFind.setTag(null);
        this.signupThridPartyPhotoFindLayout.setTag(null);
        this.signupThridPartyPhotoLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.mirenix.driver.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings pass sets up every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x20 alone selects every block in
                // executeBindings, because each mask there contains it.
                mDirtyFlags = 0x20L;
        }
        // Also invalidates the included binding, so that its views are refreshed in the same pass.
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
        // Pending work in the included binding counts as pending for this binding as well.
        if (signupPips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 125 is the id that setViewModel passes to notifyPropertyChanged; any other id returns
        // false, telling the caller this layout has no such variable.
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.SignUpThirdPartyMailingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.SignUpThirdPartyMailingListViewModel ViewModel) {
        // Points observer slot 2 at the new model, so onFieldChange case 2 reacts to that model's
        // property changes.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask except the lone 0x20 one, so a new model re-reads
            // listeners, error, photo and visibility but leaves the click listeners as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        signupPips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignupPips((com.mirenix.driver.databinding.SignupPipsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHasThirdPartyPhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.SignUpThirdPartyMailingListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignupPips(com.mirenix.driver.databinding.SignupPipsBinding SignupPips, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets bit 0x1; any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasThirdPartyPhoto(androidx.databinding.ObservableBoolean ViewModelHasThirdPartyPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.SignUpThirdPartyMailingListViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x18L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them under the lock, so a change arriving during this
            // pass marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; with no view model every value below keeps its default of null or false,
        // which for example shows mboundView6 and hides the find layout.
        com.mirenix.driver.ui.viewModel.SignUpThirdPartyMailingListViewModel viewModel = mViewModel;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelThirdPartyPhotoSelectAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelMailingListSelectAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        // read viewModel.getThirdPartyPhotoError()
        java.lang.String viewModelThirdPartyPhotoError = null;
        // read viewModel.hasThirdPartyPhoto.get()
        boolean viewModelHasThirdPartyPhotoGet = false;
        // read viewModel.getThirdPartyPhoto()
        java.lang.String viewModelThirdPartyPhoto = null;
        // read viewModel.findDrawable(viewModel.getThirdPartyPhoto())
        android.graphics.drawable.Drawable viewModelFindDrawableViewModelGetThirdPartyPhoto = null;
        // read viewModel.photoString(viewModel.getThirdPartyPhoto())
        java.lang.String viewModelPhotoStringViewModelGetThirdPartyPhoto = null;
        // read viewModel.startDrawable(viewModel.getThirdPartyPhoto())
        android.graphics.drawable.Drawable viewModelStartDrawableViewModelGetThirdPartyPhoto = null;
        // read viewModel.hasThirdPartyPhoto
        androidx.databinding.ObservableBoolean viewModelHasThirdPartyPhotoAndroidDatabindingObservableObservableBoolean = null;
        // read viewModel.hasThirdPartyPhoto.get() ? View.GONE : View.VISIBLE
        int viewModelHasThirdPartyPhotoGetViewGONEViewVISIBLE = 0;
        // read viewModel.hasThirdPartyPhoto.get() ? View.VISIBLE : View.GONE
        int viewModelHasThirdPartyPhotoGetViewVISIBLEViewGONE = 0;

        // 0x3e covers every bit except 0x1, so a change confined to the included pips binding
        // skips all view model reads.
        if ((dirtyFlags & 0x3eL) != 0) {
            // read viewModel.mailingListSelect(), viewModel.thirdPartyPhotoSelect()
                if ((dirtyFlags & 0x24L) != 0) {

                        // The radio group listeners are fetched only for mask 0x24, that is, a
                        // full invalidate or a new view model.
                        if (viewModel != null) {
                            // read viewModel.mailingListSelect()
                            viewModelMailingListSelectAndroidWidgetRadioGroupOnCheckedChangeListener = viewModel.mailingListSelect();
                            // read viewModel.thirdPartyPhotoSelect()
                            viewModelThirdPartyPhotoSelectAndroidWidgetRadioGroupOnCheckedChangeListener = viewModel.thirdPartyPhotoSelect();
                        }
                }

            // The error is re-read for bit 0x20, 0x4 or 0x8.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getThirdPartyPhotoError()
                        viewModelThirdPartyPhotoError = viewModel.getThirdPartyPhotoError();
                    }
            }
            // Covers bit 0x20, 0x4 or 0x10; one getThirdPartyPhoto result feeds findDrawable,
            // photoString and startDrawable, so all three reflect the same value.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getThirdPartyPhoto()
                        viewModelThirdPartyPhoto = viewModel.getThirdPartyPhoto();
                    }


                    if (viewModel != null) {
                        // read viewModel.findDrawable(viewModel.getThirdPartyPhoto())
                        viewModelFindDrawableViewModelGetThirdPartyPhoto = viewModel.findDrawable(viewModelThirdPartyPhoto);
                        // read viewModel.photoString(viewModel.getThirdPartyPhoto())
                        viewModelPhotoStringViewModelGetThirdPartyPhoto = viewModel.photoString(viewModelThirdPartyPhoto);
                        // read viewModel.startDrawable(viewModel.getThirdPartyPhoto())
                        viewModelStartDrawableViewModelGetThirdPartyPhoto = viewModel.startDrawable(viewModelThirdPartyPhoto);
                    }
            }
            // Covers bit 0x20, 0x4 or 0x2; for example, hasThirdPartyPhoto true gives mboundView6
            // GONE and signupThridPartyPhotoFindLayout VISIBLE, while false swaps the two.
            if ((dirtyFlags & 0x26L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasThirdPartyPhoto
                        viewModelHasThirdPartyPhotoAndroidDatabindingObservableObservableBoolean = viewModel.getHasThirdPartyPhoto();
                    }
                    // Re-registers slot 1 on every such pass, so observation follows whichever
                    // ObservableBoolean the current model returns, or stops when it is null.
                    updateRegistration(1, viewModelHasThirdPartyPhotoAndroidDatabindingObservableObservableBoolean);

                    if (viewModelHasThirdPartyPhotoAndroidDatabindingObservableObservableBoolean != null) {
                        // read viewModel.hasThirdPartyPhoto.get()
                        viewModelHasThirdPartyPhotoGet = viewModelHasThirdPartyPhotoAndroidDatabindingObservableObservableBoolean.get();
                    }
                if((dirtyFlags & 0x26L) != 0) {
                    if(viewModelHasThirdPartyPhotoGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.hasThirdPartyPhoto.get() ? View.GONE : View.VISIBLE
                    viewModelHasThirdPartyPhotoGetViewGONEViewVISIBLE = ((viewModelHasThirdPartyPhotoGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.hasThirdPartyPhoto.get() ? View.VISIBLE : View.GONE
                    viewModelHasThirdPartyPhotoGetViewVISIBLEViewGONE = ((viewModelHasThirdPartyPhotoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.mboundView6.setVisibility(viewModelHasThirdPartyPhotoGetViewGONEViewVISIBLE);
            this.signupThridPartyPhotoFindLayout.setVisibility(viewModelHasThirdPartyPhotoGetViewVISIBLEViewGONE);
        }
        // Bit 0x20 comes from invalidateAll and from no other setter here, so the same three
        // listener objects are attached again only after another invalidateAll; they read
        // mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.signupContinue.setOnClickListener(mCallback43);
            this.signupThridPartyPhoto.setOnClickListener(mCallback41);
            this.signupThridPartyPhotoFind.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Passes the listeners returned by the view model with a null InverseBindingListener,
            // so no two-way binding is set up for the checked state.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.signupMailingListGroup, viewModelMailingListSelectAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.signupThirdPartyGroup, viewModelThirdPartyPhotoSelectAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.signupThridPartyPhoto, viewModelStartDrawableViewModelGetThirdPartyPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupThridPartyPhoto, viewModelPhotoStringViewModelGetThirdPartyPhoto);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.signupThridPartyPhotoFind, viewModelFindDrawableViewModelGetThirdPartyPhoto);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Sends the error text to the project's setErrorMessage adapter on the
            // TextInputLayout.
            com.mirenix.driver.utils.BindingAdaptersKt.setErrorMessage(this.signupThridPartyPhotoLayout, viewModelThirdPartyPhotoError);
        }
        // Runs the included binding's pending work after this binding's own updates, on every
        // pass.
        executeBindingsOn(signupPips);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 (photo field) and 2 (find icon) both call onVehiclePhotoFindClick, and id 3
        // (continue button) calls validate; each case does nothing while no view model is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewModel.SignUpThirdPartyMailingListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onVehiclePhotoFindClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewModel.SignUpThirdPartyMailingListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onVehiclePhotoFindClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewModel.SignUpThirdPartyMailingListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.validate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
