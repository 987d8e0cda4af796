/*
 * Binds home_layout, whose root LinearLayout (slot 0) includes content_home (slot 1). The private
 * constructor passes the ContentHomeBinding in slot 1 up as homeMainLayout. That included binding
 * is the single observed field. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each extend to it, so a change in content_home marks this binding dirty and its
 * bindings run when this one executes.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class HomeLayoutBindingImpl extends HomeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 2 matches the mapBindings count. The include is declared on slot 0, the root
        // itself, and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_home"},
            new int[] {1},
            new int[] {R.layout.content_home});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout and the included ContentHomeBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the included binding at local field 0, handled by case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.elvobex.showandtell.databinding.ContentHomeBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, then invalidates content_home as well so
                // both layouts rebind.
                mDirtyFlags = 0x2L;
        }
        homeMainLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in content_home also makes this binding report pending work.
        if (homeMainLayout.hasPendingBindings()) {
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
        // Shares the owner so that content_home observes with the same lifecycle.
        homeMainLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeMainLayout((com.elvobex.showandtell.databinding.ContentHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeMainLayout(com.elvobex.showandtell.databinding.ContentHomeBinding HomeMainLayout, int fieldId) {
        // Example: a BR._all notification sets 0x1 and returns true, which asks for a rebind. A
        // narrower field id leaves the flags unchanged and returns false.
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
        // Runs content_home's pending bindings after this binding's flags are cleared.
        executeBindingsOn(homeMainLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeMainLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
