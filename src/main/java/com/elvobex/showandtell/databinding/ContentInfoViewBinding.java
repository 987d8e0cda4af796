/*
 * Gives typed access to the title and description text views of the content info layout. It also
 * provides static inflate and bind factories for R.layout.content_info_view, which fall back to
 * DataBindingUtil's default component when none is given.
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

public abstract class ContentInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView sntDesc;

  @NonNull
  public final TextView sntTitle;

  /**
   * Stores the two text views as passed, description first and then title, in field-declaration
   * order.
   */
  protected ContentInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sntDesc, TextView sntTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sntDesc = sntDesc;
    this.sntTitle = sntTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ContentInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentInfoViewBinding>inflateInternal(inflater, R.layout.content_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static ContentInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentInfoViewBinding>inflateInternal(inflater, R.layout.content_info_view, null, false, component);
  }

  /**
   * The view must be the root of a content_info_view tree.
   */
  @NonNull
  public static ContentInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentInfoViewBinding)bind(component, view, R.layout.content_info_view);
  }
}
