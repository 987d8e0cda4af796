/*
 * Binds the team list layout, which nests five included bindings under two inner LinearLayouts and
 * observes each of them as a field. mapBindings fills an eleven-slot array. Slots 0 to 2 hold the
 * root and the two include hosts, slots 3 to 7 the included bindings, and slots 8 to 10 the views
 * found by id. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan
 * out to the five children in the same order. Dirty state is one flag word under the instance
 * lock, with one bit per child plus a bit for a full refresh.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class TeamListActivityBindingImpl extends TeamListActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 hosts content_info_view and overall_report_view, whose bindings go to slots 3 and
        // 4. Slot 2 hosts rep_info_view, content_info_view and table_view, in slots 5, 6 and 7.
        // content_info_view appears in both hosts, each with its own binding object.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"content_info_view", "overall_report_view"},
            new int[] {3, 4},
            new int[] {com.elvobex.showandtell.R.layout.content_info_view, com.elvobex.showandtell.R.layout.overall_report_view});
        sIncludes.setIncludes(2, 
            new String[] {"rep_info_view", "content_info_view", "table_view"},
            new int[] {5, 6, 7},
            new int[] {com.elvobex.showandtell.R.layout.rep_info_view, com.elvobex.showandtell.R.layout.content_info_view, com.elvobex.showandtell.R.layout.table_view});
        // Views found by id take the slots after the includes: segmentControl 8, overAllReport 9,
        // teamView 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.segmentControl, 8);
        sViewsWithIds.put(R.id.overAllReport, 9);
        sViewsWithIds.put(R.id.teamView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public TeamListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TeamListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 local fields, one per included binding, matching cases 0 to 4 in onFieldChange.
        // Arguments follow the parent constructor's parameter order, so slot numbers appear out of
        // sequence. For example, slot 9 is cast to ScrollView as the second argument.
        super(bindingComponent, root, 5
            , (com.elvobex.showandtell.databinding.ContentInfoViewBinding) bindings[3]
            , (android.widget.ScrollView) bindings[9]
            , (com.elvobex.showandtell.databinding.OverallReportViewBinding) bindings[4]
            , (com.elvobex.showandtell.databinding.RepInfoViewBinding) bindings[5]
            , (com.elvobex.showandtell.views.segmentcontrol.SegmentControl) bindings[8]
            , (com.elvobex.showandtell.databinding.TableViewBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.elvobex.showandtell.databinding.ContentInfoViewBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags on the root and both include hosts after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Sets the full-refresh bit on this binding and on every child, then schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, just above the five per-child bits 0x1 to 0x10, so a full refresh
                // never shares a bit with a child change.
                mDirtyFlags = 0x20L;
        }
        // Each child keeps its own dirty flags, so all five are invalidated before the rebind is
        // requested.
        overAllContentInfo.invalidateAll();
        overAllReportView.invalidateAll();
        personalInfoView.invalidateAll();
        teamListView.invalidateAll();
        teamViewContentInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first, then each child in turn, returning true at the first
        // one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (overAllContentInfo.hasPendingBindings()) {
            return true;
        }
        if (overAllReportView.hasPendingBindings()) {
            return true;
        }
        if (personalInfoView.hasPendingBindings()) {
            return true;
        }
        if (teamListView.hasPendingBindings()) {
            return true;
        }
        if (teamViewContentInfo.hasPendingBindings()) {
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
        // Gives each child the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        overAllContentInfo.setLifecycleOwner(lifecycleOwner);
        overAllReportView.setLifecycleOwner(lifecycleOwner);
        personalInfoView.setLifecycleOwner(lifecycleOwner);
        teamListView.setLifecycleOwner(lifecycleOwner);
        teamViewContentInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which child's handler runs, in the same 0 to 4 order as the five
        // children elsewhere in this class. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOverAllContentInfo((com.elvobex.showandtell.databinding.ContentInfoViewBinding) object, fieldId);
            case 1 :
                return onChangeOverAllReportView((com.elvobex.showandtell.databinding.OverallReportViewBinding) object, fieldId);
            case 2 :
                return onChangePersonalInfoView((com.elvobex.showandtell.databinding.RepInfoViewBinding) object, fieldId);
            case 3 :
                return onChangeTeamListView((com.elvobex.showandtell.databinding.TableViewBinding) object, fieldId);
            case 4 :
                return onChangeTeamViewContentInfo((com.elvobex.showandtell.databinding.ContentInfoViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOverAllContentInfo(com.elvobex.showandtell.databinding.ContentInfoViewBinding OverAllContentInfo, int fieldId) {
        // Only a whole-object change (BR._all) counts. Other field ids leave the flags alone and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverAllReportView(com.elvobex.showandtell.databinding.OverallReportViewBinding OverAllReportView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonalInfoView(com.elvobex.showandtell.databinding.RepInfoViewBinding PersonalInfoView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamListView(com.elvobex.showandtell.databinding.TableViewBinding TeamListView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, a BR._all change on the table binding (local field 3) ORs in
                    // 0x8 and leaves the other bits as they were.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamViewContentInfo(com.elvobex.showandtell.databinding.ContentInfoViewBinding TeamViewContentInfo, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change reported
            // during the pass sets a new bit for the next one.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in the same order that invalidateAll uses.
        executeBindingsOn(overAllContentInfo);
        executeBindingsOn(overAllReportView);
        executeBindingsOn(personalInfoView);
        executeBindingsOn(teamListView);
        executeBindingsOn(teamViewContentInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
