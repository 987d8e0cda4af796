/*
 * Gives typed access to four views of the token_activity_view layout: two text views, a LineChart
 * and an EmptyRecyclerView, with no data variables. The inflate overloads create the layout,
 * optionally under a parent, while bind wraps a view that was already inflated from that layout.
 * Each short overload supplies the default binding component and delegates to the longer one.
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
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding for token_activity_view: the activity chart and the activity rows.
 */
public abstract class TokenActivityViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView asOnDateView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView reportEmptyView;

  @NonNull
  public final EmptyRecyclerView reportRecyclerView;

  protected TokenActivityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView asOnDateView, LineChart lineChart, TextView reportEmptyView,
      EmptyRecyclerView reportRecyclerView) {
    // _localFieldCount comes from the concrete class, zero here, and sizes the base binding's
    // table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.asOnDateView = asOnDateView;
    this.lineChart = lineChart;
    this.reportEmptyView = reportEmptyView;
    this.reportRecyclerView = reportRecyclerView;
  }

  @NonNull
  public static TokenActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TokenActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TokenActivityViewBinding>inflateInternal(inflater, R.layout.token_activity_view, root, attachToRoot, component);
  }

  @NonNull
  public static TokenActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TokenActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TokenActivityViewBinding>inflateInternal(inflater, R.layout.token_activity_view, null, false, component);
  }

  @NonNull
  public static TokenActivityViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TokenActivityViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from token_activity_view; for a view from another layout
    // the lookup throws instead of returning a binding.
    return (TokenActivityViewBinding)bind(component, view, R.layout.token_activity_view);
  }
}
