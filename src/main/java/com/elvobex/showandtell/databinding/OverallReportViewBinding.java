/*
 * Holds typed references to the views of overall_report_view: text views for the sent, viewed,
 * not-viewed and success-rate values, an as-on-date text, a refresh ImageButton, an MPAndroidChart
 * PieChart and the included CTA binding. Every static inflate and bind overload resolves to
 * R.layout.overall_report_view. Those without a component argument take DataBindingUtil's default
 * component. The protected constructor receives views already located by a subclass, stores them,
 * and links the CTA binding as contained.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding for overall_report_view: the team's overall counts, its pie chart and the CTA buttons.
 */
public abstract class OverallReportViewBinding extends ViewDataBinding {
  @NonNull
  public final CtaViewBinding ctaView;

  @NonNull
  public final TextView notViewedTV;

  @NonNull
  public final TextView overAllAsOnDateView;

  @NonNull
  public final ImageButton overAllReportRefreshBtn;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView sentCountTV;

  @NonNull
  public final TextView successRateTV;

  @NonNull
  public final TextView viewedCountTV;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order, so a
   * subclass must pass each view in the matching position.
   */
  protected OverallReportViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CtaViewBinding ctaView, TextView notViewedTV, TextView overAllAsOnDateView,
      ImageButton overAllReportRefreshBtn, PieChart pieChart, TextView sentCountTV,
      TextView successRateTV, TextView viewedCountTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaView = ctaView;
    // The CTA binding becomes contained, so its rebind requests go to this binding rather than
    // being scheduled on their own.
    setContainedBinding(this.ctaView);
    this.notViewedTV = notViewedTV;
    this.overAllAsOnDateView = overAllAsOnDateView;
    this.overAllReportRefreshBtn = overAllReportRefreshBtn;
    this.pieChart = pieChart;
    this.sentCountTV = sentCountTV;
    this.successRateTV = successRateTV;
    this.viewedCountTV = viewedCountTV;
  }

  /**
   * With a non-null root and attachToRoot false, the root only provides layout params, following
   * LayoutInflater.
   */
  @NonNull
  public static OverallReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverallReportViewBinding>inflateInternal(inflater, R.layout.overall_report_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: no layout params come from a parent, and the view is not attached.
   */
  @NonNull
  public static OverallReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverallReportViewBinding>inflateInternal(inflater, R.layout.overall_report_view, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from overall_report_view.
   */
  @NonNull
  public static OverallReportViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated path takes an explicit binding component instead of the default.
   */
  @Deprecated
  public static OverallReportViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverallReportViewBinding)bind(component, view, R.layout.overall_report_view);
  }
}
