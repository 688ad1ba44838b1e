/*
 * Binds the sign-up success screen to a SignUpSuccessViewModel: the driver-name text shows the
 * view model's name, and four image views plus the finish button forward clicks to view-model
 * methods. The five click listeners share one callback, _internalCallbackOnClick, which picks the
 * method by the id each listener was created with. mDirtyFlags uses two bits: 0x1 for the view
 * model, set by setViewModel or a field-id-0 notification, and 0x2 for listener setup, set by
 * invalidateAll. executeBindings snapshots and clears the bits before updating the views.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.R;

/**
 * Implements the click Listener so the five OnClickListener wrappers can call back into this
 * binding with their ids.
 */
public class FragmentSignUpSuccessBindingImpl extends FragmentSignUpSuccessBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The logo and success message are located by id into slots 7 and 8 of the 9-slot array.
        // Neither is bound, so the constructor clears no tag on them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signup_logo, 7);
        sViewsWithIds.put(R.id.signup_success_message, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mFacebookClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCloseClickListener;
    @Nullable
    private final android.view.View.OnClickListener mTwitterClickListener;
    @Nullable
    private final android.view.View.OnClickListener mInstaClickListener;
    @Nullable
    private final android.view.View.OnClickListener mLinkedInClickListener;

    public FragmentSignUpSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots: 0 is the root, 1 to 6 are the tagged views, and 7 and 8 are
        // the ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, which setViewModel uses for the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signupDriverName.setTag(null);
        this.signupFb.setTag(null);
        this.signupFinish.setTag(null);
        this.signupInsta.setTag(null);
        this.signupLinkedIn.setTag(null);
        this.signupTwitter.setTag(null);
        setRootTag(root);
        // listeners
        mLinkedInClickListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 4);
        mCloseClickListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 5);
        mTwitterClickListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        mInstaClickListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 3);
        mFacebookClickListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        // Called last, so the first pass sees bit 0x2 and attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but the 0x3 name mask also covers it, so a full invalidation
                // both re-reads the name and reattaches the listeners.
                mDirtyFlags = 0x2L;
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
        // Only one variable id maps to setViewModel; any other returns false without changing
        // anything.
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.SignUpSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.SignUpSuccessViewModel ViewModel) {
        // Observes the new view model in slot 0, so its notifications arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes the name text but leaves the listeners alone, since they depend
            // only on 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.SignUpSuccessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.SignUpSuccessViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty and returns true. A notification with any
        // other property id returns false and requests no rebind.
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
        // Flags are copied and cleared under the lock, so a change notified during this pass sets
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.mirenix.driver.ui.viewModel.SignUpSuccessViewModel viewModel = mViewModel;

        // For example, after setViewModel dirtyFlags is 0x1. Since 0x1 & 0x3 is nonzero, the name
        // is read and shown, while 0x1 & 0x2 is zero, so no listener is reset. A null view model
        // leaves the name null, and null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupDriverName, viewModelName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners never change after construction, so they are set only on the
            // full-invalidation pass.
            this.signupFb.setOnClickListener(mFacebookClickListener);
            this.signupFinish.setOnClickListener(mCloseClickListener);
            this.signupInsta.setOnClickListener(mInstaClickListener);
            this.signupLinkedIn.setOnClickListener(mLinkedInClickListener);
            this.signupTwitter.setOnClickListener(mTwitterClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mirenix.driver.ui.viewModel.SignUpSuccessViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model was read once into a local before the switch. A null view model, or an id
        // outside 1 to 5, makes the click do nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.twitterClick()
                    viewModel.twitterClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.instaClick()
                    viewModel.instaClick();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.linkedInClick()
                    viewModel.linkedInClick();
                }
                break;
            }
            // Id 5 comes from the signupFinish button's listener and calls closeClick.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.closeClick()
                    viewModel.closeClick();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.facebookClick()
                    viewModel.facebookClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): click listener setup
    flag mapping end*/
}
