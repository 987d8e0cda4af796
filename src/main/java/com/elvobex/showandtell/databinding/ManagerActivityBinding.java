/*
 * Holds typed references to the views of the activity_team layout, so callers reach them without
 * looking each one up. It also offers static methods that either inflate that layout or wrap a
 * view already inflated from it. A subclass fills the final fields through the protected
 * constructor. The included search bar arrives as its own ReportsSearchViewBinding rather than as
 * a plain view. The shorter inflate and bind overloads forward to the deprecated ones with the
 * default binding component.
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

public abstract class ManagerActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView reportEmptyView;

  @NonNull
  public final ReportsSearchViewBinding reportsSearchView;

  @NonNull
  public final TextView sntDesc;

  @NonNull
  public final TextView sntTitle;

  @NonNull
  public final EmptyRecyclerView teamRecyclerView;

  protected ManagerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reportEmptyView, ReportsSearchViewBinding reportsSearchView, TextView sntDesc,
      TextView sntTitle, EmptyRecyclerView teamRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportEmptyView = reportEmptyView;
    this.reportsSearchView = reportsSearchView;
    // Makes this binding the container of the search-bar binding, so rebind requests raised by the
    // child are routed through this parent.
    setContainedBinding(this.reportsSearchView);
    this.sntDesc = sntDesc;
    this.sntTitle = sntTitle;
    this.teamRecyclerView = teamRecyclerView;
  }

  @NonNull
  public static ManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters; the returned view is not
    // attached and the caller adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManagerActivityBinding>inflateInternal(inflater, R.layout.activity_team, root, attachToRoot, component);
  }

  @NonNull
  public static ManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated tree gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ManagerActivityBinding>inflateInternal(inflater, R.layout.activity_team, null, false, component);
  }

  @NonNull
  public static ManagerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManagerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_team; the result is cast to this type, so the view
    // must come from that layout.
    return (ManagerActivityBinding)bind(component, view, R.layout.activity_team);
  }
}
