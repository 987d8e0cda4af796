/*
 * Exposes eight views of a layout, inside a RelativeLayout root, as typed references and evaluates
 * no binding expressions. The public constructor runs mapBindings into a nine-slot array and hands
 * it to the private constructor. That constructor passes slots one to eight up to the superclass,
 * clears the root's tag and registers itself on the root. Pending work lives only in mDirtyFlags:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public class ProfileHeaderLayoutCopyBindingImpl extends ProfileHeaderLayoutCopyBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings receives no include
     * table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which is
     * why nine slots (0 to 8) are requested.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profilePicImage, 1);
        sViewsWithIds.put(R.id.addPicIcon, 2);
        sViewsWithIds.put(R.id.noOfShowTellsTextView, 3);
        sViewsWithIds.put(R.id.noOfShowTellsTitle, 4);
        sViewsWithIds.put(R.id.noOfLightsTextView, 5);
        sViewsWithIds.put(R.id.noOfLightsTitle, 6);
        sViewsWithIds.put(R.id.settingsIcon, 7);
        sViewsWithIds.put(R.id.filterIcon, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProfileHeaderLayoutCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and places each view in the slot given by sViewsWithIds,
        // so a view with R.id.filterIcon ends up in bindings[8].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderLayoutCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is passed as the local field count because nothing is observed; each cast must
        // match the view's real type, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.elvobex.showandtell.views.shapeimageview.CircularImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping has found it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and means the next pass rebinds everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags, so hasPendingBindings
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // bit 0: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
