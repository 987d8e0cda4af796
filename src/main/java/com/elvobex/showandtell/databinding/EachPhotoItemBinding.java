/*
 * Declares the typed view handles for the each_photo_item layout and the static factories that
 * inflate or bind it. The inflate and bind overloads without a component fetch DataBindingUtil's
 * default component. They forward to the overloads that take one, which call ViewDataBinding with
 * R.layout.each_photo_item, so every path yields a binding for that one layout.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

/**
 * Binding for each_photo_item, one slide thumbnail with its delete, crop and video marks.
 */
public abstract class EachPhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationView;

  @NonNull
  public final ImageView eachCapturedImage;

  @NonNull
  public final ImageButton imageCrop;

  @NonNull
  public final ImageButton imageDelete;

  @NonNull
  public final TextView slideName;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Each view is assigned once to a final field; _localFieldCount goes to ViewDataBinding for its
   * observed-field slots, and EachPhotoItemBindingImpl passes 0.
   */
  protected EachPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationView, ImageView eachCapturedImage, ImageButton imageCrop,
      ImageButton imageDelete, TextView slideName, ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationView = durationView;
    this.eachCapturedImage = eachCapturedImage;
    this.imageCrop = imageCrop;
    this.imageDelete = imageDelete;
    this.slideName = slideName;
    this.videoIcon = videoIcon;
  }

  @NonNull
  public static EachPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is false, root only supplies layout
    // parameters and the inflated view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EachPhotoItemBinding>inflateInternal(inflater, R.layout.each_photo_item, root, attachToRoot, component);
  }

  @NonNull
  public static EachPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent-derived
    // layout parameters until a caller adds it.
    return ViewDataBinding.<EachPhotoItemBinding>inflateInternal(inflater, R.layout.each_photo_item, null, false, component);
  }

  @NonNull
  public static EachPhotoItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from each_photo_item; the overload below performs the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding returns a binding of this layout's type for the view.
    return (EachPhotoItemBinding)bind(component, view, R.layout.each_photo_item);
  }
}
