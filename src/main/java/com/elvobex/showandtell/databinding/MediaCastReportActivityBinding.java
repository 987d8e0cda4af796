/*
 * Exposes typed references to the views of activity_media_cast_reports: two scroll views, two date
 * labels, a SegmentControl and five included sub-layouts held as their own bindings. Two of the
 * included bindings are ContentInfoViewBinding and three are EachMultiCastReportBinding. All five
 * are registered as children in the constructor, so their rebind requests pass through this
 * object. Static inflate and bind methods create the binding or attach it to an existing view, and
 * the short overloads fill in the default binding component.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.segmentcontrol.SegmentControl;

public abstract class MediaCastReportActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView asOnDateBreakupView;

  @NonNull
  public final TextView asOnDateOverallView;

  @NonNull
  public final ScrollView breakupView;

  @NonNull
  public final ContentInfoViewBinding castBreakupInfoView;

  @NonNull
  public final ContentInfoViewBinding castOverAllInfoView;

  @NonNull
  public final EachMultiCastReportBinding masterReportView;

  @NonNull
  public final EachMultiCastReportBinding multiCastReportView;

  @NonNull
  public final EachMultiCastReportBinding overallReportView;

  @NonNull
  public final ScrollView overallView;

  @NonNull
  public final SegmentControl segmentControl;

  protected MediaCastReportActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView asOnDateBreakupView, TextView asOnDateOverallView,
      ScrollView breakupView, ContentInfoViewBinding castBreakupInfoView,
      ContentInfoViewBinding castOverAllInfoView, EachMultiCastReportBinding masterReportView,
      EachMultiCastReportBinding multiCastReportView, EachMultiCastReportBinding overallReportView,
      ScrollView overallView, SegmentControl segmentControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asOnDateBreakupView = asOnDateBreakupView;
    this.asOnDateOverallView = asOnDateOverallView;
    this.breakupView = breakupView;
    this.castBreakupInfoView = castBreakupInfoView;
    // Each included binding is made a child right after its field is set; an include added to the
    // layout later needs the same call, or its rebinds would not be routed through this parent.
    setContainedBinding(this.castBreakupInfoView);
    this.castOverAllInfoView = castOverAllInfoView;
    setContainedBinding(this.castOverAllInfoView);
    this.masterReportView = masterReportView;
    setContainedBinding(this.masterReportView);
    this.multiCastReportView = multiCastReportView;
    setContainedBinding(this.multiCastReportView);
    this.overallReportView = overallReportView;
    setContainedBinding(this.overallReportView);
    this.overallView = overallView;
    this.segmentControl = segmentControl;
  }

  @NonNull
  public static MediaCastReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root only lends layout parameters unless attachToRoot is true, in which case the new
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaCastReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaCastReportActivityBinding>inflateInternal(inflater, R.layout.activity_media_cast_reports, root, attachToRoot, component);
  }

  @NonNull
  public static MediaCastReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaCastReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the view goes.
    return ViewDataBinding.<MediaCastReportActivityBinding>inflateInternal(inflater, R.layout.activity_media_cast_reports, null, false, component);
  }

  @NonNull
  public static MediaCastReportActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaCastReportActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_media_cast_reports; the cast to this type
    // assumes the view came from that layout.
    return (MediaCastReportActivityBinding)bind(component, view, R.layout.activity_media_cast_reports);
  }
}
