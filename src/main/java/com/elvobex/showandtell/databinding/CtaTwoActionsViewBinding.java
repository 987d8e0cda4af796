/*
 * Holds the copy-report and email buttons of a two-action call-to-action layout. Its static
 * inflate and bind factories all target R.layout.cta_two_actions_view and use DataBindingUtil's
 * default component unless one is given. A subclass passes in the buttons through the protected
 * constructor.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class CtaTwoActionsViewBinding extends ViewDataBinding {
  @NonNull
  public final Button ctaCopyReportBtn;

  @NonNull
  public final Button ctaEmailBtn;

  /**
   * Stores the two buttons as passed; _localFieldCount goes to the base class as the number of
   * observed fields.
   */
  protected CtaTwoActionsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ctaCopyReportBtn, Button ctaEmailBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaCopyReportBtn = ctaCopyReportBtn;
    this.ctaEmailBtn = ctaEmailBtn;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static CtaTwoActionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CtaTwoActionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CtaTwoActionsViewBinding>inflateInternal(inflater, R.layout.cta_two_actions_view, root, attachToRoot, component);
  }

  @NonNull
  public static CtaTwoActionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that inflates with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static CtaTwoActionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CtaTwoActionsViewBinding>inflateInternal(inflater, R.layout.cta_two_actions_view, null, false, component);
  }

  @NonNull
  public static CtaTwoActionsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the base bind returns a binding for cta_two_actions_view, so the view should
   * be the root of that layout.
   */
  @Deprecated
  public static CtaTwoActionsViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CtaTwoActionsViewBinding)bind(component, view, R.layout.cta_two_actions_view);
  }
}
