/*
 * Connects the fifty-six identified views of the rxsling layout, plus its root, to the abstract
 * binding through a static table that maps each view id to a slot in the array mapBindings fills.
 * The constructor passes those slots to the superclass in field-name order, keeps the root for
 * itself, and marks the binding dirty. With no variables or expressions, the dirty flag is the
 * only state: invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * changing any view.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.R;

public class RxSlingActivityBindingImpl extends RxSlingActivityBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 56 in the order shown; adding a
        // view means appending a slot and raising the array size below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rxSlingScrollView, 1);
        sViewsWithIds.put(R.id.sntTypeRadioGroup, 2);
        sViewsWithIds.put(R.id.videoBtn, 3);
        sViewsWithIds.put(R.id.audioBtn, 4);
        sViewsWithIds.put(R.id.sntVoiceTypeView, 5);
        sViewsWithIds.put(R.id.sntVoiceTypeRadioGroup, 6);
        sViewsWithIds.put(R.id.maleBtn, 7);
        sViewsWithIds.put(R.id.femaleBtn, 8);
        sViewsWithIds.put(R.id.commonBtn, 9);
        sViewsWithIds.put(R.id.sntSecurityGroup, 10);
        sViewsWithIds.put(R.id.lockProfilePicCB, 11);
        sViewsWithIds.put(R.id.lockWelcomeMsgCB, 12);
        sViewsWithIds.put(R.id.lockCTACB, 13);
        sViewsWithIds.put(R.id.enablePinCB, 14);
        sViewsWithIds.put(R.id.passwordTypeRadioGroup, 15);
        sViewsWithIds.put(R.id.mandatePwdRadioBtn, 16);
        sViewsWithIds.put(R.id.optionalPwdRadioBtn, 17);
        sViewsWithIds.put(R.id.sntDisplayOptionsGroup, 18);
        sViewsWithIds.put(R.id.hideShareBtnCB, 19);
        sViewsWithIds.put(R.id.hideViewCountCB, 20);
        sViewsWithIds.put(R.id.sntLimitControl, 21);
        sViewsWithIds.put(R.id.dailyLimitBtnCB, 22);
        sViewsWithIds.put(R.id.dailyLimitView, 23);
        sViewsWithIds.put(R.id.sntDailyLimitET, 24);
        sViewsWithIds.put(R.id.doctorLimitBtnCB, 25);
        sViewsWithIds.put(R.id.doctorLimitView, 26);
        sViewsWithIds.put(R.id.sntDoctorLimitET, 27);
        sViewsWithIds.put(R.id.allowUnlimitedViewCB, 28);
        sViewsWithIds.put(R.id.customLimitView, 29);
        sViewsWithIds.put(R.id.customViewLimitCB, 30);
        sViewsWithIds.put(R.id.customLimitNoView, 31);
        sViewsWithIds.put(R.id.customLimitET, 32);
        sViewsWithIds.put(R.id.mediaTemplateView, 33);
        sViewsWithIds.put(R.id.sntMediaTemplateOptionsGroup, 34);
        sViewsWithIds.put(R.id.allowCastBtnCB, 35);
        sViewsWithIds.put(R.id.allowAutoApprovalCB, 36);
        sViewsWithIds.put(R.id.allowDefaultShareBtnCB, 37);
        sViewsWithIds.put(R.id.allowSaveReuseCB, 38);
        sViewsWithIds.put(R.id.allowSelfApprovalCB, 39);
        sViewsWithIds.put(R.id.allowMulticastCB, 40);
        sViewsWithIds.put(R.id.blockSharingBtnCB, 41);
        sViewsWithIds.put(R.id.crossMediaSharingBtnCB, 42);
        sViewsWithIds.put(R.id.speakerNotesEditBtnCB, 43);
        sViewsWithIds.put(R.id.allowProfRecordCB, 44);
        sViewsWithIds.put(R.id.castMsgView, 45);
        sViewsWithIds.put(R.id.sntCastMsgET, 46);
        sViewsWithIds.put(R.id.sntApprovalNoET, 47);
        sViewsWithIds.put(R.id.sntDisTypeView, 48);
        sViewsWithIds.put(R.id.noOfSelectedGroupsTV, 49);
        sViewsWithIds.put(R.id.selectGroupBtn, 50);
        sViewsWithIds.put(R.id.sntDisTypeRadioGroup, 51);
        sViewsWithIds.put(R.id.allMappedDisBtn, 52);
        sViewsWithIds.put(R.id.customDisBtn, 53);
        sViewsWithIds.put(R.id.sntMessageET, 54);
        sViewsWithIds.put(R.id.sntInstructionMsgET, 55);
        sViewsWithIds.put(R.id.saveUpdateOptions, 56);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RxSlingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the array size: the root in slot 0 plus fifty-six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private RxSlingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks a slot by its view's id, not by position. allMappedDisBtn was mapped
        // to slot 52, so bindings[52] comes first, matching the first parameter.
        // allowAutoApprovalCB was mapped to 36, which is why bindings[36] follows it.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[52]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[40]
            , (android.widget.CheckBox) bindings[44]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.CheckBox) bindings[41]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.CheckBox) bindings[42]
            , (android.widget.RadioButton) bindings[53]
            , (android.widget.EditText) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.Button) bindings[56]
            , (android.widget.ImageButton) bindings[50]
            , (android.widget.EditText) bindings[47]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[46]
            , (android.widget.EditText) bindings[24]
            , (android.widget.RadioGroup) bindings[51]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[27]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[55]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[54]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[43]
            , (android.widget.RadioButton) bindings[3]
            );
        // The root is not among the superclass fields, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view after the root's own tag has been cleared.
        setRootTag(root);
        // The field initializer left every bit set; because it runs after super() returns, this
        // call narrows the flag to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables whose changes need separate
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the local field count is zero), so nothing
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock as its writers; with no expressions, no view is
            // updated.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
