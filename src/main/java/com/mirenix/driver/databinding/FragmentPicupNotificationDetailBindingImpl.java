/*
 * Pushes PicupNotificationDetailViewModel state into the views of the detail layout and sends the
 * two button clicks back to the model. The model is watched as local field 0. Each property change
 * that reaches onFieldChange sets one bit in mDirtyFlags, and setViewModel and invalidateAll set
 * bits as well. requestRebind then leads to executeBindings, which copies and clears the flags
 * under the lock, calls only the getters whose bits are set and updates only the views that depend
 * on them. Bit 0x10000 stands for a full rebind and is the only path that attaches the click
 * listeners. Clicks come back through _internalCallbackOnClick with source id 1 or 2, which call
 * acknowledgeOffer(false) or acknowledgeOffer(true).
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.R;

/**
 * Implements the callback Listener so that both OnClickListener objects can forward their source
 * id and clicked view to _internalCallbackOnClick.
 */
public class FragmentPicupNotificationDetailBindingImpl extends FragmentPicupNotificationDetailBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout declares no included sub-layouts that would need their own
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the array slots for views that are looked up by id only; mapBindings places them at
     * slots 20 to 31, and the views at slots 0 to 19 are the ones whose tags the constructor later
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notification_main_layout, 20);
        sViewsWithIds.put(R.id.timeLayout, 21);
        sViewsWithIds.put(R.id.linearLayout5, 22);
        sViewsWithIds.put(R.id.notification_timer_icon, 23);
        sViewsWithIds.put(R.id.notification_expire_label, 24);
        sViewsWithIds.put(R.id.linearLayout6, 25);
        sViewsWithIds.put(R.id.linearLayout7, 26);
        sViewsWithIds.put(R.id.textView3, 27);
        sViewsWithIds.put(R.id.textView2, 28);
        sViewsWithIds.put(R.id.textView4, 29);
        sViewsWithIds.put(R.id.notifications_tab_layout, 30);
        sViewsWithIds.put(R.id.notification_viewpager, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Source id 1; attached to tripDecline, and its click runs acknowledgeOffer(false).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    /**
     * Source id 2; attached to tripAccept, and its click runs acknowledgeOffer(true).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    /**
     * mapBindings walks the root view's hierarchy and returns a 32-entry array whose indices 0 to
     * 31 match the slot numbers used below.
     */
    public FragmentPicupNotificationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its field type in the order the superclass constructor expects, for
     * example slot 18 goes to tripAccept, slot 17 to tripDecline and slot 0 to the root; the count
     * 1 reserves the one observer slot used by the view model.
     */
    private FragmentPicupNotificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (com.mirenix.driver.ui.view.NonSwipeableViewPager) bindings[31]
            , (com.google.android.material.tabs.TabLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            );
        // The tags that marked these views in the layout are cleared once the views are in the
        // array, so the views carry no leftover binding tags.
        this.divider.setTag(null);
        this.firstWaypointDistanceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notificationEarningsText.setTag(null);
        this.notificationExpireIcon.setTag(null);
        this.notificationExpiredLayout.setTag(null);
        this.notificationExpiredText.setTag(null);
        this.notificationMinuteText.setTag(null);
        this.notificationNumParcelsText.setTag(null);
        this.notificationParcelAndDistanceLayout.setTag(null);
        this.notificationRateLayout.setTag(null);
        this.notificationRateVehicleImage.setTag(null);
        this.notificationSecondsText.setTag(null);
        this.notificationTimeAndEarningLayout.setTag(null);
        this.notificationTotalDistanceText.setTag(null);
        this.offerResponseLayout.setTag(null);
        this.rateEstimateLayout.setTag(null);
        this.responseToOffer.setTag(null);
        this.tripAccept.setTag(null);
        this.tripDecline.setTag(null);
        // Records this binding on the root view, so that a later bind on the same view can find
        // the existing binding.
        setRootTag(root);
        // listeners
        mCallback77 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        mCallback78 = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; until then mDirtyFlags still holds its all-ones start
        // value.
        invalidateAll();
    }

    /**
     * Overwrites, and does not OR, the flags with 0x10000; every mask that executeBindings tests
     * contains that bit, so the next pass rereads every property and also reattaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the full-rebind bit left by
     * the constructor.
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
     * Lets generic code set variables by id: 125 is the only id accepted here, and any other id
     * returns false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (125 == variableId) {
            // The cast throws ClassCastException if the object is not a
            // PicupNotificationDetailViewModel, so callers must match the id to the type.
            setViewModel((com.mirenix.driver.ui.viewModel.PicupNotificationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.PicupNotificationDetailViewModel ViewModel) {
        // Moves observer slot 0 onto the new model, so its property changes reach onFieldChange
        // and the old model's changes no longer do; passing null just drops the registration.
        updateRegistration(0, ViewModel);
        // Stored before the flag is set and the rebind is requested, so executeBindings reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every property mask, so a new model refreshes every text, image
            // and visibility, but not the listeners, which only bit 0x10000 touches.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding's own viewModel property under id 125.
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only field this binding watches; returning true makes the base class
     * schedule a rebind, and returning false for unknown ids skips it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.PicupNotificationDetailViewModel) object, fieldId);
        }
        return false;
    }
    // Each observed property id of the view model marks its own dirty bit
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.PicupNotificationDetailViewModel ViewModel, int fieldId) {
        // Property id 0 signals a change to the whole object, so it sets the same bit as replacing
        // the model and refreshes every bound view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 152) {
            // For example, a change with id 152 sets only 0x2, the expired bit, so executeBindings
            // rereads only getExpired and touches only the three layouts that depend on it.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // A property id this layout does not bind is ignored, and no rebind is scheduled.
        return false;
    }

    /**
     * Runs the pending updates; each view is written only when the bit of a property it depends
     * on, the model bit 0x1 or the full-rebind bit 0x10000 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalParcels = null;
        java.lang.String viewModelExpiredText = null;
        java.lang.String viewModelMinuteText = null;
        // The model is read once into a local; if it is null, every getter is skipped and the
        // defaults are written: null text, image resource 0 and the false branch of every
        // visibility.
        com.mirenix.driver.ui.viewModel.PicupNotificationDetailViewModel viewModel = mViewModel;
        boolean viewModelExpired = false;
        java.lang.String viewModelEarnings = null;
        int viewModelExpiredIcon = 0;
        int viewModelShowResponseButtonsViewVISIBLEViewGONE = 0;
        int viewModelShowResponseButtonsViewGONEViewVISIBLE = 0;
        int viewModelShowRateLayoutViewVISIBLEViewGONE = 0;
        int viewModelExpiredViewGONEViewVISIBLE = 0;
        int viewModelExpiredViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSecondText = null;
        int viewModelVehicleImage = 0;
        boolean viewModelShowRateLayout = false;
        boolean viewModelShowEarnings = false;
        boolean viewModelShowResponseLayout = false;
        boolean viewModelShowResponseButtons = false;
        java.lang.String viewModelDistanceToFirstWaypoint = null;
        java.lang.String viewModelTotalDistance = null;
        int viewModelShowEarningsViewVISIBLEViewGONE = 0;
        java.lang.String viewModelResponseText = null;
        int viewModelShowResponseLayoutViewVISIBLEViewGONE = 0;

        // 0x1ffff covers bits 0 to 16, which are all the property bits plus the full-rebind bit.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Mask 0x10003 is full rebind, model or expired; with a null model, expired stays
            // false, so the expired layout is GONE and the parcel and time layouts are VISIBLE.
            if (((dirtyFlags & 0x10003L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.expired
                    viewModelExpired = viewModel.getExpired();
                }
                if((dirtyFlags & 0x10003L) != 0) {
                    // Expired produces two opposite visibility values, so the expired layout is
                    // never shown together with the parcel-and-distance and time-and-earning
                    // layouts.
                    if(viewModelExpired) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }


                // read viewModel.expired ? View.GONE : View.VISIBLE
                viewModelExpiredViewGONEViewVISIBLE = ((viewModelExpired) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.expired ? View.VISIBLE : View.GONE
                viewModelExpiredViewVISIBLEViewGONE = ((viewModelExpired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each of the following masks pairs 0x10001 with one property bit, for example 0x10401
            // adds 0x400 for totalParcels, so the getter runs only when that property, the model
            // or everything changed.
            if (((dirtyFlags & 0x10401L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.totalParcels
                    viewModelTotalParcels = viewModel.getTotalParcels();
                }
            }
            if (((dirtyFlags & 0x10005L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.expiredIcon
                    viewModelExpiredIcon = viewModel.getExpiredIcon();
                }
            }
            if (((dirtyFlags & 0x10009L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.expiredText
                    viewModelExpiredText = viewModel.getExpiredText();
                }
            }
            if (((dirtyFlags & 0x10011L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.minuteText
                    viewModelMinuteText = viewModel.getMinuteText();
                }
            }
            if (((dirtyFlags & 0x10021L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.secondText
                    viewModelSecondText = viewModel.getSecondText();
                }
            }
            // A single showEarnings value drives both the divider and rateEstimateLayout, so the
            // two always share one visibility.
            if (((dirtyFlags & 0x10041L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.showEarnings
                    viewModelShowEarnings = viewModel.getShowEarnings();
                }
                if((dirtyFlags & 0x10041L) != 0) {
                    if(viewModelShowEarnings) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                // read viewModel.showEarnings ? View.VISIBLE : View.GONE
                viewModelShowEarningsViewVISIBLEViewGONE = ((viewModelShowEarnings) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x10081L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.showRateLayout
                    viewModelShowRateLayout = viewModel.getShowRateLayout();
                }
                if((dirtyFlags & 0x10081L) != 0) {
                    if(viewModelShowRateLayout) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                // read viewModel.showRateLayout ? View.VISIBLE : View.GONE
                viewModelShowRateLayoutViewVISIBLEViewGONE = ((viewModelShowRateLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x10101L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.vehicleImage
                    viewModelVehicleImage = viewModel.getVehicleImage();
                }
            }
            if (((dirtyFlags & 0x10201L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.earnings
                    viewModelEarnings = viewModel.getEarnings();
                }
            }
            if (((dirtyFlags & 0x10801L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.distanceToFirstWaypoint
                    viewModelDistanceToFirstWaypoint = viewModel.getDistanceToFirstWaypoint();
                }
            }
            if (((dirtyFlags & 0x11001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.totalDistance
                    viewModelTotalDistance = viewModel.getTotalDistance();
                }
            }
            // showResponseLayout controls only offerResponseLayout; the buttons and message inside
            // it are governed separately by showResponseButtons.
            if (((dirtyFlags & 0x12001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.showResponseLayout
                    viewModelShowResponseLayout = viewModel.getShowResponseLayout();
                }
                if((dirtyFlags & 0x12001L) != 0) {
                    if(viewModelShowResponseLayout) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.showResponseLayout ? View.VISIBLE : View.GONE
                viewModelShowResponseLayoutViewVISIBLEViewGONE = ((viewModelShowResponseLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // When showResponseButtons is true, accept and decline are VISIBLE and responseToOffer
            // is GONE; when it is false the reverse holds, so the message text and the buttons
            // never show at the same time.
            if (((dirtyFlags & 0x14001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.showResponseButtons
                    viewModelShowResponseButtons = viewModel.getShowResponseButtons();
                }
                if((dirtyFlags & 0x14001L) != 0) {
                    if(viewModelShowResponseButtons) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read viewModel.showResponseButtons ? View.VISIBLE : View.GONE
                viewModelShowResponseButtonsViewVISIBLEViewGONE = ((viewModelShowResponseButtons) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.showResponseButtons ? View.GONE : View.VISIBLE
                viewModelShowResponseButtonsViewGONEViewVISIBLE = ((viewModelShowResponseButtons) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x18001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.responseText
                    viewModelResponseText = viewModel.getResponseText();
                }
            }
        }
        // The write phase repeats the read-phase masks; for example, a change with id 82 sets
        // 0x20, which matches only 0x10021, so only notificationSecondsText is rewritten.
        if ((dirtyFlags & 0x10041L) != 0) {

            this.divider.setVisibility(viewModelShowEarningsViewVISIBLEViewGONE);
            this.rateEstimateLayout.setVisibility(viewModelShowEarningsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstWaypointDistanceText, viewModelDistanceToFirstWaypoint);
        }
        if ((dirtyFlags & 0x10201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationEarningsText, viewModelEarnings);
        }
        if ((dirtyFlags & 0x10005L) != 0) {

            // The icon is passed as an int resource value, which stays 0 when there is no model.
            com.mirenix.driver.utils.BindingAdaptersKt.setImage(this.notificationExpireIcon, viewModelExpiredIcon);
        }
        // One expired value sets three visibilities at once, which keeps the expired message and
        // the offer details mutually exclusive.
        if ((dirtyFlags & 0x10003L) != 0) {

            this.notificationExpiredLayout.setVisibility(viewModelExpiredViewVISIBLEViewGONE);
            this.notificationParcelAndDistanceLayout.setVisibility(viewModelExpiredViewGONEViewVISIBLE);
            this.notificationTimeAndEarningLayout.setVisibility(viewModelExpiredViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationExpiredText, viewModelExpiredText);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationMinuteText, viewModelMinuteText);
        }
        if ((dirtyFlags & 0x10401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationNumParcelsText, viewModelTotalParcels);
        }
        if ((dirtyFlags & 0x10081L) != 0) {

            this.notificationRateLayout.setVisibility(viewModelShowRateLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setImage(this.notificationRateVehicleImage, viewModelVehicleImage);
        }
        if ((dirtyFlags & 0x10021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationSecondsText, viewModelSecondText);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationTotalDistanceText, viewModelTotalDistance);
        }
        if ((dirtyFlags & 0x12001L) != 0) {

            this.offerResponseLayout.setVisibility(viewModelShowResponseLayoutViewVISIBLEViewGONE);
        }
        // responseToOffer takes its text from responseText here and its visibility from
        // showResponseButtons below, so each property can change without rewriting the other.
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.responseToOffer, viewModelResponseText);
        }
        // Both buttons share one visibility value, and responseToOffer gets the opposite value.
        if ((dirtyFlags & 0x14001L) != 0) {

            this.responseToOffer.setVisibility(viewModelShowResponseButtonsViewGONEViewVISIBLE);
            this.tripAccept.setVisibility(viewModelShowResponseButtonsViewVISIBLEViewGONE);
            this.tripDecline.setVisibility(viewModelShowResponseButtonsViewVISIBLEViewGONE);
        }
        // The listeners never change, so they are attached only on a full rebind; replacing the
        // model does not reattach them.
        if ((dirtyFlags & 0x10000L) != 0) {

            // The crossing is deliberate: accept uses source id 2 and decline uses source id 1,
            // which matches the switch in _internalCallbackOnClick.
            this.tripAccept.setOnClickListener(mCallback78);
            this.tripDecline.setOnClickListener(mCallback77);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.mirenix.driver.ui.viewModel.PicupNotificationDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at click time, so clicks go to whichever model is current; with no
        // model the click is dropped, and any source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 1 comes from tripDecline, so the offer is acknowledged with false.
                    viewModel.acknowledgeOffer(false);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2 comes from tripAccept, so the offer is acknowledged with true.
                    viewModel.acknowledgeOffer(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.expired
        flag 2 (0x4L): viewModel.expiredIcon
        flag 3 (0x8L): viewModel.expiredText
        flag 4 (0x10L): viewModel.minuteText
        flag 5 (0x20L): viewModel.secondText
        flag 6 (0x40L): viewModel.showEarnings
        flag 7 (0x80L): viewModel.showRateLayout
        flag 8 (0x100L): viewModel.vehicleImage
        flag 9 (0x200L): viewModel.earnings
        flag 10 (0x400L): viewModel.totalParcels
        flag 11 (0x800L): viewModel.distanceToFirstWaypoint
        flag 12 (0x1000L): viewModel.totalDistance
        flag 13 (0x2000L): viewModel.showResponseLayout
        flag 14 (0x4000L): viewModel.showResponseButtons
        flag 15 (0x8000L): viewModel.responseText
        flag 16 (0x10000L): full rebind
    flag mapping end*/
}
