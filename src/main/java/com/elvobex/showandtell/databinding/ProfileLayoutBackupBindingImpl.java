/*
 * Binds the profile_layout_backup layout: a RelativeLayout root, an AutoHideHeaderLayout, two
 * included layouts and two views found by id. The static tables tell mapBindings where each
 * include and id-bearing view belongs in a six-slot array, and the private constructor hands those
 * slots to the superclass. State is kept in mDirtyFlags, whose bits record a full rebind or a
 * change reported by either include through onFieldChange. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then repeat on both
 * included bindings.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class ProfileLayoutBackupBindingImpl extends ProfileLayoutBackupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the RelativeLayout root, 1 the AutoHideHeaderLayout, 2 and 3 the
        // included header and category bindings, 4 and 5 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The category_prefs_layout include sits directly under slot 0, and its binding is stored
        // in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"category_prefs_layout"},
            new int[] {3},
            new int[] {com.elvobex.showandtell.R.layout.category_prefs_layout});
        // The profile_header_layout include sits under slot 1, the AutoHideHeaderLayout, and its
        // binding is stored in slot 2.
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
    @NonNull
    private final com.elvobex.showandtell.utilities.AutoHideHeaderLayout mboundView1;

    public ProfileLayoutBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileLayoutBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared: id 0 for categoryPrefsMenu and id 1 for
        // profileHeaderView, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding) bindings[3]
            , (com.elvobex.showandtell.databinding.ProfileHeaderLayoutBinding) bindings[2]
            , (com.elvobex.showandtell.views.EmptyRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The AutoHideHeaderLayout is held only in this private field, because the base class has
        // no public field for it.
        this.mboundView1 = (com.elvobex.showandtell.utilities.AutoHideHeaderLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full rebind; both children are then invalidated so their own flags
                // are set before the scheduled pass.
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
        // Own flags are checked first, then each include, so pending work anywhere in the tree
        // counts as pending here.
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
        // Passing the same owner down lets both includes observe LiveData with the lifecycle this
        // binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        profileHeaderView.setLifecycleOwner(lifecycleOwner);
        categoryPrefsMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id; any id other than 0 or 1 returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryPrefsMenu((com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProfileHeaderView((com.elvobex.showandtell.databinding.ProfileHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryPrefsMenu(com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding CategoryPrefsMenu, int fieldId) {
        // Only a BR._all change marks bit 0, and any other field id is ignored; for example, flags
        // 0x0 become 0x1, and returning true lets the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileHeaderView(com.elvobex.showandtell.databinding.ProfileHeaderLayoutBinding ProfileHeaderView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 records a full change reported by the header include; other bits
                    // already set are kept by the OR.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their pass
            // sets new bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings right away: the header first,
        // then the category menu.
        executeBindingsOn(profileHeaderView);
        executeBindingsOn(categoryPrefsMenu);
    }
    // bit 0: categoryPrefsMenu, bit 1: profileHeaderView, bit 2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
