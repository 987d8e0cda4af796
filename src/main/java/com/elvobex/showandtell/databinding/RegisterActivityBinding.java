/*
 * Abstract binding for the activity_registration layout, exposing final typed references to the
 * registration screen's views. These include containers named for sign-up, OTP sending, OTP entry,
 * forgotten password and change password, along with their text inputs and buttons, a country code
 * picker, a logo, a disclaimer and a footer. Every inflate and bind path ends in ViewDataBinding
 * with R.layout.activity_registration. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.rilixtech.CountryCodePicker;
import com.elvobex.showandtell.R;

public abstract class RegisterActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button OTPCancelButton;
    @NonNull
    public final TextInputEditText OTPEditText;
    @NonNull
    public final Button OTPSubmitButton;
    /**
     * SignUpButton and signUpCancelButton differ in the case of their first letter and are both
     * Buttons, so they are easy to confuse.
     */
    @NonNull
    public final Button SignUpButton;
    @NonNull
    public final Button changePasswordButton;
    @NonNull
    public final Button changePasswordCancelButton;
    /**
     * changePasswordEditText, confirmPasswordEditText, OTPEditText and signUpPasswordEditText are
     * Material TextInputEditText; every other text input here is an AppCompatEditText.
     */
    @NonNull
    public final TextInputEditText changePasswordEditText;
    @NonNull
    public final AppCompatEditText changePasswordEmailEditText;
    /**
     * changePasswordLayout, enterOTPFormLayout, forgotPasswordLayout, registerMainLayout,
     * sendOTPFormLayout and signUpFormLayout are all RelativeLayouts, so mixing them up compiles
     * without complaint.
     */
    @NonNull
    public final RelativeLayout changePasswordLayout;
    @NonNull
    public final TextInputEditText confirmPasswordEditText;
    /**
     * Comes from the com.rilixtech library rather than the platform, AppCompat or Material, so
     * code using it depends on that library's API.
     */
    @NonNull
    public final CountryCodePicker countryPicker;
    @NonNull
    public final RelativeLayout enterOTPFormLayout;
    /**
     * The only LinearLayout field; every other container here is a RelativeLayout.
     */
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final Button forgotPasswordCancelButton;
    @NonNull
    public final AppCompatEditText forgotPasswordEmailEditText;
    @NonNull
    public final TextView forgotPasswordLabel;
    @NonNull
    public final RelativeLayout forgotPasswordLayout;
    @NonNull
    public final Button forgotPasswordSendButton;
    @NonNull
    public final TextView otpEnterLabel;
    @NonNull
    public final AppCompatImageView registerLogo;
    @NonNull
    public final RelativeLayout registerMainLayout;
    @NonNull
    public final Button sendOTPCancelButton;
    @NonNull
    public final RelativeLayout sendOTPFormLayout;
    @NonNull
    public final AppCompatEditText sendOTPMobileNoEditText;
    @NonNull
    public final Button sendOTPSubmitButton;
    @NonNull
    public final TextView signDisclaimerTextView;
    @NonNull
    public final Button signUpCancelButton;
    @NonNull
    public final AppCompatEditText signUpEmailIdEditText;
    @NonNull
    public final AppCompatEditText signUpFirstNameEditText;
    @NonNull
    public final RelativeLayout signUpFormLayout;
    @NonNull
    public final AppCompatEditText signUpLastNameEditText;
    @NonNull
    public final TextInputEditText signUpPasswordEditText;

    /**
     * Parameters map to fields by position, in the same order as the field declarations. Many
     * parameters share a type (Button, RelativeLayout, AppCompatEditText, TextInputEditText), so a
     * swapped pair compiles and silently points a field at the wrong view. Every field is final,
     * so this constructor is the only place they are set.
     */
    protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button OTPCancelButton, TextInputEditText OTPEditText, Button OTPSubmitButton,
        Button SignUpButton, Button changePasswordButton, Button changePasswordCancelButton,
        TextInputEditText changePasswordEditText, AppCompatEditText changePasswordEmailEditText,
        RelativeLayout changePasswordLayout, TextInputEditText confirmPasswordEditText,
        CountryCodePicker countryPicker, RelativeLayout enterOTPFormLayout,
        LinearLayout footerLayout, Button forgotPasswordCancelButton,
        AppCompatEditText forgotPasswordEmailEditText, TextView forgotPasswordLabel,
        RelativeLayout forgotPasswordLayout, Button forgotPasswordSendButton,
        TextView otpEnterLabel, AppCompatImageView registerLogo,
        RelativeLayout registerMainLayout, Button sendOTPCancelButton,
        RelativeLayout sendOTPFormLayout, AppCompatEditText sendOTPMobileNoEditText,
        Button sendOTPSubmitButton, TextView signDisclaimerTextView, Button signUpCancelButton,
        AppCompatEditText signUpEmailIdEditText, AppCompatEditText signUpFirstNameEditText,
        RelativeLayout signUpFormLayout, AppCompatEditText signUpLastNameEditText,
        TextInputEditText signUpPasswordEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.OTPCancelButton = OTPCancelButton;
        this.OTPEditText = OTPEditText;
        this.OTPSubmitButton = OTPSubmitButton;
        this.SignUpButton = SignUpButton;
        this.changePasswordButton = changePasswordButton;
        this.changePasswordCancelButton = changePasswordCancelButton;
        this.changePasswordEditText = changePasswordEditText;
        this.changePasswordEmailEditText = changePasswordEmailEditText;
        this.changePasswordLayout = changePasswordLayout;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.countryPicker = countryPicker;
        this.enterOTPFormLayout = enterOTPFormLayout;
        this.footerLayout = footerLayout;
        this.forgotPasswordCancelButton = forgotPasswordCancelButton;
        this.forgotPasswordEmailEditText = forgotPasswordEmailEditText;
        this.forgotPasswordLabel = forgotPasswordLabel;
        this.forgotPasswordLayout = forgotPasswordLayout;
        this.forgotPasswordSendButton = forgotPasswordSendButton;
        this.otpEnterLabel = otpEnterLabel;
        this.registerLogo = registerLogo;
        this.registerMainLayout = registerMainLayout;
        this.sendOTPCancelButton = sendOTPCancelButton;
        this.sendOTPFormLayout = sendOTPFormLayout;
        this.sendOTPMobileNoEditText = sendOTPMobileNoEditText;
        this.sendOTPSubmitButton = sendOTPSubmitButton;
        this.signDisclaimerTextView = signDisclaimerTextView;
        this.signUpCancelButton = signUpCancelButton;
        this.signUpEmailIdEditText = signUpEmailIdEditText;
        this.signUpFirstNameEditText = signUpFirstNameEditText;
        this.signUpFormLayout = signUpFormLayout;
        this.signUpLastNameEditText = signUpLastNameEditText;
        this.signUpPasswordEditText = signUpPasswordEditText;
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component as a plain Object, and the non-deprecated
        // ones delegate to them with the default component.
        return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attachment, so the root's layout parameters are not resolved against
        // any container.
        return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, component);
    }

    public static RegisterActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an activity_registration layout, and the returned
        // binding is cast to RegisterActivityBinding.
        return (RegisterActivityBinding)bind(component, view, R.layout.activity_registration);
    }
}
