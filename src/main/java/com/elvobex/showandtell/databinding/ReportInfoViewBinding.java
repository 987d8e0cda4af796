/*
 * Exposes the two views of report_info_view, an EmptyRecyclerView and a TextView, together with
 * the static inflate and bind entry points for that layout. Every inflate overload ends in
 * inflateInternal with R.layout.report_info_view, and both bind overloads bind a tree already
 * inflated from it. The overloads without a component argument use DataBindingUtil's default
 * component. The constructor only stores the two views it is handed.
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
import com.elvobex.showandtell.views.EmptyRecyclerView;

/**
 * Binding for report_info_view, the legend dialog listing what each report label means.
 */
public abstract class ReportInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView directReportEmptyView;

  @NonNull
  public final EmptyRecyclerView reportsInfoRecyclerView;

  /**
   * The text view comes first and the recycler view second, by field name, whatever their slot
   * numbers are.
   */
  protected ReportInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView directReportEmptyView, EmptyRecyclerView reportsInfoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directReportEmptyView = directReportEmptyView;
    this.reportsInfoRecyclerView = reportsInfoRecyclerView;
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout params, as in
   * LayoutInflater.
   */
  @NonNull
  public static ReportInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit binding component instead of the default.
   */
  @NonNull
  @Deprecated
  public static ReportInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportInfoViewBinding>inflateInternal(inflater, R.layout.report_info_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static ReportInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportInfoViewBinding>inflateInternal(inflater, R.layout.report_info_view, null, false, component);
  }

  /**
   * Binds a tree that was already inflated from report_info_view, using the default component.
   */
  @NonNull
  public static ReportInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated path passes the given component straight to the library's bind.
   */
  @Deprecated
  public static ReportInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportInfoViewBinding)bind(component, view, R.layout.report_info_view);
  }
}
