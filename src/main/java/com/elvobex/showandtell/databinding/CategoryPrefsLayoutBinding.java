/*
 * Holds typed references to the views of the category preferences layout and offers static
 * factories that inflate that layout or attach to an existing view tree. Every inflate and bind
 * overload ends in either inflateInternal or bind with R.layout.category_prefs_layout, and
 * overloads called without a component use DataBindingUtil's default one. A concrete subclass
 * supplies the views through the protected constructor, which fixes each field once.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.EmptyRecyclerView;

public abstract class CategoryPrefsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyFilterBtn;

  @NonNull
  public final LinearLayout applyFilterView;

  @NonNull
  public final AppCompatTextView categoryEmptyView;

  @NonNull
  public final AppCompatImageButton categoryMenuCloseBtn;

  @NonNull
  public final RelativeLayout categoryPrefsCenterView;

  @NonNull
  public final AppCompatTextView categoryPrefsMenuTitle;

  @NonNull
  public final RelativeLayout categoryPrefsOuterView;

  @NonNull
  public final EmptyRecyclerView categoryPrefsRecyclerView;

  @NonNull
  public final AppCompatButton clearFilterBtn;

  /**
   * Takes the views in the same order as the fields are declared and stores each as given.
   * _localFieldCount passes through to the base class as the number of observed fields.
   */
  protected CategoryPrefsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton applyFilterBtn, LinearLayout applyFilterView,
      AppCompatTextView categoryEmptyView, AppCompatImageButton categoryMenuCloseBtn,
      RelativeLayout categoryPrefsCenterView, AppCompatTextView categoryPrefsMenuTitle,
      RelativeLayout categoryPrefsOuterView, EmptyRecyclerView categoryPrefsRecyclerView,
      AppCompatButton clearFilterBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilterBtn = applyFilterBtn;
    this.applyFilterView = applyFilterView;
    this.categoryEmptyView = categoryEmptyView;
    this.categoryMenuCloseBtn = categoryMenuCloseBtn;
    this.categoryPrefsCenterView = categoryPrefsCenterView;
    this.categoryPrefsMenuTitle = categoryPrefsMenuTitle;
    this.categoryPrefsOuterView = categoryPrefsOuterView;
    this.categoryPrefsRecyclerView = categoryPrefsRecyclerView;
    this.clearFilterBtn = clearFilterBtn;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated tree is added to root;
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static CategoryPrefsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that callers should not use directly; it does the actual inflation,
   * returning the binding cast to this type.
   */
  @NonNull
  @Deprecated
  public static CategoryPrefsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryPrefsLayoutBinding>inflateInternal(inflater, R.layout.category_prefs_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container until it is added to one.
   */
  @NonNull
  public static CategoryPrefsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryPrefsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryPrefsLayoutBinding>inflateInternal(inflater, R.layout.category_prefs_layout, null, false, component);
  }

  /**
   * view should be the root of a category_prefs_layout tree, because the lookup is made against
   * that layout id.
   */
  @NonNull
  public static CategoryPrefsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind returning a binding built for the same layout id.
   */
  @Deprecated
  public static CategoryPrefsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryPrefsLayoutBinding)bind(component, view, R.layout.category_prefs_layout);
  }
}
