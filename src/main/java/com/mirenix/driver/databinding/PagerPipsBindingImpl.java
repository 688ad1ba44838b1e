/*
 * Binds a three-pip page indicator to a LandingViewModel. The pip that matches the current page
 * gets a blue background and the other two get gray. The constructor maps the four views, clears
 * their tags and calls invalidateAll, which sets a dirty bit and asks for a rebind. setViewModel
 * and change callbacks from the registered model also set bits in mDirtyFlags under the instance
 * lock. executeBindings later takes and clears those bits in one step, reads currentPage once and
 * sets all three backgrounds together.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.R;

public class PagerPipsBindingImpl extends PagerPipsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public PagerPipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for four views: the root LinearLayout at index 0 and the three pip
        // views at indices 1 to 3. No included layouts or id-only views take part, because both
        // static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PagerPipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model that setViewModel
        // registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its tag cleared once mapping has read it, for the root as well as
        // the three pips.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with only the 0x4 bit, which the 0x7 mask in
        // executeBindings still catches, so the first pass sets every background even before a
        // view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so earlier bits are dropped; 0x4 on its own
                // already forces the full recompute.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bit left between invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 125 is the variable id for the view model here and in notifyPropertyChanged. Any other
        // id leaves state unchanged and returns false. An object that is not a LandingViewModel,
        // passed with id 125, fails the cast with a ClassCastException.
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.LandingViewModel ViewModel) {
        // Registering the model in slot 0 sends its property changes to onFieldChange with
        // localFieldId 0; passing null removes the listener for that slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that variable 125 changed, then schedules the rebind.
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other slot id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.LandingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.LandingViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1 and field id 78 sets bit 0x2. Both bits fall inside the 0x7
        // mask, so either one leads to the same full recompute. Any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 78: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change flagged while the views are
        // updating sets a fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCurrentPage = 0;
        boolean viewModelCurrentPageInt2 = false;
        com.mirenix.driver.ui.viewModel.LandingViewModel viewModel = mViewModel;
        boolean viewModelCurrentPageInt0 = false;
        android.graphics.drawable.Drawable viewModelCurrentPageInt2Boolean2Drawable3 = null;
        android.graphics.drawable.Drawable viewModelCurrentPageInt0Boolean0Drawable5 = null;
        boolean viewModelCurrentPageInt1 = false;
        android.graphics.drawable.Drawable viewModelCurrentPageInt1Boolean1Drawable4 = null;

        // Bits 0x1 (new model), 0x2 (field 78) and 0x4 (invalidateAll) all lead to the same work.
        // With a null view model, currentPage is taken as 0, so the first pip turns blue.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.currentPage
                    viewModelCurrentPage = (viewModel != null) ? viewModel.getCurrentPage() : 0;
                    // read viewModel.currentPage == 2
                    viewModelCurrentPageInt2 = (viewModelCurrentPage) == (2);
                    // read viewModel.currentPage == 0
                    viewModelCurrentPageInt0 = (viewModelCurrentPage) == (0);
                    // read viewModel.currentPage == 1
                    viewModelCurrentPageInt1 = (viewModelCurrentPage) == (1);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCurrentPageInt2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCurrentPageInt1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCurrentPageInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.currentPage == 2 ? @drawable/signup_pip_blue : @drawable/signup_pip_gray
                    viewModelCurrentPageInt2Boolean2Drawable3 = ((viewModelCurrentPageInt2) ? (getDrawableFromResource(mboundView3, R.drawable.signup_pip_blue)) : (getDrawableFromResource(mboundView3, R.drawable.signup_pip_gray)));
                    // read viewModel.currentPage == 1 ? @drawable/signup_pip_blue : @drawable/signup_pip_gray
                    viewModelCurrentPageInt1Boolean1Drawable4 = ((viewModelCurrentPageInt1) ? (getDrawableFromResource(mboundView2, R.drawable.signup_pip_blue)) : (getDrawableFromResource(mboundView2, R.drawable.signup_pip_gray)));
                    // read viewModel.currentPage == 0 ? @drawable/signup_pip_blue : @drawable/signup_pip_gray
                    viewModelCurrentPageInt0Boolean0Drawable5 = ((viewModelCurrentPageInt0) ? (getDrawableFromResource(mboundView1, R.drawable.signup_pip_blue)) : (getDrawableFromResource(mboundView1, R.drawable.signup_pip_gray)));
        }
        // Example: currentPage 1 makes only mboundView2 blue and leaves mboundView1 and
        // mboundView3 gray; a value outside 0 to 2, such as 3 or -1, leaves all three gray.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelCurrentPageInt0Boolean0Drawable5);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewModelCurrentPageInt1Boolean1Drawable4);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelCurrentPageInt2Boolean2Drawable3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
