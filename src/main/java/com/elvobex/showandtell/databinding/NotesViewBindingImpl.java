/*
 * Connects an inflated notes editing layout to typed fields. The constructor maps the view tree
 * into a five-slot array and passes three of those slots to the superclass: the included badge
 * binding, the edit text and the image view. After that, invalidation, pending-binding checks, the
 * lifecycle owner and each binding pass are all forwarded to the badge binding. mDirtyFlags is
 * guarded by this binding's lock and holds bit 0x1 for a whole-object change reported by the badge
 * and bit 0x2 for a full refresh. executeBindings clears both bits and then runs the badge's own
 * bindings; no layout variables are held.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class NotesViewBindingImpl extends NotesViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner LinearLayout, holds an include; its notes_badge binding is stored in
        // slot 2 of the five-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"notes_badge"},
            new int[] {2},
            new int[] {R.layout.notes_badge});
        // Views located by id get fixed slots: 3 is the ImageView and 4 the edit text, while slot
        // 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notesEditView, 3);
        sViewsWithIds.put(R.id.notesEditText, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public NotesViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor reads it, so the size 5 and
        // the slot numbers must agree with the static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotesViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable field, id 0, which onFieldChange treats
        // as the badge binding.
        super(bindingComponent, root, 1
            , (com.elvobex.showandtell.databinding.NotesBadgeBinding) bindings[2]
            , (com.elvobex.showandtell.views.CutCopyPasteEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped; any nonzero
                // value makes hasPendingBindings true, and executeBindings does the same work for
                // either bit.
                mDirtyFlags = 0x2L;
        }
        // The badge is invalidated before requestRebind, so its pending state is already set when
        // the scheduled pass reaches executeBindingsOn.
        notesEditBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock because the badge keeps its own flags; pending work
        // there counts even when this mask is 0.
        if (notesEditBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variableId, known or not, gets true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        notesEditBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotesEditBadge((com.elvobex.showandtell.databinding.NotesBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotesEditBadge(com.elvobex.showandtell.databinding.NotesBadgeBinding NotesEditBadge, int fieldId) {
        // Only a whole-object change (BR._all) sets the badge bit; any single-property id returns
        // false and leaves the flags as they are.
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
            // Flags are cleared under the lock before the badge runs, so a change reported during
            // the pass sets a fresh bit instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(notesEditBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notesEditBadge
        flag 1 (0x2L): null
    flag mapping end*/
}
