/*
 * Exposes nine views of the activity_video_only layout as typed fields: three text views, two
 * linear and two relative layouts, an image button and a VideoView, with no data variables.
 * Callers inflate the layout through one of the inflate overloads or wrap an existing view with
 * bind. The shorter overloads pass the default binding component to the longer ones, which do the
 * work.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class VideoOnlyActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNewVideoTV;

  @NonNull
  public final LinearLayout addVideoLayout;

  @NonNull
  public final LinearLayout topNavigationLayout;

  @NonNull
  public final TextView videoAddedStatusView;

  @NonNull
  public final RelativeLayout videoOnlyBottomControlsView;

  @NonNull
  public final ImageButton videoOnlyPlayIcon;

  @NonNull
  public final VideoView videoOnlyPreviewView;

  @NonNull
  public final TextView videoOnlyProceedText;

  @NonNull
  public final RelativeLayout videoViewLayout;

  /**
   * The view arguments arrive in alphabetical order of field name, not in slot order, and the
   * concrete class reorders its slots to fit.
   */
  protected VideoOnlyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addNewVideoTV, LinearLayout addVideoLayout, LinearLayout topNavigationLayout,
      TextView videoAddedStatusView, RelativeLayout videoOnlyBottomControlsView,
      ImageButton videoOnlyPlayIcon, VideoView videoOnlyPreviewView, TextView videoOnlyProceedText,
      RelativeLayout videoViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewVideoTV = addNewVideoTV;
    this.addVideoLayout = addVideoLayout;
    this.topNavigationLayout = topNavigationLayout;
    this.videoAddedStatusView = videoAddedStatusView;
    this.videoOnlyBottomControlsView = videoOnlyBottomControlsView;
    this.videoOnlyPlayIcon = videoOnlyPlayIcon;
    this.videoOnlyPreviewView = videoOnlyPreviewView;
    this.videoOnlyProceedText = videoOnlyProceedText;
    this.videoViewLayout = videoViewLayout;
  }

  @NonNull
  public static VideoOnlyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoOnlyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the layout id activity_video_only, so the returned binding's views come from that
    // layout; with attachToRoot true the new view is also added to root.
    return ViewDataBinding.<VideoOnlyActivityBinding>inflateInternal(inflater, R.layout.activity_video_only, root, attachToRoot, component);
  }

  @NonNull
  public static VideoOnlyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoOnlyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoOnlyActivityBinding>inflateInternal(inflater, R.layout.activity_video_only, null, false, component);
  }

  @NonNull
  public static VideoOnlyActivityBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, without inflating anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoOnlyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from activity_video_only, since the layout id passed
    // here must match the view's tag.
    return (VideoOnlyActivityBinding)bind(component, view, R.layout.activity_video_only);
  }
}
