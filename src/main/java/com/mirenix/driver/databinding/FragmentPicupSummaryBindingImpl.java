/*
 * Keeps the pickup summary views in step with PicupSummaryViewModel by means of a bitmask in
 * mDirtyFlags. setViewModel, invalidateAll and property-change callbacks set bits and request a
 * rebind. executeBindings then takes and clears the mask under the object's lock and updates only
 * the views whose bits are set. Bit 0x1 means the model was replaced, 0x2 that customerRef
 * changed, 0x4 that picupSummaryData changed, and 0x8 that a full refresh is due.
 */
package com.mirenix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPicupSummaryBindingImpl extends FragmentPicupSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills a three-slot array: index 0 is the root LinearLayout, 1 the TextView and 2
     * the RecyclerView; with sIncludes and sViewsWithIds null there are no included layouts or
     * id-only views.
     */
    public FragmentPicupSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPicupSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches slot 0, the only slot setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views' tags are cleared once they are captured, and setRootTag then links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.tripCustomerRef.setTag(null);
        this.tripRecyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x8, which still falls inside
                // both masks 0xb and 0xd, so both views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means at least one change still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 125 belongs to this layout; any other id returns false so the caller
        // knows nothing was set.
        boolean variableSet = true;
        // 125: viewModel
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.PicupSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.PicupSummaryViewModel ViewModel) {
        // Slot 0 moves the change listener from the old model to the new one, so onFieldChange
        // hears its property changes.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, before the views
        // are refreshed.
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.PicupSummaryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.PicupSummaryViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 120: customerRef
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 183: picupSummaryData
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Property ids other than these return false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCustomerRef = null;
        com.mirenix.driver.ui.viewModel.PicupSummaryViewModel viewModel = mViewModel;
        com.mirenix.driver.ui.model.PicupSummaryData viewModelPicupSummaryData = null;

        // 0xb is 0x1|0x2|0x8. For example, a mask of 0x4 (only picupSummaryData) gives 0x4 & 0xb =
        // 0, so the text is left alone, while 0x4 & 0xd = 0x4 refreshes the list.
        if ((dirtyFlags & 0xbL) != 0) {
            // read viewModel.customerRef
            viewModelCustomerRef = ((viewModel) != null) ? viewModel.getCustomerRef() : null;
        }
        // 0xd is 0x1|0x4|0x8, so the list is reloaded for a new model, a data change or a full
        // refresh, but not for a change to customerRef alone.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.picupSummaryData
            viewModelPicupSummaryData = ((viewModel) != null) ? viewModel.getPicupSummaryData() : null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripCustomerRef, viewModelCustomerRef);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model set, null is handed to setRecyclerViewData.
            com.mirenix.driver.utils.BindingAdaptersKt.setRecyclerViewData(this.tripRecyclerView, viewModelPicupSummaryData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.customerRef
        flag 2 (0x4L): viewModel.picupSummaryData
        flag 3 (0x8L): null
    flag mapping end*/
}
