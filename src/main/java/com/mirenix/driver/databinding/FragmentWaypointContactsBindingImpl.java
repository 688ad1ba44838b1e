/*
 * Implements the waypoint contacts binding, whose root view is itself the RecyclerView. It
 * observes the WaypointContactsViewModel and passes the view model's adapter and contact progress
 * list to the recycler through the app's binding adapters. mDirtyFlags marks which of the view
 * model, adapter, list or full refresh needs work. executeBindings consumes these bits under a
 * lock and then writes only what changed.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWaypointContactsBindingImpl extends FragmentWaypointContactsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentWaypointContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the recycler, which is also the root view, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentWaypointContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the recycler's binding tag. setRootTag then records this binding on that same
        // view.
        this.contactsRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of both update masks, so the first pass
                // writes the adapter and the list.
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
        // Only variable id 125 is routed to setViewModel. Other ids return false.
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.WaypointContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.WaypointContactsViewModel ViewModel) {
        // Moves listener slot 0 to the new view model, so its property changes reach onFieldChange
        // with localFieldId 0.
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
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.WaypointContactsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.WaypointContactsViewModel ViewModel, int fieldId) {
        // Field id 0 sets the view model bit, 28 sets the adapter bit 0x2 and 138 sets the list
        // bit 0x4. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock lets changes that arrive mid-pass set bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.mirenix.driver.ui.viewModel.WaypointContactsViewModel viewModel = mViewModel;
        com.mirenix.driver.ui.adapter.WaypointContactsAdapter viewModelAdapter = null;
        java.util.List<com.mirenix.driver.ui.model.WaypointContactProgress> viewModelWaypointContactsList = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x8 | 0x2 | 0x1. For example, field 138 sets only 0x4, so this test fails and
            // only the 0xd block re-reads the list.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.waypointContactsList
                    viewModelWaypointContactsList = viewModel.getWaypointContactsList();
                }
            }
        }
        // The adapter is applied before the list in the same pass. With a null view model, both
        // calls receive null.
        if ((dirtyFlags & 0xbL) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setRecyclerViewAdapter(this.contactsRecyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setRecyclerViewData(this.contactsRecyclerView, viewModelWaypointContactsList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.adapter
        flag 2 (0x4L): viewModel.waypointContactsList
        flag 3 (0x8L): null
    flag mapping end*/
}
