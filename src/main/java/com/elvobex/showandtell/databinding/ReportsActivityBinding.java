/*
 * Gives typed access to the four views of the activity_reports layout: a progress bar, a WebView,
 * a LineChart and a count TextView. Callers get an instance in one of two ways: inflate builds the
 * layout, and bind wraps a view that was already built from it. The overloads that take no
 * component fetch DataBindingUtil's default and forward to the deprecated ones. Those pass
 * R.layout.activity_reports to the ViewDataBinding base, which creates the concrete subclass, and
 * that subclass's constructor fills these final fields once.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ReportsActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar mapProgressbar;

  @NonNull
  public final WebView mapView;

  @NonNull
  public final LineChart noOfViewsChart;

  @NonNull
  public final TextView noOfViewsCount;

  /**
   * The subclass finds each view in the tree and passes it in here. _localFieldCount goes straight
   * to the base as the number of observed fields to track.
   */
  protected ReportsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mapProgressbar, WebView mapView, LineChart noOfViewsChart,
      TextView noOfViewsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapProgressbar = mapProgressbar;
    this.mapView = mapView;
    this.noOfViewsChart = noOfViewsChart;
    this.noOfViewsCount = noOfViewsCount;
  }

  @NonNull
  public static ReportsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the inflated view takes its layout params from
    // root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportsActivityBinding>inflateInternal(inflater, R.layout.activity_reports, root, attachToRoot, component);
  }

  @NonNull
  public static ReportsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no container attaches the root view or gives it layout
    // params.
    return ViewDataBinding.<ReportsActivityBinding>inflateInternal(inflater, R.layout.activity_reports, null, false, component);
  }

  @NonNull
  public static ReportsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_reports, because the base picks the
    // binding by that layout id.
    return (ReportsActivityBinding)bind(component, view, R.layout.activity_reports);
  }
}
