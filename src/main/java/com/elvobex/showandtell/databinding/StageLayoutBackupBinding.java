/*
 * Exposes the stage_layout_backup layout through static inflate and bind methods that return a
 * StageLayoutBackupBinding. The non-deprecated overloads fill in DataBindingUtil's default
 * component and forward to the deprecated ones. Those call into ViewDataBinding with the layout
 * id, either to inflate or to attach to an existing view. StageLayoutBackupBindingImpl extends
 * this class and maps the root view.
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
 * Binding for stage_layout_backup, a plain list layout without bound views.
 */
public abstract class StageLayoutBackupBinding extends ViewDataBinding {
  /**
   * Only forwards the binding component, root and observed-field count to ViewDataBinding.
   */
  protected StageLayoutBackupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StageLayoutBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StageLayoutBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout. root becomes the parent when attachToRoot is true; otherwise it only
    // supplies layout parameters.
    return ViewDataBinding.<StageLayoutBackupBinding>inflateInternal(inflater, R.layout.stage_layout_backup, root, attachToRoot, component);
  }

  @NonNull
  public static StageLayoutBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StageLayoutBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result.
    return ViewDataBinding.<StageLayoutBackupBinding>inflateInternal(inflater, R.layout.stage_layout_backup, null, false, component);
  }

  @NonNull
  public static StageLayoutBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StageLayoutBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from stage_layout_backup.
    return (StageLayoutBackupBinding)bind(component, view, R.layout.stage_layout_backup);
  }
}
