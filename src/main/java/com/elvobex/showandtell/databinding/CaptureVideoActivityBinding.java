/*
 * Typed view holder for the activity_capture_video layout, built on the Data Binding library's
 * ViewDataBinding. The static inflate and bind methods pass this layout's id to ViewDataBinding,
 * which returns a concrete subclass. That subclass hands every located view to the protected
 * constructor here. The public final fields then expose those views to callers in place of
 * findViewById lookups. Two of the fields are bindings for included notes layouts, and the
 * constructor registers them as contained bindings so their rebinding is driven through this one.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.CircularProgressView;
import com.elvobex.showandtell.views.ShowTellViewPager;
import com.elvobex.showandtell.views.indicator.BubblePageIndicator;
import com.elvobex.showandtell.views.shapeimageview.CircularImageView;
import com.rxprismhs.cameraview.CameraView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract because a subclass must supply the view references; callers obtain instances through
 * the static factories below.
 */
public abstract class CaptureVideoActivityBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton addMediaBtn;

  @NonNull
  public final ShowTellViewPager addPhotoViewPager;

  @NonNull
  public final CircularImageView audioGifView;

  @NonNull
  public final RelativeLayout cameraControlsLayout;

  @NonNull
  public final ImageButton cameraFrontRearSelectIcon;

  @NonNull
  public final ImageButton captureImageSessionIcon;

  @NonNull
  public final RelativeLayout captureVideoBottomControlsView;

  @NonNull
  public final ImageButton captureVideoIcon;

  @NonNull
  public final ImageButton captureVideoSessionIcon;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final ImageButton notesIcon;

  /**
   * Holds the binding of the included notes preview layout rather than a plain view, so the views
   * inside that include are reached through this object's own fields.
   */
  @NonNull
  public final NotesViewPreviewBinding notesRPSection;

  /**
   * Binding of the included notes layout; like notesRPSection, the constructor links it to this
   * binding.
   */
  @NonNull
  public final NotesViewBinding notesSection;

  @NonNull
  public final RelativeLayout previewVideoBottomControlsView;

  @NonNull
  public final ImageButton previewVideoPlayIcon;

  @NonNull
  public final TextView previewVideoProceedText;

  @NonNull
  public final TextView previewVideoRetakeText;

  @NonNull
  public final VideoView previewVideoView;

  @NonNull
  public final VideoView recordedVideoView;

  @NonNull
  public final RelativeLayout recordingView;

  @NonNull
  public final ImageButton removeMediaBtn;

  @NonNull
  public final ImageButton saveShowTellSessionIcon;

  @NonNull
  public final AppCompatTextView swipeToChangeImagesTextView;

  @NonNull
  public final LinearLayout topNavigationLayout;

  @NonNull
  public final LinearLayout transparentHeaderView;

  /**
   * CameraView from an external camera library; this class only holds the reference and configures
   * nothing on it.
   */
  @NonNull
  public final CameraView videoCamera;

  @NonNull
  public final LinearLayout videoCaptureBottomView;

  @NonNull
  public final CircularProgressView videoCircularProgressBar;

  @NonNull
  public final GifImageView videoRecordAnim;

  @NonNull
  public final ImageButton videoRecordOnOffIcon;

  @NonNull
  public final RelativeLayout videoRecordviewLayout;

  @NonNull
  public final BubblePageIndicator viewPagerIndicator;

  /**
   * Stores each argument unchanged in the field of the same name. _localFieldCount sizes the base
   * class's table of observed fields, and the concrete subclass passes 2, one for each included
   * binding.
   */
  protected CaptureVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addMediaBtn, ShowTellViewPager addPhotoViewPager, CircularImageView audioGifView,
      RelativeLayout cameraControlsLayout, ImageButton cameraFrontRearSelectIcon,
      ImageButton captureImageSessionIcon, RelativeLayout captureVideoBottomControlsView,
      ImageButton captureVideoIcon, ImageButton captureVideoSessionIcon, TextView durationView,
      ImageButton notesIcon, NotesViewPreviewBinding notesRPSection, NotesViewBinding notesSection,
      RelativeLayout previewVideoBottomControlsView, ImageButton previewVideoPlayIcon,
      TextView previewVideoProceedText, TextView previewVideoRetakeText, VideoView previewVideoView,
      VideoView recordedVideoView, RelativeLayout recordingView, ImageButton removeMediaBtn,
      ImageButton saveShowTellSessionIcon, AppCompatTextView swipeToChangeImagesTextView,
      LinearLayout topNavigationLayout, LinearLayout transparentHeaderView, CameraView videoCamera,
      LinearLayout videoCaptureBottomView, CircularProgressView videoCircularProgressBar,
      GifImageView videoRecordAnim, ImageButton videoRecordOnOffIcon,
      RelativeLayout videoRecordviewLayout, BubblePageIndicator viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMediaBtn = addMediaBtn;
    this.addPhotoViewPager = addPhotoViewPager;
    this.audioGifView = audioGifView;
    this.cameraControlsLayout = cameraControlsLayout;
    this.cameraFrontRearSelectIcon = cameraFrontRearSelectIcon;
    this.captureImageSessionIcon = captureImageSessionIcon;
    this.captureVideoBottomControlsView = captureVideoBottomControlsView;
    this.captureVideoIcon = captureVideoIcon;
    this.captureVideoSessionIcon = captureVideoSessionIcon;
    this.durationView = durationView;
    this.notesIcon = notesIcon;
    this.notesRPSection = notesRPSection;
    // Makes this binding the container of the included binding, so a rebind that the include
    // requests is routed through this binding instead of being scheduled on its own.
    setContainedBinding(this.notesRPSection);
    this.notesSection = notesSection;
    // Does the same linking for the second include; without either call, that include would rebind
    // independently of this layout.
    setContainedBinding(this.notesSection);
    this.previewVideoBottomControlsView = previewVideoBottomControlsView;
    this.previewVideoPlayIcon = previewVideoPlayIcon;
    this.previewVideoProceedText = previewVideoProceedText;
    this.previewVideoRetakeText = previewVideoRetakeText;
    this.previewVideoView = previewVideoView;
    this.recordedVideoView = recordedVideoView;
    this.recordingView = recordingView;
    this.removeMediaBtn = removeMediaBtn;
    this.saveShowTellSessionIcon = saveShowTellSessionIcon;
    this.swipeToChangeImagesTextView = swipeToChangeImagesTextView;
    this.topNavigationLayout = topNavigationLayout;
    this.transparentHeaderView = transparentHeaderView;
    this.videoCamera = videoCamera;
    this.videoCaptureBottomView = videoCaptureBottomView;
    this.videoCircularProgressBar = videoCircularProgressBar;
    this.videoRecordAnim = videoRecordAnim;
    this.videoRecordOnOffIcon = videoRecordOnOffIcon;
    this.videoRecordviewLayout = videoRecordviewLayout;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  /**
   * Convenience form that uses the default binding component held by DataBindingUtil, which is
   * null unless one was set.
   */
  @NonNull
  public static CaptureVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_capture_video. With attachToRoot true the new tree is added to
    // root; with false, root, if given, only supplies layout parameters. Returns the concrete
    // binding for the inflated tree.
    return ViewDataBinding.<CaptureVideoActivityBinding>inflateInternal(inflater, R.layout.activity_capture_video, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for example to build an activity's content view.
   */
  @NonNull
  public static CaptureVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view's layout parameters are not resolved
    // against any container until the caller attaches it.
    return ViewDataBinding.<CaptureVideoActivityBinding>inflateInternal(inflater, R.layout.activity_capture_video, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, using the default component.
   */
  public static CaptureVideoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptureVideoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_capture_video tree; the lookup is keyed by
    // that layout id, which is what makes the cast hold.
    return (CaptureVideoActivityBinding)bind(component, view, R.layout.activity_capture_video);
  }
}
