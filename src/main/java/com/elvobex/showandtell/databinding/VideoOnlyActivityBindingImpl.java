/*
 * Finds the nine views of activity_video_only by id, stores them through the base constructor and
 * keeps the root RelativeLayout itself. No fields are observed and no expressions bound:
 * invalidateAll sets a single dirty bit and requests a rebind, hasPendingBindings reports that
 * bit, and executeBindings only clears it.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.R;

public class VideoOnlyActivityBindingImpl extends VideoOnlyActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 9, with slot 0 being the root, so mapBindings is asked for
        // 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topNavigationLayout, 1);
        sViewsWithIds.put(R.id.videoAddedStatusView, 2);
        sViewsWithIds.put(R.id.addVideoLayout, 3);
        sViewsWithIds.put(R.id.videoViewLayout, 4);
        sViewsWithIds.put(R.id.videoOnlyPreviewView, 5);
        sViewsWithIds.put(R.id.videoOnlyBottomControlsView, 6);
        sViewsWithIds.put(R.id.addNewVideoTV, 7);
        sViewsWithIds.put(R.id.videoOnlyPlayIcon, 8);
        sViewsWithIds.put(R.id.videoOnlyProceedText, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VideoOnlyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoOnlyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the base constructor's parameter order, so the slots jump:
        // addNewVideoTV comes first from slot 7, then addVideoLayout from 3 and
        // topNavigationLayout from 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.VideoView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which was used while mapping, and then setRootTag stores this
        // binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a rebind pass; since executeBindings binds nothing, the pass only resets the
        // flag.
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
        // No view here is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
