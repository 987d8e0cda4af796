/*
 * Gives typed access to the five views of the each_sling_report_item layout, two image views, a
 * divider and two text views, each set once by the constructor. New trees come from the inflate
 * overloads and existing ones are wrapped by bind; the shorter overloads supply the default
 * binding component and forward.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class EachSlingReportItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIconIV;

  @NonNull
  public final ImageView eachIconIV;

  @NonNull
  public final View eachItemDivider;

  @NonNull
  public final TextView eachItemValueTV;

  @NonNull
  public final TextView eachTitleTV;

  /**
   * The concrete subclass passes 0 for _localFieldCount since nothing is observed; the views must
   * arrive in field order.
   */
  protected EachSlingReportItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIconIV, ImageView eachIconIV, View eachItemDivider,
      TextView eachItemValueTV, TextView eachTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIconIV = arrowIconIV;
    this.eachIconIV = eachIconIV;
    this.eachItemDivider = eachItemDivider;
    this.eachItemValueTV = eachItemValueTV;
    this.eachTitleTV = eachTitleTV;
  }

  @NonNull
  public static EachSlingReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EachSlingReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation returns a detached tree, and the root's layout attributes are not
    // resolved against any parent.
    return ViewDataBinding.<EachSlingReportItemBinding>inflateInternal(inflater, R.layout.each_sling_report_item, null, false, component);
  }

  @NonNull
  public static EachSlingReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EachSlingReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null and attachToRoot is true, the new tree is added to root.
    return ViewDataBinding.<EachSlingReportItemBinding>inflateInternal(inflater, R.layout.each_sling_report_item, root, attachToRoot, component);
  }

  public static EachSlingReportItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachSlingReportItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building this layout's binding class from the layout id.
    return (EachSlingReportItemBinding)bind(component, view, R.layout.each_sling_report_item);
  }
}
