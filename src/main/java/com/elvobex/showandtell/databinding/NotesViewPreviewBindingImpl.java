/*
 * Maps an inflated notes_view_preview tree into a three-slot array: the root LinearLayout in slot
 * 0, the included badge binding in slot 1 and the notes TextView in slot 2. After construction it
 * keeps one dirty mask under the object lock. Bit 0x2 marks a full refresh and bit 0x1 a
 * whole-object change reported by the badge. Invalidation, pending checks, the lifecycle owner and
 * each binding pass are forwarded to the badge. executeBindings does nothing of its own beyond
 * clearing the mask.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class NotesViewPreviewBindingImpl extends NotesViewPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits in the root view, slot 0, and its notes_badge binding is stored in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"notes_badge"},
            new int[] {1},
            new int[] {R.layout.notes_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notesTextView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotesViewPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 0 to 2, as named in the static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotesViewPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the badge and then the text view, from slots 1 and 2; the local
        // field count 1 stands for the badge.
        super(bindingComponent, root, 1
            , (com.elvobex.showandtell.databinding.NotesBadgeBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2, so after construction only the
                // refresh bit is pending.
                mDirtyFlags = 0x2L;
        }
        notesRecordPreviewBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The badge's own pending work counts as pending here even when this binding's mask is 0.
        if (notesRecordPreviewBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and true is returned regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        notesRecordPreviewBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotesRecordPreviewBadge((com.elvobex.showandtell.databinding.NotesBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotesRecordPreviewBadge(com.elvobex.showandtell.databinding.NotesBadgeBinding NotesRecordPreviewBadge, int fieldId) {
        // Property-level changes return false without marking anything; only BR._all sets 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The badge's bindings run inside this pass, after the mask has been cleared.
        executeBindingsOn(notesRecordPreviewBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notesRecordPreviewBadge
        flag 1 (0x2L): null
    flag mapping end*/
}
