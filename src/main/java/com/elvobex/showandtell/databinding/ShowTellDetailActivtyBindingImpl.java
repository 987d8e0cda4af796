/*
 * Supplies the concrete binding for activity_showtell_detail. In one pass over the inflated tree
 * it locates 28 views by id or by tag, then casts each slot to the type of the matching base-class
 * field. It holds no variables or expressions of its own. Its only bound state is the two included
 * bindings, tracked as local fields 0 and 1 together with a dirty-flag word. Invalidation,
 * pending-binding checks, lifecycle ownership and binding execution all fan out to those two
 * children, so a rebind of this object flushes both included layouts.
 */
package com.elvobex.showandtell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elvobex.showandtell.BR;
import com.elvobex.showandtell.R;

public class ShowTellDetailActivtyBindingImpl extends ShowTellDetailActivtyBinding {

    /**
     * Records which slots hold included layouts, so mapBindings can inflate them into nested
     * bindings instead of treating them as plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 is the slot count; it must equal the array size passed to mapBindings in the public
        // constructor, or slot indices above 27 would be out of range.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Slot 2 is the container of the includes; the three arrays are parallel, so layout name i
        // goes to slot i and layout id i, giving each_showtell_details_layout slot 3 and
        // each_showtell_segment_view slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"each_showtell_details_layout", "each_showtell_segment_view"},
            new int[] {3, 4},
            new int[] { R.layout.each_showtell_details_layout, R.layout.each_showtell_segment_view});
        // Maps view ids to slots 5 through 27; slots 0 to 2 do not appear here, and the
        // constructor clears the tags on those views instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainScrollView, 5);
        sViewsWithIds.put(R.id.shortURLEditText, 6);
        sViewsWithIds.put(R.id.viewSNTBtn, 7);
        sViewsWithIds.put(R.id.copyUrlToClipBoardBtn, 8);
        sViewsWithIds.put(R.id.shareViaSMS, 9);
        sViewsWithIds.put(R.id.shareViaEmail, 10);
        sViewsWithIds.put(R.id.shareViaWhatsapp, 11);
        sViewsWithIds.put(R.id.shareViaEmbedCode, 12);
        sViewsWithIds.put(R.id.shareViaVDetail, 13);
        sViewsWithIds.put(R.id.shareViaTwitter, 14);
        sViewsWithIds.put(R.id.shareViaFacebook, 15);
        sViewsWithIds.put(R.id.shareViaLinkedin, 16);
        sViewsWithIds.put(R.id.shareViaTumblr, 17);
        sViewsWithIds.put(R.id.shareViaRXP, 18);
        sViewsWithIds.put(R.id.pushTemplateBtn, 19);
        sViewsWithIds.put(R.id.sntSlingReportsBtn, 20);
        sViewsWithIds.put(R.id.showTellQRcode, 21);
        sViewsWithIds.put(R.id.showTellQRcodeDownload, 22);
        sViewsWithIds.put(R.id.showTellDeleteActivateView, 23);
        sViewsWithIds.put(R.id.activateShowTell, 24);
        sViewsWithIds.put(R.id.deleteShowTell, 25);
        sViewsWithIds.put(R.id.sntTemplateOptionsBtn, 26);
        sViewsWithIds.put(R.id.updateShowTellBtn, 27);
    }
    /**
     * Root view of the layout, held in slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Parent of both included layouts, held in slot 2 as set by setIncludes above.
     */
    @NonNull
    private final LinearLayout mboundView2;

    /**
     * mapBindings walks the tree once and fills an array of 28 views and nested bindings, which
     * the private constructor then distributes to fields.
     */
    public ShowTellDetailActivtyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed local fields, namely the two included
     * bindings, which onFieldChange receives as ids 0 and 1; each cast picks a fixed slot, so slot
     * 24 becomes activateShowTell and slot 7 becomes viewSNTBtn.
     */
    private ShowTellDetailActivtyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[25]
            , (com.elvobex.showandtell.databinding.EachShowtellDetailsLayoutBinding) bindings[3]
            , (com.elvobex.showandtell.databinding.EachShowtellSegmentViewBinding) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.Button) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; slots 2 and 1 get the same
        // treatment below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.showTellDetailsToolBar.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can return it
        // instead of mapping again.
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, so the flags drop to 0x4 here
        // and one full binding pass is scheduled.
        invalidateAll();
    }

    /**
     * Sets only the 0x4 bit instead of OR-ing it in, which drops any per-child bits; those bits
     * are not needed because both children are invalidated directly before the rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        eachShowtellLayout.invalidateAll();
        eachShowtellOptionsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this object's flags first, then each child in order, returning true at the first one
     * with pending work; false requires all three to be clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (eachShowtellLayout.hasPendingBindings()) {
            return true;
        }
        if (eachShowtellOptionsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout has no variables to assign: nothing is stored, and true is returned for every
     * variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner down to both includes so that their own observers follow the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        eachShowtellLayout.setLifecycleOwner(lifecycleOwner);
        eachShowtellOptionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is eachShowtellLayout and 1 is eachShowtellOptionsLayout; any other id
     * returns false, which means no rebind is triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEachShowtellLayout((com.elvobex.showandtell.databinding.EachShowtellDetailsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeEachShowtellOptionsLayout((com.elvobex.showandtell.databinding.EachShowtellSegmentViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all notification marks this binding dirty, setting bit 0x1 and returning true;
     * any narrower field id returns false and sets nothing.
     */
    private boolean onChangeEachShowtellLayout(com.elvobex.showandtell.databinding.EachShowtellDetailsLayoutBinding EachShowtellLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEachShowtellOptionsLayout(com.elvobex.showandtell.databinding.EachShowtellSegmentViewBinding EachShowtellOptionsLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets no view properties of its own; it clears the flags, then flushes whatever bindings are
     * pending in the two included layouts.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(eachShowtellLayout);
        executeBindingsOn(eachShowtellOptionsLayout);
    }
    /**
     * Starts with every bit set and is read and written only under synchronized(this); the
     * constructor's final invalidateAll replaces this start value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eachShowtellLayout
        flag 1 (0x2L): eachShowtellOptionsLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
