/*
 * Concrete binding for activity_media_cast_reports that maps thirteen views and includes in one
 * pass and then tracks pending work in a six-bit mask. Five bits stand for the five included
 * bindings and one stands for a full rebind. Change reports from a child go through onFieldChange,
 * which picks the child's bit by its local field id. No view values are set here: executeBindings
 * clears the mask and then runs each child in turn. invalidateAll, hasPendingBindings and
 * setLifecycleOwner apply the same action to this object and to all five children.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class MediaCastReportActivityBindingImpl extends MediaCastReportActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 and 2 are the inner LinearLayouts that hold the
        // includes, 3 to 7 are the included bindings, and 8 to 12 are the views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The container at slot 1 holds a content_info_view at slot 3 and an
        // each_multi_cast_report at slot 4; the constructor turns these into castOverAllInfoView
        // and overallReportView.
        sIncludes.setIncludes(1, 
            new String[] {"content_info_view", "each_multi_cast_report"},
            new int[] {3, 4},
            new int[] {com.elvobex.showandtell.R.layout.content_info_view, com.elvobex.showandtell.R.layout.each_multi_cast_report});
        // The container at slot 2 holds three includes: slot 5 becomes castBreakupInfoView, and
        // slots 6 and 7 become masterReportView and multiCastReportView.
        sIncludes.setIncludes(2, 
            new String[] {"content_info_view", "each_multi_cast_report", "each_multi_cast_report"},
            new int[] {5, 6, 7},
            new int[] {com.elvobex.showandtell.R.layout.content_info_view, com.elvobex.showandtell.R.layout.each_multi_cast_report, com.elvobex.showandtell.R.layout.each_multi_cast_report});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.segmentControl, 8);
        sViewsWithIds.put(R.id.overallView, 9);
        sViewsWithIds.put(R.id.asOnDateOverallView, 10);
        sViewsWithIds.put(R.id.breakupView, 11);
        sViewsWithIds.put(R.id.asOnDateBreakupView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public MediaCastReportActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 13 must match the slot count in sIncludes, or the casts in the private
        // constructor would read the wrong slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MediaCastReportActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed children use local field ids 0 to 4. Arguments follow the superclass
        // parameter order, not slot order: asOnDateBreakupView comes from slot 12 although it is
        // passed first.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[11]
            , (com.elvobex.showandtell.databinding.ContentInfoViewBinding) bindings[5]
            , (com.elvobex.showandtell.databinding.ContentInfoViewBinding) bindings[3]
            , (com.elvobex.showandtell.databinding.EachMultiCastReportBinding) bindings[6]
            , (com.elvobex.showandtell.databinding.EachMultiCastReportBinding) bindings[7]
            , (com.elvobex.showandtell.databinding.EachMultiCastReportBinding) bindings[4]
            , (android.widget.ScrollView) bindings[9]
            , (com.elvobex.showandtell.views.segmentcontrol.SegmentControl) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The three LinearLayouts clear the tag that was used to locate them during mapping; only
        // the root keeps a tag, set just below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-rebind bit alone and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 to 0x10 belong to the five children in onFieldChange order, and 0x20,
                // the next free bit, requests a full pass. For example, a change in
                // masterReportView on top of this gives 0x20 | 0x4 = 0x24 until executeBindings
                // runs.
                mDirtyFlags = 0x20L;
        }
        // Every child is invalidated too, so a full pass redraws all five includes and not only
        // this layout.
        castBreakupInfoView.invalidateAll();
        castOverAllInfoView.invalidateAll();
        masterReportView.invalidateAll();
        multiCastReportView.invalidateAll();
        overallReportView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns at the first dirty source: the children are checked in field order only once
            // this mask is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (castBreakupInfoView.hasPendingBindings()) {
            return true;
        }
        if (castOverAllInfoView.hasPendingBindings()) {
            return true;
        }
        if (masterReportView.hasPendingBindings()) {
            return true;
        }
        if (multiCastReportView.hasPendingBindings()) {
            return true;
        }
        if (overallReportView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every variable id gets true back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so all five includes observe on the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        castBreakupInfoView.setLifecycleOwner(lifecycleOwner);
        castOverAllInfoView.setLifecycleOwner(lifecycleOwner);
        masterReportView.setLifecycleOwner(lifecycleOwner);
        multiCastReportView.setLifecycleOwner(lifecycleOwner);
        overallReportView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id chooses both the cast type and the bit: id n sets 1 << n, so id 3
        // (multiCastReportView) sets 0x8. Unknown ids fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCastBreakupInfoView((com.elvobex.showandtell.databinding.ContentInfoViewBinding) object, fieldId);
            case 1 :
                return onChangeCastOverAllInfoView((com.elvobex.showandtell.databinding.ContentInfoViewBinding) object, fieldId);
            case 2 :
                return onChangeMasterReportView((com.elvobex.showandtell.databinding.EachMultiCastReportBinding) object, fieldId);
            case 3 :
                return onChangeMultiCastReportView((com.elvobex.showandtell.databinding.EachMultiCastReportBinding) object, fieldId);
            case 4 :
                return onChangeOverallReportView((com.elvobex.showandtell.databinding.EachMultiCastReportBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCastBreakupInfoView(com.elvobex.showandtell.databinding.ContentInfoViewBinding CastBreakupInfoView, int fieldId) {
        // Only a whole-object change (BR._all) is tracked; any other field id of the child returns
        // false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCastOverAllInfoView(com.elvobex.showandtell.databinding.ContentInfoViewBinding CastOverAllInfoView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMasterReportView(com.elvobex.showandtell.databinding.EachMultiCastReportBinding MasterReportView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiCastReportView(com.elvobex.showandtell.databinding.EachMultiCastReportBinding MultiCastReportView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverallReportView(com.elvobex.showandtell.databinding.EachMultiCastReportBinding OverallReportView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock first, so a change reported while the children run
        // sets a new bit for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children run in the same order as their local field ids, from 0 to 4.
        executeBindingsOn(castBreakupInfoView);
        executeBindingsOn(castOverAllInfoView);
        executeBindingsOn(masterReportView);
        executeBindingsOn(multiCastReportView);
        executeBindingsOn(overallReportView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
