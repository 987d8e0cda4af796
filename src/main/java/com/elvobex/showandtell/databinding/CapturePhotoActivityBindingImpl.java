/*
 * Concrete binding for activity_capture_photo, with no variables to set and no expressions to
 * evaluate. Construction maps the tree into sixteen slots, passes fifteen of them up to the
 * parent's fields, and clears tags on the root and the header layout. It then records itself on
 * the root and schedules one rebind. The dirty-flag methods only report whether that rebind is
 * still pending.
 */
package com.elvobex.showandtell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public class CapturePhotoActivityBindingImpl extends CapturePhotoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.capturePhotoCamera, 2);
        sViewsWithIds.put(R.id.cameraControlsLayout, 3);
        sViewsWithIds.put(R.id.captureImageSessionIcon, 4);
        sViewsWithIds.put(R.id.captureVideoSessionIcon, 5);
        sViewsWithIds.put(R.id.saveShowTellSessionIcon, 6);
        sViewsWithIds.put(R.id.addPhotoGridviewLayout, 7);
        sViewsWithIds.put(R.id.addPhotoGridview, 8);
        sViewsWithIds.put(R.id.noPhotosEmptyView, 9);
        sViewsWithIds.put(R.id.badgeNumberLayout, 10);
        sViewsWithIds.put(R.id.badgeNumberTextView, 11);
        sViewsWithIds.put(R.id.capturePhotoBottomControlsView, 12);
        sViewsWithIds.put(R.id.galleryIcon, 13);
        sViewsWithIds.put(R.id.capturePhotoIcon, 14);
        sViewsWithIds.put(R.id.capturePhotoProceedText, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CapturePhotoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root, the header and the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CapturePhotoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order: the grid from slot 8, the camera from 2, the
        // header from 1, and so on.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.rxprismhs.cameraview.CameraView) bindings[2]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The header sits in a slot with no id mapping, so mapBindings fills it some other way;
        // its tag is cleared here just as the root's is.
        this.transparentHeaderView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding; requestRebind schedules executeBindings to
                // clear it.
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
    protected void executeBindings() {
        synchronized(this) {
            // No expressions, so executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
