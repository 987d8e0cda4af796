/*
 * Gives typed access to the three rounded image views of the each_st_center_view layout, a centre,
 * a left and a right image, each set once by the constructor. The inflate overloads build a new
 * tree from the layout and bind wraps one that already exists. Each shorter overload adds the
 * library's default binding component and forwards.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.shapeimageview.RoundedImageView;

public abstract class EachStCenterViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView eachCarouselCenterImage;

  @NonNull
  public final RoundedImageView eachCarouselLeftImage;

  @NonNull
  public final RoundedImageView eachCarouselRightImage;

  /**
   * Views arrive in field order from a concrete subclass that has already located them;
   * _localFieldCount sizes the base class's table of observed objects.
   */
  protected EachStCenterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView eachCarouselCenterImage, RoundedImageView eachCarouselLeftImage,
      RoundedImageView eachCarouselRightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eachCarouselCenterImage = eachCarouselCenterImage;
    this.eachCarouselLeftImage = eachCarouselLeftImage;
    this.eachCarouselRightImage = eachCarouselRightImage;
  }

  @NonNull
  public static EachStCenterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EachStCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller receives a detached tree.
    return ViewDataBinding.<EachStCenterViewBinding>inflateInternal(inflater, R.layout.each_st_center_view, null, false, component);
  }

  @NonNull
  public static EachStCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EachStCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the tree's top view.
    return ViewDataBinding.<EachStCenterViewBinding>inflateInternal(inflater, R.layout.each_st_center_view, root, attachToRoot, component);
  }

  public static EachStCenterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachStCenterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the cast relies on that.
    return (EachStCenterViewBinding)bind(component, view, R.layout.each_st_center_view);
  }
}
