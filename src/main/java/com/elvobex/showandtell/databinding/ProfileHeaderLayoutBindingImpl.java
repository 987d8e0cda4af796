/*
 * Binds profile_header_layout, which has no variables or expressions, so the class only collects
 * views and tracks one dirty bit. mapBindings fills eleven slots: slot 0 holds the root
 * RelativeLayout, and slots 1 to 10 hold the views listed in sViewsWithIds. The private
 * constructor passes those slots to the parent in its alphabetical parameter order. invalidateAll,
 * hasPendingBindings and executeBindings all share mDirtyFlags under this object's lock.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public class ProfileHeaderLayoutBindingImpl extends ProfileHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot where mapBindings stores its view, counting from 1 because slot
        // 0 is the root; ten ids plus the root make the eleven slots requested below.
        sViewsWithIds.put(R.id.profilePicImage, 1);
        sViewsWithIds.put(R.id.addPicIcon, 2);
        sViewsWithIds.put(R.id.noOfShowTellsTextView, 3);
        sViewsWithIds.put(R.id.noOfShowTellsTitle, 4);
        sViewsWithIds.put(R.id.noOfCreatedTextView, 5);
        sViewsWithIds.put(R.id.noOfCreatedTitle, 6);
        sViewsWithIds.put(R.id.noOfLightsTextView, 7);
        sViewsWithIds.put(R.id.noOfLightsTitle, 8);
        sViewsWithIds.put(R.id.settingsIcon, 9);
        sViewsWithIds.put(R.id.filterIcon, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProfileHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes are in parameter order rather than numeric order. For example,
        // filterIcon comes second but lives in slot 10, and settingsIcon comes last from slot 9.
        // Each slot index must match sViewsWithIds above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.elvobex.showandtell.views.shapeimageview.CircularImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout marker tag once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the flags from all bits set to 0x1 and requests a rebind, so the binding starts
        // out pending.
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
        // Accepts any variable id and ignores the value, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to apply, so clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
