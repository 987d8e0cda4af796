/*
 * Offers typed access to one carousel photo's ImageView, inflated from or bound to the
 * each_carousel_item layout. The convenience overloads supply DataBindingUtil's default component
 * and delegate to the deprecated overloads, which call into ViewDataBinding.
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

/**
 * Binding for each_carousel_item, one photo of the carousel.
 */
public abstract class EachCarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eachCarouselImageView;

  /**
   * The view handed in by a subclass is stored once in a final field and never replaced.
   */
  protected EachCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eachCarouselImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eachCarouselImageView = eachCarouselImageView;
  }

  /**
   * With attachToRoot true the item is added to root at once; with false, root only supplies
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static EachCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EachCarouselItemBinding>inflateInternal(inflater, R.layout.each_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static EachCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned view gets no layout parameters from a container
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EachCarouselItemBinding>inflateInternal(inflater, R.layout.each_carousel_item, null, false, component);
  }

  @NonNull
  public static EachCarouselItemBinding bind(@NonNull View view) {
    // Finds or creates the binding for a view that was already inflated from each_carousel_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachCarouselItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EachCarouselItemBinding)bind(component, view, R.layout.each_carousel_item);
  }
}
