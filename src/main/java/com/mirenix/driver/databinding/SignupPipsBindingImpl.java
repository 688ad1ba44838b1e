/*
 * Colors nine progress pips in the signup_pips layout from a BaseSignUpViewModel's pipProgress:
 * each pip turns blue once progress reaches its threshold and is gray otherwise. The thresholds
 * are 1 for view 1, 2 for views 2–3, 3 for views 4–5, 4 for views 6–7 and 5 for views 8–9.
 * setViewModel, invalidateAll and change callbacks only set bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings takes and clears the bits, reads pipProgress once and
 * sets all nine backgrounds in one pass.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.R;

public class SignupPipsBindingImpl extends SignupPipsBinding  {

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
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    public SignupPipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten views are mapped. Index 0 is the root LinearLayout, handed to the parent class as
        // signupPips. Indices 1 to 9 are the pip views, in the order the thresholds follow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SignupPipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the view model; the root cast comes from the mapped
        // array before any field is set.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // The root is both the signupPips field and the binding root, so its tag is cleared like
        // the tags of the nine pips.
        this.signupPips.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, so the first executeBindings pass runs
        // and, with no model yet, paints all nine pips gray.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with 0x1 it makes up the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set by invalidateAll, setViewModel or a change
            // callback, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 125 maps to the view model. Other ids return false with no change, and a
        // value of the wrong type fails the cast.
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.BaseSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.BaseSignUpViewModel ViewModel) {
        // Registering in slot 0 routes the new model's change notifications to onFieldChange; a
        // null model only clears that slot's listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that variable 125 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.BaseSignUpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.BaseSignUpViewModel ViewModel, int fieldId) {
        // Only field id 0 sets the 0x1 bit and returns true. A notification with any other field
        // id returns false, so on its own it does not redraw the pips.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock keeps any bit set during the view updates
        // for the next pass, instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPipProgressInt2 = false;
        boolean viewModelPipProgressInt1 = false;
        boolean viewModelPipProgressInt5 = false;
        int viewModelPipProgress = 0;
        boolean viewModelPipProgressInt3 = false;
        boolean viewModelPipProgressInt4 = false;
        com.mirenix.driver.ui.viewModel.BaseSignUpViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelPipProgressInt1Drawable1 = null;
        android.graphics.drawable.Drawable viewModelPipProgressInt2Drawable2 = null;
        android.graphics.drawable.Drawable viewModelPipProgressInt2Drawable3 = null;
        android.graphics.drawable.Drawable viewModelPipProgressInt3Drawable4 = null;
        android.graphics.drawable.Drawable viewModelPipProgressInt3Drawable5 = null;
        android.graphics.drawable.Drawable viewModelPipProgressInt4Drawable6 = null;
        android.graphics.drawable.Drawable viewModelPipProgressInt4Drawable7 = null;
        android.graphics.drawable.Drawable viewModelPipProgressInt5Drawable8 = null;
        android.graphics.drawable.Drawable viewModelPipProgressInt5Drawable9 = null;

        // Either bit in 0x3 (new model or full refresh) leads to the same work. With a null model,
        // pipProgress is taken as 0.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read viewModel.pipProgress
                    viewModelPipProgress = (viewModel != null) ? viewModel.getPipProgress() : 0;
                    // read viewModel.pipProgress >= 2
                    viewModelPipProgressInt2 = (viewModelPipProgress) >= (2);
                    // read viewModel.pipProgress >= 1
                    viewModelPipProgressInt1 = (viewModelPipProgress) >= (1);
                    // read viewModel.pipProgress >= 5
                    viewModelPipProgressInt5 = (viewModelPipProgress) >= (5);
                    // read viewModel.pipProgress >= 3
                    viewModelPipProgressInt3 = (viewModelPipProgress) >= (3);
                    // read viewModel.pipProgress >= 4
                    viewModelPipProgressInt4 = (viewModelPipProgress) >= (4);
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelPipProgressInt2) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelPipProgressInt4) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelPipProgressInt3) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelPipProgressInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelPipProgressInt5) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.pipProgress >= 2 ? @drawable/signup_pip_blue : @drawable/signup_pip_gray
                    viewModelPipProgressInt2Drawable2 = ((viewModelPipProgressInt2) ? (getDrawableFromResource(mboundView2, R.drawable.signup_pip_blue)) : (getDrawableFromResource(mboundView2, R.drawable.signup_pip_gray)));
                    // Views 2 and 3 share the >=2 test, but each gets its own drawable, loaded
                    // against its own view; pairs 4–5, 6–7 and 8–9 follow the same pattern.
                    viewModelPipProgressInt2Drawable3 = ((viewModelPipProgressInt2) ? (getDrawableFromResource(mboundView3, R.drawable.signup_pip_blue)) : (getDrawableFromResource(mboundView3, R.drawable.signup_pip_gray)));
                    // read viewModel.pipProgress >= 4 ? @drawable/signup_pip_blue : @drawable/signup_pip_gray
                    viewModelPipProgressInt4Drawable6 = ((viewModelPipProgressInt4) ? (getDrawableFromResource(mboundView6, R.drawable.signup_pip_blue)) : (getDrawableFromResource(mboundView6, R.drawable.signup_pip_gray)));
                    viewModelPipProgressInt4Drawable7 = ((viewModelPipProgressInt4) ? (getDrawableFromResource(mboundView7, R.drawable.signup_pip_blue)) : (getDrawableFromResource(mboundView7, R.drawable.signup_pip_gray)));
                    // read viewModel.pipProgress >= 3 ? @drawable/signup_pip_blue : @drawable/signup_pip_gray
                    viewModelPipProgressInt3Drawable4 = ((viewModelPipProgressInt3) ? (getDrawableFromResource(mboundView4, R.drawable.signup_pip_blue)) : (getDrawableFromResource(mboundView4, R.drawable.signup_pip_gray)));
                    viewModelPipProgressInt3Drawable5 = ((viewModelPipProgressInt3) ? (getDrawableFromResource(mboundView5, R.drawable.signup_pip_blue)) : (getDrawableFromResource(mboundView5, R.drawable.signup_pip_gray)));
                    // read viewModel.pipProgress >= 1 ? @drawable/signup_pip_blue : @drawable/signup_pip_gray
                    viewModelPipProgressInt1Drawable1 = ((viewModelPipProgressInt1) ? (getDrawableFromResource(mboundView1, R.drawable.signup_pip_blue)) : (getDrawableFromResource(mboundView1, R.drawable.signup_pip_gray)));
                    // read viewModel.pipProgress >= 5 ? @drawable/signup_pip_blue : @drawable/signup_pip_gray
                    viewModelPipProgressInt5Drawable8 = ((viewModelPipProgressInt5) ? (getDrawableFromResource(mboundView8, R.drawable.signup_pip_blue)) : (getDrawableFromResource(mboundView8, R.drawable.signup_pip_gray)));
                    viewModelPipProgressInt5Drawable9 = ((viewModelPipProgressInt5) ? (getDrawableFromResource(mboundView9, R.drawable.signup_pip_blue)) : (getDrawableFromResource(mboundView9, R.drawable.signup_pip_gray)));
        }
        // Example: pipProgress 3 passes the >=1, >=2 and >=3 tests, so views 1 to 5 turn blue and
        // views 6 to 9 stay gray. A value of 0 or below leaves all nine gray, and 5 or more makes
        // all nine blue.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelPipProgressInt1Drawable1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewModelPipProgressInt2Drawable2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelPipProgressInt2Drawable3);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewModelPipProgressInt3Drawable4);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewModelPipProgressInt3Drawable5);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, viewModelPipProgressInt4Drawable6);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, viewModelPipProgressInt4Drawable7);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, viewModelPipProgressInt5Drawable8);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, viewModelPipProgressInt5Drawable9);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
