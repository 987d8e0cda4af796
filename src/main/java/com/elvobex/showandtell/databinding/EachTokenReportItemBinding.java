/*
 * Provides typed access to one each_token_report_item row, including a plain View field,
 * eachItemDivider, plus static inflate and bind factories. Overloads lacking a component use
 * DataBindingUtil's default and delegate to the ones that pass R.layout.each_token_report_item to
 * ViewDataBinding.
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
 * Binding for each_token_report_item, one slide row: number, name, views and bounce rate.
 */
public abstract class EachTokenReportItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bounceRateTV;

  /**
   * Typed as View rather than TextView, so it offers no text methods.
   */
  @NonNull
  public final View eachItemDivider;

  @NonNull
  public final TextView slNoTv;

  @NonNull
  public final TextView slideNameTV;

  @NonNull
  public final TextView viewCountTV;

  /**
   * Parameters follow the field names in character-code order, so slNoTv precedes slideNameTV; the
   * casts in EachTokenReportItemBindingImpl must match this order.
   */
  protected EachTokenReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bounceRateTV, View eachItemDivider, TextView slNoTv, TextView slideNameTV,
      TextView viewCountTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bounceRateTV = bounceRateTV;
    this.eachItemDivider = eachItemDivider;
    this.slNoTv = slNoTv;
    this.slideNameTV = slideNameTV;
    this.viewCountTV = viewCountTV;
  }

  @NonNull
  public static EachTokenReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root lends layout parameters but the
    // row stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachTokenReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EachTokenReportItemBinding>inflateInternal(inflater, R.layout.each_token_report_item, root, attachToRoot, component);
  }

  @NonNull
  public static EachTokenReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachTokenReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, leaving the caller to decide where the row goes.
    return ViewDataBinding.<EachTokenReportItemBinding>inflateInternal(inflater, R.layout.each_token_report_item, null, false, component);
  }

  @NonNull
  public static EachTokenReportItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachTokenReportItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result for this layout id; the component-free bind above calls
    // this.
    return (EachTokenReportItemBinding)bind(component, view, R.layout.each_token_report_item);
  }
}
