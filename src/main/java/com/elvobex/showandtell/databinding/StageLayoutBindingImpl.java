/*
 * Concrete binding for stage_layout that locates its views once and tracks whether its one
 * included binding needs a rebind. The public constructor calls mapBindings, which walks the view
 * tree and fills an eight-slot array: slot 0 is the root RelativeLayout, slot 1 the included
 * category_prefs_layout binding, and slots 2 to 7 the views listed by id in sViewsWithIds. The
 * private constructor passes those slots to the superclass. Pending work lives in mDirtyFlags,
 * guarded by synchronizing on this: invalidateAll sets it, a change in the included binding ORs in
 * bit 0, and executeBindings clears it before rebinding the included menu.
 */
package com.elvobex.showandtell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public class StageLayoutBindingImpl extends StageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, matching the count given to mapBindings; the include is hosted by slot 0,
        // the root, and its binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"category_prefs_layout"},
            new int[] {1},
            new int[] {R.layout.category_prefs_layout});
        // Maps each view id to its slot in the bindings array, so for example R.id.stageSearchBar
        // lands in slot 3 and is passed as stageSearchBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stageSearchView, 2);
        sViewsWithIds.put(R.id.stageSearchBar, 3);
        sViewsWithIds.put(R.id.stageFilterIcon, 4);
        sViewsWithIds.put(R.id.stageRefreshView, 5);
        sViewsWithIds.put(R.id.stageRecyclerView, 6);
        sViewsWithIds.put(R.id.showTellEmptyView, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public StageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included menu binding, which onFieldChange sees as
        // local field id 0.
        super(bindingComponent, root, 1
            , (com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.elvobex.showandtell.views.EmptyRecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the root, leaving the
        // view's tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Flags everything dirty at construction so the first pending rebind runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for a full refresh; plain assignment is enough because a full
                // refresh covers every other bit.
                mDirtyFlags = 0x2L;
        }
        categoryPrefsMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind inside the included menu counts as pending here too, even when this
        // binding's own flags are zero.
        if (categoryPrefsMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        categoryPrefsMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field id 0 exists, so any other id reports no change.
                return onChangeCategoryPrefsMenu((com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryPrefsMenu(com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding CategoryPrefsMenu, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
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
            // Flags are cleared before the work, so a change arriving during the pass sets a bit
            // again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included menu immediately as part of this pass.
        executeBindingsOn(categoryPrefsMenu);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing anything, as the layout declares no
        // variables to set.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryPrefsMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
