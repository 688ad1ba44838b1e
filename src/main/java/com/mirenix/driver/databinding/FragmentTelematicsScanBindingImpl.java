/*
 * Implements the telematics scan binding: it shows the view model's telematics id, colours the
 * button's background and text from the view model, and forwards button clicks to the view model's
 * accept method. mDirtyFlags has a bit for the view model, one bit for each of the three
 * properties, and a full-refresh bit. Setters and change callbacks set these bits, and
 * executeBindings clears them and writes only the affected views. The click listener is attached
 * only during a full refresh, and it looks up the current view model each time it fires.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;

public class FragmentTelematicsScanBindingImpl extends FragmentTelematicsScanBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six views without expressions are mapped by id to slots 3 to 8. The root, the id text view
     * at 1 and the button at 2 are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_telematics_title, 3);
        sViewsWithIds.put(R.id.barcode_border, 4);
        sViewsWithIds.put(R.id.barcode, 5);
        sViewsWithIds.put(R.id.barcode_scanner, 6);
        sViewsWithIds.put(R.id.guideline1, 7);
        sViewsWithIds.put(R.id.telematics_info_header, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Created once in the constructor with source id 1. Clicks on it arrive at
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public FragmentTelematicsScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTelematicsScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the views with expressions. setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.parcelsCannotDeliver.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        // The listener is created before this call, so the full-refresh pass it schedules has a
        // listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Besides forcing all three property writes, it is
                // the only bit that reattaches the click listener.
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
        // Only variable id 125 is recognised. Other ids return false.
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.TelematicsScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.TelematicsScanViewModel ViewModel) {
        // Moves listener slot 0 to the new view model, so its property changes reach
        // onFieldChange. A null argument just clears the slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.TelematicsScanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.TelematicsScanViewModel ViewModel, int fieldId) {
        // Field id 0 sets the view model bit. Id 68 sets the telematicsId bit 0x2, 89 the
        // primaryColor bit 0x4 and 113 the textColor bit 0x8. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive mid-pass
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mirenix.driver.ui.viewModel.TelematicsScanViewModel viewModel = mViewModel;
        // Both colours stay 0 when the view model is null, so setBGColor receives 0 and
        // setTextColor(0) makes the button text fully transparent.
        int viewModelTextColor = 0;
        int viewModelPrimaryColor = 0;
        java.lang.String viewModelTelematicsId = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x10 | 0x8 | 0x1. A change to field 113 sets 0x8, so only getTextColor is
            // read and only setTextColor runs.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.telematicsId
                    viewModelTelematicsId = viewModel.getTelematicsId();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTelematicsId);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setBGColor(this.parcelsCannotDeliver, viewModelPrimaryColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.parcelsCannotDeliver.setTextColor(viewModelTextColor);
        }
        // Only the full-refresh bit reaches here, so a new view model does not reattach the
        // listener. The listener does not need it, because it reads mViewModel when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.parcelsCannotDeliver.setOnClickListener(mCallback69);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because only one callback is wired. Reading mViewModel at click time
        // uses the current view model, and a click with no view model does nothing.
        com.mirenix.driver.ui.viewModel.TelematicsScanViewModel viewModel = mViewModel;
        boolean viewModelAcceptJavaLangObjectNull = false;



        viewModelAcceptJavaLangObjectNull = (viewModel) != (null);
        if (viewModelAcceptJavaLangObjectNull) {




            viewModel.accept();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.telematicsId
        flag 2 (0x4L): viewModel.primaryColor
        flag 3 (0x8L): viewModel.textColor
        flag 4 (0x10L): null
    flag mapping end*/
}
