/*
 * Exposes the username and password fields of the activity_login layout and provides static
 * factories to inflate that layout or attach to an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the activity_login id, which builds the concrete
 * subclass; that subclass finds both fields and supplies them through the protected constructor.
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
import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText loginPasswordEditText;

  @NonNull
  public final TextInputEditText loginUsernameEditText;

  /**
   * Password comes before username in the parameter list, so the subclass passes slot 2 first and
   * slot 1 second.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText loginPasswordEditText, TextInputEditText loginUsernameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginUsernameEditText = loginUsernameEditText;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login; the layout name puts its words in the opposite order from
    // the class name.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have nothing to apply to and the view
    // comes back detached.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_login, since the layout id selects the binding class.
    return (LoginActivityBinding)bind(component, view, R.layout.activity_login);
  }
}
