/*
 * Gives typed access to seven views of the activity_scan layout, among them a FrameLayout
 * container, two plain overlay views, a PointsOverlayView, a result TextView, a flashlight
 * CheckBox and a RelativeLayout. The overloads without a component use DataBindingUtil's default
 * and forward to the deprecated ones. Those pass R.layout.activity_scan to the ViewDataBinding
 * base. The base creates the concrete subclass, which locates the views and hands them to this
 * constructor, where each final field is set once.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.PointsOverlayView;

public abstract class ScanActivityBinding extends ViewDataBinding {
  @NonNull
  public final View cameraScanFrame;

  @NonNull
  public final CheckBox flashlightCheckbox;

  @NonNull
  public final PointsOverlayView pointsOverlay;

  @NonNull
  public final FrameLayout qrdecoderviewContainer;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final RelativeLayout scanCodeLayout;

  @NonNull
  public final View scannerOverlay;

  /**
   * Parameters run in alphabetical order of the field names, so a subclass must pass its views in
   * that order, whatever their slots in the tree. _localFieldCount is forwarded unchanged to the
   * base.
   */
  protected ScanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cameraScanFrame, CheckBox flashlightCheckbox, PointsOverlayView pointsOverlay,
      FrameLayout qrdecoderviewContainer, TextView resultTextView, RelativeLayout scanCodeLayout,
      View scannerOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraScanFrame = cameraScanFrame;
    this.flashlightCheckbox = flashlightCheckbox;
    this.pointsOverlay = pointsOverlay;
    this.qrdecoderviewContainer = qrdecoderviewContainer;
    this.resultTextView = resultTextView;
    this.scanCodeLayout = scanCodeLayout;
    this.scannerOverlay = scannerOverlay;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root joins root or only takes layout params from
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanActivityBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root is detached, and the caller must place it.
    return ViewDataBinding.<ScanActivityBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_scan, because the base looks up the
    // binding by that layout id.
    return (ScanActivityBinding)bind(component, view, R.layout.activity_scan);
  }
}
