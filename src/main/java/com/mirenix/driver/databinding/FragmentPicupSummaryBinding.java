/*
 * Gives typed access to the views of the fragment_picup_summary layout: one TextView and one
 * RecyclerView, plus the PicupSummaryViewModel they show. Every static factory ends in
 * ViewDataBinding's inflateInternal or bind, keyed by that layout id, and overloads without a
 * component supply DataBindingUtil's default one. Subclasses must implement setViewModel, which
 * stores the model in mViewModel for getViewModel to return.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewModel.PicupSummaryViewModel;

public abstract class FragmentPicupSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tripCustomerRef;

  @NonNull
  public final RecyclerView tripRecyclerView;

  /**
   * Null until a subclass's setViewModel runs; FragmentPicupSummaryBindingImpl assigns it there
   * before it requests a rebind.
   */
  @Bindable
  protected PicupSummaryViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable slots to track; the Impl passes 1
   * for the view model.
   */
  protected FragmentPicupSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tripCustomerRef, RecyclerView tripRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tripCustomerRef = tripCustomerRef;
    this.tripRecyclerView = tripRecyclerView;
  }

  public abstract void setViewModel(@Nullable PicupSummaryViewModel viewModel);

  @Nullable
  public PicupSummaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPicupSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicupSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view only takes layout params from root and is not
    // added to it.
    return ViewDataBinding.<FragmentPicupSummaryBinding>inflateInternal(inflater, R.layout.fragment_picup_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPicupSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicupSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no parent
    // layout params.
    return ViewDataBinding.<FragmentPicupSummaryBinding>inflateInternal(inflater, R.layout.fragment_picup_summary, null, false, component);
  }

  public static FragmentPicupSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPicupSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_picup_summary, since the layout id
    // picks the binding type.
    return (FragmentPicupSummaryBinding)bind(component, view, R.layout.fragment_picup_summary);
  }
}
