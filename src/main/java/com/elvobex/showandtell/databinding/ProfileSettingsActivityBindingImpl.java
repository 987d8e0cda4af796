/*
 * Concrete binding for the profile settings layout. Its constructor walks the inflated tree once,
 * gathers the root and sixteen id-bearing views into an array, and passes them to the superclass
 * as typed references. The layout declares no variables and no observed fields, so the dirty flag
 * only records that a first pass is pending. executeBindings clears that flag without touching any
 * view.
 */
package com.elvobex.showandtell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public class ProfileSettingsActivityBindingImpl extends ProfileSettingsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array. Slot 0 holds the root, so ids start
        // at 1; R.id.addPicIcon, for example, lands in slot 3 and is read back as bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingsFormLayout, 1);
        sViewsWithIds.put(R.id.settingsProfilePic, 2);
        sViewsWithIds.put(R.id.addPicIcon, 3);
        sViewsWithIds.put(R.id.socialIcon, 4);
        sViewsWithIds.put(R.id.removePhotoTextView, 5);
        sViewsWithIds.put(R.id.settingsFirstNameEditText, 6);
        sViewsWithIds.put(R.id.settingsLastNameEditText, 7);
        sViewsWithIds.put(R.id.profileMobileNoLabel, 8);
        sViewsWithIds.put(R.id.settingsMobNoEditText, 9);
        sViewsWithIds.put(R.id.settingsEmailIdEditText, 10);
        sViewsWithIds.put(R.id.deleteResetView, 11);
        sViewsWithIds.put(R.id.deleteAccountBtn, 12);
        sViewsWithIds.put(R.id.resetPasswordBtn, 13);
        sViewsWithIds.put(R.id.footerLayout, 14);
        sViewsWithIds.put(R.id.settingsCancelButton, 15);
        sViewsWithIds.put(R.id.settingsSaveButton, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProfileSettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root in slot 0 plus slots 1 to 16, so it must exceed the
        // largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ProfileSettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast must match
        // the view type the layout gives that id, or construction throws ClassCastException. The 0
        // means no observed fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.elvobex.showandtell.views.shapeimageview.CircularImageView) bindings[2]
            , (android.widget.Button) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables; any nonzero value means a
                // pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and schedules executeBindings instead of calling it directly.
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
        // The layout has no variables, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view takes a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
