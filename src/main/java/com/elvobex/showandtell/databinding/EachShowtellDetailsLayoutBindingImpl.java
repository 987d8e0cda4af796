/*
 * Builds EachShowtellDetailsLayoutBinding from an inflated view tree. mapBindings fills an
 * eight-slot array from the root LinearLayout and the id table, and the private constructor casts
 * the slots to the circular image, carousel, edit texts and other widgets. The first rebind is
 * then requested. With no variables or observed fields, the rebind cycle only sets and clears the
 * single dirty flag.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public class EachShowtellDetailsLayoutBindingImpl extends EachShowtellDetailsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The static table is built once per class and shared by every instance; slot 0 stays for
        // the root, hence the size of 8 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eachShowtellTopOptions, 1);
        sViewsWithIds.put(R.id.eachShowTellBigProfilePic, 2);
        sViewsWithIds.put(R.id.templateView, 3);
        sViewsWithIds.put(R.id.sntTypeBtn, 4);
        sViewsWithIds.put(R.id.eachShowTellCarousel, 5);
        sViewsWithIds.put(R.id.eachShowTellTitle, 6);
        sViewsWithIds.put(R.id.eachShowTellDesc, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EachShowtellDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EachShowtellDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (eachShowTellBigProfilePic) leads, and slots 7 and 6 are swapped so the
        // description precedes the title, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.elvobex.showandtell.views.shapeimageview.CircularImageView) bindings[2]
            , (com.gtomato.android.ui.widget.CarouselView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps no value, so no view changes follow.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases and the answer is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; there is no view update to perform.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
