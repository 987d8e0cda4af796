/*
 * Gives typed access to a category tile's AppCompatImageView and title TextView from the
 * each_category_item layout. Every inflate and bind overload ends in ViewDataBinding with that
 * layout, and the non-deprecated ones supply DataBindingUtil's default component.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

/**
 * Binding for each_category_item: a category's picture and name.
 */
public abstract class EachCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView categoryImage;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Both fields are set once here from the views a subclass found in the inflated tree.
   */
  protected EachCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView categoryImage, TextView categoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.categoryTitle = categoryTitle;
  }

  /**
   * With attachToRoot true the tile is added to root; with false, root is used only for layout
   * parameters and the caller adds the tile.
   */
  @NonNull
  public static EachCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EachCategoryItemBinding>inflateInternal(inflater, R.layout.each_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static EachCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout parameters and is left detached.
    return ViewDataBinding.<EachCategoryItemBinding>inflateInternal(inflater, R.layout.each_category_item, null, false, component);
  }

  @NonNull
  public static EachCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding of a view already inflated from each_category_item, using the
   * given component.
   */
  @Deprecated
  public static EachCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EachCategoryItemBinding)bind(component, view, R.layout.each_category_item);
  }
}
