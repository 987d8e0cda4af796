/*
 * Supplies the concrete binding for activity_slide_reports. One pass over the tree fills six
 * slots: the root, a container, three included bindings and the scroll view. The three includes
 * are the only observed state, each owning one bit in the dirty-flag word. Every lifecycle,
 * invalidation and execution call fans out to them. The order of localFieldId values differs from
 * the order in which the includes appear in the layout.
 */
package com.elvobex.showandtell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class SlideReportsActivityBindingImpl extends SlideReportsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all, matching the size passed to mapBindings; slot 1 contains the three
        // includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Parallel arrays: content_info_view becomes slot 2, token_report_view slot 3 and
        // token_activity_view slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"content_info_view", "token_report_view", "token_activity_view"},
            new int[] {2, 3, 4},
            new int[] { R.layout.content_info_view, R.layout.token_report_view, R.layout.token_activity_view});
        // mainScrollView is the only view looked up by id; slots 0 and 1 are located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainScrollView, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public SlideReportsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot casts must line up with the base constructor's parameter order: slot 4 goes to
     * activityReportView and slot 2 to slideActivityInfoView.
     */
    private SlideReportsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per included binding; the ids are assigned elsewhere,
        // and onFieldChange below shows 0 as slideReportView, 1 as activityReportView and 2 as
        // slideActivityInfoView.
        super(bindingComponent, root, 3
            , (com.elvobex.showandtell.databinding.TokenActivityViewBinding) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (com.elvobex.showandtell.databinding.ContentInfoViewBinding) bindings[2]
            , (com.elvobex.showandtell.databinding.TokenReportViewBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8 and schedules the first pass.
        invalidateAll();
    }

    /**
     * 0x8 is the bit past the three child bits, so after this call no child bit is set; each child
     * is instead invalidated directly.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        slideActivityInfoView.invalidateAll();
        slideReportView.invalidateAll();
        activityReportView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first source of pending work, checking own flags and then the three
     * children in the same order used by invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (slideActivityInfoView.hasPendingBindings()) {
            return true;
        }
        if (slideReportView.hasPendingBindings()) {
            return true;
        }
        if (activityReportView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist in this layout; nothing is stored, and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        slideActivityInfoView.setLifecycleOwner(lifecycleOwner);
        slideReportView.setLifecycleOwner(lifecycleOwner);
        activityReportView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatch follows localFieldId rather than layout order, so a change from
     * slideActivityInfoView arrives as id 2 even though it is the first include.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSlideReportView((com.elvobex.showandtell.databinding.TokenReportViewBinding) object, fieldId);
            case 1 :
                return onChangeActivityReportView((com.elvobex.showandtell.databinding.TokenActivityViewBinding) object, fieldId);
            case 2 :
                return onChangeSlideActivityInfoView((com.elvobex.showandtell.databinding.ContentInfoViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets a bit, here 0x1; the other two handlers do the same with 0x2 and 0x4.
     */
    private boolean onChangeSlideReportView(com.elvobex.showandtell.databinding.TokenReportViewBinding SlideReportView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityReportView(com.elvobex.showandtell.databinding.TokenActivityViewBinding ActivityReportView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSlideActivityInfoView(com.elvobex.showandtell.databinding.ContentInfoViewBinding SlideActivityInfoView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags before flushing the children, so a change that arrives during the flush
     * sets a fresh bit and is not lost.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(slideActivityInfoView);
        executeBindingsOn(slideReportView);
        executeBindingsOn(activityReportView);
    }
    /**
     * Every access is under synchronized(this); with three children, a value of 0x7 would mean
     * that every include had reported a change.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): slideReportView
        flag 1 (0x2L): activityReportView
        flag 2 (0x4L): slideActivityInfoView
        flag 3 (0x8L): null
    flag mapping end*/
}
