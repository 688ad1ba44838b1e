/*
 * Provides a typed holder for the fragment_statement_detail layout: its guideline, three text
 * views and recycler view become final fields, and the bound StatementDetailViewModel is kept in a
 * bindable field. The static inflate and bind methods build an instance through ViewDataBinding.
 * The concrete subclass supplies setViewModel and the code that copies view model values into
 * these views.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.StatementDetailViewModel;

public abstract class FragmentStatementDetailBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView statementDetailBalances;

  @NonNull
  public final TextView statementDetailClosing;

  @NonNull
  public final TextView statementDetailOpening;

  @NonNull
  public final RecyclerView statementDetailRecycler;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel reads it. It stays null
   * until a view model is set.
   */
  @Bindable
  protected StatementDetailViewModel mViewModel;

  /**
   * Takes views that the subclass has already located in the layout. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve for change listeners.
   */
  protected FragmentStatementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline1, TextView statementDetailBalances, TextView statementDetailClosing,
      TextView statementDetailOpening, RecyclerView statementDetailRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.statementDetailBalances = statementDetailBalances;
    this.statementDetailClosing = statementDetailClosing;
    this.statementDetailOpening = statementDetailOpening;
    this.statementDetailRecycler = statementDetailRecycler;
  }

  /**
   * Implementations register the view model for change callbacks and schedule a rebind. Writing
   * mViewModel directly would skip both steps.
   */
  public abstract void setViewModel(@Nullable StatementDetailViewModel viewModel);

  @Nullable
  public StatementDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. The result is cast to
    // this binding type.
    return ViewDataBinding.<FragmentStatementDetailBinding>inflateInternal(inflater, R.layout.fragment_statement_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent without attaching, so the new root view gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentStatementDetailBinding>inflateInternal(inflater, R.layout.fragment_statement_detail, null, false, component);
  }

  public static FragmentStatementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatementDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one. The cast only holds
    // for a view built from fragment_statement_detail.
    return (FragmentStatementDetailBinding)bind(component, view, R.layout.fragment_statement_detail);
  }
}
