/*
 * Binds the not-a-driver screen to a NotADriverViewModel. The model's text goes to a TextView, its
 * logo goes to the logo image, and the two buttons call back into the model. Dirty bit 0x1 means
 * the model was replaced or changed as a whole, 0x2 is set by field 99, 0x4 by field 21, and 0x8
 * by a full invalidation. executeBindings tests these bits with the masks 0xd and 0xb, so each
 * view refreshes only when one of its inputs may have changed.
 */
package com.mirenix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.generated.callback.OnClickListener;
import com.mirenix.driver.ui.viewModel.NotADriverViewModel;

public class FragmentNotADriverBindingImpl extends FragmentNotADriverBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  @Nullable
  private final View.OnClickListener mCallback65;

  @Nullable
  private final View.OnClickListener mCallback66;

  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentNotADriverBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentNotADriverBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one observed slot, the model; array indices 3, 1 and 4 become contactSupport,
    // logoLayout and signInWithAnother.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[4]
        );
    this.contactSupport.setTag(null);
    this.logoLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.signInWithAnother.setTag(null);
    setRootTag(root);
    // listeners
    mCallback65 = new OnClickListener(this, 1);
    mCallback66 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x8 passes every mask in executeBindings (0xd, 0xb and 0x8), so all views are
            // rebound.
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
    if (125 == variableId) {
      setViewModel((NotADriverViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NotADriverViewModel ViewModel) {
    // Slot 0 is the model's slot, so its property changes arrive in onChangeViewModel.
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
        return onChangeViewModel((NotADriverViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(NotADriverViewModel ViewModel, int fieldId) {
    // fieldId 0 sets 0x1, which is in both masks, so both text and logo are re-read.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 99) {
      // Bit 0x2 appears only in mask 0xb, so field 99 triggers a refresh of the logo alone.
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 21) {
      // Bit 0x4 appears only in mask 0xd, so field 21 triggers a refresh of the text alone.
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
      mDirtyFlags = 0;
    }
    java.lang.String viewModelText = null;
    // With no model, 0 is what gets passed to setFlavorLogo.
    int viewModelLogo = 0;
    com.mirenix.driver.ui.viewModel.NotADriverViewModel viewModel = mViewModel;

    // For example, a change to field 21 gives 0x4: 0x4 & 0xd is nonzero, so the text is re-read,
    // while 0x4 & 0xb is 0, so the logo is skipped.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        // read viewModel.text
        viewModelText = viewModel.getText();
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      if (viewModel != null) {
        // read viewModel.logo
        viewModelLogo = viewModel.getLogo();
      }
    }
    // The callbacks never change, so they are attached only on a full invalidation.
    if ((dirtyFlags & 0x8L) != 0) {
      this.contactSupport.setOnClickListener(mCallback65);
      this.signInWithAnother.setOnClickListener(mCallback66);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      com.mirenix.driver.utils.BindingAdaptersKt.setFlavorLogo(this.logoLayout, viewModelLogo);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // With no model, null text is set.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelText);
    }
  }

  // callbacks
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NotADriverViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = ((viewModel) != (null));
        // A click while no model is set does nothing.
        if (viewModelJavaLangObjectNull) {


          viewModel.contactSupport();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        NotADriverViewModel viewModel1 = mViewModel;

        viewModelJavaLangObjectNull1 = ((viewModel1) != (null));
        if (viewModelJavaLangObjectNull1) {


          viewModel1.signInWithAnother();
        }
        break;
      }
    }
  }
}
