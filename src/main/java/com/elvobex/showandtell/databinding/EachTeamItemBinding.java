/*
 * Holds the five views of one each_team_item row and provides static inflate and bind factories
 * for that layout. The component-free overloads forward DataBindingUtil's default component to the
 * overloads that pass R.layout.each_team_item to ViewDataBinding, so all paths produce a binding
 * for the same layout.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

/**
 * Binding for each_team_item, one team member row: id, sent, viewed and success rate.
 */
public abstract class EachTeamItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailIdTV;

  /**
   * This class sets no click listener on the button.
   */
  @NonNull
  public final ImageButton infoBtn;

  @NonNull
  public final TextView sentCountTV;

  @NonNull
  public final TextView successRateTV;

  @NonNull
  public final TextView viewedCountTV;

  /**
   * Assigns each view once to its final field; EachTeamItemBindingImpl passes 0 as the local field
   * count.
   */
  protected EachTeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailIdTV, ImageButton infoBtn, TextView sentCountTV, TextView successRateTV,
      TextView viewedCountTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailIdTV = emailIdTV;
    this.infoBtn = infoBtn;
    this.sentCountTV = sentCountTV;
    this.successRateTV = successRateTV;
    this.viewedCountTV = viewedCountTV;
  }

  @NonNull
  public static EachTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, root only supplies layout
    // parameters and the caller adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EachTeamItemBinding>inflateInternal(inflater, R.layout.each_team_item, root, attachToRoot, component);
  }

  @NonNull
  public static EachTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the row's root has no parent-derived layout parameters.
    return ViewDataBinding.<EachTeamItemBinding>inflateInternal(inflater, R.layout.each_team_item, null, false, component);
  }

  @NonNull
  public static EachTeamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachTeamItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding class registered for
    // each_team_item.
    return (EachTeamItemBinding)bind(component, view, R.layout.each_team_item);
  }
}
