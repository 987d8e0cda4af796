/*
 * Gives typed access to the Button and TextView inside the paginate_error_view layout. Callers
 * either inflate the layout or bind to a view that already holds it. Every overload without a
 * component passes DataBindingUtil's default component on to the overload that takes an explicit
 * one. The concrete subclass hands the two views to the protected constructor, which stores them
 * after the base binding is set up.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class PaginateErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final Button loadingErrorButton;

  @NonNull
  public final TextView loadingErrorText;

  protected PaginateErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loadingErrorButton, TextView loadingErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingErrorButton = loadingErrorButton;
    this.loadingErrorText = loadingErrorText;
  }

  @NonNull
  public static PaginateErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaginateErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.paginate_error_view into root, attaching it only when attachToRoot is
    // true, and returns the binding the data binding library creates for that layout.
    return ViewDataBinding.<PaginateErrorViewBinding>inflateInternal(inflater, R.layout.paginate_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static PaginateErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaginateErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree detached, so the caller must
    // add it to a parent.
    return ViewDataBinding.<PaginateErrorViewBinding>inflateInternal(inflater, R.layout.paginate_error_view, null, false, component);
  }

  public static PaginateErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaginateErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a paginate_error_view layout, and the binding found
    // for it is cast to this type.
    return (PaginateErrorViewBinding)bind(component, view, R.layout.paginate_error_view);
  }
}
