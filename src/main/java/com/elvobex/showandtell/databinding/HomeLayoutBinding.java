/*
 * Gives access to the ContentHomeBinding included in home_layout and registers it as contained in
 * this binding. Static factories inflate home_layout or bind an existing view. The overloads
 * without a component delegate, with DataBindingUtil's default component, to deprecated ones that
 * name the layout.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

/**
 * Binding for home_layout: the home toolbar above the included content_home.
 */
public abstract class HomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ContentHomeBinding homeMainLayout;

  protected HomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentHomeBinding homeMainLayout) {
    // The observed-field count comes from the concrete subclass, which passes 1 for the included
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMainLayout = homeMainLayout;
    // Follows the assignment so that the included binding is linked to this one. The concrete
    // class then carries invalidation, lifecycle owner and execution down to it.
    setContainedBinding(this.homeMainLayout);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<HomeLayoutBinding>inflateInternal(inflater, R.layout.home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<HomeLayoutBinding>inflateInternal(inflater, R.layout.home_layout, null, false, component);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The home_layout id selects the binding class built for view, which should be the hierarchy's
    // root.
    return (HomeLayoutBinding)bind(component, view, R.layout.home_layout);
  }
}
