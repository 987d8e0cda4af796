/*
 * Declares typed handles for the profile_layout_backup layout and the static entry points that
 * inflate it or bind an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.profile_layout_backup. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The constructor stores four
 * references and links the two included layout bindings to this binding as children.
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
import com.elvobex.showandtell.views.EmptyRecyclerView;

public abstract class ProfileLayoutBackupBinding extends ViewDataBinding {
  @NonNull
  public final CategoryPrefsLayoutBinding categoryPrefsMenu;

  @NonNull
  public final ProfileHeaderLayoutBinding profileHeaderView;

  @NonNull
  public final EmptyRecyclerView profileRecyclerView;

  @NonNull
  public final TextView showTellEmptyView;

  /**
   * _localFieldCount is the number of observed local fields the concrete subclass tracks; the
   * subclass in this package passes 2, one per included binding.
   */
  protected ProfileLayoutBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryPrefsLayoutBinding categoryPrefsMenu, ProfileHeaderLayoutBinding profileHeaderView,
      EmptyRecyclerView profileRecyclerView, TextView showTellEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryPrefsMenu = categoryPrefsMenu;
    // Marks the included binding as contained, tying it to this binding as its parent; the same is
    // done for the header below.
    setContainedBinding(this.categoryPrefsMenu);
    this.profileHeaderView = profileHeaderView;
    setContainedBinding(this.profileHeaderView);
    this.profileRecyclerView = profileRecyclerView;
    this.showTellEmptyView = showTellEmptyView;
  }

  @NonNull
  public static ProfileLayoutBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so both paths inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileLayoutBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileLayoutBackupBinding>inflateInternal(inflater, R.layout.profile_layout_backup, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileLayoutBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileLayoutBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is unattached and
    // the layout's root layout params are not applied.
    return ViewDataBinding.<ProfileLayoutBackupBinding>inflateInternal(inflater, R.layout.profile_layout_backup, null, false, component);
  }

  @NonNull
  public static ProfileLayoutBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileLayoutBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; view is expected to be the root of profile_layout_backup.
    return (ProfileLayoutBackupBinding)bind(component, view, R.layout.profile_layout_backup);
  }
}
