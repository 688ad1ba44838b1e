/*
 * Shows either the empty-state view or the notification list, depending on the view model's
 * isEmpty ObservableBoolean. Two slots are observed: the model itself, which sets dirty bit 0x1,
 * and its isEmpty field, which sets 0x2; bit 0x4 marks a full invalidation. Any of these bits
 * makes executeBindings re-read isEmpty, register on it again and give the two views opposite
 * visibilities.
 */
package com.mirenix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.ui.viewModel.PicupNotificationListViewModel;

public class FragmentNotificationListBindingImpl extends FragmentNotificationListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentNotificationListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentNotificationListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two slots: slot 0 holds the model, and slot 1 holds the isEmpty object registered during
    // executeBindings.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.emptyNotificationsView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.notificationCardsRecyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 falls inside the 0x7 mask, so the first bind sets both visibilities.
            mDirtyFlags = 0x4L;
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
    if (125 == variableId) {
      setViewModel((PicupNotificationListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PicupNotificationListViewModel ViewModel) {
    // Observes the model in slot 0, so whole-object changes reach onChangeViewModel.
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
        return onChangeViewModel((PicupNotificationListViewModel) object, fieldId);
      case 1 :
        // Slot 1 holds the ObservableBoolean read during the last bind.
        return onChangeViewModelIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(PicupNotificationListViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsEmpty(androidx.databinding.ObservableBoolean ViewModelIsEmpty,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int viewModelIsEmptyBooleanViewGONEViewVISIBLE = 0;
    int viewModelIsEmptyBooleanViewVISIBLEViewGONE = 0;
    boolean viewModelIsEmptyGet = false;
    androidx.databinding.ObservableBoolean viewModelIsEmpty = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mirenix.driver.ui.viewModel.PicupNotificationListViewModel viewModel = mViewModel;

    // 0x7 covers all three bits, so any change recomputes the visibilities.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.isEmpty
        viewModelIsEmpty = viewModel.isEmpty();
      }
      // Registering again on each pass moves slot 1 to whatever ObservableBoolean the current
      // model returns; with no model, null is registered.
      updateRegistration(1, viewModelIsEmpty);
      // With no model or a null isEmpty the value stays false, so the list is shown and the empty
      // view is gone.
      if (viewModelIsEmpty != null) {
        // read viewModel.isEmpty.get()
        viewModelIsEmptyGet = viewModelIsEmpty.get();
      }

      if ((dirtyFlags & 0x7L) != 0) {
        if(viewModelIsEmptyGet) {
            // These extra bits mark the ternary branch taken in the local copy only; nothing below
            // reads them.
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
      }


        // read viewModel.isEmpty.get() ? View.GONE : View.VISIBLE
        viewModelIsEmptyBooleanViewGONEViewVISIBLE = ((viewModelIsEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read viewModel.isEmpty.get() ? View.VISIBLE : View.GONE
        viewModelIsEmptyBooleanViewVISIBLEViewGONE = ((viewModelIsEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // For example, isEmpty true makes the empty view VISIBLE and the RecyclerView GONE; false
      // gives the reverse.
      this.emptyNotificationsView.setVisibility(viewModelIsEmptyBooleanViewVISIBLEViewGONE);
      this.notificationCardsRecyclerView.setVisibility(viewModelIsEmptyBooleanViewGONEViewVISIBLE);
    }
  }
}
