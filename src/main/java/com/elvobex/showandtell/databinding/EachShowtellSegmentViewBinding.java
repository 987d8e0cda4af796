/*
 * Gives typed access to the views of the each_showtell_segment_view layout, each held in a public
 * final field that the constructor sets once. Instances come only from the static factories. The
 * inflate overloads build a new view tree from the layout, while the bind overloads wrap a tree
 * that already exists. The shorter overloads add the library's default binding component and
 * forward to the longer ones. The included category preferences layout is held as a nested
 * binding, so its views are reached through that object.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.rilixtech.CountryCodePicker;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.ToggleImageButton;
import com.elvobex.showandtell.views.spinner.HintSpinner;
import com.elvobex.showandtell.views.tags.TagView;

/**
 * Abstract because finding the views and running bindings is left to a concrete subclass; callers
 * only see this type, which the factories return.
 */
public abstract class EachShowtellSegmentViewBinding extends ViewDataBinding {
  @NonNull
  public final Button addTag;

  @NonNull
  public final TextView callToActionLabel;

  @NonNull
  public final AppCompatEditText callToActionURLEditText;

  @NonNull
  public final LinearLayout callToActionView;

  @NonNull
  public final LinearLayout callToActionWhatsAppView;

  /**
   * This is a nested binding for the layout included inside stageDetailsView, not a view; read its
   * views through its own fields.
   */
  @NonNull
  public final CategoryPrefsLayoutBinding categoryPrefsMenu;

  @NonNull
  public final LinearLayout clickToActionDetailsView;

  @NonNull
  public final LinearLayout contentEndPointProtectView;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final TextView createCallToActionLabel;

  @NonNull
  public final TextView endpointProtectLabel;

  @NonNull
  public final TextView enterPasswordLabel;

  @NonNull
  public final TextInputEditText enterhashTagEditText;

  @NonNull
  public final HintSpinner hintSpinner;

  @NonNull
  public final TextView optionalSettingsLabel;

  @NonNull
  public final TextView selectCallToActionLabel;

  @NonNull
  public final TextInputEditText showTellPasswordEditText;

  @NonNull
  public final SegmentedButtonGroup showTellSegmentedOptions;

  @NonNull
  public final LinearLayout showTellStageOptionsView;

  @NonNull
  public final LinearLayout showtellPasswordView;

  @NonNull
  public final AppCompatImageView spotlight1;

  @NonNull
  public final AppCompatImageView spotlight2;

  @NonNull
  public final LinearLayout stageDetailsView;

  @NonNull
  public final TagView tagview;

  @NonNull
  public final ToggleImageButton toggleClickToAction;

  @NonNull
  public final ToggleImageButton toggleEndPointProtectBtn;

  @NonNull
  public final ToggleImageButton toggleStageCheckBox;

  @NonNull
  public final ToggleImageButton toggleUnoSecurityBtn;

  @NonNull
  public final TextView unoSecurityLabel;

  @NonNull
  public final AppCompatEditText whatsAppMobileNoEditText;

  protected EachShowtellSegmentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addTag, TextView callToActionLabel, AppCompatEditText callToActionURLEditText,
      LinearLayout callToActionView, LinearLayout callToActionWhatsAppView,
      CategoryPrefsLayoutBinding categoryPrefsMenu, LinearLayout clickToActionDetailsView,
      LinearLayout contentEndPointProtectView, CountryCodePicker countryPicker,
      TextView createCallToActionLabel, TextView endpointProtectLabel, TextView enterPasswordLabel,
      TextInputEditText enterhashTagEditText, HintSpinner hintSpinner, TextView optionalSettingsLabel,
      TextView selectCallToActionLabel, TextInputEditText showTellPasswordEditText,
      SegmentedButtonGroup showTellSegmentedOptions, LinearLayout showTellStageOptionsView,
      LinearLayout showtellPasswordView, AppCompatImageView spotlight1, AppCompatImageView spotlight2,
      LinearLayout stageDetailsView, TagView tagview, ToggleImageButton toggleClickToAction,
      ToggleImageButton toggleEndPointProtectBtn, ToggleImageButton toggleStageCheckBox,
      ToggleImageButton toggleUnoSecurityBtn, TextView unoSecurityLabel,
      AppCompatEditText whatsAppMobileNoEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTag = addTag;
    this.callToActionLabel = callToActionLabel;
    this.callToActionURLEditText = callToActionURLEditText;
    this.callToActionView = callToActionView;
    this.callToActionWhatsAppView = callToActionWhatsAppView;
    this.categoryPrefsMenu = categoryPrefsMenu;
    // Records this binding as the container of the nested one, so the data binding library routes
    // the nested binding's rebind requests through this outer binding.
    setContainedBinding(this.categoryPrefsMenu);
    this.clickToActionDetailsView = clickToActionDetailsView;
    this.contentEndPointProtectView = contentEndPointProtectView;
    this.countryPicker = countryPicker;
    this.createCallToActionLabel = createCallToActionLabel;
    this.endpointProtectLabel = endpointProtectLabel;
    this.enterPasswordLabel = enterPasswordLabel;
    this.enterhashTagEditText = enterhashTagEditText;
    this.hintSpinner = hintSpinner;
    this.optionalSettingsLabel = optionalSettingsLabel;
    this.selectCallToActionLabel = selectCallToActionLabel;
    this.showTellPasswordEditText = showTellPasswordEditText;
    this.showTellSegmentedOptions = showTellSegmentedOptions;
    this.showTellStageOptionsView = showTellStageOptionsView;
    this.showtellPasswordView = showtellPasswordView;
    this.spotlight1 = spotlight1;
    this.spotlight2 = spotlight2;
    this.stageDetailsView = stageDetailsView;
    this.tagview = tagview;
    this.toggleClickToAction = toggleClickToAction;
    this.toggleEndPointProtectBtn = toggleEndPointProtectBtn;
    this.toggleStageCheckBox = toggleStageCheckBox;
    this.toggleUnoSecurityBtn = toggleUnoSecurityBtn;
    this.unoSecurityLabel = unoSecurityLabel;
    this.whatsAppMobileNoEditText = whatsAppMobileNoEditText;
  }

  @NonNull
  public static EachShowtellSegmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EachShowtellSegmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the tree is returned detached and the
    // caller must add it to a parent.
    return ViewDataBinding.<EachShowtellSegmentViewBinding>inflateInternal(inflater, R.layout.each_showtell_segment_view, null, false, component);
  }

  @NonNull
  public static EachShowtellSegmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EachShowtellSegmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root; with false, root
    // only supplies layout parameters for the tree's top view.
    return ViewDataBinding.<EachShowtellSegmentViewBinding>inflateInternal(inflater, R.layout.each_showtell_segment_view, root, attachToRoot, component);
  }

  public static EachShowtellSegmentViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachShowtellSegmentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the cast
    // relies on that.
    return (EachShowtellSegmentViewBinding)bind(component, view, R.layout.each_showtell_segment_view);
  }
}
