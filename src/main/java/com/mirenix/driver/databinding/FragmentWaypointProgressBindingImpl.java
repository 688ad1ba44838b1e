/*
 * Concrete binding that keeps the waypoint progress views in step with a
 * WaypointProgressViewModel. Each observable property change reaches onFieldChange and sets one
 * bit in mDirtyFlags. executeBindings later takes and clears those bits, calls only the getters
 * whose bits are set, and writes the values to the views. Replacing the view model sets bit 0x1
 * and invalidateAll sets 0x20000; every mask includes both bits, so either one refreshes every
 * view. Bit 0x20000 alone also attaches the four click listeners, whose clicks come back through
 * _internalCallbackOnClick to view model methods. All flag reads and writes happen under
 * synchronized(this).
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;

/**
 * Implements the callback Listener so each OnClickListener it creates can hand clicks back here
 * with a numeric source id.
 */
public class FragmentWaypointProgressBindingImpl extends FragmentWaypointProgressBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, mapped to their slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, map_progress_view lands in bindings[10], which the private constructor
        // casts to MapView for mapProgressView.
        sViewsWithIds.put(R.id.map_progress_view, 10);
        sViewsWithIds.put(R.id.bottomsheet, 11);
        sViewsWithIds.put(R.id.num_contacts_label, 12);
        sViewsWithIds.put(R.id.bottomsheet_container, 13);
        sViewsWithIds.put(R.id.finalized_bottom_sheet, 14);
        sViewsWithIds.put(R.id.summary_btn_container_rule, 15);
        sViewsWithIds.put(R.id.summary_btn_container, 16);
    }

    /**
     * mapBindings fills an array of 17 slots, indices 0 to 16, covering the tagged views 0-9 and
     * the id-mapped views 10-16.
     */
    public FragmentWaypointProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching superclass parameter, so slot order and
     * argument order must agree; the 1 means one observed field, the view model.
     */
    private FragmentWaypointProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.google.android.gms.maps.MapView) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // The views at slots 0-9 are the ones located by tag rather than id; their tags are
        // cleared once the views are captured.
        this.addressTextview.setTag(null);
        this.adminAction.setTag(null);
        this.btnCannotCompleteWaypoint.setTag(null);
        this.btnProceed.setTag(null);
        this.navigationFab.setTag(null);
        this.numContacts.setTag(null);
        this.numParcels.setTag(null);
        this.parcelsLabel.setTag(null);
        this.peekContainer.setTag(null);
        this.tripProgressRoot.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback49 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.mirenix.driver.generated.callback.OnClickListener(this, 4);
        mCallback50 = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.mirenix.driver.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind, including listener attachment.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20000. Every mask in executeBindings contains that bit, so the
     * next pass rereads every property and reattaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. The all-ones field initializer would report true, though
     * the constructor replaces it through invalidateAll.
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
     * Only variable id 125, viewModel, is recognised. Any other id returns false so the caller
     * knows this layout lacks that variable, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.WaypointProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves local field 0's observer from the old model to the new one,
     * so later property changes arrive in onFieldChange with localFieldId 0. Bit 0x1 then forces
     * every getter to be reread, and id 125 notifies observers of this binding.
     */
    @Override
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.WaypointProgressViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    /**
     * There is only one observed field, so any other localFieldId is ignored; a true result tells
     * the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.WaypointProgressViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit, as in address 67 to 0x4 or textColor 113 to 0x8.
     * Field id 0 means every property changed and sets 0x1, which is in every mask. Unknown ids
     * return false and cause no rebind.
     */
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.WaypointProgressViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // addressBGColor
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 67) {
            // address
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 113) {
            // textColor
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 87) {
            // numParcels
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 162) {
            // parcelsText
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 179) {
            // numContacts
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 157) {
            // adminActionText
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 139) {
            // adminActionPending
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 86) {
            // primaryColorStateList
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 169) {
            // cannotCompleteButtonText
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 107) {
            // cannotCompleteButtonVisible
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // proceedButtonAlpha
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // primaryColorDrawable
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            // proceedButtonEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 117) {
            // proceedButtonText
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            // textColorStateList
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views; the base class calls it on a later frame after
     * requestRebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A property changed during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to 0, false or null, so a missing view model binds those defaults rather
        // than stale values.
        int viewModelAddressBGColor = 0;
        java.lang.String viewModelAdminActionText = null;
        int viewModelTextColor = 0;
        boolean viewModelCannotCompleteButtonVisible = false;
        int viewModelCannotCompleteButtonVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelNumContacts = null;
        boolean viewModelAdminActionPending = false;
        java.lang.String viewModelCannotCompleteButtonText = null;
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelNumParcels = null;
        int viewModelAdminActionPendingViewVISIBLEViewGONE = 0;
        float viewModelProceedButtonAlpha = 0;
        boolean viewModelProceedButtonEnabled = false;
        java.lang.String viewModelProceedButtonText = null;
        java.lang.String viewModelParcelsText = null;
        android.content.res.ColorStateList viewModelPrimaryColorStateList = null;
        android.content.res.ColorStateList viewModelTextColorStateList = null;
        android.graphics.drawable.ColorDrawable viewModelPrimaryColorDrawable = null;
        // Copied once so the whole pass reads a single model even if setViewModel runs
        // concurrently.
        com.mirenix.driver.ui.viewModel.WaypointProgressViewModel viewModel = mViewModel;

        // 0x3ffff covers bits 0x1 through 0x20000. Each mask below is 0x20000, plus 0x1, plus one
        // property bit. Example: an address change sets 0x4; 0x4 & 0x20005 is non-zero, so
        // getAddress runs, while 0x4 & 0x20003 is zero and the background color is skipped.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // With a null model the getter is skipped and the value stays at its default, here
            // color 0.
            if (((dirtyFlags & 0x20003L) != 0) && (viewModel != null)) {
                // read viewModel.addressBGColor
                viewModelAddressBGColor = viewModel.getAddressBGColor();
            }
            if (((dirtyFlags & 0x20005L) != 0) && (viewModel != null)) {
                // read viewModel.address
                viewModelAddress = viewModel.getAddress();
            }
            if (((dirtyFlags & 0x20009L) != 0) && (viewModel != null)) {
                // read viewModel.textColor
                viewModelTextColor = viewModel.getTextColor();
            }
            if (((dirtyFlags & 0x20011L) != 0) && (viewModel != null)) {
                // read viewModel.numParcels
                viewModelNumParcels = viewModel.getNumParcels();
            }
            if (((dirtyFlags & 0x20041L) != 0) && (viewModel != null)) {
                // read viewModel.numContacts
                viewModelNumContacts = viewModel.getNumContacts();
            }
            if (((dirtyFlags & 0x20081L) != 0) && (viewModel != null)) {
                // read viewModel.adminActionText
                viewModelAdminActionText = viewModel.getAdminActionText();
            }
            if (((dirtyFlags & 0x20101L) != 0) && (viewModel != null)) {
                // read viewModel.adminActionPending
                viewModelAdminActionPending = viewModel.getAdminActionPending();
            }
            if (((dirtyFlags & 0x20201L) != 0) && (viewModel != null)) {
                // read viewModel.primaryColorStateList
                viewModelPrimaryColorStateList = viewModel.getPrimaryColorStateList();
            }
            if (((dirtyFlags & 0x20401L) != 0) && (viewModel != null)) {
                // read viewModel.cannotCompleteButtonText
                viewModelCannotCompleteButtonText = viewModel.getCannotCompleteButtonText();
            }
            if (((dirtyFlags & 0x20801L) != 0) && (viewModel != null)) {
                // read viewModel.cannotCompleteButtonVisible
                viewModelCannotCompleteButtonVisible = viewModel.getCannotCompleteButtonVisible();
            }
            if (((dirtyFlags & 0x21001L) != 0) && (viewModel != null)) {
                // read viewModel.proceedButtonAlpha
                viewModelProceedButtonAlpha = viewModel.getProceedButtonAlpha();
            }
            if (((dirtyFlags & 0x22001L) != 0) && (viewModel != null)) {
                // read viewModel.primaryColorDrawable
                viewModelPrimaryColorDrawable = viewModel.getPrimaryColorDrawable();
            }
            if (((dirtyFlags & 0x24001L) != 0) && (viewModel != null)) {
                // read viewModel.proceedButtonEnabled
                viewModelProceedButtonEnabled = viewModel.getProceedButtonEnabled();
            }
            if (((dirtyFlags & 0x28001L) != 0) && (viewModel != null)) {
                // read viewModel.proceedButtonText
                viewModelProceedButtonText = viewModel.getProceedButtonText();
            }
            if (((dirtyFlags & 0x30001L) != 0) && (viewModel != null)) {
                // read viewModel.textColorStateList
                viewModelTextColorStateList = viewModel.getTextColorStateList();
            }
            if (((dirtyFlags & 0x20021L) != 0) && (viewModel != null)) {
                // read viewModel.parcelsText
                viewModelParcelsText = viewModel.getParcelsText();
            }
            // adminActionPending true shows the admin action text (VISIBLE), false removes it from
            // layout (GONE).
            if ((dirtyFlags & 0x20101L) != 0) {
                if (viewModelAdminActionPending) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // adminActionPending ? VISIBLE : GONE
                viewModelAdminActionPendingViewVISIBLEViewGONE = ((viewModelAdminActionPending) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x20801L) != 0) {
                if (viewModelCannotCompleteButtonVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // cannotCompleteButtonVisible ? GONE : VISIBLE
                viewModelCannotCompleteButtonVisibleViewGONEViewVISIBLE = ((viewModelCannotCompleteButtonVisible) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // setBGColor is a project binding adapter, called with the raw int color.
        if ((dirtyFlags & 0x20003L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setBGColor(this.addressTextview, viewModelAddressBGColor);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTextview, viewModelAddress);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            this.addressTextview.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adminAction, viewModelAdminActionText);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            this.adminAction.setVisibility(viewModelAdminActionPendingViewVISIBLEViewGONE);
        }
        // One primaryColorStateList feeds both the cannot-complete text color and the navigation
        // button's background, so bit 0x200 updates both views together.
        if ((dirtyFlags & 0x20201L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setTextColorOverride(this.btnCannotCompleteWaypoint, viewModelPrimaryColorStateList);
            com.mirenix.driver.utils.BindingAdaptersKt.setBGDrawable(this.navigationFab, viewModelPrimaryColorStateList);
        }
        // Only a full invalidation reaches this block; setViewModel's 0x1 does not, because the
        // listeners are fixed objects that read mViewModel at click time.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.btnCannotCompleteWaypoint.setOnClickListener(mCallback50);
            this.btnProceed.setOnClickListener(mCallback51);
            this.navigationFab.setOnClickListener(mCallback52);
            this.peekContainer.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCannotCompleteWaypoint, viewModelCannotCompleteButtonText);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            this.btnCannotCompleteWaypoint.setVisibility(viewModelCannotCompleteButtonVisibleViewGONEViewVISIBLE);
        }
        // The alpha is only applied when the build SDK level is 11 or higher; below that the value
        // is dropped.
        if ((dirtyFlags & 0x21001L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.btnProceed.setAlpha(viewModelProceedButtonAlpha);
            }
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setBGDrawableButton(this.btnProceed, viewModelPrimaryColorDrawable);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            this.btnProceed.setEnabled(viewModelProceedButtonEnabled);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnProceed, viewModelProceedButtonText);
        }
        // The proceed button's text color comes from a ColorStateList, while the address text
        // above uses a plain int color.
        if ((dirtyFlags & 0x30001L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setTextColorOverride(this.btnProceed, viewModelTextColorStateList);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numContacts, viewModelNumContacts);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numParcels, viewModelNumParcels);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parcelsLabel, viewModelParcelsText);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;

    /**
     * Dispatches by the source id given at listener creation. When no view model is bound, the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewModel.WaypointProgressViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {


                    viewModel.onNavClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewModel.WaypointProgressViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {


                    viewModel.onCompleteButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewModel.WaypointProgressViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {


                    viewModel.openFailDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewModel.WaypointProgressViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {


                    viewModel.peekContainerClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
