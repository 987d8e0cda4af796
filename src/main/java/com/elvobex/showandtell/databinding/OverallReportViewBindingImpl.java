/*
 * Builds the overall report binding from an inflated tree by mapping it into nine slots: the root
 * LinearLayout at 0, the included cta_view binding at 1 and seven id-tagged views at 2 to 8. The
 * constructor forwards those slots to the superclass, clears the root's tag and calls
 * invalidateAll. Afterwards a mask under the object lock tracks pending work: 0x2 for a full
 * refresh and 0x1 when the CTA binding reports a whole change. Each pass clears the mask and runs
 * the CTA binding's bindings. The CTA binding also follows this binding's invalidation, pending
 * checks and lifecycle owner.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class OverallReportViewBindingImpl extends OverallReportViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots. The cta_view include lives in the root, slot 0, and its binding
        // goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"cta_view"},
            new int[] {1},
            new int[] {R.layout.cta_view});
        // Ids fill slots 2 to 8 in the order they are put here; the constructor below reorders
        // them to match the superclass's parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overAllAsOnDateView, 2);
        sViewsWithIds.put(R.id.overAllReportRefreshBtn, 3);
        sViewsWithIds.put(R.id.sentCountTV, 4);
        sViewsWithIds.put(R.id.viewedCountTV, 5);
        sViewsWithIds.put(R.id.notViewedTV, 6);
        sViewsWithIds.put(R.id.successRateTV, 7);
        sViewsWithIds.put(R.id.pieChart, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OverallReportViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OverallReportViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A worked mapping: notViewedTV, the second argument, comes from slot 6; sentCountTV, the
        // sixth, comes from slot 4; the pie chart comes from slot 8.
        super(bindingComponent, root, 1
            , (com.elvobex.showandtell.databinding.CtaViewBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.github.mikephil.charting.charts.PieChart) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that later lookups from the view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the refresh bit only; a CTA bit that was already set is
                // dropped, and the next pass does the same work either way.
                mDirtyFlags = 0x2L;
        }
        // The CTA binding is invalidated first, so it is already dirty when the scheduled pass
        // calls executeBindingsOn.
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
        // Read without this binding's lock, because the CTA binding checks its own mask.
        if (ctaView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ctaView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only id handled here; any other id returns false.
                return onChangeCtaView((com.elvobex.showandtell.databinding.CtaViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCtaView(com.elvobex.showandtell.databinding.CtaViewBinding CtaView, int fieldId) {
        // Only BR._all sets bit 0x1; a single-property change returns false and leaves the mask
        // alone.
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
            // Clearing the mask before the CTA binding runs means that changes reported during
            // that run stay pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ctaView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ctaView
        flag 1 (0x2L): null
    flag mapping end*/
}
