/*
 * Holds typed handles to the template options screen's controls and provides static inflate and
 * bind methods for activity_template_options. The handles cover check boxes, two HintSpinner
 * pickers, a stretch seek bar with its threshold container and value label, and a background color
 * picker container with its selected color view. Each handle is final and assigned once by the
 * constructor from the views that TemplateOptionsActivityBindingImpl maps. Callers read these
 * fields directly; no layout expressions update them.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.spinner.HintSpinner;

public abstract class TemplateOptionsActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox customBgColorCB;

  @NonNull
  public final LinearLayout customerBgPickerView;

  @NonNull
  public final CheckBox hideLogoCB;

  @NonNull
  public final CheckBox hideMediaOverlayCB;

  @NonNull
  public final CheckBox moveMediaOverlayCB;

  @NonNull
  public final View selectedColorView;

  @NonNull
  public final CheckBox smartStretchCB;

  @NonNull
  public final HintSpinner sntImgTransitionSpinner;

  @NonNull
  public final HintSpinner sntLanguagesSpinner;

  @NonNull
  public final SeekBar stretchSeekbar;

  @NonNull
  public final TextView thresholdValueTV;

  @NonNull
  public final LinearLayout thresholdView;

  /**
   * Parameters are in alphabetical order by field name, not by position in the layout. The
   * subclass casts each mapped slot to match this order.
   */
  protected TemplateOptionsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox customBgColorCB, LinearLayout customerBgPickerView,
      CheckBox hideLogoCB, CheckBox hideMediaOverlayCB, CheckBox moveMediaOverlayCB,
      View selectedColorView, CheckBox smartStretchCB, HintSpinner sntImgTransitionSpinner,
      HintSpinner sntLanguagesSpinner, SeekBar stretchSeekbar, TextView thresholdValueTV,
      LinearLayout thresholdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customBgColorCB = customBgColorCB;
    this.customerBgPickerView = customerBgPickerView;
    this.hideLogoCB = hideLogoCB;
    this.hideMediaOverlayCB = hideMediaOverlayCB;
    this.moveMediaOverlayCB = moveMediaOverlayCB;
    this.selectedColorView = selectedColorView;
    this.smartStretchCB = smartStretchCB;
    this.sntImgTransitionSpinner = sntImgTransitionSpinner;
    this.sntLanguagesSpinner = sntLanguagesSpinner;
    this.stretchSeekbar = stretchSeekbar;
    this.thresholdValueTV = thresholdValueTV;
    this.thresholdView = thresholdView;
  }

  @NonNull
  public static TemplateOptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateOptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<TemplateOptionsActivityBinding>inflateInternal(inflater, R.layout.activity_template_options, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateOptionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateOptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root view unattached.
    return ViewDataBinding.<TemplateOptionsActivityBinding>inflateInternal(inflater, R.layout.activity_template_options, null, false, component);
  }

  @NonNull
  public static TemplateOptionsActivityBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateOptionsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_template_options for this cast to hold.
    return (TemplateOptionsActivityBinding)bind(component, view, R.layout.activity_template_options);
  }
}
