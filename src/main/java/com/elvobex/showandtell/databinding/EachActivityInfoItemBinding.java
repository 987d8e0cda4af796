/*
 * Declares the binding for each_activity_info_item: a divider View and three TextViews held as
 * final fields, set once by the constructor for a caller to fill. Every static factory ends in
 * inflateInternal or the base bind with that layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for each_activity_info_item, one row of the activity report: time, sent count and
 * view count.
 */
public abstract class EachActivityInfoItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get no text methods on it.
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
   * A subclass must pass the four views in this order: divider, slNoTv, slideNameTV, viewCountTV.
   */
  protected EachActivityInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View eachItemDivider, TextView slNoTv, TextView slideNameTV, TextView viewCountTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eachItemDivider = eachItemDivider;
    this.slNoTv = slNoTv;
    this.slideNameTV = slideNameTV;
    this.viewCountTV = viewCountTV;
  }

  @NonNull
  public static EachActivityInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachActivityInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<EachActivityInfoItemBinding>inflateInternal(inflater, R.layout.each_activity_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static EachActivityInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachActivityInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root where it belongs.
    return ViewDataBinding.<EachActivityInfoItemBinding>inflateInternal(inflater, R.layout.each_activity_info_item, null, false, component);
  }

  @NonNull
  public static EachActivityInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachActivityInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from each_activity_info_item, since the result is cast to this type.
    return (EachActivityInfoItemBinding)bind(component, view, R.layout.each_activity_info_item);
  }
}
