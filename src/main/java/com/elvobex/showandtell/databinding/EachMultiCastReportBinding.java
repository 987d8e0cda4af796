/*
 * Exposes the views of one report card: eight TextViews and a PieChart from the MPAndroidChart
 * library. The inflate and bind overloads all target the each_multi_cast_report layout. The ones
 * without a component pass DataBindingUtil's default component into the deprecated overloads,
 * which call ViewDataBinding.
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
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding for each_multi_cast_report: the counts of one media-cast report and its pie chart.
 */
public abstract class EachMultiCastReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView approvedCountTV;

  @NonNull
  public final TextView chartViewTitle;

  /**
   * Nothing in this class sets chart data or text; code holding the binding must fill the chart
   * and the count views.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView recordedCountTV;

  @NonNull
  public final TextView rejectedCountTV;

  @NonNull
  public final TextView reportNameTitle;

  @NonNull
  public final TextView setupCountTV;

  @NonNull
  public final TextView submittedCountTV;

  @NonNull
  public final TextView totalCountTV;

  /**
   * The nine views arrive in alphabetical field order, from approvedCountTV to totalCountTV, and
   * each is stored once in its final field. Eight of them are TextViews, so a subclass that passes
   * two of them in swapped order still compiles and shows counts in the wrong places.
   */
  protected EachMultiCastReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView approvedCountTV, TextView chartViewTitle, PieChart pieChart,
      TextView recordedCountTV, TextView rejectedCountTV, TextView reportNameTitle,
      TextView setupCountTV, TextView submittedCountTV, TextView totalCountTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approvedCountTV = approvedCountTV;
    this.chartViewTitle = chartViewTitle;
    this.pieChart = pieChart;
    this.recordedCountTV = recordedCountTV;
    this.rejectedCountTV = rejectedCountTV;
    this.reportNameTitle = reportNameTitle;
    this.setupCountTV = setupCountTV;
    this.submittedCountTV = submittedCountTV;
    this.totalCountTV = totalCountTV;
  }

  /**
   * With attachToRoot true the card is added to root at once; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static EachMultiCastReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachMultiCastReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EachMultiCastReportBinding>inflateInternal(inflater, R.layout.each_multi_cast_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned card is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static EachMultiCastReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachMultiCastReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EachMultiCastReportBinding>inflateInternal(inflater, R.layout.each_multi_cast_report, null, false, component);
  }

  /**
   * Finds or creates the binding for a view already inflated from each_multi_cast_report, using
   * the default component.
   */
  @NonNull
  public static EachMultiCastReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same lookup as the overload above, but with the caller's component instead of the default one.
   */
  @Deprecated
  public static EachMultiCastReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (EachMultiCastReportBinding)bind(component, view, R.layout.each_multi_cast_report);
  }
}
