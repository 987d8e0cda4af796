/*
 * Wraps a header_view hierarchy and exposes its title TextView as teamReportTitleTV. Instances are
 * built either by inflating header_view or by attaching to an existing view. Each overload without
 * a component passes DataBindingUtil's default component to a deprecated overload that names the
 * layout.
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

/**
 * Binding for header_view, the title row of a report section.
 */
public abstract class HeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView teamReportTitleTV;

  /**
   * The title view arrives already cast by the concrete subclass, which passes 0 observed fields.
   */
  protected HeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView teamReportTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamReportTitleTV = teamReportTitleTV;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated hierarchy is added to root. Otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<HeaderViewBinding>inflateInternal(inflater, R.layout.header_view, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<HeaderViewBinding>inflateInternal(inflater, R.layout.header_view, null, false, component);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The header_view id tells ViewDataBinding which binding class to construct for view, which
    // should be the hierarchy's root.
    return (HeaderViewBinding)bind(component, view, R.layout.header_view);
  }
}
