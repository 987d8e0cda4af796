/*
 * Creates the activity_search binding, whose root LinearLayout includes a home_search_view layout
 * and holds three id'd views. The included binding is the single observed local field. Its
 * whole-binding changes set bit 0x1 of mDirtyFlags, while invalidateAll sets 0x2. Invalidation,
 * pending checks, lifecycle owner and rebinds are each passed on to homeSearchView, so the search
 * bar rebinds with this page.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class SearchActivityBindingImpl extends SearchActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. setIncludes(0, …) puts the home_search_view include directly under the root
        // in slot 0, with its binding in slot 1, and the remaining ids take slots 2 to 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"home_search_view"},
            new int[] {1},
            new int[] {com.elvobex.showandtell.R.layout.home_search_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchResultsTV, 2);
        sViewsWithIds.put(R.id.searchPageListView, 3);
        sViewsWithIds.put(R.id.noSntEmptyView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included binding, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (com.elvobex.showandtell.databinding.HomeSearchViewBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.elvobex.showandtell.views.EmptyRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the child's bit 0x1, so a full invalidation never shares a bit
                // with a child change.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the coming rebind also covers its full
        // work.
        homeSearchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child may still have pending work when this binding's own flags are zero.
        if (homeSearchView.hasPendingBindings()) {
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
        // The owner is forwarded after the base stores it, so the search bar's observers follow
        // the same lifecycle.
        homeSearchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeSearchView((com.elvobex.showandtell.databinding.HomeSearchViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeSearchView(com.elvobex.showandtell.databinding.HomeSearchViewBinding HomeSearchView, int fieldId) {
        // Only a whole-binding change counts. For example, flags at 0x0 become 0x1 and true is
        // returned so a rebind is requested. Other field ids return false.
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
            // Flags are cleared before the child runs, so a change arriving during the child's
            // rebind keeps its bit.
            mDirtyFlags = 0;
        }
        // Executes the search bar's pending bindings now, as part of this rebind.
        executeBindingsOn(homeSearchView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
