/*
 * Builds the activity_scan binding from an inflated tree. The public constructor maps eight slots,
 * and the private one casts seven of them into the parent's view fields and keeps slot 0 as the
 * root LinearLayout. The binding is marked dirty with 0x1. Nothing is observed and no variable is
 * stored, so each rebind only clears mDirtyFlags, which hasPendingBindings checks.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.R;

public class ScanActivityBindingImpl extends ScanActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, and the seven ids take slots 1 to 7, which is why mapBindings
        // gets a size of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanCodeLayout, 1);
        sViewsWithIds.put(R.id.qrdecoderviewContainer, 2);
        sViewsWithIds.put(R.id.scannerOverlay, 3);
        sViewsWithIds.put(R.id.cameraScanFrame, 4);
        sViewsWithIds.put(R.id.pointsOverlay, 5);
        sViewsWithIds.put(R.id.resultTextView, 6);
        sViewsWithIds.put(R.id.flashlightCheckbox, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScanActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScanActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order. cameraScanFrame
        // comes from slot 4, flashlightCheckbox from 7, pointsOverlay from 5,
        // qrdecoderviewContainer from 2, resultTextView from 6, scanCodeLayout from 1 and
        // scannerOverlay from 3. A change to the id table must be matched here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (com.elvobex.showandtell.views.PointsOverlayView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and requests the first rebind.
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
            // Stays true from construction until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is kept, and every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no change is ever observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind for this binding.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
