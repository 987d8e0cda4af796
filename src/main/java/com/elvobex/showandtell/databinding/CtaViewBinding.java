/*
 * Declares the binding for the cta_view layout and exposes its callWhatsAppCTAView container.
 * Every static factory ends in inflateInternal or the base bind with R.layout.cta_view, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

/**
 * Binding for cta_view: the call and WhatsApp buttons sit in callWhatsAppCTAView, which callers
 * show or hide; every button reports to the host activity's handleCTA.
 */
public abstract class CtaViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callWhatsAppCTAView;

  /**
   * _localFieldCount goes straight to ViewDataBinding; CtaViewBindingImpl passes 0 along with the
   * container it found in slot 1.
   */
  protected CtaViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout callWhatsAppCTAView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callWhatsAppCTAView = callWhatsAppCTAView;
  }

  @NonNull
  public static CtaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CtaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; a null root gives no parent layout
    // params.
    return ViewDataBinding.<CtaViewBinding>inflateInternal(inflater, R.layout.cta_view, root, attachToRoot, component);
  }

  @NonNull
  public static CtaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CtaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built with no parent and left detached, so the caller must place it in a
    // hierarchy.
    return ViewDataBinding.<CtaViewBinding>inflateInternal(inflater, R.layout.cta_view, null, false, component);
  }

  @NonNull
  public static CtaViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CtaViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from cta_view; the cast depends on the base bind returning
    // this layout's binding.
    return (CtaViewBinding)bind(component, view, R.layout.cta_view);
  }
}
