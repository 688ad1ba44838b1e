/*
 * Declares the five text views and the data slot of a statement detail row, together with the
 * static entry points that create the binding. Each inflate overload ends in inflateInternal with
 * R.layout.viewholder_statement_detail, and each bind overload casts the binding made for an
 * existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass resolves the views and implements setData, the
 * one path that writes mData.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewholder.StatementDetailViewHolder;

public abstract class ViewholderStatementDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView statementDetailAmount;

  @NonNull
  public final TextView statementDetailBalance;

  @NonNull
  public final TextView statementDetailClient;

  @NonNull
  public final TextView statementDetailDate;

  @NonNull
  public final TextView statementDetailReason;

  @Bindable
  protected StatementDetailViewHolder.Data mData;

  /**
   * Views arrive already resolved by the subclass; _localFieldCount tells the base class how many
   * observable objects the binding can register.
   */
  protected ViewholderStatementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statementDetailAmount, TextView statementDetailBalance, TextView statementDetailClient,
      TextView statementDetailDate, TextView statementDetailReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statementDetailAmount = statementDetailAmount;
    this.statementDetailBalance = statementDetailBalance;
    this.statementDetailClient = statementDetailClient;
    this.statementDetailDate = statementDetailDate;
    this.statementDetailReason = statementDetailReason;
  }

  /**
   * Implementations store the object, watch it for property changes and schedule a rebind.
   */
  public abstract void setData(@Nullable StatementDetailViewHolder.Data data);

  @Nullable
  public com.mirenix.driver.ui.viewholder.StatementDetailViewHolder.Data getData() {
    return mData;
  }

  @NonNull
  public static ViewholderStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderStatementDetailBinding>inflateInternal(inflater, R.layout.viewholder_statement_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderStatementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderStatementDetailBinding>inflateInternal(inflater, R.layout.viewholder_statement_detail, null, false, component);
  }

  public static ViewholderStatementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderStatementDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding is built for view as the root of
    // viewholder_statement_detail.
    return (ViewholderStatementDetailBinding)bind(component, view, R.layout.viewholder_statement_detail);
  }
}
