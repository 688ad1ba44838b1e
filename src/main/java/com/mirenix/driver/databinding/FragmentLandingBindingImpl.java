/*
 * Binds the landing screen to a LandingViewModel. The constructor captures the inflated views by
 * index, creates two click callbacks and marks everything dirty; executeBindings then reads the
 * dirty bits to decide what to refresh. Bit 0x1 tracks the included pager-pips binding, 0x2 the
 * view model and 0x4 a full invalidation. Button clicks come back through
 * _internalCallbackOnClick, keyed by source id, and are forwarded to the view model. The included
 * pagerPips binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.generated.callback.OnClickListener;

public class FragmentLandingBindingImpl extends FragmentLandingBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has nine binding slots; the included pager_pips layout sits under root slot 0
        // and its binding is stored at index 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"pager_pips"},
            new int[] {4},
            new int[] {com.mirenix.driver.R.layout.pager_pips});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions get fixed indices 5 to 8, so mapBindings places
        // them in those array slots, matching the casts in the private constructor.
        sViewsWithIds.put(com.mirenix.driver.R.id.landing_logo, 5);
        sViewsWithIds.put(com.mirenix.driver.R.id.landing_why_drive, 6);
        sViewsWithIds.put(com.mirenix.driver.R.id.landing_take_control, 7);
        sViewsWithIds.put(com.mirenix.driver.R.id.landing_bottom_buttons, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-element array whose indices line up
        // with the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: slot 0 observes pagerPips and slot 1 observes the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.mirenix.driver.databinding.PagerPipsBinding) bindings[4]
            );
        this.landingSignIn.setTag(null);
        this.landingSignUp.setTag(null);
        this.landingViewPager.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 1);
        mCallback68 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, and 0x4 passes both the 0x4 and 0x6
                // tests in executeBindings, so the next pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        pagerPips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included pager-pips binding has unapplied
        // changes.
        if (pagerPips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 125 is the id used for the viewModel variable; any other id returns false to say this
        // layout does not declare it.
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
        // Observes the new model in slot 1, so its change notifications reach onFieldChange with
        // localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read pageChangedListener from the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pagerPips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePagerPips((com.mirenix.driver.databinding.PagerPipsBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.LandingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagerPips(com.mirenix.driver.databinding.PagerPipsBinding PagerPips, int fieldId) {
        // Only fieldId 0, which means the whole object changed, marks this binding dirty; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // No test in executeBindings checks 0x1 alone, so this only leads to the
                    // rebind pass that calls executeBindingsOn(pagerPips).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.LandingViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass stay set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelPageChangedListener = null;
        com.mirenix.driver.ui.viewModel.LandingViewModel viewModel = mViewModel;

        // 0x6 means the model changed (0x2) or a full invalidation happened (0x4); for example,
        // dirtyFlags 0x1 skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel::pageChangedListener
                    viewModelPageChangedListener = viewModel.pageChangedListener();
                }
        }
        // The callbacks never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.landingSignIn.setOnClickListener(mCallback68);
            this.landingSignUp.setOnClickListener(mCallback67);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no model the listener stays null, and that null is passed to the adapter.
            com.mirenix.driver.utils.BindingAdaptersKt.setOnPageChangeListenerBinding(this.landingViewPager, viewModelPageChangedListener);
        }
        // The included binding applies its own pending changes after this binding's views are
        // updated.
        executeBindingsOn(pagerPips);
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback67;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.mirenix.driver.ui.viewModel.LandingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no model is set does nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.signUpClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.mirenix.driver.ui.viewModel.LandingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.signInClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
