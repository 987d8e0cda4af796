/*
 * Maps an inflated registration layout into a 33-slot array, with slot 0 for the root LinearLayout
 * and slots 1 to 32 for views located by id. Each of slots 1 to 32 is passed to the superclass
 * constructor as a typed handle. The views form five panels, each with its own container plus
 * cancel and submit buttons: sending an OTP to a mobile number with a country code picker,
 * entering the OTP, sign-up, forgot-password and change-password. The class holds no variables and
 * observes nothing, so its mask under the object lock is only a pending-refresh bit. invalidateAll
 * sets 0x1, and executeBindings clears it without touching any view.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvobex.showandtell.R;

public class RegisterActivityBindingImpl extends RegisterActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include table, so mapBindings receives null here and every view is
        // located by id alone.
        sIncludes = null;
        // The SparseIntArray maps R.id values to array slots; slots run from 1 to 32 in the order
        // the ids are put here, and the constructor's casts rely on that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.registerMainLayout, 1);
        sViewsWithIds.put(R.id.registerLogo, 2);
        // Slots 3 to 7 belong to the OTP request panel: the container, country picker, mobile
        // number field, cancel button and submit button.
        sViewsWithIds.put(R.id.sendOTPFormLayout, 3);
        sViewsWithIds.put(R.id.countryPicker, 4);
        sViewsWithIds.put(R.id.sendOTPMobileNoEditText, 5);
        sViewsWithIds.put(R.id.sendOTPCancelButton, 6);
        sViewsWithIds.put(R.id.sendOTPSubmitButton, 7);
        // Slots 8 to 12 hold the OTP entry panel's container, label, field, cancel button and
        // submit button.
        sViewsWithIds.put(R.id.enterOTPFormLayout, 8);
        sViewsWithIds.put(R.id.otpEnterLabel, 9);
        sViewsWithIds.put(R.id.OTPEditText, 10);
        sViewsWithIds.put(R.id.OTPCancelButton, 11);
        sViewsWithIds.put(R.id.OTPSubmitButton, 12);
        // Slots 13 to 21 cover the sign-up panel: its container, four fields, disclaimer text,
        // footer layout and two buttons.
        sViewsWithIds.put(R.id.signUpFormLayout, 13);
        sViewsWithIds.put(R.id.signUpFirstNameEditText, 14);
        sViewsWithIds.put(R.id.signUpLastNameEditText, 15);
        sViewsWithIds.put(R.id.signUpEmailIdEditText, 16);
        sViewsWithIds.put(R.id.signUpPasswordEditText, 17);
        sViewsWithIds.put(R.id.signDisclaimerTextView, 18);
        sViewsWithIds.put(R.id.footerLayout, 19);
        sViewsWithIds.put(R.id.signUpCancelButton, 20);
        sViewsWithIds.put(R.id.SignUpButton, 21);
        // Slots 22 to 26 cover forgot-password, and slots 27 to 32 cover change-password.
        sViewsWithIds.put(R.id.forgotPasswordLayout, 22);
        sViewsWithIds.put(R.id.forgotPasswordLabel, 23);
        sViewsWithIds.put(R.id.forgotPasswordEmailEditText, 24);
        sViewsWithIds.put(R.id.forgotPasswordCancelButton, 25);
        sViewsWithIds.put(R.id.forgotPasswordSendButton, 26);
        sViewsWithIds.put(R.id.changePasswordLayout, 27);
        sViewsWithIds.put(R.id.changePasswordEmailEditText, 28);
        sViewsWithIds.put(R.id.changePasswordEditText, 29);
        sViewsWithIds.put(R.id.confirmPasswordEditText, 30);
        sViewsWithIds.put(R.id.changePasswordCancelButton, 31);
        sViewsWithIds.put(R.id.changePasswordButton, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RegisterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 33 is the root slot plus the 32 id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private RegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order: the first is slot
        // 11, the OTP cancel button, and the second is slot 10, the OTP field. The local field
        // count 0 means nothing is observed, which is why onFieldChange has no case.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.rilixtech.CountryCodePicker) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Button) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapping is done; setRootTag then stores this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x1 and schedules the first binding pass, which
        // writes nothing.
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
            // This reports pending only while 0x1 is set, that is, between invalidateAll and the
            // next executeBindings; there is no child binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this returns false for every call, so no change report marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the mask; no view is written, so text and visibility stay as
            // they are.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
