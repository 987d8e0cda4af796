/*
 * Fills ContentInfoViewBinding's two text fields from a three-slot array that mapBindings builds.
 * Slot 0 is the root LinearLayout and slots 1 and 2 are the title and description. The binding has
 * no includes and no observed fields, so its state is one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public class ContentInfoViewBindingImpl extends ContentInfoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sntTitle, 1);
        sViewsWithIds.put(R.id.sntDesc, 2);
    }
    /**
     * Kept here because the base class has no field for the root LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ContentInfoViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the two id entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The description is in slot 2 and the title in slot 1; they are passed in the
        // superclass's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag used for slot lookup, because the root has no id in the table.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no fields are observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset, because nothing else is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
