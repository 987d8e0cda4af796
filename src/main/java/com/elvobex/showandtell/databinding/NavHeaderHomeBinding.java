/*
 * Wraps the views of the nav_header_home layout as four final fields, none of them a nested
 * binding, so the constructor registers no child. Static methods either inflate the layout or
 * attach to a view already inflated from it. The short overloads pass the default binding
 * component to the deprecated full ones.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.shapeimageview.CircularImageView;

/**
 * Binding for nav_header_home, the drawer header with the user's picture, name, e-mail and account.
 */
public abstract class NavHeaderHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTypeTv;

  @NonNull
  public final TextView drawerEmailIdTextView;

  @NonNull
  public final CircularImageView drawerProfilePic;

  @NonNull
  public final TextView drawerUserNameTextView;

  /**
   * Fields are only assigned here; the subclass supplies each view after finding it in the
   * inflated tree.
   */
  protected NavHeaderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountTypeTv, TextView drawerEmailIdTextView, CircularImageView drawerProfilePic,
      TextView drawerUserNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTypeTv = accountTypeTv;
    this.drawerEmailIdTextView = drawerEmailIdTextView;
    this.drawerProfilePic = drawerProfilePic;
    this.drawerUserNameTextView = drawerUserNameTextView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only lends layout parameters, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavHeaderHomeBinding>inflateInternal(inflater, R.layout.nav_header_home, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<NavHeaderHomeBinding>inflateInternal(inflater, R.layout.nav_header_home, null, false, component);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavHeaderHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // For a header view already inflated from nav_header_home; the result is cast to this type, so
    // the view must come from that layout.
    return (NavHeaderHomeBinding)bind(component, view, R.layout.nav_header_home);
  }
}
