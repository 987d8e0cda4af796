/*
 * Gives inflate and bind factories for activity_editsort_photos without exposing any views as
 * fields, so callers reach child views through the root. Component-free overloads pass
 * DataBindingUtil's default component on to the overloads that hand the layout id to
 * ViewDataBinding.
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

public abstract class EditSortPhotosActivityBinding extends ViewDataBinding {
  /**
   * There are no view fields, so the constructor only forwards the root and the local field count.
   */
  protected EditSortPhotosActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EditSortPhotosActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut; with attachToRoot false, root supplies only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditSortPhotosActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditSortPhotosActivityBinding>inflateInternal(inflater, R.layout.activity_editsort_photos, root, attachToRoot, component);
  }

  @NonNull
  public static EditSortPhotosActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditSortPhotosActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless, unattached inflation for a caller that places the root view itself.
    return ViewDataBinding.<EditSortPhotosActivityBinding>inflateInternal(inflater, R.layout.activity_editsort_photos, null, false, component);
  }

  @NonNull
  public static EditSortPhotosActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditSortPhotosActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Marked @NonNull, unlike the matching bind overloads of the other abstract bindings here; the
    // cast still depends on ViewDataBinding's lookup for this layout.
    return (EditSortPhotosActivityBinding)bind(component, view, R.layout.activity_editsort_photos);
  }
}
