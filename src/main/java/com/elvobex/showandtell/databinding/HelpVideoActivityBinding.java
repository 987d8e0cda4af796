/*
 * Exposes the VideoView of the activity_help_video layout as helpVideoView. Static factories
 * inflate that layout or bind a view already inflated from it. The short overloads take
 * DataBindingUtil's default component and delegate to deprecated ones, which pass
 * R.layout.activity_help_video to ViewDataBinding.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class HelpVideoActivityBinding extends ViewDataBinding {
  @NonNull
  public final VideoView helpVideoView;

  /**
   * helpVideoView is cast by the concrete binding from its mapped view array before it reaches
   * this constructor.
   */
  protected HelpVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView helpVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpVideoView = helpVideoView;
  }

  @NonNull
  public static HelpVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the hierarchy joins root. With false, it stays detached while root
    // supplies layout parameters.
    return ViewDataBinding.<HelpVideoActivityBinding>inflateInternal(inflater, R.layout.activity_help_video, root, attachToRoot, component);
  }

  @NonNull
  public static HelpVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent yields a detached root.
    return ViewDataBinding.<HelpVideoActivityBinding>inflateInternal(inflater, R.layout.activity_help_video, null, false, component);
  }

  @NonNull
  public static HelpVideoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpVideoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for view, which should be the root of that
    // hierarchy.
    return (HelpVideoActivityBinding)bind(component, view, R.layout.activity_help_video);
  }
}
