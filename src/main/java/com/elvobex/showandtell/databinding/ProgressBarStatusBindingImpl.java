/*
 * Concrete binding for the progress status layout. The constructor collects the root and six
 * id-bearing views into a seven-slot array and passes them on as typed references. Without
 * variables or observed fields, the binding pass only clears the pending flag that invalidateAll
 * sets.
 */
package com.elvobex.showandtell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public class ProgressBarStatusBindingImpl extends ProgressBarStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_status, 1);
        sViewsWithIds.put(R.id.progressBarText, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        // buttonControlsView occupies slot 4 but is the first superclass argument, so slot order
        // and argument order differ.
        sViewsWithIds.put(R.id.buttonControlsView, 4);
        sViewsWithIds.put(R.id.doneButton, 5);
        sViewsWithIds.put(R.id.retryButton, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProgressBarStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 plus the six mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProgressBarStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout gives that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // The flags are read under the same lock that guards every write to them.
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
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
