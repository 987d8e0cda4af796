/*
 * Gives typed access to a manager row from each_manager_item: name and region TextViews, an info
 * ImageButton and a divider View. Every inflate and bind overload resolves to that layout, and
 * those without a component argument fill in DataBindingUtil's default component.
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

/**
 * Binding for each_manager_item, one manager row of the team report.
 */
public abstract class EachManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final View eachItemDivider;

  @NonNull
  public final ImageButton infoBtn;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView regionTV;

  /**
   * The views arrive in the order divider, info button, name, region; EachManagerItemBindingImpl
   * supplies them from slots 4, 3, 1 and 2. The two TextViews share a type, so swapping them would
   * still compile.
   */
  protected EachManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View eachItemDivider, ImageButton infoBtn, TextView nameTV, TextView regionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eachItemDivider = eachItemDivider;
    this.infoBtn = infoBtn;
    this.nameTV = nameTV;
    this.regionTV = regionTV;
  }

  /**
   * With attachToRoot true the row is added to root immediately; with false it is returned
   * detached, and root serves only for layout parameters.
   */
  @NonNull
  public static EachManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EachManagerItemBinding>inflateInternal(inflater, R.layout.each_manager_item, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the row comes back detached and without layout parameters from a
   * container.
   */
  @NonNull
  public static EachManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EachManagerItemBinding>inflateInternal(inflater, R.layout.each_manager_item, null, false, component);
  }

  /**
   * Finds or creates the binding for a view already inflated from each_manager_item.
   */
  @NonNull
  public static EachManagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachManagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EachManagerItemBinding)bind(component, view, R.layout.each_manager_item);
  }
}
