/*
 * Declares typed handles for the profile_layout layout and the static entry points that inflate it
 * or bind an existing view. Unlike the plain views, the two included layouts are held as their own
 * binding types and registered as contained bindings of this one. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.profile_layout. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.utilities.AutoHideHeaderLayout;
import com.elvobex.showandtell.views.EmptyRecyclerView;

public abstract class ProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoHideHeaderLayout autoHideLayout;

  @NonNull
  public final CategoryPrefsLayoutBinding categoryPrefsMenu;

  @NonNull
  public final ProfileHeaderLayoutBinding profileHeaderView;

  @NonNull
  public final EmptyRecyclerView profileRecyclerView;

  @NonNull
  public final TextView showTellEmptyView;

  /**
   * Views arrive already mapped by the concrete subclass, which must pass them in this parameter
   * order; the subclass in this package passes 2 local fields, one per include.
   */
  protected ProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoHideHeaderLayout autoHideLayout, CategoryPrefsLayoutBinding categoryPrefsMenu,
      ProfileHeaderLayoutBinding profileHeaderView, EmptyRecyclerView profileRecyclerView,
      TextView showTellEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    // autoHideLayout is a plain view reference and is not registered as contained.
    this.autoHideLayout = autoHideLayout;
    this.categoryPrefsMenu = categoryPrefsMenu;
    // Links the category include to this binding as a child; the header include is linked the same
    // way below.
    setContainedBinding(this.categoryPrefsMenu);
    this.profileHeaderView = profileHeaderView;
    setContainedBinding(this.profileHeaderView);
    this.profileRecyclerView = profileRecyclerView;
    this.showTellEmptyView = showTellEmptyView;
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so both paths use the same layout and inflate logic.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileLayoutBinding>inflateInternal(inflater, R.layout.profile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root whose layout params from
    // the layout file are not applied.
    return ViewDataBinding.<ProfileLayoutBinding>inflateInternal(inflater, R.layout.profile_layout, null, false, component);
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; view is expected to be the root of profile_layout.
    return (ProfileLayoutBinding)bind(component, view, R.layout.profile_layout);
  }
}
