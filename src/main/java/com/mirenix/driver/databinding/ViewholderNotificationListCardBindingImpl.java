/*
 * Binds one notification card in a list to a NotificationListViewHolder.Data object and pushes
 * only the values that changed into its views. setData and the data object's property callbacks
 * record changes as bits in mDirtyFlags. executeBindings later takes and clears those bits and
 * writes the matching texts, vehicle image, earnings visibility and, on a full rebind, the card's
 * click listener. Card clicks come back through _internalCallbackOnClick and call data.onClick().
 * The mask is read and written only inside synchronized(this).
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.R;

/**
 * Implements OnClickListener.Listener so one listener object, created with a source id, can hand
 * card clicks back to this binding.
 */
public class ViewholderNotificationListCardBindingImpl extends ViewholderNotificationListCardBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views found by resource id, each put in the bindings-array slot given here, so
        // slots 10 to 23 hold these views. Slots 0 to 9 hold the root and the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_card_content, 10);
        sViewsWithIds.put(R.id.notification_card_title_layout, 11);
        sViewsWithIds.put(R.id.notification_card_expired_layout, 12);
        sViewsWithIds.put(R.id.notification_expire_icon, 13);
        sViewsWithIds.put(R.id.notification_card_time_earning_layout, 14);
        sViewsWithIds.put(R.id.timeLayout, 15);
        sViewsWithIds.put(R.id.notification_timer_icon, 16);
        sViewsWithIds.put(R.id.notification_expire_label, 17);
        sViewsWithIds.put(R.id.notification_card_minutes, 18);
        sViewsWithIds.put(R.id.notification_card_seconds, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.rate_estimate_layout, 21);
        sViewsWithIds.put(R.id.notification_card_rate_layout, 22);
        sViewsWithIds.put(R.id.notification_card_status_layout, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created once in the constructor with source id 1, and attached to the card only during a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ViewholderNotificationListCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 24-entry view array covering slots 0 to 23, then hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ViewholderNotificationListCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, matching the single slot 0 that setData and
        // onFieldChange use. Each cast takes one slot in the order the superclass expects, so
        // changing an index wires a different view to that field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clears the tag that mapBindings used to find each bound view, now that the reference is
        // stored.
        this.earningsLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationCardAddress.setTag(null);
        this.notificationCardDistance.setTag(null);
        this.notificationCardEarnings.setTag(null);
        this.notificationCardName.setTag(null);
        this.notificationCardParcels.setTag(null);
        this.notificationCardRateVehicleImage.setTag(null);
        this.notificationCardStatus.setTag(null);
        this.notificationCardview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        // The field initialiser set every bit. invalidateAll narrows the mask to 0x200, which
        // every update mask in executeBindings contains, so the first pass fills all bound views
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 0x200 alone already selects every view
                // update.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is waiting for executeBindings, which zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 84, the same id setData reports through notifyPropertyChanged, is
        // accepted. Any other id returns false and changes nothing, and a wrong-typed value under
        // 84 throws ClassCastException.
        if (84 == variableId) {
            setData((com.mirenix.driver.ui.viewholder.NotificationListViewHolder.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.mirenix.driver.ui.viewholder.NotificationListViewHolder.Data Data) {
        // Moves observation in slot 0 to the new object so its property changes reach
        // onFieldChange. With null, the next rebind sets every text to null, the image to 0 and
        // the earnings layout to GONE.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed object, so any other local id reports no change.
            case 0 :
                return onChangeData((com.mirenix.driver.ui.viewholder.NotificationListViewHolder.Data) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property-change id to one dirty bit and returns true so a rebind follows; unknown ids
     * return false. Field 0 means the whole object changed and sets 0x1, which every update mask
     * contains. Example: field 147 sets 0x2, which only the mask 0x203 includes, so only the card
     * name text is rewritten.
     */
    private boolean onChangeData(com.mirenix.driver.ui.viewholder.NotificationListViewHolder.Data Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while views update
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTotalParcels = null;
        java.lang.String dataTitle = null;
        com.mirenix.driver.ui.viewholder.NotificationListViewHolder.Data data = mData;
        java.lang.String dataFirstAddress = null;
        int dataVisibilityGONEDataVisibilityVISIBLE = 0;
        java.lang.String dataTotalDistance = null;
        java.lang.String dataEstimate = null;
        java.lang.String dataStatus = null;
        int dataVehicleImage = 0;

        // 0x3ff covers bits 0 to 9, every bit that can be set. Each inner mask combines bit 0, bit
        // 9 and one property bit. For example, 0x241 is 0x200 + 0x40 + 0x1, so parcels are read
        // only on a full rebind, a new object or a parcels change.
        if ((dirtyFlags & 0x3ffL) != 0) {



                if ((dirtyFlags & 0x241L) != 0) {

                        // read data.totalParcels
                        dataTotalParcels = (data != null) ? data.getTotalParcels() : null;
                }
                if ((dirtyFlags & 0x203L) != 0) {

                        // read data.title
                        dataTitle = (data != null) ? data.getTitle() : null;
                }
                if ((dirtyFlags & 0x205L) != 0) {

                        // read data.vehicleImage
                        dataVehicleImage = (data != null) ? data.getVehicleImage() : 0;
                }
                // A null data object reads as false, so the earnings layout becomes GONE and takes
                // no space.
                if ((dirtyFlags & 0x209L) != 0) {

                        // read data.estimateLayoutVisible
                        boolean dataEstimateLayoutVisible = (data != null) ? data.getEstimateLayoutVisible() : false;
                        if((dirtyFlags & 0x209L) != 0) {
                            if(dataEstimateLayoutVisible) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read data.estimateLayoutVisible ? View.VISIBLE : View.GONE
                        dataVisibilityGONEDataVisibilityVISIBLE = ((dataEstimateLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x301L) != 0) {

                        // read data.firstAddress
                        dataFirstAddress = (data != null) ? data.getFirstAddress() : null;
                }
                if ((dirtyFlags & 0x281L) != 0) {

                        // read data.totalDistance
                        dataTotalDistance = (data != null) ? data.getTotalDistance() : null;
                }
                if ((dirtyFlags & 0x211L) != 0) {

                        // read data.estimate
                        dataEstimate = (data != null) ? data.getEstimate() : null;
                }
                if ((dirtyFlags & 0x221L) != 0) {

                        // read data.status
                        dataStatus = (data != null) ? data.getStatus() : null;
                }
        }
        // Writes views using the same masks as the reads above, so each view gets exactly the
        // value read in this pass.
        if ((dirtyFlags & 0x209L) != 0) {

            this.earningsLayout.setVisibility(dataVisibilityGONEDataVisibilityVISIBLE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationCardAddress, dataFirstAddress);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationCardDistance, dataTotalDistance);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationCardEarnings, dataEstimate);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationCardName, dataTitle);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationCardParcels, dataTotalParcels);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // Receives 0 when data is null.
            com.mirenix.driver.utils.BindingAdaptersKt.setImage(this.notificationCardRateVehicleImage, dataVehicleImage);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationCardStatus, dataStatus);
        }
        // Only a full rebind attaches the listener; ordinary property changes leave it in place.
        // The listener reads mData at click time, so it always reaches the data that is current
        // when the card is clicked.
        if ((dirtyFlags & 0x200L) != 0) {

            this.notificationCardview.setOnClickListener(mCallback22);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data.onClick()
        com.mirenix.driver.ui.viewholder.NotificationListViewHolder.Data data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            data.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.title (field 147)
        flag 2 (0x4L): data.vehicleImage (field 49)
        flag 3 (0x8L): data.estimateLayoutVisible (field 129)
        flag 4 (0x10L): data.estimate (field 20)
        flag 5 (0x20L): data.status (field 46)
        flag 6 (0x40L): data.totalParcels (field 71)
        flag 7 (0x80L): data.totalDistance (field 101)
        flag 8 (0x100L): data.firstAddress (field 182)
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): data.estimateLayoutVisible is false
        flag 11 (0x800L): data.estimateLayoutVisible is true
    flag mapping end*/
}
