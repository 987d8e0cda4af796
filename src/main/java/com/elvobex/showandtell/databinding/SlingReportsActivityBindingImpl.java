/*
 * Connects the inflated sling reports layout to the typed fields of SlingReportsActivityBinding
 * and keeps the included content info binding in step with it. The constructor collects views into
 * an eleven-slot array through mapBindings, passes the slots to the parent constructor, clears the
 * layout tags and marks everything dirty. Dirty state is one flag word guarded by the instance
 * lock. invalidateAll and onFieldChange set bits, hasPendingBindings reads them, and
 * executeBindings clears them and then runs the included binding's pending work.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class SlingReportsActivityBindingImpl extends SlingReportsActivityBinding  {

    /**
     * Slot 1, the inner LinearLayout, hosts the content_info_view include, whose binding object is
     * stored in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the size of the mapped array, covering slots 0 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"content_info_view"},
            new int[] {2},
            new int[] {com.elvobex.showandtell.R.layout.content_info_view});
        // Maps each view id to its slot. For example, R.id.pieChart goes to slot 8, which the
        // constructor casts to PieChart.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.asOnDateView, 3);
        sViewsWithIds.put(R.id.noOfRepsTV, 4);
        sViewsWithIds.put(R.id.sentCountTV, 5);
        sViewsWithIds.put(R.id.viewedCountTV, 6);
        sViewsWithIds.put(R.id.successRateTV, 7);
        sViewsWithIds.put(R.id.pieChart, 8);
        sViewsWithIds.put(R.id.mediaCastReportBtnBorder, 9);
        sViewsWithIds.put(R.id.mediaCastReportBtn, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public SlingReportsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills the array using sIncludes and
        // sViewsWithIds before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SlingReportsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field: the single observed slot that onFieldChange case 0 handles for the
        // included binding. The casts follow the parent's parameter order, not the slot numbers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.github.mikephil.charting.charts.PieChart) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.elvobex.showandtell.databinding.ContentInfoViewBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags on the root and the include host once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks all state dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2, the full-refresh bit. Bit 0x1 is
                // kept for a change reported by the included binding.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately before the
        // rebind is requested.
        slingReportsInfoView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included binding has any. The child
        // check runs outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (slingReportsInfoView.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        slingReportsInfoView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSlingReportsInfoView((com.elvobex.showandtell.databinding.ContentInfoViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSlingReportsInfoView(com.elvobex.showandtell.databinding.ContentInfoViewBinding SlingReportsInfoView, int fieldId) {
        // Only a whole-object change (BR._all) on the included binding sets bit 0x1. Any other
        // field id sets nothing and returns false.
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
            // Flags are cleared under the lock before the child runs, so a change reported during
            // the child's pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(slingReportsInfoView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
