/*
 * Maps the template options layout onto the fields of TemplateOptionsActivityBinding. mapBindings
 * fills a thirteen-slot array: slot 0 is the root LinearLayout, and slots 1 to 12 come from the id
 * table. Each slot is cast to its field type in the parent constructor call. With no includes and
 * no observed fields, invalidateAll sets one dirty bit and schedules a pass, and executeBindings
 * only clears it.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.R;

public class TemplateOptionsActivityBindingImpl extends TemplateOptionsActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order, from sntImgTransitionSpinner at slot 1 to selectedColorView
        // at slot 12. That highest slot is why the array holds 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sntImgTransitionSpinner, 1);
        sViewsWithIds.put(R.id.sntLanguagesSpinner, 2);
        sViewsWithIds.put(R.id.smartStretchCB, 3);
        sViewsWithIds.put(R.id.thresholdView, 4);
        sViewsWithIds.put(R.id.stretchSeekbar, 5);
        sViewsWithIds.put(R.id.thresholdValueTV, 6);
        sViewsWithIds.put(R.id.hideLogoCB, 7);
        sViewsWithIds.put(R.id.hideMediaOverlayCB, 8);
        sViewsWithIds.put(R.id.moveMediaOverlayCB, 9);
        sViewsWithIds.put(R.id.customBgColorCB, 10);
        sViewsWithIds.put(R.id.customerBgPickerView, 11);
        sViewsWithIds.put(R.id.selectedColorView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TemplateOptionsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TemplateOptionsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Arguments follow the parent's alphabetical parameter
        // order, so slots arrive shuffled: customBgColorCB comes first from slot 10, and
        // thresholdView comes last from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.CheckBox) bindings[3]
            , (com.elvobex.showandtell.views.spinner.HintSpinner) bindings[1]
            , (com.elvobex.showandtell.views.spinner.HintSpinner) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Sets the dirty bit, so hasPendingBindings reports true until the first pass runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change notification applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only resets the flag.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
