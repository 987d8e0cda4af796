/*
 * Types the activity_saveshare layout: a ScrollView plus two nested bindings, one for
 * each_showtell_details_layout and one for each_showtell_segment_view. The inflate and bind
 * overloads that take no component use DataBindingUtil's default and forward to the deprecated
 * ones. Those pass R.layout.activity_saveshare to the ViewDataBinding base. The constructor links
 * each nested binding to this one as its container, so the parent's rebind, invalidate and
 * lifecycle handling in the subclass can reach both children.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class SaveShareActivityBinding extends ViewDataBinding {
  @NonNull
  public final EachShowtellDetailsLayoutBinding eachShowtellLayout;

  @NonNull
  public final EachShowtellSegmentViewBinding eachShowtellOptionsLayout;

  @NonNull
  public final ScrollView mainScrollView;

  /**
   * Expects the two included bindings and the scroll view in this order; the subclass passes them
   * from slots 2, 3 and 4.
   */
  protected SaveShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EachShowtellDetailsLayoutBinding eachShowtellLayout,
      EachShowtellSegmentViewBinding eachShowtellOptionsLayout, ScrollView mainScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eachShowtellLayout = eachShowtellLayout;
    // Each child is registered as contained right after its field is set, so rebind requests from
    // that child are routed up to this binding.
    setContainedBinding(this.eachShowtellLayout);
    this.eachShowtellOptionsLayout = eachShowtellOptionsLayout;
    setContainedBinding(this.eachShowtellOptionsLayout);
    this.mainScrollView = mainScrollView;
  }

  @NonNull
  public static SaveShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only sized by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaveShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SaveShareActivityBinding>inflateInternal(inflater, R.layout.activity_saveshare, root, attachToRoot, component);
  }

  @NonNull
  public static SaveShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaveShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<SaveShareActivityBinding>inflateInternal(inflater, R.layout.activity_saveshare, null, false, component);
  }

  @NonNull
  public static SaveShareActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaveShareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view built from activity_saveshare.
    return (SaveShareActivityBinding)bind(component, view, R.layout.activity_saveshare);
  }
}
