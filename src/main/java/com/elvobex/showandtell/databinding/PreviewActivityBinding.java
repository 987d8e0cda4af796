/*
 * Gives typed access to the activity_preview layout: a header LinearLayout, a WebView, and an
 * included paginate_error_view exposed as its own nested binding. The inflate overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which call
 * inflateInternal with R.layout.activity_preview. bind attaches to a view that already holds this
 * layout. The nested error binding is linked to this one in the constructor.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class PreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final PaginateErrorViewBinding errorView;

  @NonNull
  public final LinearLayout previewHeaderView;

  @NonNull
  public final WebView previewWebView;

  protected PreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaginateErrorViewBinding errorView, LinearLayout previewHeaderView, WebView previewWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    // Makes this binding the container of errorView, so the included layout is tied to this
    // binding rather than standing alone.
    setContainedBinding(this.errorView);
    this.previewHeaderView = previewHeaderView;
    this.previewWebView = previewWebView;
  }

  @NonNull
  public static PreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewActivityBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated tree detached from any container.
    return ViewDataBinding.<PreviewActivityBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  public static PreviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_preview layout, and the binding found for it is
    // cast to this type.
    return (PreviewActivityBinding)bind(component, view, R.layout.activity_preview);
  }
}
