/*
 * Concrete binding for each_showtell_segment_view. Its constructor walks the inflated tree once,
 * using an id table and an include table to put each view into a fixed slot of an array, then
 * hands the slots to the parent's fields. The layout binds no expressions of its own. The
 * remaining methods track dirty state and pass invalidation, lifecycle owner, change notices and
 * binding runs on to the nested category preferences binding. mDirtyFlags is guarded by
 * synchronizing on this object; bit 0x1 marks a change from the nested binding and bit 0x2 marks a
 * full invalidation.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.R;

public class EachShowtellSegmentViewBindingImpl extends EachShowtellSegmentViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 31 slots: 0 is the root LinearLayout, 1 is the view holding the include, 2 is
        // the included binding, and 3 to 30 are the views with ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // Slot 1 (stageDetailsView) holds one include of category_prefs_layout, whose binding
        // lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"category_prefs_layout"},
            new int[] {2},
            new int[] {com.elvobex.showandtell.R.layout.category_prefs_layout});
        // Maps each R.id to its slot; the constructor reads the same slot numbers, so a change on
        // one side must be matched on the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.optionalSettingsLabel, 3);
        sViewsWithIds.put(R.id.showTellSegmentedOptions, 4);
        sViewsWithIds.put(R.id.callToActionView, 5);
        sViewsWithIds.put(R.id.toggleClickToAction, 6);
        sViewsWithIds.put(R.id.createCallToActionLabel, 7);
        sViewsWithIds.put(R.id.clickToActionDetailsView, 8);
        sViewsWithIds.put(R.id.selectCallToActionLabel, 9);
        sViewsWithIds.put(R.id.hint_spinner, 10);
        sViewsWithIds.put(R.id.callToActionLabel, 11);
        sViewsWithIds.put(R.id.callToActionURLEditText, 12);
        sViewsWithIds.put(R.id.callToActionWhatsAppView, 13);
        sViewsWithIds.put(R.id.countryPicker, 14);
        sViewsWithIds.put(R.id.whatsAppMobileNoEditText, 15);
        sViewsWithIds.put(R.id.showtellPasswordView, 16);
        sViewsWithIds.put(R.id.enterPasswordLabel, 17);
        sViewsWithIds.put(R.id.showTellPasswordEditText, 18);
        sViewsWithIds.put(R.id.contentEndPointProtectView, 19);
        sViewsWithIds.put(R.id.unoSecurityLabel, 20);
        sViewsWithIds.put(R.id.toggleUnoSecurityBtn, 21);
        sViewsWithIds.put(R.id.endpointProtectLabel, 22);
        sViewsWithIds.put(R.id.toggleEndPointProtectBtn, 23);
        sViewsWithIds.put(R.id.showTellStageOptionsView, 24);
        sViewsWithIds.put(R.id.spotlight1, 25);
        sViewsWithIds.put(R.id.toggleStageCheckBox, 26);
        sViewsWithIds.put(R.id.spotlight2, 27);
        sViewsWithIds.put(R.id.tagview, 28);
        sViewsWithIds.put(R.id.enterhashTagEditText, 29);
        sViewsWithIds.put(R.id.addTag, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EachShowtellSegmentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled 31-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private EachShowtellSegmentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here means one observed local field, the nested binding at id 0, which matches
        // case 0 in onFieldChange. Arguments follow the parent's parameter order, not slot order;
        // for example, addTag comes from slot 30 and callToActionLabel from slot 11.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (com.rilixtech.CountryCodePicker) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.elvobex.showandtell.views.spinner.HintSpinner) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (co.ceryle.segmentedbutton.SegmentedButtonGroup) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (com.elvobex.showandtell.views.tags.TagView) bindings[28]
            , (com.elvobex.showandtell.views.ToggleImageButton) bindings[6]
            , (com.elvobex.showandtell.views.ToggleImageButton) bindings[23]
            , (com.elvobex.showandtell.views.ToggleImageButton) bindings[26]
            , (com.elvobex.showandtell.views.ToggleImageButton) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            );
        // The root from slot 0 has no field in the parent, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags the tree walk used to find these views, now that mapping is done.
        this.mboundView0.setTag(null);
        this.stageDetailsView.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
        // Starts with a full invalidation so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 marks a full invalidation and replaces the all-ones
                // starting value.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so it is refreshed in the same pass.
        categoryPrefsMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because executeBindings is
        // what runs it.
        if (categoryPrefsMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; nothing is stored, and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the nested binding follows the same lifecycle as this one.
        categoryPrefsMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is the nested binding; any other id reports no change.
            case 0 :
                return onChangeCategoryPrefsMenu((com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryPrefsMenu(com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding CategoryPrefsMenu, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means all of the nested binding's properties changed. Setting 0x1 and
            // returning true asks for a rebind; for example, with a full invalidation pending, the
            // flags go from 0x2 to 0x3.
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit; the layout has no expressions of its own, so the only work left is
            // the nested binding.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work within this pass.
        executeBindingsOn(categoryPrefsMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryPrefsMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
