/*
 * Binds a barcode-scanning screen's views to a BarcodeViewModel. The view model's counts,
 * backgrounds, list adapter, list data and two visibility flags are pushed into the views, and six
 * buttons' clicks are sent back to view model methods. Changes are tracked as bits in mDirtyFlags:
 * setViewModel, invalidateAll and onChangeViewModel set bits and request a rebind. executeBindings
 * later takes and clears those bits, calls only the getters whose bits are set and updates only
 * the matching views. Clicks reach _internalCallbackOnClick through numbered OnClickListener
 * objects, and each handler reads the current view model at click time.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.R;

public class FragmentBarcodeBindingImpl extends FragmentBarcodeBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids of views that have an id but no binding expression to their slots in the
     * bindings array, slots 9 to 15, after the bound views in slots 0 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_parcel_title, 9);
        sViewsWithIds.put(R.id.barcode_border, 10);
        sViewsWithIds.put(R.id.barcode, 11);
        sViewsWithIds.put(R.id.barcode_scanner, 12);
        sViewsWithIds.put(R.id.parcel_number_header, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.guideline1, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 16 passed to mapBindings is the size of the bindings array, which covers slots 0 to 15
     * used by the casts below.
     */
    public FragmentBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observed objects; only the view model is observed,
     * under local field id 0, matching updateRegistration(0, ...) and the case 0 in onFieldChange.
     */
    private FragmentBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        // Clearing the tags on the bound views and the root removes the tags that mapBindings used
        // to find them, so these views do not keep them.
        this.bulkOrderRoot.setTag(null);
        this.closeScanParcel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parcelRefList.setTag(null);
        this.parcelsCannotDeliver.setTag(null);
        this.scansAll.setTag(null);
        this.scansBack.setTag(null);
        this.scansFront.setTag(null);
        this.scansMiddle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.mirenix.driver.generated.callback.OnClickListener(this, 5);
        // The second argument is the id that _internalCallbackOnClick switches on: 1 close, 2 all,
        // 3 front, 4 middle, 5 back, 6 cannot-deliver.
        mCallback25 = new com.mirenix.driver.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.mirenix.driver.generated.callback.OnClickListener(this, 6);
        mCallback26 = new com.mirenix.driver.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        // Sets the 0x2000 bit, so the first executeBindings attaches the click listeners and reads
        // every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2000 is the bit reserved for a full rebind; every mask tested in executeBindings
            // includes it, so all bindings, including the click listeners, run on the next pass.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting to be consumed by executeBindings.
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
        boolean variableSet = true;
        // 125 is the only variable id this binding accepts, and it is routed to setViewModel; any
        // other id leaves the binding unchanged and returns false.
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.BarcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.BarcodeViewModel ViewModel) {
        // Moves the change listener from the previous view model to the new one, so later property
        // changes arrive through onFieldChange with local field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view model mask in executeBindings, so replacing the view
            // model refreshes all values read from it. It does not set 0x2000, so the click
            // listeners are not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.BarcodeViewModel) object, fieldId);
        }
        return false;
    }
    // each view model field id marks the dirty bit of the bindings that read it
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.BarcodeViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, and it sets the same 0x1 bit as a new view
        // model, which refreshes every value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // isBulkScanning
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 134) {
            // scanBackground
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            // scanCount
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // scanFrontBackground
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // scanFrontCount
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 65) {
            // scanMiddleBackground
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 177) {
            // scanMiddleCount
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // scanBackBackground
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 61) {
            // scanBackCount
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // adapter
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 123) {
            // parcelsForDisplay
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 163) {
            // showFailMarkedItems
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Any other field id is not read by this layout, so no bit is set and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelScanBackCount = null;
        boolean viewModelShowFailMarkedItems = false;
        java.lang.String viewModelScanCount = null;
        java.util.List viewModelParcelsDisplay = null;
        android.graphics.drawable.Drawable viewModelScanFrontBackground = null;
        android.graphics.drawable.Drawable viewModelScanBackBackground = null;
        java.lang.String viewModelScanFrontCount = null;
        android.graphics.drawable.Drawable viewModelScanMiddleBackground = null;
        com.mirenix.driver.ui.viewModel.BarcodeViewModel viewModel = mViewModel;
        int viewModelIsBulkScanningViewVISIBLEViewGONE = 0;
        java.lang.String viewModelScanMiddleCount = null;
        android.graphics.drawable.Drawable viewModelScanBackground = null;
        boolean viewModelIsBulkScanning = false;
        int viewModelShowFailMarkedItemsViewVISIBLEViewGONE = 0;
        com.mirenix.driver.ui.adapter.ScanParcelListAdapter viewModelAdapter = null;

        // 0x3fff covers all fourteen bits, 0x1 through 0x2000. If no bit is set, nothing is read
        // and every view block below is skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // With a null view model the locals keep their defaults: null text, null drawables and
            // adapter, and false flags, which the ternaries below turn into View.GONE.
            if (viewModel != null) {
                // Each mask is the full-rebind bit, the property's own bit and the view-model bit.
                // For example, 0x2201 = 0x2000 | 0x200 | 0x1, so getScanBackCount runs after
                // invalidateAll, after a scanBackCount change, or after a new view model, but not
                // after a scanCount change (0x8).
                if ((dirtyFlags & 0x2201L) != 0) {
                    viewModelScanBackCount = viewModel.getScanBackCount();
                }
                if ((dirtyFlags & 0x2009L) != 0) {
                    viewModelScanCount = viewModel.getScanCount();
                }
                if ((dirtyFlags & 0x2021L) != 0) {
                    viewModelScanFrontCount = viewModel.getScanFrontCount();
                }
                if ((dirtyFlags & 0x2081L) != 0) {
                    viewModelScanMiddleCount = viewModel.getScanMiddleCount();
                }
                if ((dirtyFlags & 0x2801L) != 0) {
                    viewModelParcelsDisplay = viewModel.getParcelsForDisplay();
                }
                if ((dirtyFlags & 0x3001L) != 0) {
                    viewModelShowFailMarkedItems = viewModel.getShowFailMarkedItems();
                }
                if ((dirtyFlags & 0x2401L) != 0) {
                    viewModelAdapter = viewModel.getAdapter();
                }
                if ((dirtyFlags & 0x2005L) != 0) {
                    viewModelScanBackground = viewModel.getScanBackground();
                }
                if ((dirtyFlags & 0x2041L) != 0) {
                    viewModelScanMiddleBackground = viewModel.getScanMiddleBackground();
                }
                if ((dirtyFlags & 0x2003L) != 0) {
                    viewModelIsBulkScanning = viewModel.isBulkScanning();
                }
                if ((dirtyFlags & 0x2101L) != 0) {
                    viewModelScanBackBackground = viewModel.getScanBackBackground();
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    viewModelScanFrontBackground = viewModel.getScanFrontBackground();
                }
            }

            // read !viewModel.showFailMarkedItems ? View.GONE : View.VISIBLE
            viewModelShowFailMarkedItemsViewVISIBLEViewGONE = ((viewModelShowFailMarkedItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.isBulkScanning ? View.VISIBLE : View.GONE
            viewModelIsBulkScanningViewVISIBLEViewGONE = ((viewModelIsBulkScanning) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Both visibility values are computed whenever any bit is set, but they are applied only
        // under their own mask. After a scanCount-only change (0x8), the GONE computed from the
        // unread default false is never applied to bulkOrderRoot.
        if ((dirtyFlags & 0x2003L) != 0) {
            this.bulkOrderRoot.setVisibility(viewModelIsBulkScanningViewVISIBLEViewGONE);
        }
        // Only the 0x2000 bit attaches the listeners, so this runs on the first bind and after
        // each invalidateAll. Because the listeners fetch the view model on each click, swapping
        // the view model needs no new listeners.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.closeScanParcel.setOnClickListener(mCallback23);
            this.parcelsCannotDeliver.setOnClickListener(mCallback28);
            this.scansAll.setOnClickListener(mCallback24);
            this.scansBack.setOnClickListener(mCallback27);
            this.scansFront.setOnClickListener(mCallback25);
            this.scansMiddle.setOnClickListener(mCallback26);
        }
        // The adapter is applied before the list data in the same pass, so after a view model
        // change or full rebind the data is given to a list that already has the current adapter.
        if ((dirtyFlags & 0x2401L) != 0) {
            com.mirenix.driver.utils.BindingAdaptersKt.setRecyclerViewAdapter(this.parcelRefList, viewModelAdapter);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            com.mirenix.driver.utils.BindingAdaptersKt.setRecyclerViewData(this.parcelRefList, viewModelParcelsDisplay);
        }
        // The cannot-deliver button is VISIBLE only while showFailMarkedItems is true, and GONE
        // otherwise, including when the view model is null.
        if ((dirtyFlags & 0x3001L) != 0) {
            this.parcelsCannotDeliver.setVisibility(viewModelShowFailMarkedItemsViewVISIBLEViewGONE);
        }
        // scansAll shows the overall scan count and background. The front, middle and back buttons
        // below follow the same pattern, each with its own background and count bits.
        if ((dirtyFlags & 0x2005L) != 0) {
            com.mirenix.driver.utils.BindingAdaptersKt.setBGDrawableButton(this.scansAll, viewModelScanBackground);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scansAll, viewModelScanCount);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            com.mirenix.driver.utils.BindingAdaptersKt.setBGDrawableButton(this.scansBack, viewModelScanBackBackground);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scansBack, viewModelScanBackCount);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            com.mirenix.driver.utils.BindingAdaptersKt.setBGDrawableButton(this.scansFront, viewModelScanFrontBackground);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scansFront, viewModelScanFrontCount);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            com.mirenix.driver.utils.BindingAdaptersKt.setBGDrawableButton(this.scansMiddle, viewModelScanMiddleBackground);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scansMiddle, viewModelScanMiddleCount);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    private void _internalCallbackOnClickClose(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mirenix.driver.ui.viewModel.BarcodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read once into a local, so the check and the call use the same object
        // even if setViewModel runs in between. With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onCloseClick();
        }
    }
    // callback impl #2
    private void _internalCallbackOnClickAll(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.mirenix.driver.ui.viewModel.BarcodeViewModel viewModel = mViewModel;

        // The all button requests the DEFAULT parcel type, while the front, middle and back
        // buttons pass FRONT, MIDDLE and BACK to the same onScanTypeClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onScanTypeClick(com.mirenix.driver.data.model.Parcel.ParcelType.DEFAULT);
        }
    }
    // callback impl #3
    private void _internalCallbackOnClickFront(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.mirenix.driver.ui.viewModel.BarcodeViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onScanTypeClick(com.mirenix.driver.data.model.Parcel.ParcelType.FRONT);
        }
    }
    // callback impl #4
    private void _internalCallbackOnClickMiddle(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.mirenix.driver.ui.viewModel.BarcodeViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onScanTypeClick(com.mirenix.driver.data.model.Parcel.ParcelType.MIDDLE);
        }
    }
    // callback impl #5
    private void _internalCallbackOnClickBack(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mirenix.driver.ui.viewModel.BarcodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onScanTypeClick(com.mirenix.driver.data.model.Parcel.ParcelType.BACK);
        }
    }
    // callback impl #6
    private void _internalCallbackOnClickFail(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mirenix.driver.ui.viewModel.BarcodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onFailMarkedParcels();
        }
    }
    // dispatches a click to the callback registered under its id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The cases match the ids given to the listeners in the constructor. An unknown id falls
        // through the switch and nothing happens.
        switch(sourceId) {
            case 5: {
                this._internalCallbackOnClickBack(sourceId , callbackArg_0);
                break;
            }
            case 3: {
                this._internalCallbackOnClickFront(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                this._internalCallbackOnClickClose(sourceId , callbackArg_0);
                break;
            }
            case 6: {
                this._internalCallbackOnClickFail(sourceId , callbackArg_0);
                break;
            }
            case 4: {
                this._internalCallbackOnClickMiddle(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                this._internalCallbackOnClickAll(sourceId , callbackArg_0);
                break;
            }
        }
    }
}
