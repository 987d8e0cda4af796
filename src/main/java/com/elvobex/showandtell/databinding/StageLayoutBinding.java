/*
 * Holds typed references to the views of the stage_layout layout and gives static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.stage_layout, so the data binding
 * library decides which concrete subclass is built. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The category preferences menu is itself a binding,
 * registered as contained so that it follows this binding's lifecycle and rebinds.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.EmptyRecyclerView;

public abstract class StageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CategoryPrefsLayoutBinding categoryPrefsMenu;

  @NonNull
  public final TextView showTellEmptyView;

  @NonNull
  public final AppCompatButton stageFilterIcon;

  @NonNull
  public final EmptyRecyclerView stageRecyclerView;

  @NonNull
  public final SwipeRefreshLayout stageRefreshView;

  @NonNull
  public final AppCompatEditText stageSearchBar;

  @NonNull
  public final RelativeLayout stageSearchView;

  /**
   * Receives views already located by the concrete subclass; the superclass constructor must run
   * first because setContainedBinding relies on its state.
   */
  protected StageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryPrefsLayoutBinding categoryPrefsMenu, TextView showTellEmptyView,
      AppCompatButton stageFilterIcon, EmptyRecyclerView stageRecyclerView,
      SwipeRefreshLayout stageRefreshView, AppCompatEditText stageSearchBar,
      RelativeLayout stageSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryPrefsMenu = categoryPrefsMenu;
    // Marks the included menu binding as owned by this one, so a lifecycle owner set here and
    // rebinds started here reach it too.
    setContainedBinding(this.categoryPrefsMenu);
    this.showTellEmptyView = showTellEmptyView;
    this.stageFilterIcon = stageFilterIcon;
    this.stageRecyclerView = stageRecyclerView;
    this.stageRefreshView = stageRefreshView;
    this.stageSearchBar = stageSearchBar;
    this.stageSearchView = stageSearchView;
  }

  @NonNull
  public static StageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using whatever default component DataBindingUtil
    // currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.stage_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a parent and stays
    // detached.
    return ViewDataBinding.<StageLayoutBinding>inflateInternal(inflater, R.layout.stage_layout, null, false, component);
  }

  public static StageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a stage_layout inflation; the cast assumes the library returns
    // this layout's binding type.
    return (StageLayoutBinding)bind(component, view, R.layout.stage_layout);
  }
}
