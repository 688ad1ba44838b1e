/*
 * Copies DriverSummaryViewModel state into the driver summary views and forwards the two switches'
 * check changes to listeners the view model provides. Neither setViewModel nor onChangeViewModel
 * touches a view. They only set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits and re-reads only the getters whose own bit is set, or whose bit
 * 0 (view model replaced) or bit 13 (invalidate all) is set. So a single property change updates
 * only the views that depend on it, while either of those two bits refreshes every view. Every
 * read and write of mDirtyFlags is synchronized on this instance.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.R;

public class FragmentDriverSummaryBindingImpl extends FragmentDriverSummaryBinding {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no expressions to array slots 15 to 23, placed after slots
     * 0 to 14 used by the root and the bound views. mapBindings uses it to fill those slots by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_other_picups_info, 15);
        sViewsWithIds.put(R.id.label_today, 16);
        sViewsWithIds.put(R.id.layout_today_picups_info, 17);
        sViewsWithIds.put(R.id.total_picups_layout, 18);
        sViewsWithIds.put(R.id.divider1, 19);
        sViewsWithIds.put(R.id.linearLayout2, 20);
        sViewsWithIds.put(R.id.layout_online_info, 21);
        sViewsWithIds.put(R.id.guideline3, 22);
        sViewsWithIds.put(R.id.driver_photo_container, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills a 24-element array: slots 0 to 14 for the root and
     * bound views, and 15 to 23 from sViewsWithIds.
     */
    public FragmentDriverSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each array slot is cast to the type of the matching superclass parameter, in order. For
     * example, slot 13 becomes actingAsDescript and slot 19 becomes divider1. Moving a slot or a
     * parameter would hand a field the wrong view or fail the cast. The 1 means one observable
     * slot, the view model, registered at local field 0.
     */
    private FragmentDriverSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[7]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Clears the tags that let mapBindings place each bound view in the array. Views found
        // through sViewsWithIds, such as divider1, were located by id and are not cleared here.
        this.actingAsDescript.setTag(null);
        this.allPicupsEarned.setTag(null);
        this.dividerEarningsToday.setTag(null);
        this.driverMap.setTag(null);
        this.driverOnline.setTag(null);
        this.driverOnlineDescript.setTag(null);
        this.driverPhoto.setTag(null);
        // The root ConstraintLayout from slot 0 is kept only privately, since no public field
        // exposes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picupLogo.setTag(null);
        this.picupOrContract.setTag(null);
        this.totalDistance.setTag(null);
        this.totalEarned.setTag(null);
        this.totalEarnedAllTime.setTag(null);
        this.totalEarnerToday.setTag(null);
        this.totalPicups.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 13 alone. Every group in
        // executeBindings includes 0x2000, so the first pass writes every view even while the view
        // model is still null.
        invalidateAll();
    }

    /**
     * Assigning rather than OR-ing is enough because bit 13 alone selects every read and write
     * group in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning a scheduled executeBindings has not yet consumed
     * the bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted. Any other id returns false, so a caller setting
        // variables by id can tell the value was not applied.
        boolean variableSet = true;
        // 125 is the binding id of viewModel
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.DriverSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) stops observing the previous view model and observes the new one
     * in local slot 0, which is why its property callbacks reach onFieldChange with localFieldId
     * 0. Setting bit 0 then makes the next pass re-read every getter and rewrite every view.
     */
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.DriverSummaryViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object that its viewModel property changed. This is
        // separate from the view model's own notifications.
        notifyPropertyChanged(125);
        // Only schedules executeBindings, so several setter or property changes made before it
        // runs are merged into one pass.
        super.requestRebind();
    }

    /**
     * Only slot 0 exists. Returning true asks the library to schedule a rebind, and false ignores
     * the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.DriverSummaryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns each view-model property id into one dirty bit. fieldId 0 means the whole object
     * changed and sets bit 0, which refreshes everything. Unknown ids return false, so nothing is
     * rebound. For example, fieldId 101 sets 0x40, and in executeBindings only the 0x2041 masks
     * match it, so the totalDistance text is the only view updated.
     */
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.DriverSummaryViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step. A change that arrives while views are
        // being written sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEarningsAllTime = null;
        // Read once into a local, so the whole pass uses one view model. When it is null, every
        // value keeps its default: null text, false for booleans, 0 for the logo and null for the
        // listeners.
        com.mirenix.driver.ui.viewModel.DriverSummaryViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDriverOnlineViewVISIBLEViewINVISIBLE = 0;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelDriverOnlineChanged = null;
        boolean viewModelDriverActingAsPicupDriver = false;
        int viewModelOfflineLogo = 0;
        java.lang.String viewModelProfilePhotoUrl = null;
        int totalEarnedAllTimeAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowEarningsViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelTotalEarned = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelDriverActingAsChanged = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowActingAsViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTotalDistance = null;
        java.lang.String viewModelOnlineMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDriverOnline = false;
        java.lang.String viewModelTotalPicups = null;
        java.lang.String viewModelActingAsMessage = null;
        int dividerEarningsVisibility = 0;

        // 0x3fff covers bits 0 to 13. When none of them is set, every local keeps its default, and
        // the write blocks below, which test the same masks, write nothing.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // One read of showEarnings produces two visibilities. totalEarnedAllTime becomes
            // INVISIBLE when it is false, so it keeps its layout space. The divider and the today
            // block become GONE and collapse.
            if((dirtyFlags & 0x2003L) != 0) {

                // read viewModel != null ? viewModel.showEarnings : false
                boolean viewModelShowEarnings = false;
                if (viewModel != null) {
                    viewModelShowEarnings = viewModel.getShowEarnings();
                }
            if((dirtyFlags & 0x2003L) != 0) {
                if(viewModelShowEarnings) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }

                // read viewModel.showEarnings ? View.VISIBLE : View.INVISIBLE
                totalEarnedAllTimeAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowEarningsViewVISIBLEViewINVISIBLE = ((viewModelShowEarnings) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.showEarnings ? View.VISIBLE : View.GONE
                dividerEarningsVisibility = ((viewModelShowEarnings) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each getter from here on is re-read only when its own bit, bit 0 or bit 13 is set.
            // For example, 0x2201 re-reads driverActingAsPicupDriver for bit 9 (0x200), which
            // fieldId 22 sets.
            if((dirtyFlags & 0x2201L) != 0) {
                // read viewModel.driverActingAsPicupDriver
                viewModelDriverActingAsPicupDriver = ((viewModel != null) ? viewModel.getDriverActingAsPicupDriver() : false);
            }
            if((dirtyFlags & 0x2101L) != 0) {
                // read viewModel.onlineMessage
                viewModelOnlineMessage = ((viewModel != null) ? viewModel.getOnlineMessage() : null);
            }
            if((dirtyFlags & 0x3001L) != 0) {
                // read viewModel.profilePhotoUrl
                viewModelProfilePhotoUrl = ((viewModel != null) ? viewModel.getProfilePhotoUrl() : null);
            }
            if((dirtyFlags & 0x2081L) != 0) {
                // read viewModel.totalEarned
                viewModelTotalEarned = ((viewModel != null) ? viewModel.getTotalEarned() : null);
            }

        // showActingAs hides both the acting-as description and the second switch with GONE, so
        // they free their space when false.
        if((dirtyFlags & 0x2401L) != 0) {

                // read viewModel != null ? viewModel.showActingAs : false
                boolean viewModelShowActingAs = ((viewModel != null) ? viewModel.getShowActingAs() : false);
            if((dirtyFlags & 0x2401L) != 0) {
                if(viewModelShowActingAs) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read viewModel.showActingAs ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowActingAsViewVISIBLEViewGONE = (((viewModelShowActingAs) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // A single read of driverOnline feeds two outputs: the online switch's checked state and
        // the map's visibility. The map uses INVISIBLE, so the layout around it does not move when
        // the driver goes offline.
        if((dirtyFlags & 0x2011L) != 0) {

                // read viewModel != null ? viewModel.driverOnline : false
                boolean viewModelDriverOnline = ((viewModel != null) ? viewModel.getDriverOnline() : false);
            if((dirtyFlags & 0x2011L) != 0) {
                if(viewModelDriverOnline) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                androidxDatabindingViewDataBindingSafeUnboxViewModelDriverOnline = viewModelDriverOnline;
            // read viewModel.driverOnline ? View.VISIBLE : View.INVISIBLE
            androidxDatabindingViewDataBindingSafeUnboxViewModelDriverOnlineViewVISIBLEViewINVISIBLE = ((viewModelDriverOnline) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
            if((dirtyFlags & 0x2041L) != 0) {
                // read viewModel.totalDistance
                viewModelTotalDistance = ((viewModel != null) ? viewModel.getTotalDistance() : null);
            }

        // The two listeners are read only under bit 0 or bit 13. A view model that starts
        // returning different listener objects reaches the switches only after it is set again,
        // notifies fieldId 0, or invalidateAll runs.
        if((dirtyFlags & 0x2001L) != 0) {

                // read viewModel != null ? viewModel.driverActingAsChanged : null
                android.widget.CompoundButton.OnCheckedChangeListener viewModelDriverActingAsChangedCompoundButtonOnCheckedChangeListener = null;
                // read viewModel != null ? viewModel.driverOnlineChanged : null
                android.widget.CompoundButton.OnCheckedChangeListener viewModelDriverOnlineChangedCompoundButtonOnCheckedChangeListener = null;

                if (viewModel != null) {
                    // read viewModel.driverActingAsChanged
                    viewModelDriverActingAsChangedCompoundButtonOnCheckedChangeListener = viewModel.getDriverActingAsChanged();
                    // read viewModel.driverOnlineChanged
                    viewModelDriverOnlineChangedCompoundButtonOnCheckedChangeListener = viewModel.getDriverOnlineChanged();
                }

                viewModelDriverActingAsChanged = viewModelDriverActingAsChangedCompoundButtonOnCheckedChangeListener;
                viewModelDriverOnlineChanged = viewModelDriverOnlineChangedCompoundButtonOnCheckedChangeListener;
        }
            if((dirtyFlags & 0x2021L) != 0) {
                // read viewModel.totalPicups
                viewModelTotalPicups = ((viewModel != null) ? viewModel.getTotalPicups() : null);
            }
            if((dirtyFlags & 0x2801L) != 0) {
                // read viewModel.actingAsMessage
                viewModelActingAsMessage = ((viewModel != null) ? viewModel.getActingAsMessage() : null);
            }
            // earningsAllTime is written into the allPicupsEarned text view further down, under
            // the same 0x2005 mask.
            if((dirtyFlags & 0x2005L) != 0) {
                // read viewModel.earningsAllTime
                viewModelEarningsAllTime = ((viewModel != null) ? viewModel.getEarningsAllTime() : null);
            }
            // 0 is the logo value passed to setFlavorLogo when there is no view model.
            if((dirtyFlags & 0x2009L) != 0) {
                // read viewModel.offlineLogo
                viewModelOfflineLogo = ((viewModel != null) ? viewModel.getOfflineLogo() : 0);
            }
        }
        // Writes begin here. Each block tests the same mask that produced its value above, so a
        // view is written only when the value it shows was recomputed in this pass.
        if ((dirtyFlags & 0x2801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actingAsDescript, viewModelActingAsMessage);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            this.actingAsDescript.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowActingAsViewVISIBLEViewGONE);
            this.picupOrContract.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowActingAsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allPicupsEarned, viewModelEarningsAllTime);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            this.dividerEarningsToday.setVisibility(dividerEarningsVisibility);
            this.totalEarnedAllTime.setVisibility(totalEarnedAllTimeAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowEarningsViewVISIBLEViewINVISIBLE);
            this.totalEarnerToday.setVisibility(dividerEarningsVisibility);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            this.driverMap.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDriverOnlineViewVISIBLEViewINVISIBLE);
            // The library adapter skips setChecked when the switch already shows that state, so
            // rebinding an unchanged value does not call the check listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.driverOnline, androidxDatabindingViewDataBindingSafeUnboxViewModelDriverOnline);
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            // The null InverseBindingListener means there is no two-way binding. A user toggle
            // reaches the view model only through the listener from getDriverOnlineChanged or
            // getDriverActingAsChanged, and the checked state is pushed back only when bit 0x10 or
            // 0x200 is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.driverOnline, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelDriverOnlineChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.picupOrContract, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelDriverActingAsChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverOnlineDescript, viewModelOnlineMessage);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Project adapter that loads the photo from the URL into the image view. The URL is
            // null when there is no view model.
            com.mirenix.driver.utils.BindingAdaptersKt.setImage(this.driverPhoto, viewModelProfilePhotoUrl);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            // Project adapter that receives the int from getOfflineLogo, or 0 when there is no
            // view model.
            com.mirenix.driver.utils.BindingAdaptersKt.setFlavorLogo(this.picupLogo, viewModelOfflineLogo);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.picupOrContract, viewModelDriverActingAsPicupDriver);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDistance, viewModelTotalDistance);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalEarned, viewModelTotalEarned);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPicups, viewModelTotalPicups);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showEarnings
        flag 2 (0x4L): viewModel.earningsAllTime
        flag 3 (0x8L): viewModel.offlineLogo
        flag 4 (0x10L): viewModel.driverOnline
        flag 5 (0x20L): viewModel.totalPicups
        flag 6 (0x40L): viewModel.totalDistance
        flag 7 (0x80L): viewModel.totalEarned
        flag 8 (0x100L): viewModel.onlineMessage
        flag 9 (0x200L): viewModel.driverActingAsPicupDriver
        flag 10 (0x400L): viewModel.showActingAs
        flag 11 (0x800L): viewModel.actingAsMessage
        flag 12 (0x1000L): viewModel.profilePhotoUrl
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): viewModel.driverOnline ? View.VISIBLE : View.INVISIBLE
        flag 15 (0x8000L): viewModel.driverOnline ? View.VISIBLE : View.INVISIBLE
        flag 16 (0x10000L): viewModel.showEarnings visibility
        flag 17 (0x20000L): viewModel.showEarnings visibility
        flag 18 (0x40000L): viewModel.showActingAs ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.showActingAs ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.showEarnings visibility
        flag 21 (0x200000L): viewModel.showEarnings visibility
    flag mapping end*/
}
