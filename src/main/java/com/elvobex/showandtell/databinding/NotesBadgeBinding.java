/*
 * Gives typed access to the two TextViews of the notes_badge layout and holds no nested bindings.
 * Static inflate methods build the layout, and bind wraps a view already inflated from it. Each
 * short overload forwards to its deprecated counterpart with the default binding component.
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
 * Binding for notes_badge: the slide counter and the font-size switch of the notes.
 */
public abstract class NotesBadgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeNumberTextView;

  @NonNull
  public final TextView notesFontPlusIcon;

  /**
   * Only stores the two views handed in by the subclass; no child binding is registered.
   */
  protected NotesBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeNumberTextView, TextView notesFontPlusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeNumberTextView = badgeNumberTextView;
    this.notesFontPlusIcon = notesFontPlusIcon;
  }

  @NonNull
  public static NotesBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotesBadgeBinding>inflateInternal(inflater, R.layout.notes_badge, root, attachToRoot, component);
  }

  @NonNull
  public static NotesBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<NotesBadgeBinding>inflateInternal(inflater, R.layout.notes_badge, null, false, component);
  }

  @NonNull
  public static NotesBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for notes_badge to this type, so the view must have been inflated
    // from that layout.
    return (NotesBadgeBinding)bind(component, view, R.layout.notes_badge);
  }
}
