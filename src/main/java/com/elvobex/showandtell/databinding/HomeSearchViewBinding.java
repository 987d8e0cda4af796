/*
 * Exposes the search text field and its clear button from the home_search_view layout and provides
 * static factories that inflate the layout or attach to an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, which builds the concrete subclass;
 * that subclass finds the two views and supplies them through the protected constructor.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

/**
 * Binding for home_search_view: the search text and the button that clears it.
 */
public abstract class HomeSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearSearchBtn;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * _localFieldCount counts observed objects; the subclass passes zero, as nothing here is
   * observed.
   */
  protected HomeSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearSearchBtn, AppCompatEditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchBtn = clearSearchBtn;
    this.searchEditText = searchEditText;
  }

  @NonNull
  public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached.
    return ViewDataBinding.<HomeSearchViewBinding>inflateInternal(inflater, R.layout.home_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have nothing to apply to and the result
    // comes back detached.
    return ViewDataBinding.<HomeSearchViewBinding>inflateInternal(inflater, R.layout.home_search_view, null, false, component);
  }

  @NonNull
  public static HomeSearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class to build, so view must be the root of
    // home_search_view.
    return (HomeSearchViewBinding)bind(component, view, R.layout.home_search_view);
  }
}
