/*
 * Binds activity_preview and manages the nested error binding alongside its own state. mapBindings
 * fills four slots: the root RelativeLayout at 0, the header LinearLayout at 1, the included error
 * layout's binding at 2 and the WebView at 3. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to errorView as well. This keeps both bindings in step.
 * mDirtyFlags uses bit 0x1 for a change reported by errorView and bit 0x2 for a full invalidation.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public class PreviewActivityBindingImpl extends PreviewActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares one include directly under slot 0, the root: paginate_error_view, whose binding
        // is stored in slot 2.
        sIncludes.setIncludes(0
            , new String[] {"paginate_error_view"}
            , new int[] {2}
            , new int[] {R.layout.paginate_error_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView is the only view found by id; the header at slot 1 is found through its tag,
        // which is why its tag is cleared below.
        sViewsWithIds.put(R.id.previewWebView, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PreviewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PreviewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed field, errorView, reported as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.elvobex.showandtell.databinding.PaginateErrorViewBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewHeaderView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 so a full invalidation stays distinct from bit 0x1, which errorView
                // changes set.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included layout too, so a full refresh reaches both bindings.
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here, even when this
        // binding's own flags are clear.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding runs under the same lifecycle.
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((com.elvobex.showandtell.databinding.PaginateErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(com.elvobex.showandtell.databinding.PaginateErrorViewBinding ErrorView, int fieldId) {
        // Field id 0 denotes a change to the whole observed object; any other id is ignored and
        // reported as unhandled.
        if (fieldId == 0) {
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
        // Runs errorView's pending bindings after clearing this binding's flags, so the nested
        // layout is refreshed in the same pass.
        executeBindingsOn(errorView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): null
    flag mapping end*/
}
