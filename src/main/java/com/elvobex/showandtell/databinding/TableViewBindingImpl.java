/*
 * Concrete binding for table_view that finds its views once and tracks pending rebinds for two
 * included bindings. mapBindings fills ten slots: slot 0 is the root LinearLayout, slot 1 the
 * directReportListLayout container, slot 2 the reports_search_view binding, slot 3 the cta_view
 * binding and slots 4 to 9 the id-mapped views. mDirtyFlags, guarded by synchronizing on this,
 * holds bit 0 for ctaView, bit 1 for reportsSearchView and bit 2 for a full refresh. invalidateAll
 * sets bit 2 and invalidates both includes, onFieldChange ORs in the bit of the include that
 * changed, and executeBindings clears the flags and then rebinds the search view followed by the
 * call-to-action view.
 */
package com.elvobex.showandtell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public class TableViewBindingImpl extends TableViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the search view include sits under slot 0, the root, and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"reports_search_view"},
            new int[] {2},
            new int[] {R.layout.reports_search_view});
        // The call-to-action include sits under slot 1, the list container, and fills slot 3,
        // which is why that container has a slot although it has no entry in sViewsWithIds.
        sIncludes.setIncludes(1, 
            new String[] {"cta_view"},
            new int[] {3},
            new int[] {R.layout.cta_view});
        // Maps view ids to slots 4 to 9, for example R.id.teamListRecyclerView to slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortListIcon, 4);
        sViewsWithIds.put(R.id.teamReportTitleTV, 5);
        sViewsWithIds.put(R.id.searchBtn, 6);
        sViewsWithIds.put(R.id.asOnDateView, 7);
        sViewsWithIds.put(R.id.teamListRecyclerView, 8);
        sViewsWithIds.put(R.id.reportEmptyView, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TableViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TableViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is ctaView and id 1 is reportsSearchView, an order that
        // differs from the slot order of the includes.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (com.elvobex.showandtell.databinding.CtaViewBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.elvobex.showandtell.databinding.ReportsSearchViewBinding) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (com.elvobex.showandtell.views.EmptyRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The container was located by its tag, not its id, so the tag is cleared once mapping is
        // done.
        this.directReportListLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        // Marks everything dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; assignment replaces any partial bits, which the
                // full refresh covers.
                mDirtyFlags = 0x4L;
        }
        reportsSearchView.invalidateAll();
        ctaView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included binding having pending work makes this binding report pending work.
        if (reportsSearchView.hasPendingBindings()) {
            return true;
        }
        if (ctaView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down explicitly to both includes after the superclass
        // stores it.
        reportsSearchView.setLifecycleOwner(lifecycleOwner);
        ctaView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the call-to-action binding, so its changes set bit 0 (0x1).
                return onChangeCtaView((com.elvobex.showandtell.databinding.CtaViewBinding) object, fieldId);
            case 1 :
                // Local field 1 is the search view binding, so its changes set bit 1 (0x2).
                return onChangeReportsSearchView((com.elvobex.showandtell.databinding.ReportsSearchViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCtaView(com.elvobex.showandtell.databinding.CtaViewBinding CtaView, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportsSearchView(com.elvobex.showandtell.databinding.ReportsSearchViewBinding ReportsSearchView, int fieldId) {
        // field id 0 stands for a change of the whole included binding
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
            // Cleared before the included bindings run, so a change raised during the pass sets a
            // fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        // The search view is rebound before the call-to-action view.
        executeBindingsOn(reportsSearchView);
        executeBindingsOn(ctaView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since the layout has no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ctaView
        flag 1 (0x2L): reportsSearchView
        flag 2 (0x4L): null
    flag mapping end*/
}
