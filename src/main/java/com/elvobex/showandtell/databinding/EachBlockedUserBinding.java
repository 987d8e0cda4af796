/*
 * Gives callers typed access to a blocked-user row: every inflate and bind overload resolves to
 * the each_blocked_user layout and returns this binding with its two views set. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * ones that take it.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

/**
 * Binding for each_blocked_user: the blocked user's name and the button that unblocks them.
 */
public abstract class EachBlockedUserBinding extends ViewDataBinding {
  @NonNull
  public final Button blockUserBtn;

  @NonNull
  public final TextView blockedUserName;

  /**
   * Subclasses pass in the views they located in the inflated tree; both fields are final and set
   * only here.
   */
  protected EachBlockedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button blockUserBtn, TextView blockedUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockUserBtn = blockUserBtn;
    this.blockedUserName = blockedUserName;
  }

  /**
   * With attachToRoot true the new row is added to root at once; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static EachBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EachBlockedUserBinding>inflateInternal(inflater, R.layout.each_blocked_user, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static EachBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EachBlockedUserBinding>inflateInternal(inflater, R.layout.each_blocked_user, null, false, component);
  }

  /**
   * For a view already inflated from each_blocked_user, finds or creates its binding rather than
   * inflating a new one.
   */
  @NonNull
  public static EachBlockedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachBlockedUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (EachBlockedUserBinding)bind(component, view, R.layout.each_blocked_user);
  }
}
