/*
 * Concrete binding for tc_view, whose root view is the WebView itself, so mapBindings needs just
 * one slot and no include or id tables. It observes no fields and declares no variables, so the
 * dirty flag only moves between the full-refresh bit set by invalidateAll and zero after
 * executeBindings, which has nothing else to do.
 */
package com.elvobex.showandtell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcViewBindingImpl extends TcViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public TcViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot with null tables: mapBindings only records the root, which becomes slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TcViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; slot 0 is cast to WebView because the root is the WebView.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[0]
            );
        // The root was found by its tag, so the tag is cleared once mapping is done.
        this.tcWebView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since nothing in this layout is bound to data.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
