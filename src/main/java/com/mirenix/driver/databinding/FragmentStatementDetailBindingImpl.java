/*
 * Implements the statement detail binding by copying the view model's opening balance, closing
 * balance, recycler adapter and item list into the views. mDirtyFlags holds one bit for the view
 * model, one bit for each of those four properties and a full-refresh bit. setViewModel and the
 * property-change callbacks set bits, and executeBindings takes and clears them before rewriting
 * only the views whose inputs changed. Every getter read is guarded, so a null view model yields
 * null text, a null adapter and a null list.
 */
package com.mirenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;

public class FragmentStatementDetailBindingImpl extends FragmentStatementDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only views without expressions are mapped by id: the balances text view goes to slot 4 and
     * guideline1 to slot 5. mapBindings finds the root and slots 1 to 3 from the layout's binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statement_detail_balances, 4);
        sViewsWithIds.put(R.id.guideline1, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStatementDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total: the root at 0, opening text at 1, closing text at 2, the recycler at
        // 3, and the two id-only views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStatementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the view model listener. The casts follow the
        // constructor's parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the views that carry expressions, after which setRootTag
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.statementDetailClosing.setTag(null);
        this.statementDetailOpening.setTag(null);
        this.statementDetailRecycler.setTag(null);
        setRootTag(root);
        // Schedules a first pass with only the full-refresh bit set, so every view is written even
        // before a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of every update mask. The assignment
                // replaces the current flags instead of adding to them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. There are no included bindings whose pending
            // state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 125 is routed to setViewModel. Any other id returns false, and a value
        // of the wrong type fails at the cast.
        if (125 == variableId) {
            setViewModel((com.mirenix.driver.ui.viewModel.StatementDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mirenix.driver.ui.viewModel.StatementDetailViewModel ViewModel) {
        // Moves listener slot 0 to the new view model, so its later property changes reach
        // onFieldChange with localFieldId 0. Passing null clears the slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all four update masks, so a new view model refreshes every binding on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Returning true makes ViewDataBinding schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mirenix.driver.ui.viewModel.StatementDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mirenix.driver.ui.viewModel.StatementDetailViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed. Each other recognised id sets one
        // property bit: 103 opening balance (0x2), 88 closing balance (0x4), 28 adapter (0x8) and
        // 73 item list (0x10). Unknown ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives during the view
            // updates sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mirenix.driver.ui.viewModel.StatementDetailViewModel viewModel = mViewModel;
        com.mirenix.driver.ui.adapter.StatementDetailAdapter viewModelAdapter = null;
        java.lang.String viewModelClosingBalance = null;
        java.util.List viewModelStatementDetailItems = null;
        java.lang.String viewModelOpeningBalance = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x29 is 0x20 | 0x8 | 0x1. For example, field 28 sets 0x8, so only this getter runs
            // and the three other masks fail.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closingBalance
                    viewModelClosingBalance = viewModel.getClosingBalance();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statementDetailItems
                    viewModelStatementDetailItems = viewModel.getStatementDetailItems();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openingBalance
                    viewModelOpeningBalance = viewModel.getOpeningBalance();
                }
            }
        }
        // Each write mask equals its read mask above, so a view is rewritten only when its value
        // was just read.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementDetailClosing, viewModelClosingBalance);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementDetailOpening, viewModelOpeningBalance);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The adapter block runs before the item list block, so when both are dirty the
            // adapter is applied first.
            com.mirenix.driver.utils.BindingAdaptersKt.setRecyclerViewAdapter(this.statementDetailRecycler, viewModelAdapter);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.mirenix.driver.utils.BindingAdaptersKt.setRecyclerViewData(this.statementDetailRecycler, viewModelStatementDetailItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.openingBalance
        flag 2 (0x4L): viewModel.closingBalance
        flag 3 (0x8L): viewModel.adapter
        flag 4 (0x10L): viewModel.statementDetailItems
        flag 5 (0x20L): null
    flag mapping end*/
}
