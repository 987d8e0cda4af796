/*
 * Exposes a photo page's two image views, a GifImageView from the pl.droidsonroids.gif library and
 * a plain ImageView, as public final fields. All four inflate overloads and both bind overloads
 * use the each_preview_photo_item layout; those without a component argument pass
 * DataBindingUtil's default component.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binding for each_preview_photo_item: a page shows a photo either in the image view or, for a
 * GIF, in the GIF view.
 */
public abstract class EachCapturedImageBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView eachCapturedGifImage;

  @NonNull
  public final ImageView eachCapturedImage;

  /**
   * The local field count goes straight to ViewDataBinding; EachCapturedImageBindingImpl passes 0
   * because it watches no observable fields.
   */
  protected EachCapturedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView eachCapturedGifImage, ImageView eachCapturedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eachCapturedGifImage = eachCapturedGifImage;
    this.eachCapturedImage = eachCapturedImage;
  }

  @NonNull
  public static EachCapturedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachCapturedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding built for it.
    return ViewDataBinding.<EachCapturedImageBinding>inflateInternal(inflater, R.layout.each_preview_photo_item, root, attachToRoot, component);
  }

  @NonNull
  public static EachCapturedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachCapturedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a root view that is not yet in any container.
    return ViewDataBinding.<EachCapturedImageBinding>inflateInternal(inflater, R.layout.each_preview_photo_item, null, false, component);
  }

  @NonNull
  public static EachCapturedImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachCapturedImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from each_preview_photo_item and casts it
    // to this type.
    return (EachCapturedImageBinding)bind(component, view, R.layout.each_preview_photo_item);
  }
}
