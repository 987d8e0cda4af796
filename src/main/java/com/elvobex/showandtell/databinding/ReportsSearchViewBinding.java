/*
 * Exposes the two views of reports_search_view, an AppCompatEditText and an ImageButton, as final
 * fields and offers static inflate and bind entry points for that layout. The overloads without a
 * component fetch DataBindingUtil's default and forward to the deprecated overloads. Those pass
 * R.layout.reports_search_view to the ViewDataBinding base. The base creates the concrete
 * subclass, and its constructor sets both fields exactly once.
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
 * Binding for reports_search_view: the filter text of a report list and the button that clears it.
 */
public abstract class ReportsSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearSearchBtn;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * The subclass passes the button before the edit text, matching this parameter order.
   * _localFieldCount goes unchanged to the base.
   */
  protected ReportsSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearSearchBtn, AppCompatEditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchBtn = clearSearchBtn;
    this.searchEditText = searchEditText;
  }

  @NonNull
  public static ReportsSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout params
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportsSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportsSearchViewBinding>inflateInternal(inflater, R.layout.reports_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static ReportsSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportsSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ReportsSearchViewBinding>inflateInternal(inflater, R.layout.reports_search_view, null, false, component);
  }

  @NonNull
  public static ReportsSearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportsSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from reports_search_view, since the base resolves
    // the binding by that layout id.
    return (ReportsSearchViewBinding)bind(component, view, R.layout.reports_search_view);
  }
}
