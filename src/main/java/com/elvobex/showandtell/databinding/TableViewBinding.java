/*
 * Holds typed references to the views of the table_view layout and gives static factories that
 * inflate that layout or attach to a view already inflated from it. All factories end in
 * ViewDataBinding's inflateInternal or bind with R.layout.table_view; the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). Two fields, ctaView and reportsSearchView,
 * are themselves bindings of included layouts and are registered as contained, so lifecycle and
 * rebinds started here reach them. The rest are plain views: title and date texts, sort and search
 * buttons, the list in an EmptyRecyclerView and an empty-state text.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.EmptyRecyclerView;

public abstract class TableViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView asOnDateView;

  @NonNull
  public final CtaViewBinding ctaView;

  @NonNull
  public final RelativeLayout directReportListLayout;

  @NonNull
  public final TextView reportEmptyView;

  @NonNull
  public final ReportsSearchViewBinding reportsSearchView;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final ImageButton sortListIcon;

  @NonNull
  public final EmptyRecyclerView teamListRecyclerView;

  @NonNull
  public final TextView teamReportTitleTV;

  /**
   * The superclass constructor runs first, and only after it each included binding is stored and
   * registered with setContainedBinding.
   */
  protected TableViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView asOnDateView, CtaViewBinding ctaView, RelativeLayout directReportListLayout,
      TextView reportEmptyView, ReportsSearchViewBinding reportsSearchView,
      ImageButton searchBtn, ImageButton sortListIcon, EmptyRecyclerView teamListRecyclerView,
      TextView teamReportTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asOnDateView = asOnDateView;
    this.ctaView = ctaView;
    // Without this registration the call-to-action binding would not pick up this binding's
    // lifecycle owner or rebinds.
    setContainedBinding(this.ctaView);
    this.directReportListLayout = directReportListLayout;
    this.reportEmptyView = reportEmptyView;
    this.reportsSearchView = reportsSearchView;
    // Registered for the same reason as ctaView, so the search view binding is rebound together
    // with this one.
    setContainedBinding(this.reportsSearchView);
    this.searchBtn = searchBtn;
    this.sortListIcon = sortListIcon;
    this.teamListRecyclerView = teamListRecyclerView;
    this.teamReportTitleTV = teamReportTitleTV;
  }

  @NonNull
  public static TableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.table_view, root, attachToRoot, component);
  }

  @NonNull
  public static TableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root receives no parent layout parameters.
    return ViewDataBinding.<TableViewBinding>inflateInternal(inflater, R.layout.table_view, null, false, component);
  }

  public static TableViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a table_view inflation for the cast to this type to hold.
    return (TableViewBinding)bind(component, view, R.layout.table_view);
  }
}
