/*
 * Declares the typed view handles for the notes_view_preview layout and the static ways to obtain
 * a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.notes_view_preview, and both bind overloads bind an already inflated tree of that
 * layout. The overloads without a component argument pass DataBindingUtil's default component. The
 * protected constructor only stores the views it is given and links the included badge binding;
 * mapping the tree is done by NotesViewPreviewBindingImpl.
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
 * Binding for notes_view_preview, the read-only notes shown while recording.
 */
public abstract class NotesViewPreviewBinding extends ViewDataBinding {
  @NonNull
  public final NotesBadgeBinding notesRecordPreviewBadge;

  @NonNull
  public final TextView notesTextView;

  protected NotesViewPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NotesBadgeBinding notesRecordPreviewBadge, TextView notesTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notesRecordPreviewBadge = notesRecordPreviewBadge;
    // Linking the badge as a contained binding routes the badge's rebind requests through this
    // binding, which then runs the badge during its own pass.
    setContainedBinding(this.notesRecordPreviewBadge);
    this.notesTextView = notesTextView;
  }

  /**
   * attachToRoot keeps its LayoutInflater meaning: with a non-null root and false, the root only
   * supplies layout params.
   */
  @NonNull
  public static NotesViewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesViewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotesViewPreviewBinding>inflateInternal(inflater, R.layout.notes_view_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent layout params and is not attached
   * to anything.
   */
  @NonNull
  public static NotesViewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesViewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotesViewPreviewBinding>inflateInternal(inflater, R.layout.notes_view_preview, null, false, component);
  }

  /**
   * Use this for a view tree that is already inflated from notes_view_preview; the default
   * component is supplied.
   */
  @NonNull
  public static NotesViewPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesViewPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotesViewPreviewBinding)bind(component, view, R.layout.notes_view_preview);
  }
}
