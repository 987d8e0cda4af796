/*
 * Declares typed view handles for the sling reports screen, along with static entry points that
 * either inflate activity_sling_reports or attach to a view that is already inflated. Every public
 * field is final and set once in the constructor. Callers reach the date label, the count and rate
 * labels, the pie chart, the media cast report button and its border, and the included content
 * info binding directly from the binding object. SlingReportsActivityBindingImpl extends this
 * class and supplies the mapped views.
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
import com.github.mikephil.charting.charts.PieChart;

public abstract class SlingReportsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView asOnDateView;

  @NonNull
  public final Button mediaCastReportBtn;

  @NonNull
  public final View mediaCastReportBtnBorder;

  @NonNull
  public final TextView noOfRepsTV;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView sentCountTV;

  @NonNull
  public final ContentInfoViewBinding slingReportsInfoView;

  @NonNull
  public final TextView successRateTV;

  @NonNull
  public final TextView viewedCountTV;

  /**
   * The included content info layout arrives as its own binding object rather than a View.
   * _localFieldCount is the number of observed slots the subclass tracks.
   */
  protected SlingReportsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView asOnDateView, Button mediaCastReportBtn, View mediaCastReportBtnBorder,
      TextView noOfRepsTV, PieChart pieChart, TextView sentCountTV,
      ContentInfoViewBinding slingReportsInfoView, TextView successRateTV, TextView viewedCountTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asOnDateView = asOnDateView;
    this.mediaCastReportBtn = mediaCastReportBtn;
    this.mediaCastReportBtnBorder = mediaCastReportBtnBorder;
    this.noOfRepsTV = noOfRepsTV;
    this.pieChart = pieChart;
    this.sentCountTV = sentCountTV;
    this.slingReportsInfoView = slingReportsInfoView;
    // Registers the included binding as contained by this one, so the nested binding records this
    // binding as its container. It must follow the field assignment because it reads that field.
    setContainedBinding(this.slingReportsInfoView);
    this.successRateTV = successRateTV;
    this.viewedCountTV = viewedCountTV;
  }

  @NonNull
  public static SlingReportsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlingReportsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<SlingReportsActivityBinding>inflateInternal(inflater, R.layout.activity_sling_reports, root, attachToRoot, component);
  }

  @NonNull
  public static SlingReportsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlingReportsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<SlingReportsActivityBinding>inflateInternal(inflater, R.layout.activity_sling_reports, null, false, component);
  }

  @NonNull
  public static SlingReportsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlingReportsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_sling_reports for this cast to hold.
    return (SlingReportsActivityBinding)bind(component, view, R.layout.activity_sling_reports);
  }
}
