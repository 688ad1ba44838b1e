/*
 * Binds one WaypointContactViewHolder.Data object to a contact card layout and turns taps on its
 * buttons into calls on that object. setData, onChangeData and invalidateAll each set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, calls only
 * the getters whose bits are set and pushes the results into the views. Bit 0x1 means the whole
 * object is new, bits 0x2 to 0x20000 each stand for one observed property, and 0x40000 means a
 * full refresh that also attaches the click listeners. mDirtyFlags is read and written only inside
 * synchronized(this) blocks, so a change reported during a pass is kept for the next pass.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewholder.WaypointContactViewHolder;

/**
 * Implementing the callback Listener lets all six OnClickListener fields send their taps to the
 * one _internalCallbackOnClick method.
 */
public class ViewholderWaypointContactBindingImpl extends ViewholderWaypointContactBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression get slots after the bound ones: card_view
     * takes slot 12 and contact_buttons takes slot 13. sIncludes is null because no included
     * layouts are mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 12);
        sViewsWithIds.put(R.id.contact_buttons, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout contactFrame;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener scanSignListener;
    @NonNull
    private final android.view.View.OnClickListener cannotCompleteListener;
    @NonNull
    private final android.view.View.OnClickListener parcelsDialogListener;
    @NonNull
    private final android.view.View.OnClickListener parcelsIconListener;
    @NonNull
    private final android.view.View.OnClickListener callContactNameListener;
    @NonNull
    private final android.view.View.OnClickListener callContactIconListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 14-slot array, slots 0 to 11 holding the bound views
     * and slots 12 and 13 the id-only views. The private constructor receives this array.
     */
    public ViewholderWaypointContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewholderWaypointContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the Data object that setData
        // registers at slot 0. Each cast has to match the view type at that slot, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing these tags removes the markers that mapBindings used to find the bound views.
        // contactFrame, taken from slot 11 and kept only in this class, is cleared the same way
        // once it is assigned.
        this.btnCannotDeliver.setTag(null);
        this.btnScan.setTag(null);
        this.callContactIcon.setTag(null);
        this.callContactName.setTag(null);
        this.completeTick.setTag(null);
        this.contactInstructions.setTag(null);
        this.contactMarkForFail.setTag(null);
        this.contactNumParcels.setTag(null);
        this.failText.setTag(null);
        this.inProgressCardMain.setTag(null);
        this.contactFrame = (android.widget.FrameLayout) bindings[11];
        this.contactFrame.setTag(null);
        this.parcelsIcon.setTag(null);
        // setRootTag ties the root view to this binding, so DataBindingUtil.getBinding on the root
        // can return it.
        setRootTag(root);
        // listeners
        scanSignListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 6);
        // Each listener holds this binding and the source id that _internalCallbackOnClick
        // switches on. These are 6 for the scan button, 5 for the cannot-deliver button, 3 for the
        // parcel count text, 4 for the parcels icon, 2 for the contact name and 1 for the call
        // icon, matching where executeBindings attaches each one.
        cannotCompleteListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 5);
        parcelsDialogListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 3);
        parcelsIconListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 4);
        callContactNameListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        callContactIconListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as -1L with every bit set. invalidateAll replaces that with 0x40000,
        // so the first pass reads every property and attaches the listeners.
        invalidateAll();
    }

    /**
     * The flags are overwritten, not ORed, because every mask in executeBindings includes 0x40000.
     * That bit alone already forces every read and every view update, so any bits pending before
     * it add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setData, property change or invalidateAll until the executeBindings
     * pass that zeroes mDirtyFlags.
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
     * Only variable id 84 is accepted and passed to setData. Any other id leaves the binding
     * unchanged and returns false, and a non-null value of another type under id 84 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (84 == variableId) {
            setData((WaypointContactViewHolder.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable WaypointContactViewHolder.Data Data) {
        // Registering the object at slot 0 makes its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every property mask of executeBindings, so a new object makes the next
            // pass re-read all its getters. Only the listener attachment, which tests 0x40000
            // alone, is skipped.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable id 84 changed before the rebind is
        // requested.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered local field, so any other slot returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((WaypointContactViewHolder.Data) object, fieldId);
        }
        return false;
    }
    // each observed property of the data marks its own dirty bit
    private boolean onChangeData(WaypointContactViewHolder.Data Data, int fieldId) {
        // fieldId 0 sets 0x1, the same bit as setData, so all getters are re-read. Any other
        // matched id sets only its own bit. For example, fieldId 121 sets 0x8, which appears only
        // in mask 0x40009. The next pass then re-reads only primaryColorTint and re-tints the call
        // icon, the complete tick and the contact name text, leaving all other views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                        return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                        return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                        return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                        return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
                        return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
                        return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
                        return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
                        return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
                        return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
                        return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
                        return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
                        return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
                        return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
                        return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
                        return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
                        return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
                        return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
                        return true;
        }
        // An unmatched field id sets no bit and returns false, so that change causes no rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing mDirtyFlags under the lock makes this pass own those bits. A change
        // reported after this block sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so every getter in this pass reads the same object even if setData
        // runs meanwhile.
        com.mirenix.driver.ui.viewholder.WaypointContactViewHolder.Data data = mData;
        // These defaults are what the views receive when data is null. Texts become null and
        // colors 0, checkboxes and buttons are disabled and unchecked, and the failure checkbox,
        // failure text and complete tick are GONE. The instructions become INVISIBLE, contactFrame
        // is VISIBLE, and the parcel views get visibility 0, which is View.VISIBLE.
        java.lang.String dataInstructionText = null;
        int dataCannotDeliverButtonTextColor = 0;
        int dataMarkForFailureVisibleViewVISIBLEViewGONE = 0;
        java.lang.String dataNumParcelsText = null;
        android.widget.CompoundButton.OnCheckedChangeListener dataMarkForFailureChangeListener = null;
        android.content.res.ColorStateList dataScanSignButtonColorStateList = null;
        int dataScanSignButtonTextColor = 0;
        int dataFailureVisibleViewVISIBLEViewGONE = 0;
        int dataPrimaryColorTint = 0;
        boolean dataEnabled = false;
        int dataEnabledViewGONEViewVISIBLE = 0;
        int dataCompleteTickVisibleViewVISIBLEViewGONE = 0;
        boolean dataMarkForFailureChecked = false;
        java.lang.String dataContactName = null;
        java.lang.String dataFailureText = null;
        java.lang.String dataScanSignButtonText = null;
        int dataParcelsVisibility = 0;
        java.lang.String dataCannotCompleteButtonText = null;
        int dataInstructionVisibleViewVISIBLEViewINVISIBLE = 0;

        // 0x7ffff covers bits 0x1 through 0x40000, which are all the bits any setter marks. When
        // none is set, no getter runs.
        if ((dirtyFlags & 0x7ffffL) != 0) {

                // Each read tests 0x40000 | 0x1 | the bit of its own property, so it runs after a
                // full refresh, a new object or a change to that property alone. Here that
                // property bit is 0x80.
                if ((dirtyFlags & 0x40081L) != 0) {
                        if (data != null) {
                            // read data.instructionText
                            dataInstructionText = data.getInstructionText();
                        }
                }


                if ((dirtyFlags & 0x42001L) != 0) {
                        if (data != null) {
                            // read data.cannotDeliverButtonTextColor
                            dataCannotDeliverButtonTextColor = data.getCannotDeliverButtonTextColor();
                        }
                }


                // A true flag gives VISIBLE and a false one gives GONE, so a hidden checkbox takes
                // no layout space.
                if ((dirtyFlags & 0x40801L) != 0) {
                        boolean dataMarkForFailureVisible = false;
                        if (data != null) {
                            // read data.markForFailureVisible
                            dataMarkForFailureVisible = data.getMarkForFailureVisible();
                        }

                        if((dirtyFlags & 0x40801L) != 0) {
                            if(dataMarkForFailureVisible) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }


                            // read data.markForFailureVisible ? View.VISIBLE : View.GONE
                            dataMarkForFailureVisibleViewVISIBLEViewGONE = ((dataMarkForFailureVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                if ((dirtyFlags & 0x40021L) != 0) {
                        if (data != null) {
                            // read data.numParcelsText
                            dataNumParcelsText = data.getNumParcelsText();
                        }
                }


                if ((dirtyFlags & 0x40001L) != 0) {
                        if (data != null) {
                            // read data.markForFailureChangeListener
                            dataMarkForFailureChangeListener = data.getMarkForFailureChangeListener();
                        }
                }


                if ((dirtyFlags & 0x60001L) != 0) {
                        if (data != null) {
                            // read data.scanSignButtonColorStateList
                            dataScanSignButtonColorStateList = data.getScanSignButtonColorStateList();
                        }
                }


                if ((dirtyFlags & 0x50001L) != 0) {
                        if (data != null) {
                            // read data.scanSignButtonTextColor
                            dataScanSignButtonTextColor = data.getScanSignButtonTextColor();
                        }
                }


                // failureVisible is tested under bit 0x4, while failureText uses bit 0x2, so the
                // failure label's visibility and its text refresh independently.
                if ((dirtyFlags & 0x40005L) != 0) {
                        boolean dataFailureVisible = false;
                        if (data != null) {
                            // read data.failureVisible
                            dataFailureVisible = data.getFailureVisible();
                        }

                        if((dirtyFlags & 0x40005L) != 0) {
                            if(dataFailureVisible) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }


                            // read data.failureVisible ? View.VISIBLE : View.GONE
                            dataFailureVisibleViewVISIBLEViewGONE = ((dataFailureVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                if ((dirtyFlags & 0x40009L) != 0) {
                        if (data != null) {
                            // read data.primaryColorTint
                            dataPrimaryColorTint = data.getPrimaryColorTint();
                        }
                }


                // dataEnabled is read here and used directly in the apply step. It drives
                // setEnabled on both buttons and the checkbox, and its inverse gives
                // contactFrame's visibility.
                if ((dirtyFlags & 0x40401L) != 0) {
                        if (data != null) {
                            // read data.enabled
                            dataEnabled = data.getEnabled();
                        }

                        if((dirtyFlags & 0x40401L) != 0) {
                            if(dataEnabled) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }


                            // read data.enabled ? View.GONE : View.VISIBLE
                            dataEnabledViewGONEViewVISIBLE = ((dataEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                if ((dirtyFlags & 0x44001L) != 0) {
                        boolean dataCompleteTickVisible = false;
                        if (data != null) {
                            // read data.completeTickVisible
                            dataCompleteTickVisible = data.getCompleteTickVisible();
                        }

                        if((dirtyFlags & 0x44001L) != 0) {
                            if(dataCompleteTickVisible) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }


                            // read data.completeTickVisible ? View.VISIBLE : View.GONE
                            dataCompleteTickVisibleViewVISIBLEViewGONE = ((dataCompleteTickVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                if ((dirtyFlags & 0x40201L) != 0) {
                        if (data != null) {
                            // read data.markForFailureChecked
                            dataMarkForFailureChecked = data.getMarkForFailureChecked();
                        }
                }


                if ((dirtyFlags & 0x40011L) != 0) {
                        if (data != null) {
                            // read data.contactName
                            dataContactName = data.getContactName();
                        }
                }


                if ((dirtyFlags & 0x40003L) != 0) {
                        if (data != null) {
                            // read data.failureText
                            dataFailureText = data.getFailureText();
                        }
                }


                if ((dirtyFlags & 0x48001L) != 0) {
                        if (data != null) {
                            // read data.scanSignButtonText
                            dataScanSignButtonText = data.getScanSignButtonText();
                        }
                }


                // parcelsVisibility arrives as a finished View visibility int and is applied
                // unchanged to both the parcel count text and the parcels icon.
                if ((dirtyFlags & 0x40041L) != 0) {
                        if (data != null) {
                            // read data.parcelsVisibility
                            dataParcelsVisibility = data.getParcelsVisibility();
                        }
                }


                if ((dirtyFlags & 0x41001L) != 0) {
                        if (data != null) {
                            // read data.cannotCompleteButtonText
                            dataCannotCompleteButtonText = data.getCannotCompleteButtonText();
                        }
                }


                // Unlike the other flags, false here gives INVISIBLE, so the instructions text
                // keeps its space in the layout while hidden.
                if ((dirtyFlags & 0x40101L) != 0) {
                        boolean dataInstructionVisible = false;
                        if (data != null) {
                            // read data.instructionVisible
                            dataInstructionVisible = data.getInstructionVisible();
                        }

                        if((dirtyFlags & 0x40101L) != 0) {
                            if(dataInstructionVisible) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }


                            // read data.instructionVisible ? View.VISIBLE : View.INVISIBLE
                            dataInstructionVisibleViewVISIBLEViewINVISIBLE = ((dataInstructionVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40401L) != 0) {
            // api target 1

            this.btnCannotDeliver.setEnabled(dataEnabled);
            this.btnScan.setEnabled(dataEnabled);
            this.contactMarkForFail.setEnabled(dataEnabled);
            // When enabled is true the frame is GONE. When it is false, or data is null, the frame
            // is VISIBLE.
            this.contactFrame.setVisibility(dataEnabledViewGONEViewVISIBLE);
        }
        // Click listeners are attached only when bit 0x40000 is set, which invalidateAll does from
        // the constructor. Each callback reads mData at tap time, so a new Data object needs no
        // reattachment.
        if ((dirtyFlags & 0x40000L) != 0) {
            // api target 1

            this.btnCannotDeliver.setOnClickListener(cannotCompleteListener);
            this.btnScan.setOnClickListener(scanSignListener);
            this.callContactIcon.setOnClickListener(callContactIconListener);
            this.callContactName.setOnClickListener(callContactNameListener);
            this.contactNumParcels.setOnClickListener(parcelsDialogListener);
            this.parcelsIcon.setOnClickListener(parcelsIconListener);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCannotDeliver, dataCannotCompleteButtonText);
        }
        if ((dirtyFlags & 0x42001L) != 0) {
            // api target 1

            this.btnCannotDeliver.setTextColor(dataCannotDeliverButtonTextColor);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnScan, dataScanSignButtonText);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            // api target 1

            this.btnScan.setTextColor(dataScanSignButtonTextColor);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // api target 1

            com.mirenix.driver.utils.BindingAdaptersKt.setBGColorStateList(this.btnScan, dataScanSignButtonColorStateList);
        }
        // One primary tint drives three views. setImageTintList exists only from API 21, so on
        // older builds only callContactName's text color changes. convertColorToColorStateList
        // wraps the single color as a state list with that color for every state.
        if ((dirtyFlags & 0x40009L) != 0) {
            // api target 1
            if (getBuildSdkInt() >= 21) {

                this.callContactIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataPrimaryColorTint));
                this.completeTick.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataPrimaryColorTint));
            }
            this.callContactName.setTextColor(dataPrimaryColorTint);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callContactName, dataContactName);
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            // api target 1

            this.completeTick.setVisibility(dataCompleteTickVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactInstructions, dataInstructionText);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            // api target 1

            this.contactInstructions.setVisibility(dataInstructionVisibleViewVISIBLEViewINVISIBLE);
        }
        // The checked state is applied before the change listener is reattached, both under their
        // own property bits.
        if ((dirtyFlags & 0x40201L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.contactMarkForFail, dataMarkForFailureChecked);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            // api target 1

            this.contactMarkForFail.setVisibility(dataMarkForFailureVisibleViewVISIBLEViewGONE);
        }
        // Passing null as the InverseBindingListener means nothing is written back into data.
        // Checked changes reach only the listener that data supplies.
        if ((dirtyFlags & 0x40001L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.contactMarkForFail, (android.widget.CompoundButton.OnCheckedChangeListener)dataMarkForFailureChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNumParcels, dataNumParcelsText);
        }
        // The same int controls both parcel views, so they always show or hide together.
        if ((dirtyFlags & 0x40041L) != 0) {
            // api target 1

            this.contactNumParcels.setVisibility(dataParcelsVisibility);
            this.parcelsIcon.setVisibility(dataParcelsVisibility);
        }
        if ((dirtyFlags & 0x40003L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.failText, dataFailureText);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            // api target 1

            this.failText.setVisibility(dataFailureVisibleViewVISIBLEViewGONE);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listener fields. Ids 1 and 2 both call callContactClick, so the
        // call icon and the contact name behave alike, and ids 3 and 4 both call parceDialogClick.
        // Id 5 calls cannotCompleteClick and id 6 calls scanSignClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewholder.WaypointContactViewHolder.Data data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                // The local copy keeps the null check and the call on the same object even if
                // setData replaces mData in between. With null data the tap does nothing.
                if (dataJavaLangObjectNull) {
                    // data.callContactClick(···)
                    data.callContactClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewholder.WaypointContactViewHolder.Data data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    // data.callContactClick(···)
                    data.callContactClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewholder.WaypointContactViewHolder.Data data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    // data.parceDialogClick(···)
                    data.parceDialogClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewholder.WaypointContactViewHolder.Data data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    // data.parceDialogClick(···)
                    data.parceDialogClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewholder.WaypointContactViewHolder.Data data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    // data.cannotCompleteClick(···)
                    data.cannotCompleteClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.mirenix.driver.ui.viewholder.WaypointContactViewHolder.Data data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    // data.scanSignClick(···)
                    data.scanSignClick();
                }
                break;
            }
            // An id outside 1 to 6 is ignored.
            default:
                break;
        }
    }
}
