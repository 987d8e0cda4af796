/*
 * Gives typed access to the three views of the each_sling_report_info_item layout, a divider and
 * two text views, each set once by the constructor from a concrete subclass. The inflate overloads
 * build a new tree from the layout and bind wraps an existing one; the shorter overloads add the
 * default binding component before forwarding.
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

public abstract class EachSlingReportInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final View eachItemDivider;

  @NonNull
  public final TextView eachItemValueTV;

  @NonNull
  public final TextView eachTitleTV;

  /**
   * The concrete subclass passes 0 for _localFieldCount, as this layout observes nothing; views
   * arrive in field order.
   */
  protected EachSlingReportInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View eachItemDivider, TextView eachItemValueTV, TextView eachTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eachItemDivider = eachItemDivider;
    this.eachItemValueTV = eachItemValueTV;
    this.eachTitleTV = eachTitleTV;
  }

  @NonNull
  public static EachSlingReportInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EachSlingReportInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is returned detached for the caller to add.
    return ViewDataBinding.<EachSlingReportInfoItemBinding>inflateInternal(inflater, R.layout.each_sling_report_info_item, null, false, component);
  }

  @NonNull
  public static EachSlingReportInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EachSlingReportInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null and attachToRoot is true, the new tree is added to root.
    return ViewDataBinding.<EachSlingReportInfoItemBinding>inflateInternal(inflater, R.layout.each_sling_report_info_item, root, attachToRoot, component);
  }

  public static EachSlingReportInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachSlingReportInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the library builds, and the cast relies on that.
    return (EachSlingReportInfoItemBinding)bind(component, view, R.layout.each_sling_report_info_item);
  }
}
