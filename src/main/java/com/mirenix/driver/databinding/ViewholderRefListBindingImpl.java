/*
 * Binds a ParcelReferencesViewHolder.Data object to three text views in a linear layout, showing
 * its number, reference and tracking values. setData or setVariable stores the object, registers
 * to watch it and sets a dirty bit. Each property change reported through onFieldChange sets one
 * bit of its own. executeBindings later takes and clears the bits under the lock and rewrites only
 * the views whose mask meets them. Bit 0x10 marks a full refresh; invalidateAll sets it, and the
 * constructor calls invalidateAll so the first pass fills every view.
 */
package com.mirenix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;

public class ViewholderRefListBindingImpl extends ViewholderRefListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two header views are looked up by id, landing in slots 4 and 5 of the bindings
        // array; the other slots are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parcel_header, 4);
        sViewsWithIds.put(R.id.tracking_num_header, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewholderRefListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slot 0 is the root layout, 1 to 3 the bound text
        // views and 4 to 5 the headers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderRefListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and setData registers the data object as
        // field 0. Slots are passed in the order of the parent constructor's parameters, so
        // swapping them would bind values to the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.parcelNumber.setTag(null);
        this.parcelReference.setTag(null);
        this.trackingNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any per-property bits, since 0x10 alone is in
                // every view mask of executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
            // 84 is the generated BR id of the data variable
            if (84 == variableId) {
                // A value of any other type throws ClassCastException here.
                setData((com.mirenix.driver.ui.viewholder.ParcelReferencesViewHolder.Data) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setData(@Nullable com.mirenix.driver.ui.viewholder.ParcelReferencesViewHolder.Data Data) {
        // Moves the change listener onto the new object before it is stored, so later property
        // changes on it reach onFieldChange as local field 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of all three view masks, so replacing the object refreshes every
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.mirenix.driver.ui.viewholder.ParcelReferencesViewHolder.Data) object, fieldId);
        }
        return false;
    }
    // fieldId values are generated BR ids; each marks the dirty flag of the property it tracks
    private boolean onChangeData(com.mirenix.driver.ui.viewholder.ParcelReferencesViewHolder.Data Data, int fieldId) {
        // fieldId 0 stands for a change to the whole object, so it sets the same bit as replacing
        // it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // Bit 0x2 appears only in mask 0x13, so this change refreshes the parcel number alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 95) {
            // Bit 0x4 appears only in mask 0x15, so only the reference view is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // Bit 0x8 appears only in mask 0x19, so only the tracking view is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id is ignored and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives while views are
            // being set raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNumber = null;
        java.lang.String dataReference = null;
        java.lang.String dataTracking = null;
        com.mirenix.driver.ui.viewholder.ParcelReferencesViewHolder.Data data = mData;

        // 0x1f is the union of all five bits; with none set, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after onChangeData with fieldId 95 the flags are 0x4; 0x4 & 0x15 is nonzero
            // while 0x4 & 0x13 and 0x4 & 0x19 are zero, so only the reference is read and written.
            if (((dirtyFlags & 0x15L) != 0) && (data != null)) {
                // read data.reference
                dataReference = data.getReference();
            }
            if (((dirtyFlags & 0x19L) != 0) && (data != null)) {
                // read data.tracking
                dataTracking = data.getTracking();
            }
            if (((dirtyFlags & 0x13L) != 0) && (data != null)) {
                // read data.number
                dataNumber = data.getNumber();
            }
        }
        // When data is null the local stays null, and that null is still passed to the view.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parcelNumber, dataNumber);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parcelReference, dataReference);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackingNumber, dataTracking);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
