/*
 * Concrete binding for activity_team that locates its views once at construction and then tracks
 * pending work in a bit mask. No view values are set here, so a rebind only clears the mask and
 * runs the included search-bar binding. Invalidation, pending checks and the lifecycle owner are
 * passed down to that child the same way. A whole-object change reported by the child sets a bit
 * under the lock, and executeBindings clears the mask before running the child.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class ManagerActivityBindingImpl extends ManagerActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in the mapped array: 0 is the root LinearLayout, 1 is the included
        // reports_search_view, and 2 to 5 are the views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"reports_search_view"},
            new int[] {1},
            new int[] {com.elvobex.showandtell.R.layout.reports_search_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sntTitle, 2);
        sViewsWithIds.put(R.id.sntDesc, 3);
        sViewsWithIds.put(R.id.teamRecyclerView, 4);
        sViewsWithIds.put(R.id.reportEmptyView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ManagerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the six-slot array, which the
        // private constructor casts by index, so every slot number must agree with the static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ManagerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the search-bar binding is the only observed child, with
        // local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.elvobex.showandtell.databinding.ReportsSearchViewBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.elvobex.showandtell.views.EmptyRecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view returns this
        // instance instead of building another.
        setRootTag(root);
        // Replaces the all-ones initial mask with only the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is kept for changes coming from the search-bar
                // binding, so the two never collide.
                mDirtyFlags = 0x2L;
        }
        reportsSearchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting; the child is asked only when this mask is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (reportsSearchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same owner as this one.
        reportsSearchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReportsSearchView((com.elvobex.showandtell.databinding.ReportsSearchViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportsSearchView(com.elvobex.showandtell.databinding.ReportsSearchViewBinding ReportsSearchView, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty and returns true; any
        // other field id returns false and leaves the mask as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child runs, so a change reported during that run
            // sets a fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(reportsSearchView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
