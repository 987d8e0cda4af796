/*
 * Typed view holder for the activity_capture_video_frame layout, built on ViewDataBinding the same
 * way as CaptureVideoActivityBinding. Static inflate and bind calls pass this layout's id to
 * ViewDataBinding, which returns a concrete subclass that hands each located view to the protected
 * constructor. Compared with CaptureVideoActivityBinding, it adds a RecyclerView with its
 * container and two extra text views. It has no add or remove media buttons and no
 * recordedVideoView. The two notes includes are again held as bindings and registered as contained
 * bindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.CircularProgressView;
import com.elvobex.showandtell.views.ShowTellViewPager;
import com.elvobex.showandtell.views.indicator.BubblePageIndicator;
import com.elvobex.showandtell.views.shapeimageview.CircularImageView;
import com.rxprismhs.cameraview.CameraView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract; callers obtain instances through the static factories, and the concrete subclass
 * supplies every view reference.
 */
public abstract class CaptureVideoFrameActivityBinding extends ViewDataBinding {

  @NonNull
  public final ShowTellViewPager addPhotoViewPager;

  @NonNull
  public final RelativeLayout addVideoGridViewLayout;

  /**
   * Plain RecyclerView reference; this class sets no adapter or layout manager on it, so the code
   * using the binding must do so.
   */
  @NonNull
  public final RecyclerView addVideoGridview;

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

  /**
   * TextView held alongside addVideoGridview; nothing in this class changes its text or
   * visibility.
   */
  @NonNull
  public final TextView noPhotosEmptyView;

  @NonNull
  public final ImageButton notesIcon;

  /**
   * Included notes preview layout exposed as its binding, so its inner views are reached through
   * that object.
   */
  @NonNull
  public final NotesViewPreviewBinding notesRPSection;

  /**
   * Binding of the included notes layout, linked to this binding in the constructor.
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
  public final TextView proceedText;

  @NonNull
  public final RelativeLayout recordingView;

  @NonNull
  public final ImageButton saveShowTellSessionIcon;

  @NonNull
  public final AppCompatTextView swipeToChangeImagesTextView;

  @NonNull
  public final LinearLayout topNavigationLayout;

  @NonNull
  public final LinearLayout transparentHeaderView;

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
   * Stores each argument unchanged under the same name. The parameter order differs from
   * CaptureVideoActivityBinding's, so a subclass must match this list exactly. _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected CaptureVideoFrameActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShowTellViewPager addPhotoViewPager,
      RelativeLayout addVideoGridViewLayout, RecyclerView addVideoGridview,
      CircularImageView audioGifView, RelativeLayout cameraControlsLayout,
      ImageButton cameraFrontRearSelectIcon, ImageButton captureImageSessionIcon,
      RelativeLayout captureVideoBottomControlsView, ImageButton captureVideoIcon,
      ImageButton captureVideoSessionIcon, TextView durationView, TextView noPhotosEmptyView,
      ImageButton notesIcon, NotesViewPreviewBinding notesRPSection, NotesViewBinding notesSection,
      RelativeLayout previewVideoBottomControlsView, ImageButton previewVideoPlayIcon,
      TextView previewVideoProceedText, TextView previewVideoRetakeText, VideoView previewVideoView,
      TextView proceedText, RelativeLayout recordingView, ImageButton saveShowTellSessionIcon,
      AppCompatTextView swipeToChangeImagesTextView, LinearLayout topNavigationLayout,
      LinearLayout transparentHeaderView, CameraView videoCamera,
      LinearLayout videoCaptureBottomView, CircularProgressView videoCircularProgressBar,
      GifImageView videoRecordAnim, ImageButton videoRecordOnOffIcon,
      RelativeLayout videoRecordviewLayout, BubblePageIndicator viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotoViewPager = addPhotoViewPager;
    this.addVideoGridViewLayout = addVideoGridViewLayout;
    this.addVideoGridview = addVideoGridview;
    this.audioGifView = audioGifView;
    this.cameraControlsLayout = cameraControlsLayout;
    this.cameraFrontRearSelectIcon = cameraFrontRearSelectIcon;
    this.captureImageSessionIcon = captureImageSessionIcon;
    this.captureVideoBottomControlsView = captureVideoBottomControlsView;
    this.captureVideoIcon = captureVideoIcon;
    this.captureVideoSessionIcon = captureVideoSessionIcon;
    this.durationView = durationView;
    this.noPhotosEmptyView = noPhotosEmptyView;
    this.notesIcon = notesIcon;
    this.notesRPSection = notesRPSection;
    // Makes this binding the container of the preview include, so its rebind requests are routed
    // through here.
    setContainedBinding(this.notesRPSection);
    this.notesSection = notesSection;
    // Does the same for notesSection; without these two calls, the includes would schedule their
    // own rebinds apart from this layout.
    setContainedBinding(this.notesSection);
    this.previewVideoBottomControlsView = previewVideoBottomControlsView;
    this.previewVideoPlayIcon = previewVideoPlayIcon;
    this.previewVideoProceedText = previewVideoProceedText;
    this.previewVideoRetakeText = previewVideoRetakeText;
    this.previewVideoView = previewVideoView;
    this.proceedText = proceedText;
    this.recordingView = recordingView;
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
   * Uses the default component from DataBindingUtil, which is null unless one was set.
   */
  @NonNull
  public static CaptureVideoFrameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureVideoFrameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_capture_video_frame. attachToRoot true adds the tree to root,
    // while false uses root only for layout parameters.
    return ViewDataBinding.<CaptureVideoFrameActivityBinding>inflateInternal(inflater, R.layout.activity_capture_video_frame, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for example to build an activity's content view.
   */
  @NonNull
  public static CaptureVideoFrameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureVideoFrameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root's layout parameters stay unresolved until the
    // caller attaches it.
    return ViewDataBinding.<CaptureVideoFrameActivityBinding>inflateInternal(inflater, R.layout.activity_capture_video_frame, null, false, component);
  }

  /**
   * Binds an already inflated tree, using the default component.
   */
  public static CaptureVideoFrameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptureVideoFrameActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_capture_video_frame tree; the lookup is
    // keyed by that layout id, which is what makes the cast hold.
    return (CaptureVideoFrameActivityBinding)bind(component, view, R.layout.activity_capture_video_frame);
  }
}
