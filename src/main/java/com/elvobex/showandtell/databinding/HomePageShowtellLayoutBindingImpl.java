/*
 * Builds the concrete binding for the Show & Tell card: it locates the card's views in one pass,
 * wires in the nested carousel binding and records with a bit mask whether a rebind is due. The
 * public constructor runs mapBindings over the view tree, then gives the filled array to the
 * private constructor, which casts each slot to the type the base class expects. Full
 * invalidations and change notices from the carousel set bits in mDirtyFlags; executeBindings
 * clears them and forwards the work to the carousel, since no values are bound to this layout's
 * own views here.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class HomePageShowtellLayoutBindingImpl extends HomePageShowtellLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 the frame holding the include, 2 the included carousel
        // binding, and 3 to 15 the views found by id. setIncludes(1, ...) says each_st_center_view
        // sits inside the view in slot 1 and that its binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"each_st_center_view"},
            new int[] {2},
            new int[] {R.layout.each_st_center_view});
        // Maps each view id to the slot its view takes in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eachShowTellSmallProfilePic, 3);
        sViewsWithIds.put(R.id.eachShowtellDesc, 4);
        sViewsWithIds.put(R.id.publishedTime, 5);
        sViewsWithIds.put(R.id.templateView, 6);
        sViewsWithIds.put(R.id.sntTypeBtn, 7);
        sViewsWithIds.put(R.id.moreIcon, 8);
        sViewsWithIds.put(R.id.eachShowTellPlayIcon, 9);
        sViewsWithIds.put(R.id.eachShowTellBigProfilePic, 10);
        sViewsWithIds.put(R.id.noOfViews, 11);
        sViewsWithIds.put(R.id.eachShowTellShareOptions, 12);
        sViewsWithIds.put(R.id.smsIcon, 13);
        sViewsWithIds.put(R.id.whatsAppIcon, 14);
        sViewsWithIds.put(R.id.copyIcon, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public HomePageShowtellLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 matches the IncludedLayouts size and equals the highest slot used, 15, plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomePageShowtellLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: local field id 0 is the carousel binding, matching the case
        // in onFieldChange. Arguments follow the base constructor's order rather than slot order,
        // so slot 15 (copyIcon) comes first and slot 2 (the carousel) third.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[15]
            , (com.elvobex.showandtell.views.shapeimageview.CircularImageView) bindings[10]
            , (com.elvobex.showandtell.databinding.EachStCenterViewBinding) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.elvobex.showandtell.views.shapeimageview.CircularImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.github.curioustechizen.ago.RelativeTimeTextView) bindings[5]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings read to find these two views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view returns it
        // instead of mapping the tree again.
        setRootTag(root);
        // Runs after the field initializer has set every bit, replacing that value with 0x2L and
        // scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2L) marks a full rebind; the carousel is invalidated as well so both
                // refresh in the same pass.
                mDirtyFlags = 0x2L;
        }
        eachShowTellCarousel.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then asks the carousel, so work waiting only in
     * the nested layout still counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (eachShowTellCarousel.hasPendingBindings()) {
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
        // Passes the same owner on so the nested binding observes under the same lifecycle as this
        // card.
        super.setLifecycleOwner(lifecycleOwner);
        eachShowTellCarousel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEachShowTellCarousel((com.elvobex.showandtell.databinding.EachStCenterViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEachShowTellCarousel(com.elvobex.showandtell.databinding.EachStCenterViewBinding EachShowTellCarousel, int fieldId) {
        // Only BR._all, meaning the whole nested binding changed, sets bit 0 and returns true to
        // request a rebind; the OR keeps a pending full rebind, so 0x2 | 0x1 gives 0x3. Notices
        // for single fields return false.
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
            // Flags are cleared before the work, so a change arriving during the pass sets bits
            // again and leads to another rebind.
            mDirtyFlags = 0;
        }
        // Runs the carousel's pending bindings now, inside this pass, rather than waiting for its
        // own scheduled rebind.
        executeBindingsOn(eachShowTellCarousel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eachShowTellCarousel
        flag 1 (0x2L): null
    flag mapping end*/
}
