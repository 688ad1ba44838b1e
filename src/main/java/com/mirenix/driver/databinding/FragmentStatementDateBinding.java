/*
 * Declares the typed binding for the statement-date layout. It holds the three views addressed by
 * id and the observed StatementDateViewModel. Its static inflate and bind methods produce
 * instances for R.layout.fragment_statement_date, and the concrete subclass supplies setViewModel.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.StatementDateViewModel;

public abstract class FragmentStatementDateBinding extends ViewDataBinding {

    /**
     * The implementing subclass sets this in setViewModel, and getViewModel returns it, or null
     * until one is set.
     */
    @Bindable
    protected StatementDateViewModel mViewModel;

    public final LinearLayout statementDateQuickSelect;
    public final TextView statementHeaderLabel;
    public final LinearLayout statementStartDateLayout;

    /**
     * Stores the three id-mapped views, which the subclass has already resolved; the remaining
     * arguments go to ViewDataBinding unchanged.
     */
    protected FragmentStatementDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout statementDateQuickSelect, TextView statementHeaderLabel, LinearLayout statementStartDateLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statementDateQuickSelect = statementDateQuickSelect;
        this.statementHeaderLabel = statementHeaderLabel;
        this.statementStartDateLayout = statementStartDateLayout;
    }

    public abstract void setViewModel(@Nullable StatementDateViewModel viewModel);

    @Nullable
    public StatementDateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument form with DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentStatementDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStatementDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout with root as parent, attaching it only when attachToRoot is true,
        // and returns the binding created for it.
        return ViewDataBinding.<FragmentStatementDateBinding>inflateInternal(inflater, R.layout.fragment_statement_date, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStatementDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStatementDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and never attaches, so the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentStatementDateBinding>inflateInternal(inflater, R.layout.fragment_statement_date, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentStatementDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStatementDateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Creates the binding over an existing view without inflating; the cast holds only if view
        // is the root of fragment_statement_date.
        return (FragmentStatementDateBinding)bind(bindingComponent, view, R.layout.fragment_statement_date);
    }
}
