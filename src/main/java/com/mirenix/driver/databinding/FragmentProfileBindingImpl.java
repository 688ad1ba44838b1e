/*
 * Binds the driver profile screen to a ProfileViewModel. It looks up 25 views once, observes the
 * view model, and on each rebind writes the name, contact, email, bank and earnings texts, the
 * earnings section's visibility, the profile photo and the tints of four vehicle icons.
 * onChangeViewModel records property changes as bits in mDirtyFlags. executeBindings then takes
 * and clears those bits and touches only the views whose mask matches. Clicks on the vehicle icons
 * return through _internalCallbackOnClick, which asks the current view model to show the update
 * dialog for the matching vehicle kind.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.R;

/**
 * Implementing the click Listener interface lets the four callback objects built in the
 * constructor route every icon click back to _internalCallbackOnClick with their source id.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to resolve here.
        sIncludes = null;
        // Views located by their layout id go into slots 16 to 24 of the bindings array. Slots 0
        // to 15 hold the views the expressions write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.driver_photo_container, 16);
        sViewsWithIds.put(R.id.driver_info_container, 17);
        sViewsWithIds.put(R.id.driver_name_container, 18);
        sViewsWithIds.put(R.id.driver_contact_container, 19);
        sViewsWithIds.put(R.id.imageView, 20);
        sViewsWithIds.put(R.id.driver_email_container, 21);
        sViewsWithIds.put(R.id.imageView2, 22);
        sViewsWithIds.put(R.id.guideline4, 23);
        sViewsWithIds.put(R.id.textView, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Each callback field wraps this object with a fixed source id. The fields are final and set
     * once in the constructor, so listeners never need rebinding after the first pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, one more than the highest slot used (24,
        // textView).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only one observable, the view model in slot 0, is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing each bound view's tag after lookup leaves the tag unset for the rest of the
        // app.
        this.carIcon.setTag(null);
        this.driverBankContainer.setTag(null);
        this.driverBankDetailsTxt.setTag(null);
        this.driverContactTxt.setTag(null);
        this.driverEmailTxt.setTag(null);
        this.driverNameTxt.setTag(null);
        this.driverPhoto.setTag(null);
        this.inAllTime.setTag(null);
        this.labelTotalEarned.setTag(null);
        this.largeTruckIcon.setTag(null);
        this.layoutTotalEarnedProfile.setTag(null);
        // The root ConstraintLayout is not handed to the super constructor, so it is cast from
        // slot 0 and kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.motorcycleIcon.setTag(null);
        this.smallTruckIcon.setTag(null);
        this.thisMonth.setTag(null);
        this.thisWeek.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.mirenix.driver.generated.callback.OnClickListener(this, 4);
        // Source ids are what _internalCallbackOnClick switches on. Id 1 (mCallback30) goes to
        // motorcycleIcon, 2 to carIcon, 3 to smallTruckIcon and 4 to largeTruckIcon, as wired in
        // executeBindings.
        mCallback30 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.mirenix.driver.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind so views show view model data and get their click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only flag 14. Every mask tested in
                // executeBindings contains 0x4000, so the next pass rereads every property and
                // reattaches the listeners.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x4000 from invalidateAll, counts as pending work.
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
            setViewModel((com.mirenix.driver.ui.viewModel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.ProfileViewModel ViewModel) {
        // Registering in slot 0 makes property notifications from this view model arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is part of every property mask, so a new view model makes the next pass
            // reread all of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object. Returning true tells the base class a rebind is
        // needed, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.ProfileViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as a new view model and refreshes everything. Each other id
        // sets one bit from the flag mapping. For example, field id 127 sets 0x4, and only mask
        // 0x4005 includes it, so only driverNameTxt is rewritten. Unknown ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSmallVanColor = 0;
        java.lang.String viewModelDriverPhone = null;
        int viewModelMotorcycleColor = 0;
        java.lang.String viewModelProfilePhotoUrl = null;
        java.lang.String viewModelEarningsThisWeek = null;
        java.lang.String viewModelDriverName = null;
        int viewModelLargeVanColor = 0;
        java.lang.String viewModelDriverEmail = null;
        java.lang.String viewModelEarningsAllTime = null;
        int viewModelCarColor = 0;
        java.lang.String viewModelDriverAccount = null;
        java.lang.String viewModelEarningsThisMonth = null;
        // Reading mViewModel once keeps the whole pass on a single instance even if setViewModel
        // runs meanwhile.
        com.mirenix.driver.ui.viewModel.ProfileViewModel viewModel = mViewModel;
        boolean viewModelShowEarnings = false;
        int viewModelShowEarningsViewVISIBLEViewGONE = 0;

        // 0x7fff covers flags 0 to 14, the full invalidate bit plus every view model bit, so no
        // property is read when none of them is set.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each mask is the full invalidate bit plus the view model bit plus one property bit.
            // For example, 0x5001 = 0x4000 | 0x1000 (smallVanColor) | 0x1.
            if ((dirtyFlags & 0x5001L) != 0) {
                    // With no view model, the colour stays 0 and the text values below stay null,
                    // and those defaults are still pushed to the views.
                    if (viewModel != null) {
                        // read viewModel.smallVanColor
                        viewModelSmallVanColor = viewModel.getSmallVanColor();
                    }
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.driverPhone
                        viewModelDriverPhone = viewModel.getDriverPhone();
                    }
            }
            // A null view model leaves showEarnings false, which maps to View.GONE.
            if ((dirtyFlags & 0x4021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEarnings
                        viewModelShowEarnings = viewModel.getShowEarnings();
                    }
                if((dirtyFlags & 0x4021L) != 0) {
                    if(viewModelShowEarnings) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.showEarnings ? View.VISIBLE : View.GONE
                    viewModelShowEarningsViewVISIBLEViewGONE = ((viewModelShowEarnings) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The earnings texts are fetched whenever their own bit, the view model bit or the
            // full invalidate bit is set, whatever showEarnings is.
            if ((dirtyFlags & 0x4101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.earningsThisMonth
                        viewModelEarningsThisMonth = viewModel.getEarningsThisMonth();
                    }
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.motorcycleColor
                        viewModelMotorcycleColor = viewModel.getMotorcycleColor();
                    }
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.largeVanColor
                        viewModelLargeVanColor = viewModel.getLargeVanColor();
                    }
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.earningsThisWeek
                        viewModelEarningsThisWeek = viewModel.getEarningsThisWeek();
                    }
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.driverName
                        viewModelDriverName = viewModel.getDriverName();
                    }
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.driverEmail
                        viewModelDriverEmail = viewModel.getDriverEmail();
                    }
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.earningsAllTime
                        viewModelEarningsAllTime = viewModel.getEarningsAllTime();
                    }
            }
            if ((dirtyFlags & 0x4003L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.profilePhotoUrl
                        viewModelProfilePhotoUrl = viewModel.getProfilePhotoUrl();
                    }
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.driverAccount
                        viewModelDriverAccount = viewModel.getDriverAccount();
                    }
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.carColor
                        viewModelCarColor = viewModel.getCarColor();
                    }
            }
        }
        // Only a full invalidate attaches the listeners, since the callback objects never change.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.carIcon.setOnClickListener(mCallback31);
            this.largeTruckIcon.setOnClickListener(mCallback33);
            this.motorcycleIcon.setOnClickListener(mCallback30);
            this.smallTruckIcon.setOnClickListener(mCallback32);
        }
        // Setting colour-tint and image values goes through the app's own setColourFilter and
        // setImage adapters. Text goes through the library's TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x4801L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setColourFilter(this.carIcon, viewModelCarColor);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            // One computed value drives all three earnings views, so they are always shown or
            // hidden together.
            this.driverBankContainer.setVisibility(viewModelShowEarningsViewVISIBLEViewGONE);
            this.labelTotalEarned.setVisibility(viewModelShowEarningsViewVISIBLEViewGONE);
            this.layoutTotalEarnedProfile.setVisibility(viewModelShowEarningsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverBankDetailsTxt, viewModelDriverAccount);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverContactTxt, viewModelDriverPhone);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverEmailTxt, viewModelDriverEmail);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverNameTxt, viewModelDriverName);
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            // setImage receives null when there is no view model or no photo URL.
            com.mirenix.driver.utils.BindingAdaptersKt.setImage(this.driverPhoto, viewModelProfilePhotoUrl);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inAllTime, viewModelEarningsAllTime);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setColourFilter(this.largeTruckIcon, viewModelLargeVanColor);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setColourFilter(this.motorcycleIcon, viewModelMotorcycleColor);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setColourFilter(this.smallTruckIcon, viewModelSmallVanColor);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thisMonth, viewModelEarningsThisMonth);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thisWeek, viewModelEarningsThisWeek);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown source id matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewModel.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The local copy is null-checked, so a click while no view model is set is
                // silently dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Each icon passes its own fixed vehicle key: motorcycle here, then car, small
                    // van and large van for ids 2 to 4.
                    viewModel.showUpdateVehicleDialog("vehicle-motorcycle");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewModel.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showUpdateVehicleDialog("vehicle-car");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewModel.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showUpdateVehicleDialog("vehicle-small-van");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewModel.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showUpdateVehicleDialog("vehicle-large-van");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.profilePhotoUrl
        flag 2 (0x4L): viewModel.driverName
        flag 3 (0x8L): viewModel.driverPhone
        flag 4 (0x10L): viewModel.driverEmail
        flag 5 (0x20L): viewModel.showEarnings
        flag 6 (0x40L): viewModel.driverAccount
        flag 7 (0x80L): viewModel.earningsThisWeek
        flag 8 (0x100L): viewModel.earningsThisMonth
        flag 9 (0x200L): viewModel.earningsAllTime
        flag 10 (0x400L): viewModel.motorcycleColor
        flag 11 (0x800L): viewModel.carColor
        flag 12 (0x1000L): viewModel.smallVanColor
        flag 13 (0x2000L): viewModel.largeVanColor
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewModel.showEarnings is false
        flag 16 (0x10000L): viewModel.showEarnings is true
    flag mapping end*/
}
