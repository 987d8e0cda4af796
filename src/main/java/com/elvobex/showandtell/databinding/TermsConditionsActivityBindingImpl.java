/*
 * Binds the terms screen: it maps the root LinearLayout and the included tc_view into a two-slot
 * array, observes that included binding as its single local field, and forwards invalidation,
 * pending-binding checks, lifecycle owner and execution to it. Its own state is one dirty-flag
 * word: bit 0x1 marks a change reported by the included binding, and bit 0x2 marks a full
 * invalidation. executeBindings clears both before running the included binding's pending work.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class TermsConditionsActivityBindingImpl extends TermsConditionsActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array holds the root, and its include tc_view lands in slot 1,
        // which is why the constructor reads bindings[1] as the TcViewBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"tc_view"},
            new int[] {1},
            new int[] {com.elvobex.showandtell.R.layout.tc_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TermsConditionsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TermsConditionsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field id 0 is the included binding,
        // matching the case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.elvobex.showandtell.databinding.TcViewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the included binding dirty as well, so the next executeBindingsOn pass rebinds its
        // views rather than finding nothing pending.
        tcView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tcView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tcView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTcView((com.elvobex.showandtell.databinding.TcViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTcView(com.elvobex.showandtell.databinding.TcViewBinding TcView, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; a change to any single
        // property id returns false and schedules nothing here.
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
        executeBindingsOn(tcView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
