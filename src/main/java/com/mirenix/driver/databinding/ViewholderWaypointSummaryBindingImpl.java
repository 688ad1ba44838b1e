/*
 * Keeps the waypoint summary card in step with a WaypointSummaryViewHolder.Data model. setData, or
 * a property change on the model, sets bits in mDirtyFlags and schedules a rebind. executeBindings
 * then reads only the getters whose bits are set and pushes those values into the views. Bit 0x1
 * stands for a replaced model, bits 0x2 through 0x8000 for single properties, and 0x10000 for a
 * full refresh from invalidateAll; every refresh mask includes both 0x1 and 0x10000. Clicks on the
 * contact text and the start button come in through two numbered listeners and are forwarded to
 * the current model's handlers.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.R;

public class ViewholderWaypointSummaryBindingImpl extends ViewholderWaypointSummaryBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts these views into slots 8 to 13 of the array that mapBindings fills; the constructor
        // casts each slot to a type, so slot 8 becomes linePointRoot and slot 11 the map view.
        // None of these six views is written by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296689, 8);
        sViewsWithIds.put(R.id.guideline1, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.map_view, 11);
        sViewsWithIds.put(R.id.parcel_distance_container, 12);
        sViewsWithIds.put(R.id.button_container, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Both listeners are the same helper class and differ only in the source id passed in:
     * mCallback53 carries 1 (contact text) and mCallback54 carries 2 (start button), and both
     * route back to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback53;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10000
     * right away; every read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ViewholderWaypointSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of slots: slot 0 is the ConstraintLayout root, slots 1 to 7 are the
        // seven views executeBindings writes, and slots 8 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewholderWaypointSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only the model, which setData registers under
        // local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.gms.maps.MapView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is reset to null once the view is captured, and setRootTag then
        // records this binding on the root view.
        this.addressText.setTag(null);
        this.contactPersons.setTag(null);
        this.deliveryTypeText.setTag(null);
        this.failText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parcelCount.setTag(null);
        this.startNavigationBtn.setTag(null);
        this.tripTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        // Schedules the first full refresh; the views show no model data and have no click
        // listeners until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10000 alone already matches every refresh
                // mask, so pending single-property bits would add nothing.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, so this returns true from
            // construction until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // data
        if (84 == variableId) {
            setData((com.mirenix.driver.ui.viewholder.WaypointSummaryViewHolder.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.mirenix.driver.ui.viewholder.WaypointSummaryViewHolder.Data Data) {
        // Registers the new model under local field id 0 so its property changes reach
        // onFieldChange, replacing the earlier model's registration.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is part of every refresh mask, so a new model refreshes every bound view on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is ever registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.mirenix.driver.ui.viewholder.WaypointSummaryViewHolder.Data) object, fieldId);
        }
        return false;
    }
    // Maps each changed property id of data to its dirty flag bit
    private boolean onChangeData(com.mirenix.driver.ui.viewholder.WaypointSummaryViewHolder.Data Data, int fieldId) {
        // Id 0 gets bit 0x1, the same bit setData uses, so this notification refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Unknown ids return false and leave the flags unchanged, so no refresh follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock; a change arriving while the views
        // are updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model is null: empty texts, address alpha
        // 0, color 0, a hidden failure text, and a disabled, invisible start button.
        android.graphics.drawable.Drawable dataStartButtonBackground = null;
        java.lang.String dataFailureText = null;
        java.lang.String dataParcelCountText = null;
        java.lang.String dataStartButtonText = null;
        float dataAddressTextAlpha = 0;
        boolean dataStartButtonEnabled = false;
        boolean dataFailureIsVisible = false;
        java.lang.String dataTripTimeText = null;
        boolean dataStartButtonVisible = false;
        com.mirenix.driver.ui.viewholder.WaypointSummaryViewHolder.Data data = mData;
        android.graphics.drawable.Drawable dataContactBackground = null;
        java.lang.String dataAddressText = null;
        java.lang.String dataContactPersonsText = null;
        java.lang.String dataDeliveryTypeText = null;
        int dataAllTextColor = 0;
        int dataAddressTextBackgroundColor = 0;

        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each getter is read only when its own property bit, 0x1 or 0x10000 is set; here
            // 0x11001 reacts to the start-button background bit 0x1000.
            if ((dirtyFlags & 0x11001L) != 0) {

                    if (data != null) {
                        // read data.startButtonBackground
                        dataStartButtonBackground = data.getStartButtonBackground();
                    }
            }
            if ((dirtyFlags & 0x10201L) != 0) {

                    if (data != null) {
                        // read data.failureText
                        dataFailureText = data.getFailureText();
                    }
            }
            if ((dirtyFlags & 0x10081L) != 0) {

                    if (data != null) {
                        // read data.parcelCountText
                        dataParcelCountText = data.getParcelCountText();
                    }
            }
            if ((dirtyFlags & 0x14001L) != 0) {

                    if (data != null) {
                        // read data.startButtonText
                        dataStartButtonText = data.getStartButtonText();
                    }
            }
            if ((dirtyFlags & 0x10011L) != 0) {

                    if (data != null) {
                        // read data.addressTextAlpha
                        dataAddressTextAlpha = data.getAddressTextAlpha();
                    }
            }
            if ((dirtyFlags & 0x12001L) != 0) {

                    if (data != null) {
                        // read data.startButtonEnabled
                        dataStartButtonEnabled = data.getStartButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x10401L) != 0) {

                    if (data != null) {
                        // read data.failureIsVisible
                        dataFailureIsVisible = data.getFailureIsVisible();
                    }
                if((dirtyFlags & 0x10401L) != 0) {
                    if(dataFailureIsVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10101L) != 0) {

                    if (data != null) {
                        // read data.tripTimeText
                        dataTripTimeText = data.getTripTimeText();
                    }
            }
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (data != null) {
                        // read data.startButtonVisible
                        dataStartButtonVisible = data.getStartButtonVisible();
                    }
                if((dirtyFlags & 0x18001L) != 0) {
                    if(dataStartButtonVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10003L) != 0) {

                    if (data != null) {
                        // read data.contactBackground
                        dataContactBackground = data.getContactBackground();
                    }
            }
            if ((dirtyFlags & 0x10041L) != 0) {

                    if (data != null) {
                        // read data.addressText
                        dataAddressText = data.getAddressText();
                    }
            }
            if ((dirtyFlags & 0x10005L) != 0) {

                    if (data != null) {
                        // read data.contactPersonsText
                        dataContactPersonsText = data.getContactPersonsText();
                    }
            }
            if ((dirtyFlags & 0x10801L) != 0) {

                    if (data != null) {
                        // read data.deliveryTypeText
                        dataDeliveryTypeText = data.getDeliveryTypeText();
                    }
            }
            if ((dirtyFlags & 0x10009L) != 0) {

                    if (data != null) {
                        // read data.allTextColor
                        dataAllTextColor = data.getAllTextColor();
                    }
            }
            if ((dirtyFlags & 0x10021L) != 0) {

                    if (data != null) {
                        // read data.addressTextBackgroundColor
                        dataAddressTextBackgroundColor = data.getAddressTextBackgroundColor();
                    }
            }
        }
        if ((dirtyFlags & 0x10041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, dataAddressText);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

            // Alpha is applied only when the build SDK is 11 or higher; below that the address
            // text keeps its layout alpha.
            if (getBuildSdkInt() >= 11) {
                this.addressText.setAlpha(dataAddressTextAlpha);
            }
        }
        if ((dirtyFlags & 0x10021L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setBGColor(this.addressText, dataAddressTextBackgroundColor);
        }
        if ((dirtyFlags & 0x10005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPersons, dataContactPersonsText);
        }
        if ((dirtyFlags & 0x10009L) != 0) {

            // One color bit (0x8) drives both the contact text and the start button's text color.
            this.contactPersons.setTextColor(dataAllTextColor);
            this.startNavigationBtn.setTextColor(dataAllTextColor);
        }
        // Listeners are attached only on a full refresh, meaning the first pass or one after
        // invalidateAll; a new model needs no re-attach, because the listeners read mData at click
        // time.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.contactPersons.setOnClickListener(mCallback53);
            this.startNavigationBtn.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x10003L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setBGDrawableTextView(this.contactPersons, dataContactBackground);
        }
        if ((dirtyFlags & 0x10801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTypeText, dataDeliveryTypeText);
        }
        if ((dirtyFlags & 0x10201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.failText, dataFailureText);
        }
        if ((dirtyFlags & 0x10401L) != 0) {

            // A hidden failure text becomes GONE and gives up its space, while the start button
            // below only becomes INVISIBLE and keeps its space.
            this.failText.setVisibility((dataFailureIsVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x10081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parcelCount, dataParcelCountText);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setBGDrawableButton(this.startNavigationBtn, dataStartButtonBackground);
        }
        if ((dirtyFlags & 0x12001L) != 0) {

            this.startNavigationBtn.setEnabled(dataStartButtonEnabled);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startNavigationBtn, dataStartButtonText);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            this.startNavigationBtn.setVisibility((dataStartButtonVisible) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripTime, dataTripTimeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listener setup: 1 comes from the contact text and 2 from the start
        // button. Each case reads mData once into a local, so a concurrent setData cannot change
        // it between the null check and the call; a click with no model set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.mirenix.driver.ui.viewholder.WaypointSummaryViewHolder.Data data = mData;

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    data.onContactClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.mirenix.driver.ui.viewholder.WaypointSummaryViewHolder.Data data = mData;

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    data.onStartClick();
                }
                break;
            }
        }
    }
}
