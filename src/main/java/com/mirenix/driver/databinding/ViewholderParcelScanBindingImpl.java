/*
 * Binds one parcel row of a scan list to ScanParcelViewHolder.Data, keeping a bit mask of which
 * properties changed. On rebind it writes only the affected views: button, checkbox state and
 * visibility, reference text and color, type text and visibility, background color and indicator
 * image. setData and the data's property callbacks set bits, and executeBindings takes and clears
 * them. Three listeners with source ids 1, 2 and 3 lead into _internalCallbackOnClick, which calls
 * the matching action on the data current at click time. The mask is touched only under
 * synchronized(this).
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderParcelScanBindingImpl extends ViewholderParcelScanBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, every slot of the bindings array is a view whose tag the
        // constructor clears.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback19 (source 1) goes on the scan button, mCallback20 (source 2) on the indicator
     * image and mCallback21 (source 3) on the checkbox. All three are created once in the
     * constructor and attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ViewholderParcelScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per view; the indices must match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderParcelScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, which is also exposed as parcelRoot.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.btnScan.setTag(null);
        this.parcelLayout.setTag(null);
        this.parcelMarkForFail.setTag(null);
        this.parcelRefText.setTag(null);
        this.parcelRoot.setTag(null);
        this.parcelType.setTag(null);
        this.scanIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.mirenix.driver.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with 0x400, which every update mask contains, so the
        // first pass sets every view and attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        // Only variable id 84 is accepted; any other id returns false, and a wrong-typed value
        // throws ClassCastException.
        if (84 == variableId) {
            setData((com.mirenix.driver.ui.viewholder.ScanParcelViewHolder.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.mirenix.driver.ui.viewholder.ScanParcelViewHolder.Data Data) {
        // Moves observation in slot 0 to the new object. Bit 0x1 is in every update mask, so all
        // views refresh. With null, texts become null, the three visibilities GONE, the checkbox
        // unchecked and the colors 0.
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
            case 0 :
                return onChangeData((com.mirenix.driver.ui.viewholder.ScanParcelViewHolder.Data) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property-change id to one dirty bit and returns true so a rebind follows; unknown ids
     * return false. Example: field 23 sets 0x10, and only the mask 0x411 contains 0x10, so the
     * sole view change is the scan button's visibility.
     */
    private boolean onChangeData(com.mirenix.driver.ui.viewholder.ScanParcelViewHolder.Data Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes made during this pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataMarkForFailureVisibleViewVISIBLEViewGONE = 0;
        int dataScanButtonVisibleViewVISIBLEViewGONE = 0;
        com.mirenix.driver.ui.viewholder.ScanParcelViewHolder.Data data = mData;
        int dataHighlight = 0;
        java.lang.String dataParcelName = null;
        java.lang.String dataTypeText = null;
        android.graphics.drawable.Drawable dataScanIndicator = null;
        boolean dataMarkForFailureChecked = false;
        int dataRefTextColor = 0;
        int dataTypeVisibleViewVISIBLEViewGONE = 0;

        // 0x7ff covers bits 0 to 10, every bit that can be set. Each inner mask is bit 0, bit 10
        // and one property bit; for example, 0x601 is 0x400 + 0x200 + 0x1.
        if ((dirtyFlags & 0x7ffL) != 0) {



                // Null data reads as false, so the checkbox becomes GONE.
                if ((dirtyFlags & 0x601L) != 0) {

                        // read data.markForFailureVisible
                        boolean dataMarkForFailureVisible = (data != null) ? data.getMarkForFailureVisible() : false;
                        if((dirtyFlags & 0x601L) != 0) {
                            if(dataMarkForFailureVisible) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // read data.markForFailureVisible ? View.VISIBLE : View.GONE
                        dataMarkForFailureVisibleViewVISIBLEViewGONE = ((dataMarkForFailureVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x501L) != 0) {

                        // read data.markForFailureChecked
                        dataMarkForFailureChecked = (data != null) ? data.getMarkForFailureChecked() : false;
                }
                if ((dirtyFlags & 0x481L) != 0) {

                        // read data.scanIndicator
                        dataScanIndicator = (data != null) ? data.getScanIndicator() : null;
                }
                if ((dirtyFlags & 0x411L) != 0) {

                        // read data.scanButtonVisible
                        boolean dataScanButtonVisible = (data != null) ? data.getScanButtonVisible() : false;
                        if((dirtyFlags & 0x411L) != 0) {
                            if(dataScanButtonVisible) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }


                        // read data.scanButtonVisible ? View.VISIBLE : View.GONE
                        dataScanButtonVisibleViewVISIBLEViewGONE = ((dataScanButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Null data gives 0, which as an ARGB color is fully transparent.
                if ((dirtyFlags & 0x403L) != 0) {

                        // read data.highlight
                        dataHighlight = (data != null) ? data.getHighlight() : 0;
                }
                if ((dirtyFlags & 0x441L) != 0) {

                        // read data.typeVisible
                        boolean dataTypeVisible = (data != null) ? data.getTypeVisible() : false;
                        if((dirtyFlags & 0x441L) != 0) {
                            if(dataTypeVisible) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read data.typeVisible ? View.VISIBLE : View.GONE
                        dataTypeVisibleViewVISIBLEViewGONE = ((dataTypeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x405L) != 0) {

                        // read data.parcelName
                        dataParcelName = (data != null) ? data.getParcelName() : null;
                }
                if ((dirtyFlags & 0x409L) != 0) {

                        // read data.refTextColor
                        dataRefTextColor = (data != null) ? data.getRefTextColor() : 0;
                }
                if ((dirtyFlags & 0x421L) != 0) {

                        // read data.typeText
                        dataTypeText = (data != null) ? data.getTypeText() : null;
                }
        }
        // Listeners are attached only on a full rebind; they read mData at click time, so they
        // need no re-attachment when data changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnScan.setOnClickListener(mCallback19);
            this.parcelMarkForFail.setOnClickListener(mCallback21);
            this.scanIndicator.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            this.btnScan.setVisibility(dataScanButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // Builds a ColorDrawable from the int color for the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.parcelLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dataHighlight));
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.parcelMarkForFail, dataMarkForFailureChecked);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.parcelMarkForFail.setVisibility(dataMarkForFailureVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parcelRefText, dataParcelName);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // Uses the int as an ARGB color; with null data it is 0, fully transparent.
            this.parcelRefText.setTextColor(dataRefTextColor);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parcelType, dataTypeText);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            this.parcelType.setVisibility(dataTypeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // Receives the Drawable from the data, or null when there is no data.
            com.mirenix.driver.utils.BindingAdaptersKt.setCompatImage(this.scanIndicator, dataScanIndicator);
        }
    }
    /**
     * Chooses the action by the listener's source id. An id with no case, or a click while no data
     * is set, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.mirenix.driver.ui.viewholder.ScanParcelViewHolder.Data data = mData;



        switch(sourceId) {
            case 3: {
                // data.markForFailureChangeListener()
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.markForFailureChangeListener();
                }
                break;
            }
            case 1: {
                // data.scanClick()
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.scanClick();
                }
                break;
            }
            case 2: {
                // data.scanIndicatorClick()
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.scanIndicatorClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.highlight (field 151)
        flag 2 (0x4L): data.parcelName (field 181)
        flag 3 (0x8L): data.refTextColor (field 50)
        flag 4 (0x10L): data.scanButtonVisible (field 23)
        flag 5 (0x20L): data.typeText (field 39)
        flag 6 (0x40L): data.typeVisible (field 172)
        flag 7 (0x80L): data.scanIndicator (field 154)
        flag 8 (0x100L): data.markForFailureChecked (field 38)
        flag 9 (0x200L): data.markForFailureVisible (field 30)
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): data.typeVisible is false
        flag 12 (0x1000L): data.typeVisible is true
        flag 13 (0x2000L): data.markForFailureVisible is false
        flag 14 (0x4000L): data.markForFailureVisible is true
        flag 15 (0x8000L): data.scanButtonVisible is false
        flag 16 (0x10000L): data.scanButtonVisible is true
    flag mapping end*/
}
