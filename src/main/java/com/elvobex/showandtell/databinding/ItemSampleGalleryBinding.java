/*
 * Exposes the image view and page-number text of the item_sample_gallery layout and provides
 * static factories to inflate the layout or attach to an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, which builds the concrete subclass;
 * that subclass finds both views and supplies them through the protected constructor.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

/**
 * Binding for item_sample_gallery: a document page and its page number.
 */
public abstract class ItemSampleGalleryBinding extends ViewDataBinding {
  /**
   * Taken from the view whose id is image_view in the layout; the field name drops the underscore.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView pageNo;

  /**
   * _localFieldCount is zero from the subclass, which observes nothing.
   */
  protected ItemSampleGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView pageNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.pageNo = pageNo;
  }

  @NonNull
  public static ItemSampleGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSampleGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the item stays detached.
    return ViewDataBinding.<ItemSampleGalleryBinding>inflateInternal(inflater, R.layout.item_sample_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSampleGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSampleGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have nothing to apply to and the item
    // comes back detached.
    return ViewDataBinding.<ItemSampleGalleryBinding>inflateInternal(inflater, R.layout.item_sample_gallery, null, false, component);
  }

  @NonNull
  public static ItemSampleGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSampleGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_sample_gallery, since the layout id selects the binding class.
    return (ItemSampleGalleryBinding)bind(component, view, R.layout.item_sample_gallery);
  }
}
