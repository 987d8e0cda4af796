/*
 * Exposes the widgets of the reset-password layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument fetches the default binding component and delegates to the
 * deprecated overload that takes one. That overload hands the layout resource to the
 * ViewDataBinding base class. The concrete subclass looks the views up and passes them to the
 * protected constructor, so every field is set once and never changes afterwards.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.elvobex.showandtell.R;

public abstract class ResetPasswordActivityBinding extends ViewDataBinding {
  /**
   * Every field is non-null because each one comes from a view with an id in the layout; renaming
   * or removing that id breaks the lookup in the subclass.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputEditText oldPasswordEditText;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button resetCancelButton;

  @NonNull
  public final RelativeLayout settingsFormLayout;

  /**
   * Receives views the subclass has already resolved; _localFieldCount is how many observable
   * fields the base class should track, and the subclass passes zero.
   */
  protected ResetPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText confirmPasswordEditText, LinearLayout footerLayout,
      TextInputEditText newPasswordEditText, TextInputEditText oldPasswordEditText,
      Button resetButton, Button resetCancelButton, RelativeLayout settingsFormLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.footerLayout = footerLayout;
    this.newPasswordEditText = newPasswordEditText;
    this.oldPasswordEditText = oldPasswordEditText;
    this.resetButton = resetButton;
    this.resetCancelButton = resetCancelButton;
    this.settingsFormLayout = settingsFormLayout;
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not; the result matches calling the
    // four-argument overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in a call that names the same layout resource, so the returned fields
    // always refer to views of that layout.
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself, for example as an activity's content.
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ResetPasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of the reset-password layout; the base bind
    // resolves the binding from that layout id.
    return (ResetPasswordActivityBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
