/*
 * Keeps the six views of the manage-data screen in step with a
 * ManageDataActivity.ManageDataViewModel and routes its three button clicks back to that model.
 * Each observable property of the model owns one bit in mDirtyFlags, set when that property
 * changes. executeBindings later takes the bits and refreshes only the views that depend on them.
 * Setting the model or calling invalidateAll marks everything, and bit 0x100, present in every
 * mask, also installs the click listeners. Every read and write of mDirtyFlags is done under the
 * instance lock.
 */
package com.mirenix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.generated.callback.OnClickListener;

public class ActivityManageDataBindingImpl extends ActivityManageDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityManageDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed to mapBindings is the number of views collected into the array. Slot 0 is
        // the root ConstraintLayout, 1 the logo, 2 the upload info text, and 3 to 5 the sync,
        // reset and clear buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityManageDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The view model is the only one and takes id
        // 0 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        // Tags are cleared once the views are mapped, leaving only the root tag, which is set just
        // below.
        this.clearData.setTag(null);
        this.imageUploadInfo.setTag(null);
        this.logoLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resetWorkManager.setTag(null);
        this.syncPods.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 3);
        // The ids given to these listeners (3 for mCallback10, 2 here, 1 next) come back as
        // sourceId in _internalCallbackOnClick. They select clear data, reset workers and sync
        // respectively.
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        // Leaves only 0x100 set, so the first executeBindings sets every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than or-ing the flags is enough, because every update mask in
                // executeBindings includes 0x100, so this one bit refreshes all views.
                mDirtyFlags = 0x100L;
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
        // Returns false for any variable id other than the one the code labels viewModel, so
        // callers learn that this layout takes no other variable.
        boolean variableSet = true;
        // viewModel
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.activity.ManageDataActivity.ManageDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mirenix.driver.ui.activity.ManageDataActivity.ManageDataViewModel ViewModel) {
        // Registers the new model as local field 0 so its property changes arrive through
        // onFieldChange. It then flags bit 0x1, which every view-update mask also contains,
        // forcing all views to be read again from the new model.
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
        // Only local field 0 exists; a change reported for any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.activity.ManageDataActivity.ManageDataViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit and returns true, which requests a rebind. For example,
     * a change labelled imageUploadInfo sets 0x4, so executeBindings passes only the 0x105 mask
     * and rewrites just the upload text. An id not listed returns false.
     */
    private boolean onChangeViewModel(com.mirenix.driver.ui.activity.ManageDataActivity.ManageDataViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // logo
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // imageUploadInfo
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // syncButtonAlpha
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // syncEnabled
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // resetWorkersVisible
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // clearDataButtonAlpha
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // clearDataEnabled
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock. A change that arrives while the views are
            // being updated therefore sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUploadInfo = null;
        boolean viewModelSyncEnabled = false;
        float viewModelClearDataButtonAlpha = 0;
        int viewModelResetWorkersVisibleViewVISIBLEViewGONE = 0;
        float viewModelSyncButtonAlpha = 0;
        // The model is read once into a local. When it is null, every read below is skipped and
        // the defaults stand: the text becomes null, both buttons are disabled with alpha 0, the
        // reset button is GONE and the logo adapter receives 0.
        com.mirenix.driver.ui.activity.ManageDataActivity.ManageDataViewModel viewModel = mViewModel;
        int viewModelLogo = 0;
        boolean viewModelClearDataEnabled = false;
        boolean viewModelResetWorkersVisible = false;

        // 0x1ff covers every bit from 0x1 to 0x100, so the model is read only when at least one
        // tracked bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x105L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageUploadInfo
                        viewModelImageUploadInfo = viewModel.getImageUploadInfo();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.logo
                        viewModelLogo = viewModel.getLogo();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clearDataEnabled
                        viewModelClearDataEnabled = viewModel.getClearDataEnabled();
                    }
            }
            // True maps to VISIBLE and false to GONE, so a hidden reset button also gives up its
            // layout space.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resetWorkersVisible
                        viewModelResetWorkersVisible = viewModel.getResetWorkersVisible();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(viewModelResetWorkersVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.resetWorkersVisible ? View.VISIBLE : View.GONE
                    viewModelResetWorkersVisibleViewVISIBLEViewGONE = ((viewModelResetWorkersVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.syncButtonAlpha
                        viewModelSyncButtonAlpha = viewModel.getSyncButtonAlpha();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.syncEnabled
                        viewModelSyncEnabled = viewModel.getSyncEnabled();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clearDataButtonAlpha
                        viewModelClearDataButtonAlpha = viewModel.getClearDataButtonAlpha();
                    }
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.clearData.setAlpha(viewModelClearDataButtonAlpha);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            this.clearData.setEnabled(viewModelClearDataEnabled);
        }
        // Listeners are attached only on a full invalidation, since the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.clearData.setOnClickListener(mCallback10);
            this.resetWorkManager.setOnClickListener(mCallback9);
            this.syncPods.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageUploadInfo, viewModelImageUploadInfo);
        }
        // The logo value goes to the app's setFlavorLogo adapter rather than straight onto the
        // ImageView.
        if ((dirtyFlags & 0x103L) != 0) {
            // api target 1

            com.mirenix.driver.utils.BindingAdaptersKt.setFlavorLogo(this.logoLayout, viewModelLogo);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // api target 1

            this.resetWorkManager.setVisibility(viewModelResetWorkersVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.syncPods.setAlpha(viewModelSyncButtonAlpha);
            }
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // api target 1

            this.syncPods.setEnabled(viewModelSyncEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mirenix.driver.ui.activity.ManageDataActivity.ManageDataViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no model is set does nothing; otherwise sourceId picks which model handler
        // runs.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClearDataClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onResetWorkersClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSyncPODsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
