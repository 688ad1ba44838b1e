/*
 * Binds a StatementDetailViewHolder.Data object to five text views inside a card, showing amount,
 * balance, client, date and reason. setData stores and watches the object, and each property
 * change reported through onFieldChange sets its own dirty bit. executeBindings takes and clears
 * the bits under the lock, reads only the getters whose mask meets them and rewrites those views.
 * Every view mask holds 0x40 (full refresh), 0x1 (object replaced) and one property bit. The
 * constructor calls invalidateAll so the first pass fills every view.
 */
package com.mirenix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderStatementDetailBindingImpl extends ViewholderStatementDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the card root and all five text views from the
        // layout's binding tags alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewholderStatementDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: slot 0 is the card root and slots 1 to 5 the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderStatementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order maps views to fields: slot 4 is amount, 5 balance, 2 client, 1 date and 3
        // reason. The 1 is the number of observed local fields, with the data object as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.statementDetailAmount.setTag(null);
        this.statementDetailBalance.setTag(null);
        this.statementDetailClient.setTag(null);
        this.statementDetailDate.setTag(null);
        this.statementDetailReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone lies in every view mask, so assigning it forces a full refresh and
                // discards any partial bits.
                mDirtyFlags = 0x40L;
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
                setData((com.mirenix.driver.ui.viewholder.StatementDetailViewHolder.Data) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setData(@Nullable com.mirenix.driver.ui.viewholder.StatementDetailViewHolder.Data Data) {
        // Moves the change listener onto the new object, so its property changes arrive as local
        // field 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in all five masks, so a new object refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.mirenix.driver.ui.viewholder.StatementDetailViewHolder.Data) object, fieldId);
        }
        return false;
    }
    // fieldId values are generated BR ids; each marks the dirty flag of the property it tracks
    private boolean onChangeData(com.mirenix.driver.ui.viewholder.StatementDetailViewHolder.Data Data, int fieldId) {
        // fieldId 0 stands for a change to the whole object and sets the same bit as replacing it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 80) {
            // Bit 0x2 appears only in mask 0x43, the date view.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 158) {
            // Bit 0x4 appears only in mask 0x45, the client view.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // Bit 0x8 appears only in mask 0x49, the reason view.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 164) {
            // Bit 0x10 appears only in mask 0x51, the amount view.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // Bit 0x20 appears only in mask 0x61, the balance view.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Snapshot and clear under the lock, so a change that arrives during binding leaves
            // bits set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBalance = null;
        java.lang.String dataDate = null;
        java.lang.String dataReason = null;
        java.lang.String dataClient = null;
        java.lang.String dataAmount = null;
        com.mirenix.driver.ui.viewholder.StatementDetailViewHolder.Data data = mData;

        // 0x7f is the union of all seven bits; if none is set, no getter runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is 0x40 | 0x1 | the property's bit; for balance 0x40 | 0x20 | 0x1 = 0x61.
            if (((dirtyFlags & 0x61L) != 0) && (data != null)) {
                // read data.balance
                dataBalance = data.getBalance();
            }
            if (((dirtyFlags & 0x43L) != 0) && (data != null)) {
                // read data.date
                dataDate = data.getDate();
            }
            if (((dirtyFlags & 0x49L) != 0) && (data != null)) {
                // read data.reason
                dataReason = data.getReason();
            }
            if (((dirtyFlags & 0x45L) != 0) && (data != null)) {
                // read data.client
                dataClient = data.getClient();
            }
            if (((dirtyFlags & 0x51L) != 0) && (data != null)) {
                // read data.amount
                dataAmount = data.getAmount();
            }
        }
        // Example: a balance change leaves flags 0x20; 0x20 & 0x51 is zero, so amount is skipped,
        // and only 0x20 & 0x61 is nonzero, so the balance view alone is rewritten. A null data
        // object writes null to every selected view.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementDetailAmount, dataAmount);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementDetailBalance, dataBalance);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementDetailClient, dataClient);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementDetailDate, dataDate);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementDetailReason, dataReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
