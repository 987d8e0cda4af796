/*
 * Builds a binding whose root LinearLayout includes a content_info_view layout and holds eleven
 * id'd views. These are buttons, text views, an ImageButton, a RelativeLayout, an inner
 * LinearLayout and an EmptyRecyclerViewNew. The public constructor maps the tree into thirteen
 * slots, and the private one casts them into the parent constructor's parameters. The included
 * binding, slingDetailsInfoView, is the only observed local field. Its whole-binding changes set
 * bit 0x1, and a full invalidation sets 0x2. Invalidation, pending checks, lifecycle owner and
 * rebinds all pass through to it.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class SlingReportDetailsBindingImpl extends SlingReportDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 the content_info_view binding included directly under
        // the root, and 2 to 12 the ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"content_info_view"},
            new int[] {1},
            new int[] {com.elvobex.showandtell.R.layout.content_info_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.performanceViewCTALayout, 2);
        sViewsWithIds.put(R.id.slideReportBtn, 3);
        sViewsWithIds.put(R.id.activityReportBtn, 4);
        sViewsWithIds.put(R.id.teamReportTitleTV, 5);
        sViewsWithIds.put(R.id.infoIcon, 6);
        sViewsWithIds.put(R.id.asOnDateView, 7);
        sViewsWithIds.put(R.id.directReportListLayout, 8);
        sViewsWithIds.put(R.id.detailReportsRecyclerView, 9);
        sViewsWithIds.put(R.id.directReportEmptyView, 10);
        sViewsWithIds.put(R.id.ctaCopyReportBtn, 11);
        sViewsWithIds.put(R.id.ctaEmailBtn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SlingReportDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SlingReportDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order rather than slot order: slots 4, 7, 11, 12, 9,
        // 10, 8, 6, 2, 3, then the included binding from slot 1, and last slot 5. By the id table,
        // the first Button is activityReportBtn and the final TextView is teamReportTitleTV. The
        // local field count of 1 covers the included binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (com.elvobex.showandtell.views.EmptyRecyclerViewNew) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.elvobex.showandtell.databinding.ContentInfoViewBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stays apart from the child's change bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated before requestRebind, so the coming rebind carries
        // its full work too.
        slingDetailsInfoView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The info view may have pending work even when this binding's own flags are zero.
        if (slingDetailsInfoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is kept, and every id reports success.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner after the base stores it.
        slingDetailsInfoView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the included info view, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSlingDetailsInfoView((com.elvobex.showandtell.databinding.ContentInfoViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSlingDetailsInfoView(com.elvobex.showandtell.databinding.ContentInfoViewBinding SlingDetailsInfoView, int fieldId) {
        // A whole-binding change ORs in 0x1, for example 0x2 becomes 0x3, and returns true so a
        // rebind is requested. Other field ids are ignored.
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
            // Flags are cleared under the lock before the child runs, so a change that arrives
            // meanwhile keeps its bit.
            mDirtyFlags = 0;
        }
        // Runs the info view's pending bindings as part of this rebind.
        executeBindingsOn(slingDetailsInfoView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
