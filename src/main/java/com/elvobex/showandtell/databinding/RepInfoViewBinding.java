/*
 * Exposes four TextView handles for rep_info_view, for name, mobile number, e-mail and region,
 * together with the static entry points that produce a binding of this type. The inflate overloads
 * call inflateInternal with R.layout.rep_info_view, and the bind overloads bind an existing tree
 * of that layout. Each overload without a component argument supplies DataBindingUtil's default
 * component. The constructor stores the views it is handed and nothing else, because this layout
 * has no included binding.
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

/**
 * Binding for rep_info_view: name, mobile number, e-mail and region of a team member.
 */
public abstract class RepInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailTV;

  @NonNull
  public final TextView mobileNoTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView regionTV;

  /**
   * Views arrive in field-name order (email, mobile, name, region), and a subclass must pass them
   * in that order.
   */
  protected RepInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailTV, TextView mobileNoTV, TextView nameTV, TextView regionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTV = emailTV;
    this.mobileNoTV = mobileNoTV;
    this.nameTV = nameTV;
    this.regionTV = regionTV;
  }

  /**
   * attachToRoot keeps its LayoutInflater meaning: a non-null root with false only lends layout
   * params.
   */
  @NonNull
  public static RepInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit binding component; the overload above passes the
   * default one.
   */
  @NonNull
  @Deprecated
  public static RepInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RepInfoViewBinding>inflateInternal(inflater, R.layout.rep_info_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull
  public static RepInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RepInfoViewBinding>inflateInternal(inflater, R.layout.rep_info_view, null, false, component);
  }

  /**
   * Binds a tree that was already inflated from rep_info_view.
   */
  @NonNull
  public static RepInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RepInfoViewBinding)bind(component, view, R.layout.rep_info_view);
  }
}
