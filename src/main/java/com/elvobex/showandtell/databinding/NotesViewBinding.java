/*
 * Exposes the notes_view layout as an edit text, an image view and an included notes badge, which
 * is held as its own NotesBadgeBinding. The constructor makes that badge binding a child of this
 * one. Static inflate and bind methods create the binding or attach it to an existing view, with
 * the short overloads supplying the default binding component.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.CutCopyPasteEditText;

/**
 * Binding for notes_view, the editable notes box.
 */
public abstract class NotesViewBinding extends ViewDataBinding {
  @NonNull
  public final NotesBadgeBinding notesEditBadge;

  @NonNull
  public final CutCopyPasteEditText notesEditText;

  @NonNull
  public final ImageView notesEditView;

  protected NotesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NotesBadgeBinding notesEditBadge, CutCopyPasteEditText notesEditText,
      ImageView notesEditView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notesEditBadge = notesEditBadge;
    // Registers the badge binding as a child, so its rebind requests are routed through this
    // parent.
    setContainedBinding(this.notesEditBadge);
    this.notesEditText = notesEditText;
    this.notesEditView = notesEditView;
  }

  @NonNull
  public static NotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root lends only layout parameters and the returned view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotesViewBinding>inflateInternal(inflater, R.layout.notes_view, root, attachToRoot, component);
  }

  @NonNull
  public static NotesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated tree is neither given container layout parameters nor
    // attached.
    return ViewDataBinding.<NotesViewBinding>inflateInternal(inflater, R.layout.notes_view, null, false, component);
  }

  @NonNull
  public static NotesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from notes_view; the result is cast to this type, so the view
    // must come from that layout.
    return (NotesViewBinding)bind(component, view, R.layout.notes_view);
  }
}
