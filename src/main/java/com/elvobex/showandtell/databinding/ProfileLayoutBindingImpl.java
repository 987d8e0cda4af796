/*
 * Binds the profile_layout layout, whose six-slot array holds a RelativeLayout root, the
 * AutoHideHeaderLayout, two included layout bindings and two views found by id. The static tables
 * guide mapBindings. The private constructor forwards the slots to the superclass and then clears
 * tags on the root and slot 1. mDirtyFlags records a full rebind or a BR._all change reported by
 * either include through onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on both includes, in header-then-category
 * order.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class ProfileLayoutBindingImpl extends ProfileLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 root RelativeLayout, 1 AutoHideHeaderLayout, 2 header include, 3 category
        // include, 4 and 5 id-bearing views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The category_prefs_layout include is a direct child of slot 0 and its binding is placed
        // in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"category_prefs_layout"},
            new int[] {3},
            new int[] {com.elvobex.showandtell.R.layout.category_prefs_layout});
        // The profile_header_layout include lives inside slot 1, the AutoHideHeaderLayout, and its
        // binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"profile_header_layout"},
            new int[] {2},
            new int[] {com.elvobex.showandtell.R.layout.profile_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileRecyclerView, 4);
        sViewsWithIds.put(R.id.showTellEmptyView, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids follow this count: 0 is categoryPrefsMenu and 1 is profileHeaderView, as
        // onFieldChange expects.
        super(bindingComponent, root, 2
            , (com.elvobex.showandtell.utilities.AutoHideHeaderLayout) bindings[1]
            , (com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding) bindings[3]
            , (com.elvobex.showandtell.databinding.ProfileHeaderLayoutBinding) bindings[2]
            , (com.elvobex.showandtell.views.EmptyRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The superclass has already assigned autoHideLayout from slot 1, so its tag is cleared
        // through the inherited field.
        this.autoHideLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, a full rebind; the includes are invalidated next so their own
                // pending state is set too.
                mDirtyFlags = 0x4L;
        }
        profileHeaderView.invalidateAll();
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
        // The includes are consulted only when this binding's own flags are zero.
        if (profileHeaderView.hasPendingBindings()) {
            return true;
        }
        if (categoryPrefsMenu.hasPendingBindings()) {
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
        // The includes get the same lifecycle owner, so their LiveData observation starts and
        // stops with this binding.
        super.setLifecycleOwner(lifecycleOwner);
        profileHeaderView.setLifecycleOwner(lifecycleOwner);
        categoryPrefsMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id; unknown ids return false and leave the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryPrefsMenu((com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProfileHeaderView((com.elvobex.showandtell.databinding.ProfileHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryPrefsMenu(com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding CategoryPrefsMenu, int fieldId) {
        // A BR._all report from the category include ORs 0x1 into the flags; for example, 0x2
        // becomes 0x3, and true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileHeaderView(com.elvobex.showandtell.databinding.ProfileHeaderLayoutBinding ProfileHeaderView, int fieldId) {
        // Only BR._all marks bit 1; a change to any single field of the header include returns
        // false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing before running the includes means changes raised during their pass set new bits
        // and stay pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's bindings now rather than waiting for its own scheduled frame.
        executeBindingsOn(profileHeaderView);
        executeBindingsOn(categoryPrefsMenu);
    }
    // bit 0: categoryPrefsMenu, bit 1: profileHeaderView, bit 2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
