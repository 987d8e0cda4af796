/*
 * Types the activity_search layout: a nested HomeSearchViewBinding for an included search bar, an
 * EmptyRecyclerView for results, a results TextView and an empty-state TextView. The inflate and
 * bind overloads without a component fetch DataBindingUtil's default and forward to the deprecated
 * ones, which hand R.layout.activity_search to the ViewDataBinding base. The constructor links the
 * nested binding as contained, so the subclass can drive its rebinds from this parent.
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

public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final HomeSearchViewBinding homeSearchView;

  @NonNull
  public final TextView noSntEmptyView;

  @NonNull
  public final EmptyRecyclerView searchPageListView;

  @NonNull
  public final TextView searchResultsTV;

  /**
   * Parameters take the included binding first and then the three views; the subclass passes them
   * from slots 1, 4, 3 and 2.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeSearchViewBinding homeSearchView, TextView noSntEmptyView,
      EmptyRecyclerView searchPageListView, TextView searchResultsTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSearchView = homeSearchView;
    // Makes this binding the container of the search-bar binding, so rebind requests from that
    // child are routed up here.
    setContainedBinding(this.homeSearchView);
    this.noSntEmptyView = noSntEmptyView;
    this.searchPageListView = searchPageListView;
    this.searchResultsTV = searchResultsTV;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only given its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller must add the returned root view.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view built from activity_search.
    return (SearchActivityBinding)bind(component, view, R.layout.activity_search);
  }
}
