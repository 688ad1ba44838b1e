/*
 * Binds a WaypointCompleteViewHolder.Data object to a single text view, setting both its text and
 * its text color. setData stores and watches the object, and changes to the text or color
 * properties arrive through onFieldChange, each setting its own dirty bit. executeBindings takes
 * and clears the bits under the lock and writes only the attribute whose mask meets them. Bit 0x8
 * means full refresh and bit 0x1 a replaced object; both lie in both masks.
 */
package com.mirenix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;

public class ViewholderWaypointCompleteBindingImpl extends ViewholderWaypointCompleteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only line_complete_root is looked up by id, into slot 2; the root in slot 0 and
        // deliveryText in slot 1 come from binding tags.
        sViewsWithIds.put(R.id.line_complete_root, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewholderWaypointCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root layout, delivery text and the relative layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderWaypointCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, with the data object as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.deliveryText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone is in both masks and forces a full
                // refresh.
                mDirtyFlags = 0x8L;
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
                setData((com.mirenix.driver.ui.viewholder.WaypointCompleteViewHolder.Data) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setData(@Nullable com.mirenix.driver.ui.viewholder.WaypointCompleteViewHolder.Data Data) {
        // Moves the change listener onto the new object, so its property changes arrive as local
        // field 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new object rewrites text and color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.mirenix.driver.ui.viewholder.WaypointCompleteViewHolder.Data) object, fieldId);
        }
        return false;
    }
    // fieldId values are generated BR ids; each marks the dirty flag of the property it tracks
    private boolean onChangeData(com.mirenix.driver.ui.viewholder.WaypointCompleteViewHolder.Data Data, int fieldId) {
        // fieldId 0 stands for a change to the whole object and sets the same bit as replacing it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 185) {
            // Bit 0x2 appears only in mask 0xb, the text.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // Bit 0x4 appears only in mask 0xd, the text color.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids are ignored and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during binding stays pending for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With data null, the color stays 0 and the text null, and both are still written to
        // deliveryText.
        int dataWaypointTextColor = 0;
        java.lang.String dataWaypointText = null;
        com.mirenix.driver.ui.viewholder.WaypointCompleteViewHolder.Data data = mData;

        // 0xf is the union of all four bits; with none set, no getter runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xdL) != 0) && (data != null)) {
                // read data.waypointTextColor
                dataWaypointTextColor = data.getWaypointTextColor();
            }
            // Example: a text change leaves flags 0x2; 0x2 & 0xb is nonzero and 0x2 & 0xd is zero,
            // so the text is set and the color left as it is.
            if (((dirtyFlags & 0xbL) != 0) && (data != null)) {
                // read data.waypointText
                dataWaypointText = data.getWaypointText();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, dataWaypointText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setTextColor takes a color value, not a resource id, so getWaypointTextColor must
            // return a resolved color.
            this.deliveryText.setTextColor(dataWaypointTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
