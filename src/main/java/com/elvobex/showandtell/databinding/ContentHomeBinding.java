/*
 * Exposes three views of the home content layout as final fields: the navigation bar, the screen
 * container and the coordinator root. Static inflate and bind factories all target
 * R.layout.content_home. Overloads without a component pass DataBindingUtil's default, and the
 * deprecated overloads that take a component call into ViewDataBinding directly.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.spacenavigation.SpaceNavigationView;

public abstract class ContentHomeBinding extends ViewDataBinding {
  /**
   * This field has the same simple name as its type. In expression contexts Java resolves that
   * name to the field, so static members of the type need the fully qualified name there.
   */
  @NonNull
  public final SpaceNavigationView SpaceNavigationView;

  @NonNull
  public final FrameLayout homeScreenContainer;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Stores the views exactly as they are passed, and each field is final after this.
   */
  protected ContentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpaceNavigationView SpaceNavigationView, FrameLayout homeScreenContainer,
      CoordinatorLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SpaceNavigationView = SpaceNavigationView;
    this.homeScreenContainer = homeScreenContainer;
    this.mainContent = mainContent;
  }

  /**
   * With attachToRoot false, root is used only to work out layout parameters.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentHomeBinding>inflateInternal(inflater, R.layout.content_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so no container layout parameters are applied.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentHomeBinding>inflateInternal(inflater, R.layout.content_home, null, false, component);
  }

  /**
   * The view must be the root of a content_home tree for the lookup to match.
   */
  @NonNull
  public static ContentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentHomeBinding)bind(component, view, R.layout.content_home);
  }
}
