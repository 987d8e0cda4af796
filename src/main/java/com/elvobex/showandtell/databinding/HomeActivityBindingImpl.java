/*
 * Binds activity_home, whose hierarchy includes home_layout. mapBindings fills four slots: the
 * DrawerLayout root at 0, an inner LinearLayout at 1, the included HomeLayoutBinding at 2 and the
 * version TextView at 3. The private constructor casts these slots. The included binding is the
 * one observed field. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also reach into it, so the pair rebinds, reports pending work and follows the lifecycle as
 * one unit.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class HomeActivityBindingImpl extends HomeActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 4 must equal the count passed to mapBindings. Entry 1 means the include sits inside
        // the view in slot 1, the LinearLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Read as: inside slot 1, include home_layout and put its binding in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"home_layout"},
            new int[] {2},
            new int[] {com.elvobex.showandtell.R.layout.home_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appVersionTextView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count. Local field 0 is the included binding, matching case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.elvobex.showandtell.databinding.HomeLayoutBinding) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, kept apart from 0x1, which onChangeHome uses
                // for changes reported by the included binding.
                mDirtyFlags = 0x2L;
        }
        // Without this, the included views would not be refreshed by the outer pass.
        home.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (home.hasPendingBindings()) {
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
        // The included binding observes with the same owner as this one.
        home.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHome((com.elvobex.showandtell.databinding.HomeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHome(com.elvobex.showandtell.databinding.HomeLayoutBinding Home, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which asks for a
        // rebind. Any other field id returns false and leaves the flags unchanged.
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
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings inside this pass, after the flags are
        // cleared.
        executeBindingsOn(home);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
