/*
 * Binds the video-capture screen's views to typed fields and keeps two included notes sub-bindings
 * in step with this outer binding. The static tables tell mapBindings which array slot each id'd
 * view and each included layout goes into, and the private constructor casts those slots into the
 * superclass fields. Pending work is one long of bit flags: 0x1 for notesSection, 0x2 for
 * notesRPSection and 0x4 for a full refresh. invalidateAll and onFieldChange set these bits, and
 * executeBindings clears them and then runs the two included bindings, which is the only binding
 * work done here.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public class CaptureVideoFrameActivityBindingImpl extends CaptureVideoFrameActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 34 is the slot count, the same number later given to mapBindings: slot 0 is the root,
        // slots 1 and 2 are views without ids whose tags the constructor clears, 3 and 4 are the
        // includes, and 5 to 33 are the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The notes_view_preview layout is included under the view in slot 0 (the root), and its
        // binding is stored in slot 3, which the constructor casts to NotesViewPreviewBinding.
        sIncludes.setIncludes(0, 
            new String[] {"notes_view_preview"},
            new int[] {3},
            new int[] {R.layout.notes_view_preview});
        // The notes_view layout is included under the view in slot 2, and its binding lands in
        // slot 4, which becomes the NotesViewBinding field.
        sIncludes.setIncludes(2, 
            new String[] {"notes_view"},
            new int[] {4},
            new int[] {R.layout.notes_view});
        // Each slot number given here must match the index the constructor reads for that view's
        // field; a wrong number would cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoCaptureBottomView, 5);
        sViewsWithIds.put(R.id.captureVideoBottomControlsView, 6);
        sViewsWithIds.put(R.id.cameraFrontRearSelectIcon, 7);
        sViewsWithIds.put(R.id.captureVideoIcon, 8);
        sViewsWithIds.put(R.id.videoRecordOnOffIcon, 9);
        sViewsWithIds.put(R.id.proceedText, 10);
        sViewsWithIds.put(R.id.previewVideoBottomControlsView, 11);
        sViewsWithIds.put(R.id.previewVideoPlayIcon, 12);
        sViewsWithIds.put(R.id.previewVideoRetakeText, 13);
        sViewsWithIds.put(R.id.previewVideoProceedText, 14);
        sViewsWithIds.put(R.id.topNavigationLayout, 15);
        sViewsWithIds.put(R.id.captureImageSessionIcon, 16);
        sViewsWithIds.put(R.id.captureVideoSessionIcon, 17);
        sViewsWithIds.put(R.id.saveShowTellSessionIcon, 18);
        sViewsWithIds.put(R.id.notesIcon, 19);
        sViewsWithIds.put(R.id.addVideoGridViewLayout, 20);
        sViewsWithIds.put(R.id.noPhotosEmptyView, 21);
        sViewsWithIds.put(R.id.addVideoGridview, 22);
        sViewsWithIds.put(R.id.videoRecordviewLayout, 23);
        sViewsWithIds.put(R.id.recordingView, 24);
        sViewsWithIds.put(R.id.previewVideoView, 25);
        sViewsWithIds.put(R.id.videoCircularProgressBar, 26);
        sViewsWithIds.put(R.id.audioGifView, 27);
        sViewsWithIds.put(R.id.videoCamera, 28);
        sViewsWithIds.put(R.id.videoRecordAnim, 29);
        sViewsWithIds.put(R.id.durationView, 30);
        sViewsWithIds.put(R.id.swipeToChangeImagesTextView, 31);
        sViewsWithIds.put(R.id.viewPagerIndicator, 32);
        sViewsWithIds.put(R.id.addPhotoViewPager, 33);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CaptureVideoFrameActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 34-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private CaptureVideoFrameActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, one for each included binding, matching ids 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.elvobex.showandtell.views.ShowTellViewPager) bindings[33]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.elvobex.showandtell.views.shapeimageview.CircularImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageButton) bindings[19]
            , (com.elvobex.showandtell.databinding.NotesViewPreviewBinding) bindings[3]
            , (com.elvobex.showandtell.databinding.NotesViewBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.VideoView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (com.rxprismhs.cameraview.CameraView) bindings[28]
            , (android.widget.LinearLayout) bindings[5]
            , (com.elvobex.showandtell.views.CircularProgressView) bindings[26]
            , (pl.droidsonroids.gif.GifImageView) bindings[29]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.elvobex.showandtell.views.indicator.BubblePageIndicator) bindings[32]
            );
        // Clears the tags these tag-located views carried for slot lookup, leaving them as plain
        // views.
        this.cameraControlsLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.transparentHeaderView.setTag(null);
        // Ties this binding to root, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only 0x4, which drops any per-include bits, because a full refresh covers them.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, so a full refresh also reaches the notes views.
        notesRPSection.invalidateAll();
        notesSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; otherwise each include is asked, so one pending
            // child makes the whole screen report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (notesRPSection.hasPendingBindings()) {
            return true;
        }
        if (notesSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes, so their observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        notesRPSection.setLifecycleOwner(lifecycleOwner);
        notesSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is notesSection and 1 is notesRPSection; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNotesSection((com.elvobex.showandtell.databinding.NotesViewBinding) object, fieldId);
            case 1 :
                return onChangeNotesRPSection((com.elvobex.showandtell.databinding.NotesViewPreviewBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means every property of the included binding changed
    private boolean onChangeNotesSection(com.elvobex.showandtell.databinding.NotesViewBinding NotesSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeNotesSection but sets bit 0x2. For example, fieldId 0 raises mDirtyFlags
     * from 0 to 0x2 and returns true, while fieldId 5 leaves the flags as they are and returns
     * false.
     */
    private boolean onChangeNotesRPSection(com.elvobex.showandtell.databinding.NotesViewPreviewBinding NotesRPSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes run, so a change that arrives while they
            // execute sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings, with the preview section first
        // and then the notes section.
        executeBindingsOn(notesRPSection);
        executeBindingsOn(notesSection);
    }
}
