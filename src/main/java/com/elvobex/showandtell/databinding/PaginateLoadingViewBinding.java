/*
 * Gives typed access to the ProgressBar and TextView inside the paginate_loading_view layout.
 * Callers either inflate the layout or attach to a view that already contains it. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one explicitly. The concrete subclass supplies both views through the
 * protected constructor, which stores them once the base binding exists.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class PaginateLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingMoreProgressBar;

  @NonNull
  public final TextView loadingMoreTextView;

  protected PaginateLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingMoreProgressBar, TextView loadingMoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingMoreProgressBar = loadingMoreProgressBar;
    this.loadingMoreTextView = loadingMoreTextView;
  }

  @NonNull
  public static PaginateLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaginateLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.paginate_loading_view into root, attaching it only when attachToRoot is
    // true, and returns the binding object created for that layout.
    return ViewDataBinding.<PaginateLoadingViewBinding>inflateInternal(inflater, R.layout.paginate_loading_view, root, attachToRoot, component);
  }

  @NonNull
  public static PaginateLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaginateLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree comes back detached, and the
    // caller must place it in a container.
    return ViewDataBinding.<PaginateLoadingViewBinding>inflateInternal(inflater, R.layout.paginate_loading_view, null, false, component);
  }

  public static PaginateLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaginateLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a paginate_loading_view layout, and the binding found for it
    // is cast to this type.
    return (PaginateLoadingViewBinding)bind(component, view, R.layout.paginate_loading_view);
  }
}
