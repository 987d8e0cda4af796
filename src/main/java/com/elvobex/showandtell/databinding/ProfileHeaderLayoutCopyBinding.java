/*
 * Gives typed access to the eight views of profile_header_layout_copy: the CircularImageView
 * profile picture, the add icon, settings and filter image buttons, and two count TextViews each
 * paired with a title. Unlike the full profile header binding, it has no views for the created
 * count. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads, which use R.layout.profile_header_layout_copy. The concrete subclass
 * supplies every view through the protected constructor.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.shapeimageview.CircularImageView;

public abstract class ProfileHeaderLayoutCopyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addPicIcon;

  @NonNull
  public final AppCompatImageButton filterIcon;

  @NonNull
  public final AppCompatTextView noOfLightsTextView;

  @NonNull
  public final AppCompatTextView noOfLightsTitle;

  @NonNull
  public final AppCompatTextView noOfShowTellsTextView;

  @NonNull
  public final AppCompatTextView noOfShowTellsTitle;

  @NonNull
  public final CircularImageView profilePicImage;

  @NonNull
  public final AppCompatImageButton settingsIcon;

  /**
   * The parameters follow the field names in alphabetical order. Callers must keep that order,
   * because the four AppCompatTextView parameters are interchangeable by type and a swap would
   * still compile.
   */
  protected ProfileHeaderLayoutCopyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addPicIcon, AppCompatImageButton filterIcon,
      AppCompatTextView noOfLightsTextView, AppCompatTextView noOfLightsTitle,
      AppCompatTextView noOfShowTellsTextView, AppCompatTextView noOfShowTellsTitle,
      CircularImageView profilePicImage, AppCompatImageButton settingsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPicIcon = addPicIcon;
    this.filterIcon = filterIcon;
    this.noOfLightsTextView = noOfLightsTextView;
    this.noOfLightsTitle = noOfLightsTitle;
    this.noOfShowTellsTextView = noOfShowTellsTextView;
    this.noOfShowTellsTitle = noOfShowTellsTitle;
    this.profilePicImage = profilePicImage;
    this.settingsIcon = settingsIcon;
  }

  @NonNull
  public static ProfileHeaderLayoutCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then inflates into root, attaching only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileHeaderLayoutCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.profile_header_layout_copy and returns the binding object the library
    // creates for that layout.
    return ViewDataBinding.<ProfileHeaderLayoutCopyBinding>inflateInternal(inflater, R.layout.profile_header_layout_copy, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileHeaderLayoutCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileHeaderLayoutCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the header detached, ready for the caller to
    // place in a container.
    return ViewDataBinding.<ProfileHeaderLayoutCopyBinding>inflateInternal(inflater, R.layout.profile_header_layout_copy, null, false, component);
  }

  public static ProfileHeaderLayoutCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileHeaderLayoutCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a profile_header_layout_copy layout. The binding found for it
    // is cast to this type, so a root from the full profile header layout would not match.
    return (ProfileHeaderLayoutCopyBinding)bind(component, view, R.layout.profile_header_layout_copy);
  }
}
