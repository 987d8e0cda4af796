/*
 * Declares typed handles for the sixteen views of the activity_profile_settings layout, plus the
 * static entry points that inflate the layout or bind an existing view. No field is an included
 * layout, so the constructor only stores references and never calls setContainedBinding. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_profile_settings, and bind casts the base bind result for that layout.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.shapeimageview.CircularImageView;

public abstract class ProfileSettingsActivityBinding extends ViewDataBinding {
  /**
   * One of two AppCompatImageButton fields, with socialIcon.
   */
  @NonNull
  public final AppCompatImageButton addPicIcon;

  /**
   * One of four Button fields; the others are resetPasswordBtn, settingsCancelButton and
   * settingsSaveButton.
   */
  @NonNull
  public final Button deleteAccountBtn;

  @NonNull
  public final LinearLayout deleteResetView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatTextView profileMobileNoLabel;

  @NonNull
  public final AppCompatTextView removePhotoTextView;

  @NonNull
  public final Button resetPasswordBtn;

  @NonNull
  public final Button settingsCancelButton;

  /**
   * One of four AppCompatEditText fields; because they share a type, only the constructor's
   * argument order decides which view each one holds.
   */
  @NonNull
  public final AppCompatEditText settingsEmailIdEditText;

  @NonNull
  public final AppCompatEditText settingsFirstNameEditText;

  @NonNull
  public final RelativeLayout settingsFormLayout;

  @NonNull
  public final AppCompatEditText settingsLastNameEditText;

  @NonNull
  public final AppCompatEditText settingsMobNoEditText;

  /**
   * Typed as CircularImageView, so the mapped view must be that class or the subclass cast fails.
   */
  @NonNull
  public final CircularImageView settingsProfilePic;

  @NonNull
  public final Button settingsSaveButton;

  @NonNull
  public final AppCompatImageButton socialIcon;

  /**
   * Parameters follow the fields' alphabetical order, and a subclass must pass its mapped slots in
   * exactly this order; for example, swapping the first-name and last-name edit texts would still
   * compile and would silently bind the wrong views.
   */
  protected ProfileSettingsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton addPicIcon, Button deleteAccountBtn,
      LinearLayout deleteResetView, LinearLayout footerLayout,
      AppCompatTextView profileMobileNoLabel, AppCompatTextView removePhotoTextView,
      Button resetPasswordBtn, Button settingsCancelButton,
      AppCompatEditText settingsEmailIdEditText, AppCompatEditText settingsFirstNameEditText,
      RelativeLayout settingsFormLayout, AppCompatEditText settingsLastNameEditText,
      AppCompatEditText settingsMobNoEditText, CircularImageView settingsProfilePic,
      Button settingsSaveButton, AppCompatImageButton socialIcon) {
    // _localFieldCount is handed straight to ViewDataBinding; this class tracks no observed fields
    // of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPicIcon = addPicIcon;
    this.deleteAccountBtn = deleteAccountBtn;
    this.deleteResetView = deleteResetView;
    this.footerLayout = footerLayout;
    this.profileMobileNoLabel = profileMobileNoLabel;
    this.removePhotoTextView = removePhotoTextView;
    this.resetPasswordBtn = resetPasswordBtn;
    this.settingsCancelButton = settingsCancelButton;
    this.settingsEmailIdEditText = settingsEmailIdEditText;
    this.settingsFirstNameEditText = settingsFirstNameEditText;
    this.settingsFormLayout = settingsFormLayout;
    this.settingsLastNameEditText = settingsLastNameEditText;
    this.settingsMobNoEditText = settingsMobNoEditText;
    this.settingsProfilePic = settingsProfilePic;
    this.settingsSaveButton = settingsSaveButton;
    this.socialIcon = socialIcon;
  }

  @NonNull
  public static ProfileSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_profile_settings into root; when attachToRoot is
    // false, root only supplies layout params.
    return ViewDataBinding.<ProfileSettingsActivityBinding>inflateInternal(inflater, R.layout.activity_profile_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root whose layout params from
    // the layout file are not applied.
    return ViewDataBinding.<ProfileSettingsActivityBinding>inflateInternal(inflater, R.layout.activity_profile_settings, null, false, component);
  }

  @NonNull
  public static ProfileSettingsActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSettingsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result; view is expected to be the root of activity_profile_settings.
    return (ProfileSettingsActivityBinding)bind(component, view, R.layout.activity_profile_settings);
  }
}
