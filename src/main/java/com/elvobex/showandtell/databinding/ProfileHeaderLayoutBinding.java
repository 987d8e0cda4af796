/*
 * Gives typed access to the ten views of the profile_header_layout: a CircularImageView for the
 * profile picture, an add icon, settings and filter image buttons, and three count TextViews each
 * paired with a title TextView. The binding declares no variables, so it is used purely to reach
 * these views without lookups. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which use
 * R.layout.profile_header_layout. The concrete subclass supplies every view through the protected
 * constructor.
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

public abstract class ProfileHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addPicIcon;

  @NonNull
  public final AppCompatImageButton filterIcon;

  @NonNull
  public final AppCompatTextView noOfCreatedTextView;

  @NonNull
  public final AppCompatTextView noOfCreatedTitle;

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
   * The view parameters follow the field names in alphabetical order, not their position in the
   * layout. The subclass must pass each view in this order, because swapping two views of the same
   * type, such as the six AppCompatTextViews, still compiles but wires the wrong view.
   */
  protected ProfileHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addPicIcon, AppCompatImageButton filterIcon,
      AppCompatTextView noOfCreatedTextView, AppCompatTextView noOfCreatedTitle,
      AppCompatTextView noOfLightsTextView, AppCompatTextView noOfLightsTitle,
      AppCompatTextView noOfShowTellsTextView, AppCompatTextView noOfShowTellsTitle,
      CircularImageView profilePicImage, AppCompatImageButton settingsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPicIcon = addPicIcon;
    this.filterIcon = filterIcon;
    this.noOfCreatedTextView = noOfCreatedTextView;
    this.noOfCreatedTitle = noOfCreatedTitle;
    this.noOfLightsTextView = noOfLightsTextView;
    this.noOfLightsTitle = noOfLightsTitle;
    this.noOfShowTellsTextView = noOfShowTellsTextView;
    this.noOfShowTellsTitle = noOfShowTellsTitle;
    this.profilePicImage = profilePicImage;
    this.settingsIcon = settingsIcon;
  }

  @NonNull
  public static ProfileHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then inflates into root, attaching the result only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.profile_header_layout and returns the binding object the library builds
    // for it, typed through the explicit type argument.
    return ViewDataBinding.<ProfileHeaderLayoutBinding>inflateInternal(inflater, R.layout.profile_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the header comes back detached, and the caller
    // must add it to a container.
    return ViewDataBinding.<ProfileHeaderLayoutBinding>inflateInternal(inflater, R.layout.profile_header_layout, null, false, component);
  }

  public static ProfileHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a profile_header_layout. The binding found for it is
    // cast to this type, so a view from another layout would not yield a usable binding.
    return (ProfileHeaderLayoutBinding)bind(component, view, R.layout.profile_header_layout);
  }
}
