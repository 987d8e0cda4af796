/*
 * Concrete binding for activity_capture_video that locates its views once and keeps the two
 * included notes bindings in step with itself. A static table assigns each view a slot. Slot 0 is
 * the root, slots 1 and 2 are located through tags that the constructor later clears, slots 3 and
 * 4 hold the included notes bindings, and slots 5 to 32 are views found by id. mapBindings fills a
 * 33-slot array, and the constructor passes those slots to the abstract parent in the parent's
 * parameter order. A long of dirty bits records pending work: invalidation and field changes set
 * bits, and executeBindings clears them and runs both includes.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.R;

public class CaptureVideoActivityBindingImpl extends CaptureVideoActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // Registers an include placed directly under the root (slot 0) whose binding is stored in
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"notes_view_preview"},
            new int[] {3},
            new int[] {R.layout.notes_view_preview});
        // Registers an include inside the view at slot 2, cameraControlsLayout, with its binding
        // stored in slot 4. The String array names the included layout, and the int arrays give
        // its slot and layout id.
        sIncludes.setIncludes(2, 
            new String[] {"notes_view"},
            new int[] {4},
            new int[] {R.layout.notes_view});
        // Maps each view id to its slot; mapBindings stores the view found under that id at that
        // slot. For example, R.id.addPhotoViewPager goes to slot 5, which the constructor then
        // passes as addPhotoViewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addPhotoViewPager, 5);
        sViewsWithIds.put(R.id.topNavigationLayout, 6);
        sViewsWithIds.put(R.id.captureImageSessionIcon, 7);
        sViewsWithIds.put(R.id.captureVideoSessionIcon, 8);
        sViewsWithIds.put(R.id.saveShowTellSessionIcon, 9);
        sViewsWithIds.put(R.id.videoRecordviewLayout, 10);
        sViewsWithIds.put(R.id.recordingView, 11);
        sViewsWithIds.put(R.id.videoCircularProgressBar, 12);
        sViewsWithIds.put(R.id.videoCamera, 13);
        sViewsWithIds.put(R.id.audioGifView, 14);
        sViewsWithIds.put(R.id.addMediaBtn, 15);
        sViewsWithIds.put(R.id.removeMediaBtn, 16);
        sViewsWithIds.put(R.id.previewVideoView, 17);
        sViewsWithIds.put(R.id.recordedVideoView, 18);
        sViewsWithIds.put(R.id.videoRecordAnim, 19);
        sViewsWithIds.put(R.id.durationView, 20);
        sViewsWithIds.put(R.id.notesIcon, 21);
        sViewsWithIds.put(R.id.swipeToChangeImagesTextView, 22);
        sViewsWithIds.put(R.id.viewPagerIndicator, 23);
        sViewsWithIds.put(R.id.videoCaptureBottomView, 24);
        sViewsWithIds.put(R.id.captureVideoBottomControlsView, 25);
        sViewsWithIds.put(R.id.cameraFrontRearSelectIcon, 26);
        sViewsWithIds.put(R.id.captureVideoIcon, 27);
        sViewsWithIds.put(R.id.videoRecordOnOffIcon, 28);
        sViewsWithIds.put(R.id.previewVideoBottomControlsView, 29);
        sViewsWithIds.put(R.id.previewVideoRetakeText, 30);
        sViewsWithIds.put(R.id.previewVideoPlayIcon, 31);
        sViewsWithIds.put(R.id.previewVideoProceedText, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Public entry point: walks root once through mapBindings and passes the filled slot array to
     * the private constructor.
     */
    public CaptureVideoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private CaptureVideoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. For example, slot
        // 15 comes first because it is addMediaBtn, and slot 1 becomes transparentHeaderView. The
        // 2 is the local field count, matching the two ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[15]
            , (com.elvobex.showandtell.views.ShowTellViewPager) bindings[5]
            , (com.elvobex.showandtell.views.shapeimageview.CircularImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageButton) bindings[21]
            , (com.elvobex.showandtell.databinding.NotesViewPreviewBinding) bindings[3]
            , (com.elvobex.showandtell.databinding.NotesViewBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.VideoView) bindings[17]
            , (android.widget.VideoView) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.rxprismhs.cameraview.CameraView) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (com.elvobex.showandtell.views.CircularProgressView) bindings[12]
            , (pl.droidsonroids.gif.GifImageView) bindings[19]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.elvobex.showandtell.views.indicator.BubblePageIndicator) bindings[23]
            );
        // Clears the tag that marked this view for lookup, since the reference is now held in a
        // field.
        this.cameraControlsLayout.setTag(null);
        // The root is kept privately here because the parent declares no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.transparentHeaderView.setTag(null);
        // Tags root with this binding, so a later bind on the same view can return this instance.
        setRootTag(root);
        // Sets the initial dirty state and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every write to mDirtyFlags in this class happens under this object's lock.
        synchronized(this) {
                // Replaces rather than ORs, leaving only bit 0x4, which no field owns. Its role is
                // to make hasPendingBindings report true until the next executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Invalidates both includes as well, so a full rebind reaches their views.
        notesRPSection.invalidateAll();
        notesSection.invalidateAll();
        // The includes are contained bindings, so their own rebind requests come back here and one
        // scheduled pass covers all three.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first. For example, after onChangeNotesSection sets 0x1, this
            // returns true without asking either include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no bits of its own, pending work in either include still counts as pending for
        // the whole layout.
        if (notesRPSection.hasPendingBindings()) {
            return true;
        }
        if (notesSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on, so lifecycle-aware observation inside both includes uses the
        // owner this binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        notesRPSection.setLifecycleOwner(lifecycleOwner);
        notesSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 for notesSection and 1 for notesRPSection. Any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNotesSection((com.elvobex.showandtell.databinding.NotesViewBinding) object, fieldId);
            case 1 :
                return onChangeNotesRPSection((com.elvobex.showandtell.databinding.NotesViewPreviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotesSection(com.elvobex.showandtell.databinding.NotesViewBinding NotesSection, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's id for a change to all properties. Only that case sets
            // bit 0x1 and returns true, which asks for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNotesRPSection(com.elvobex.showandtell.databinding.NotesViewPreviewBinding NotesRPSection, int fieldId) {
        switch (fieldId) {
            // Same handling for the preview include, using bit 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared before the includes run, so a change raised during their binding
        // sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Asks each include to execute its pending bindings; this layout has no binding
        // expressions of its own.
        executeBindingsOn(notesRPSection);
        executeBindingsOn(notesSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notesSection
        flag 1 (0x2L): notesRPSection
        flag 2 (0x4L): null
    flag mapping end*/
}
