/*
 * Keeps the driver header views in step with a DriverHeaderViewModel: the name, the photo, the
 * online switch and its description text, and whether the switch can be used. The view model
 * itself is watched under local id 1 and its isPicupActive ObservableBoolean under id 0.
 * Notifications only set bits in mDirtyFlags; executeBindings later reads and applies just the
 * values whose bits are set. Checked-state changes on the switch go to a listener supplied by the
 * view model, not back into a bound field.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDriverHeaderBindingImpl extends FragmentDriverHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, every view the constructor uses comes from a binding slot 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDriverHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots hold the root ConstraintLayout at 0 and the four header views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDriverHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observables are watched: isPicupActive under id 0 and the view model itself under id
        // 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            );
        this.driverName.setTag(null);
        this.driverOnline.setTag(null);
        this.driverOnlineDescript.setTag(null);
        this.driverPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x40 set, so the first pass reads and applies every value, including the
        // switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 125: viewModel
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.DriverHeaderViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.DriverHeaderViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPicupActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.DriverHeaderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change of the ObservableBoolean sets 0x1, which only the 0x43 mask tests, so only the
     * switch's enabled state is recomputed.
     */
    private boolean onChangeViewModelIsPicupActive(androidx.databinding.ObservableBoolean ViewModelIsPicupActive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 marks the whole view model (0x2); ids 114, 143, 126 and 127 each mark one property, so
     * a driverName notification sets 0x20 and only the name text is updated, through mask 0x62.
     * Unknown ids return false.
     */
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.DriverHeaderViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // viewModel.driverOnlineDescrip
            case 114: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // viewModel.driverOnline
            case 143: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // viewModel.driverPhotoUrl
            case 126: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // viewModel.driverName
            case 127: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDriverOnlineDescrip = null;
        java.lang.String viewModelDriverPhotoUrl = null;
        androidx.databinding.ObservableBoolean viewModelIsPicupActive = null;
        boolean viewModelIsPicupActiveGet = false;
        boolean viewModelIsPicupActive1 = false;
        boolean viewModelDriverOnline = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelDriverOnlineChanged = null;
        java.lang.String viewModelDriverName = null;
        // Read once into a local so the whole pass uses one view model.
        com.mirenix.driver.ui.viewModel.DriverHeaderViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverPhotoUrl
                        viewModelDriverPhotoUrl = viewModel.getDriverPhotoUrl();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.driverName
                        viewModelDriverName = viewModel.getDriverName();
                    }
            }
            // Re-registers id 0 on the current ObservableBoolean on each such pass; the switch is
            // enabled only while the flag is false, so true gives setEnabled(false).
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPicupActive
                        viewModelIsPicupActive = viewModel.isPicupActive();
                    }
                    updateRegistration(0, viewModelIsPicupActive);


                    if (viewModelIsPicupActive != null) {
                        // read viewModel.isPicupActive.get()
                        viewModelIsPicupActiveGet = viewModelIsPicupActive.get();
                    }
                    // read !(viewModel.isPicupActive.get())
                    viewModelIsPicupActive1 = !viewModelIsPicupActiveGet;
            }
            if ((dirtyFlags & 0x4aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.driverOnline
                        viewModelDriverOnline = viewModel.getDriverOnline();
                    }
            }
            if ((dirtyFlags & 0x46L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.driverOnlineDescrip
                        viewModelDriverOnlineDescrip = viewModel.getDriverOnlineDescrip();
                    }
            }
            // The switch listener has no property bit of its own, so it is read only when the view
            // model is replaced or everything is invalidated (0x42).
            if ((dirtyFlags & 0x42L) != 0) {


                if (viewModel != null) {
                    // read viewModel.driverOnlineChanged
                    viewModelDriverOnlineChanged = viewModel.getDriverOnlineChanged();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverName, viewModelDriverName);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.driverOnline, viewModelDriverOnline);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.driverOnline.setEnabled(viewModelIsPicupActive1);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Passing null as the inverse listener means the checked state is not written back
            // into the view model; only the view model's own listener sees the user's toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.driverOnline, viewModelDriverOnlineChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverOnlineDescript, viewModelDriverOnlineDescrip);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Photo loading is left to the app's setImage adapter, given the URL string, which is
            // null when there is no view model.
            com.mirenix.driver.utils.BindingAdaptersKt.setImage(this.driverPhoto, viewModelDriverPhotoUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPicupActive
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.driverOnlineDescrip
        flag 3 (0x8L): viewModel.driverOnline
        flag 4 (0x10L): viewModel.driverPhotoUrl
        flag 5 (0x20L): viewModel.driverName
        flag 6 (0x40L): null
    flag mapping end*/
}
