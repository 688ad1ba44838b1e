/*
 * Declares the view fields and view-model slot for the activity_manage_data layout, plus static
 * factories that inflate that layout or attach to an already inflated view. How a model reaches
 * the views lives in the subclass that implements setViewModel. This class only holds the
 * references and returns the current model.
 */
package com.mirenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.activity.ManageDataActivity;

public abstract class ActivityManageDataBinding extends ViewDataBinding {
  @NonNull
  public final Button clearData;

  @NonNull
  public final TextView imageUploadInfo;

  @NonNull
  public final ImageView logoLayout;

  @NonNull
  public final Button resetWorkManager;

  @NonNull
  public final Button syncPods;

  @Bindable
  protected ManageDataActivity.ManageDataViewModel mViewModel;

  protected ActivityManageDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearData, TextView imageUploadInfo, ImageView logoLayout,
      Button resetWorkManager, Button syncPods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearData = clearData;
    this.imageUploadInfo = imageUploadInfo;
    this.logoLayout = logoLayout;
    this.resetWorkManager = resetWorkManager;
    this.syncPods = syncPods;
  }

  public abstract void setViewModel(@Nullable ManageDataActivity.ManageDataViewModel viewModel);

  @Nullable
  public ManageDataActivity.ManageDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityManageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The overload it calls passes the layout id to
    // inflateInternal, which returns the matching concrete binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageDataBinding>inflateInternal(inflater, R.layout.activity_manage_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageDataBinding>inflateInternal(inflater, R.layout.activity_manage_data, null, false, component);
  }

  public static ActivityManageDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the activity_manage_data layout id and casts it to
    // this type.
    return (ActivityManageDataBinding)bind(component, view, R.layout.activity_manage_data);
  }
}
