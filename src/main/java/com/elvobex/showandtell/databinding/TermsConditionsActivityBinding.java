/*
 * Exposes the terms-and-conditions screen layout as a typed binding whose only field is the
 * included tc_view binding. Callers either inflate the layout through one of the inflate overloads
 * or attach to an already inflated view with bind. The overloads without a component argument pass
 * the default binding component and delegate to the ones that take it.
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

public abstract class TermsConditionsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TcViewBinding tcView;

  protected TermsConditionsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcViewBinding tcView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcView = tcView;
    // Registers the included binding as contained by this one, so its rebind requests go through
    // this binding rather than being scheduled on their own.
    setContainedBinding(this.tcView);
  }

  @NonNull
  public static TermsConditionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsConditionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view takes its layout parameters from root but is not
    // added to it.
    return ViewDataBinding.<TermsConditionsActivityBinding>inflateInternal(inflater, R.layout.activity_termsconditions, root, attachToRoot, component);
  }

  @NonNull
  public static TermsConditionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsConditionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TermsConditionsActivityBinding>inflateInternal(inflater, R.layout.activity_termsconditions, null, false, component);
  }

  @NonNull
  public static TermsConditionsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsConditionsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TermsConditionsActivityBinding)bind(component, view, R.layout.activity_termsconditions);
  }
}
