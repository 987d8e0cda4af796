/*
 * Declares the binding for activity_doc_preview, whose only exposed view is the eachCapturedImage
 * ImageView. Each static factory resolves to inflateInternal or the base bind with that layout id,
 * and overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class DocPreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eachCapturedImage;

  /**
   * The field count is handed to ViewDataBinding unchanged; DocPreviewActivityBindingImpl passes 0
   * because it observes nothing.
   */
  protected DocPreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eachCapturedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eachCapturedImage = eachCapturedImage;
  }

  @NonNull
  public static DocPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<DocPreviewActivityBinding>inflateInternal(inflater, R.layout.activity_doc_preview, root, attachToRoot, component);
  }

  @NonNull
  public static DocPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<DocPreviewActivityBinding>inflateInternal(inflater, R.layout.activity_doc_preview, null, false, component);
  }

  @NonNull
  public static DocPreviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocPreviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_doc_preview, since the result is cast to this binding
    // type.
    return (DocPreviewActivityBinding)bind(component, view, R.layout.activity_doc_preview);
  }
}
