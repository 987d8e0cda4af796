/*
 * Holds the single WebView of the tc_view layout and gives static factories that inflate that
 * layout or bind to a view already inflated from it. All factories end in ViewDataBinding's
 * inflateInternal or bind with R.layout.tc_view, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class TcViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView tcWebView;

  /**
   * The WebView is stored after the superclass constructor has run.
   */
  protected TcViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView tcWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcWebView = tcWebView;
  }

  @NonNull
  public static TcViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the WebView is returned
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tc_view, root, attachToRoot, component);
  }

  @NonNull
  public static TcViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<TcViewBinding>inflateInternal(inflater, R.layout.tc_view, null, false, component);
  }

  public static TcViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tc_view inflation for the cast to this type to hold.
    return (TcViewBinding)bind(component, view, R.layout.tc_view);
  }
}
