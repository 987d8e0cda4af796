/*
 * Holds typed references to the activity_team_list layout and gives static factories that inflate
 * that layout or bind to a view already inflated from it. Five fields are bindings of included
 * layouts and are registered as contained, so a lifecycle owner or rebind applied here reaches
 * each one. overAllContentInfo and teamViewContentInfo share the ContentInfoViewBinding type but
 * are separate instances from different includes. The factories end in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_team_list, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.segmentcontrol.SegmentControl;

public abstract class TeamListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ContentInfoViewBinding overAllContentInfo;

  @NonNull
  public final ScrollView overAllReport;

  @NonNull
  public final OverallReportViewBinding overAllReportView;

  @NonNull
  public final RepInfoViewBinding personalInfoView;

  @NonNull
  public final SegmentControl segmentControl;

  /**
   * A nested table_view binding, itself holding the call-to-action and search view includes, so
   * registering it here reaches those as well.
   */
  @NonNull
  public final TableViewBinding teamListView;

  @NonNull
  public final RelativeLayout teamView;

  @NonNull
  public final ContentInfoViewBinding teamViewContentInfo;

  /**
   * Receives views and included bindings already located by the concrete subclass; the superclass
   * constructor must run before any setContainedBinding call.
   */
  protected TeamListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentInfoViewBinding overAllContentInfo, ScrollView overAllReport,
      OverallReportViewBinding overAllReportView, RepInfoViewBinding personalInfoView,
      SegmentControl segmentControl, TableViewBinding teamListView, RelativeLayout teamView,
      ContentInfoViewBinding teamViewContentInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overAllContentInfo = overAllContentInfo;
    // Each included binding is registered right after it is stored, so none of the five is left
    // outside this binding's rebind and lifecycle handling.
    setContainedBinding(this.overAllContentInfo);
    this.overAllReport = overAllReport;
    this.overAllReportView = overAllReportView;
    setContainedBinding(this.overAllReportView);
    this.personalInfoView = personalInfoView;
    setContainedBinding(this.personalInfoView);
    this.segmentControl = segmentControl;
    this.teamListView = teamListView;
    setContainedBinding(this.teamListView);
    this.teamView = teamView;
    this.teamViewContentInfo = teamViewContentInfo;
    // The second ContentInfoViewBinding is registered separately, since it is a distinct instance
    // from overAllContentInfo.
    setContainedBinding(this.teamViewContentInfo);
  }

  @NonNull
  public static TeamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_team_list, root, attachToRoot, component);
  }

  @NonNull
  public static TeamListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root receives no parent layout parameters.
    return ViewDataBinding.<TeamListActivityBinding>inflateInternal(inflater, R.layout.activity_team_list, null, false, component);
  }

  public static TeamListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_team_list inflation for the cast to this type to
    // hold.
    return (TeamListActivityBinding)bind(component, view, R.layout.activity_team_list);
  }
}
