/*
 * Wires the activity_saveshare binding, whose root LinearLayout holds an inner LinearLayout with
 * two included layouts and a scroll view. Each included binding is one observed local field. A
 * whole-binding change in a child sets that child's bit in mDirtyFlags: 0x1 for the details layout
 * and 0x2 for the options layout. invalidateAll uses 0x4. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to both children, so the children rebind and
 * observe together with this parent.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class SaveShareActivityBindingImpl extends SaveShareActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the inner LinearLayout, 2 and 3 the included bindings, and
        // 4 the scroll view. setIncludes(1, …) places the includes under the view in slot 1,
        // pairing each tag name with the slot and layout id at the same array position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"each_showtell_details_layout", "each_showtell_segment_view"},
            new int[] {2, 3},
            new int[] {com.elvobex.showandtell.R.layout.each_showtell_details_layout, com.elvobex.showandtell.R.layout.each_showtell_segment_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainScrollView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public SaveShareActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SaveShareActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one observed slot per included binding. onFieldChange
        // treats id 0 as the details binding and id 1 as the options binding.
        super(bindingComponent, root, 2
            , (com.elvobex.showandtell.databinding.EachShowtellDetailsLayoutBinding) bindings[2]
            , (com.elvobex.showandtell.databinding.EachShowtellSegmentViewBinding) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both LinearLayouts lose their plain tags after mapping, and then setRootTag stores this
        // binding on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies above the child bits 0x1 and 0x2, so a full invalidation never shares a
                // bit with a child change.
                mDirtyFlags = 0x4L;
        }
        // Invalidating both children before requestRebind makes the coming rebind also carry their
        // full work.
        eachShowtellLayout.invalidateAll();
        eachShowtellOptionsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can have pending work while this binding's own flags are zero, so each child is
        // asked in turn, and the first true ends the check.
        if (eachShowtellLayout.hasPendingBindings()) {
            return true;
        }
        if (eachShowtellOptionsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and every id reports success.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to both children after the base stores it, so their observers follow
        // the same lifecycle.
        eachShowtellLayout.setLifecycleOwner(lifecycleOwner);
        eachShowtellOptionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 or 1 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEachShowtellLayout((com.elvobex.showandtell.databinding.EachShowtellDetailsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeEachShowtellOptionsLayout((com.elvobex.showandtell.databinding.EachShowtellSegmentViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEachShowtellLayout(com.elvobex.showandtell.databinding.EachShowtellDetailsLayoutBinding EachShowtellLayout, int fieldId) {
        // Only a whole-binding change marks this binding dirty. For example, with flags at 0x0 a
        // details change ORs in 0x1, giving 0x1, and returns true so a rebind is requested. Any
        // other fieldId returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEachShowtellOptionsLayout(com.elvobex.showandtell.databinding.EachShowtellSegmentViewBinding EachShowtellOptionsLayout, int fieldId) {
        // Same rule for the options binding with bit 0x2. If the details bit is already set, the
        // flags become 0x3.
        if (fieldId == BR._all) {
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
            // Flags are cleared under the lock before the children run, so a change that arrives
            // during their rebind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the details child first and then the options child, executing their pending
        // bindings now as part of this rebind.
        executeBindingsOn(eachShowtellLayout);
        executeBindingsOn(eachShowtellOptionsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
