/*
 * Binds the statement-date form to a StatementDateViewModel. It has three quick-select buttons for
 * today, this week and this month, start and end date fields each paired with an image, and a
 * final button that triggers validate. Setting the view model, or a change to one of its observed
 * properties, ORs bits into mDirtyFlags under the lock. executeBindings then reads just the marked
 * properties, gives each quick-select button one colour when its flag is true and another when
 * false, and writes the two date strings. All clicks go through eight listeners into
 * _internalCallbackOnClick, which forwards them to the view model.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;

public class FragmentStatementDateBindingImpl extends FragmentStatementDateBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views with ids are not bound to any expression here; they are mapped to slots
        // 9 to 11 only so the base class can expose them as public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statement_header_label, 9);
        sViewsWithIds.put(R.id.statement_date_quick_select, 10);
        sViewsWithIds.put(R.id.statement_start_date_layout, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 to mboundView3 are the today, this-week and this-month buttons, going by which
     * clicked flag colours each. mboundView4 and mboundView6 are the start and end date fields,
     * and mboundView5 and mboundView7 are images whose clicks call onStartDateClick and
     * onEndDateClick just as the fields do.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Field names do not follow the source-id order; the constructor sets the pairing, for example
     * mCallback12 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentStatementDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: nine bound views plus the three id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentStatementDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 to 11 feed the public fields of FragmentStatementDateBinding, and the 1 is the
        // single observed slot used for the view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Each bound view is stored and its tag reset to null once mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.mirenix.driver.generated.callback.OnClickListener(this, 7);
        mCallback16 = new com.mirenix.driver.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.mirenix.driver.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.mirenix.driver.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.mirenix.driver.generated.callback.OnClickListener(this, 4);
        mCallback17 = new com.mirenix.driver.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.mirenix.driver.generated.callback.OnClickListener(this, 8);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x40, the bit every update mask contains, so the next pass
     * recomputes all colours and texts and reattaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit remains from a change that executeBindings has not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 125 is recognised and sent to setViewModel; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.StatementDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new view model in slot 0, marks flag 0x1 and requests a rebind. With null, the
     * next pass writes null dates and gives all three quick-select buttons the false-branch
     * colour.
     */
    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.StatementDateViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    /**
     * Only changes from slot 0 are handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.StatementDateViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to dirty bits. Field id 44 sets 0x1e, refreshing all three quick-select
     * colours and the start date together, and field id 3 sets 0x2e, refreshing the three colours
     * and the end date. Example: field id 155 sets 0x4, which only the 0x45 mask matches, so only
     * the this-week button is recoloured.
     */
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.StatementDateViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x1eL;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2eL;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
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
        // Snapshot and clear under the lock so that changes arriving during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTodayButtonClicked = false;
        int viewModelTodayButtonClickedColor = 0;
        java.lang.String viewModelEndDateGet = null;
        boolean viewModelThisWeekButtonClicked = false;
        int viewModelThisWeekButtonClickedColor = 0;
        java.lang.String viewModelStartDateGet = null;
        boolean viewModelThisMonthButtonClicked = false;
        int viewModelThisMonthButtonClickedColor = 0;
        com.mirenix.driver.ui.viewModel.StatementDateViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                // read viewModel.endDate
                viewModelEndDateGet = viewModel.getEndDate();
            }
            // The colour resource is resolved through the button itself. When the view model is
            // null the flag stays false and the false-branch colour is used.
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    // read viewModel.todayButtonClicked
                    viewModelTodayButtonClicked = viewModel.getTodayButtonClicked();
                }
                dirtyFlags |= viewModelTodayButtonClicked ? 0x1000L : 0x800L;
                // highlight the selected quick-select button
                viewModelTodayButtonClickedColor = viewModelTodayButtonClicked ? getColorFromResource(this.mboundView1, R.color.picup_green) : getColorFromResource(this.mboundView1, R.color.picup_blue);
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thisWeekButtonClicked
                    viewModelThisWeekButtonClicked = viewModel.getThisWeekButtonClicked();
                }
                dirtyFlags |= viewModelThisWeekButtonClicked ? 0x100L : 0x80L;
                viewModelThisWeekButtonClickedColor = viewModelThisWeekButtonClicked ? getColorFromResource(this.mboundView2, R.color.picup_green) : getColorFromResource(this.mboundView2, R.color.picup_blue);
            }
            if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                // read viewModel.startDate
                viewModelStartDateGet = viewModel.getStartDate();
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thisMonthButtonClicked
                    viewModelThisMonthButtonClicked = viewModel.getThisMonthButtonClicked();
                }
                dirtyFlags |= viewModelThisMonthButtonClicked ? 0x400L : 0x200L;
                viewModelThisMonthButtonClickedColor = viewModelThisMonthButtonClicked ? getColorFromResource(this.mboundView3, R.color.picup_green) : getColorFromResource(this.mboundView3, R.color.picup_blue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {

                com.mirenix.driver.utils.BindingAdaptersKt.setBGColor(this.mboundView1, viewModelTodayButtonClickedColor);
        }
        // Listeners are attached only on a full invalidation, not on each property change.
        if ((dirtyFlags & 0x40L) != 0) {

                this.mboundView1.setOnClickListener(mCallback12);
                this.mboundView2.setOnClickListener(mCallback17);
                this.mboundView3.setOnClickListener(mCallback14);
                this.mboundView4.setOnClickListener(mCallback11);
                this.mboundView5.setOnClickListener(mCallback16);
                this.mboundView6.setOnClickListener(mCallback13);
                this.mboundView7.setOnClickListener(mCallback18);
                this.mboundView8.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                com.mirenix.driver.utils.BindingAdaptersKt.setBGColor(this.mboundView2, viewModelThisWeekButtonClickedColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                com.mirenix.driver.utils.BindingAdaptersKt.setBGColor(this.mboundView3, viewModelThisMonthButtonClickedColor);
        }
        // The start date text goes to mboundView4 and the end date text to mboundView6.
        if ((dirtyFlags & 0x51L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStartDateGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEndDateGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.mirenix.driver.ui.viewModel.StatementDateViewModel viewModel = mViewModel;



        // Every case uses the local copy of mViewModel taken above and drops the click when it is
        // null. Ids 4 and 5 both call onStartDateClick and ids 6 and 7 both call onEndDateClick,
        // so each date field and its image act alike, and id 8 calls validate.
        switch(sourceId) {
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEndDateClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStartDateClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onThisMonthClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTodayClick();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEndDateClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStartDateClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onThisWeekClick();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.validate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.todayButtonClicked
        flag 2 (0x4L): viewModel.thisWeekButtonClicked
        flag 3 (0x8L): viewModel.thisMonthButtonClicked
        flag 4 (0x10L): viewModel.startDate
        flag 5 (0x20L): viewModel.endDate
        flag 6 (0x40L): null
    flag mapping end*/
}
