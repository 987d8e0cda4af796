/*
 * Exposes three members of activity_home: the root DrawerLayout, a version TextView, and the
 * HomeLayoutBinding of the included home_layout. Construction records the included binding as
 * contained in this one, so its invalidation and execution are driven from here. Static overloads
 * inflate activity_home or bind an existing view. The ones without a component delegate using
 * DataBindingUtil's default component.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elvobex.showandtell.R;

public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding, not a view. Its own views are reached through its fields.
   */
  @NonNull
  public final HomeLayoutBinding home;

  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersionTextView, DrawerLayout drawerLayout, HomeLayoutBinding home) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionTextView = appVersionTextView;
    this.drawerLayout = drawerLayout;
    this.home = home;
    // Runs after the field is assigned so that the included binding is registered with this one.
    // The concrete class then forwards invalidation, lifecycle owner and execution to it.
    setContainedBinding(this.home);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the drawer hierarchy is added under root.
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned DrawerLayout root is detached.
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_home hierarchy.
    return (HomeActivityBinding)bind(component, view, R.layout.activity_home);
  }
}
