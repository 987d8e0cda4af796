/*
 * Declares the binding for activity_docs_photos_picker, exposing its multiChoiceRecyclerView list
 * and its selectionDoneBtn button. Every static factory ends in inflateInternal or the base bind
 * with that layout id, and the overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;

public abstract class DocsPhotosPickerActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView multiChoiceRecyclerView;

  @NonNull
  public final Button selectionDoneBtn;

  /**
   * Views arrive in the order list then button, matching the slots 1 and 2 that
   * DocsPhotosPickerActivityBindingImpl fills; its field count is 0.
   */
  protected DocsPhotosPickerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView multiChoiceRecyclerView, Button selectionDoneBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiChoiceRecyclerView = multiChoiceRecyclerView;
    this.selectionDoneBtn = selectionDoneBtn;
  }

  @NonNull
  public static DocsPhotosPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocsPhotosPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view joins root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<DocsPhotosPickerActivityBinding>inflateInternal(inflater, R.layout.activity_docs_photos_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DocsPhotosPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocsPhotosPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent and not attached, so the caller must add the returned root.
    return ViewDataBinding.<DocsPhotosPickerActivityBinding>inflateInternal(inflater, R.layout.activity_docs_photos_picker, null, false, component);
  }

  @NonNull
  public static DocsPhotosPickerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocsPhotosPickerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_docs_photos_picker, since the result is cast to
    // this type.
    return (DocsPhotosPickerActivityBinding)bind(component, view, R.layout.activity_docs_photos_picker);
  }
}
