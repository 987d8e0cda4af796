/*
 * Runs two phone-verified flows in one screen, switching between five form layouts so that each
 * step shows one of them and hides the rest. Sign-up goes from mobile entry, through a server
 * check that the number is free, to an SMS code and then the registration form. Forgot-password
 * goes from an email, to the server's stored mobile number for it, to the same SMS code step and
 * then a new-password form. The intent flag read in onCreate picks the flow and later decides what
 * follows code verification and how cancel behaves. The OTPValidation instance created in sendOTP
 * is shared by code checking, resending and the registration request.
 */
package com.elvobex.showandtell;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.databinding.RegisterActivityBinding;
import com.elvobex.showandtell.databinding.TcViewBinding;
import com.elvobex.showandtell.models.ForgotPasswordResponse;
import com.elvobex.showandtell.services.Config;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.OTPValidation;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;

import org.json.JSONObject;

public class RegisterActivity extends ShowTellBaseActivity<RegisterActivityBinding> {

    /**
     * Created anew on each sendOTP call; null until the first code request, which is why resendOTP
     * checks it before use.
     */
    private OTPValidation otpValidation;
    /**
     * Read once from the launching intent and never changed, so one activity instance only ever
     * runs one of the two flows.
     */
    private boolean isForForgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set before the flow is known; the forgot-password setup overwrites it.
        setToolBarTitle(getString(R.string.signup_button_text));
        // The toolbar back arrow and the system back key both go through onClickOfCancel, so the
        // same confirmation rules apply to either.
        setBackButtonListener(v -> onClickOfCancel(null));
        isForForgotPassword = getIntent().getBooleanExtra("isForForgotPassword", false);
        if (isForForgotPassword) {
            initialiseForgotPasswordView();
        } else {
            initialiseSignUpView();
        }
    }

    /**
     * Shows only the email step and attaches the keyboard actions for every forgot-password step
     * up front, since later steps only toggle visibility.
     */
    private void initialiseForgotPasswordView() {
        setToolBarTitle(getResources().getString(R.string.forgotPasswordText));
        mBinding.forgotPasswordLayout.setVisibility(View.VISIBLE);
        mBinding.sendOTPFormLayout.setVisibility(View.GONE);
        mBinding.enterOTPFormLayout.setVisibility(View.GONE);
        mBinding.signUpFormLayout.setVisibility(View.GONE);
        mBinding.changePasswordLayout.setVisibility(View.GONE);
        initialiseForgotPasswordListeners();
    }

    /**
     * Binds the keyboard Go action on each sign-up field to the same handler as its on-screen
     * button, hiding the keyboard first.
     */
    private void initialiseActionListeners() {
        mBinding.signUpPasswordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyBoard();
                onClickOfRegister(null);
                return true;
            }
            return false;
        });
        mBinding.sendOTPMobileNoEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyBoard();
                sendOTPButton(null);
                return true;
            }
            return false;
        });
        initialiseOTPActionListener();
    }

    /**
     * Shared by both flows because the code entry step is common to them.
     */
    private void initialiseOTPActionListener() {
        mBinding.OTPEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyBoard();
                validateCode(null);
                return true;
            }
            return false;
        });
    }

    private void initialiseForgotPasswordListeners() {
        mBinding.forgotPasswordEmailEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyBoard();
                resetPassword(null);
                return true;
            }
            return false;
        });
        // Same binding as in the sign-up setup; the send-code layout is hidden in this flow, so
        // this listener only fires if that layout is shown.
        mBinding.sendOTPMobileNoEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyBoard();
                sendOTPButton(null);
                return true;
            }
            return false;
        });
        mBinding.changePasswordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyBoard();
                onClickOfChangePassword(null);
                return true;
            }
            return false;
        });
        initialiseOTPActionListener();
    }

    /**
     * Sign-up starts at the mobile-number step.
     */
    private void initialiseSignUpView() {
        onClickOfSignUp(null);
    }

    public void onClickOfSignUp(View view) {
        mBinding.sendOTPFormLayout.setVisibility(View.VISIBLE);
        // Links the mobile field to the country picker so that sendOTPButton can check and read
        // the full international number through the picker.
        mBinding.countryPicker.registerPhoneNumberTextView(mBinding.sendOTPMobileNoEditText);
        mBinding.enterOTPFormLayout.setVisibility(View.GONE);
        mBinding.forgotPasswordLayout.setVisibility(View.GONE);
        mBinding.signUpFormLayout.setVisibility(View.GONE);
        mBinding.changePasswordLayout.setVisibility(View.GONE);
        // Listeners are attached again each time this runs; setOnEditorActionListener replaces
        // rather than adds, so repeats do not stack handlers.
        initialiseActionListeners();
    }

    public void onClickOfSendOTP(View view) {
        mBinding.enterOTPFormLayout.setVisibility(View.VISIBLE);
        mBinding.signUpFormLayout.setVisibility(View.GONE);
        mBinding.forgotPasswordLayout.setVisibility(View.GONE);
        mBinding.sendOTPFormLayout.setVisibility(View.GONE);
        mBinding.changePasswordLayout.setVisibility(View.GONE);
    }

    public void onClickOfValidateOTP(View view) {
        mBinding.signUpFormLayout.setVisibility(View.VISIBLE);
        // On API 24 and above the two-argument Html.fromHtml is used with compact mode; older
        // devices only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.signDisclaimerTextView.setText(Html.fromHtml(getString(R.string.signup_disclaimer_text),
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            mBinding.signDisclaimerTextView.setText(Html.fromHtml(getString(R.string.signup_disclaimer_text)));
        }
        mBinding.enterOTPFormLayout.setVisibility(View.GONE);
        mBinding.forgotPasswordLayout.setVisibility(View.GONE);
        mBinding.sendOTPFormLayout.setVisibility(View.GONE);
        mBinding.changePasswordLayout.setVisibility(View.GONE);
    }

    public void enableChangePasswordView(View view) {
        mBinding.changePasswordLayout.setVisibility(View.VISIBLE);
        mBinding.signUpFormLayout.setVisibility(View.GONE);
        mBinding.enterOTPFormLayout.setVisibility(View.GONE);
        mBinding.forgotPasswordLayout.setVisibility(View.GONE);
        mBinding.sendOTPFormLayout.setVisibility(View.GONE);
        // Shows the email entered on the first step; the change-password request itself still
        // reads the email from the forgot-password field.
        mBinding.changePasswordEmailEditText.setText(mBinding.forgotPasswordEmailEditText.getText().toString().trim());
    }

    /**
     * Only checks that some code was entered before passing it to otpValidation; the result
     * arrives through the listener set up in sendOTP.
     */
    public void validateCode(View view) {
        if (!Utility.isValidString(mBinding.OTPEditText.getText().toString())) {
            displayShortToast(getString(R.string.error_valid_otp));
            return;
        }
        if (!Utility.isConnectedToInternet(this)) {
            displayConnectToInternetMsg();
            return;
        }
        showProgressBar(getString(R.string.validate_otp_text));
        otpValidation.validatePhoneNumber(mBinding.OTPEditText.getText().toString());
    }

    /**
     * Validates the number with the country picker, then asks the server about it, and only sends
     * an SMS when that check succeeds.
     */
    public void sendOTPButton(View view) {
        if (!mBinding.countryPicker.isValid()) {
            displayShortToast(getString(R.string.error_valid_mobile_text));
            return;
        }
        if (!Utility.isConnectedToInternet(this)) {
            displayConnectToInternetMsg();
            return;
        }
        showProgressBar(getString(R.string.validate_phone_no_text));
        RequestParams params = new RequestParams();
        // Sends the number in full international form with a leading plus, as returned by the
        // picker.
        params.put("mobileNumber", mBinding.countryPicker.getFullNumberWithPlus().trim());
        ShowTellRequest.getInstance(this).checkPhoneNumber(params, new Callback() {
            @Override
            public void onSuccess(Object data) {
                // Keeps the progress dialog open and changes its text, because sendOTP continues
                // the same wait.
                updateProgressText(getString(R.string.send_otp_text));
                sendOTP(mBinding.countryPicker.getFullNumberWithPlus().trim());
            }

            @Override
            public void onFailure(String message) {
                hideProgressBar();
                // Whatever the server reported, the user sees the fixed "number exists" text, so
                // any failure of this check is treated as the number being taken.
                displayShortToast(getString(R.string.phone_no_exists_text));
            }
        });
    }

    /**
     * Builds a new OTPValidation and sends the code SMS; its four callbacks each close the
     * progress dialog and then move the UI forward or show a message.
     */
    private void sendOTP(String phoneNumber) {
        otpValidation = new OTPValidation.Builder(this).sendMessage(phoneNumber, new
                OTPValidation.OTPMessageListener() {
            @Override
            public void onOTPVerificationCompleted() {
                hideProgressBar();
                // After verification, sign-up goes to the registration form and forgot-password
                // goes to the new-password form.
                if (!isForForgotPassword) {
                    onClickOfValidateOTP(null);
                } else {
                    enableChangePasswordView(null);
                }
                // The alert text is the verified message plus a flow-specific ending, for example
                // the verified text followed by the "to change password" string in the
                // forgot-password flow.
                displayJustAlertDialog(RegisterActivity.this, getString(R.string.mobile_no_verified_text) +
                        (isForForgotPassword ? getString(R.string.to_change_password) : getString(R.string.with_your_registration)),
                        (dialog, which) -> dialog.cancel());
            }

            @Override
            public void onOTPMessageSent() {
                hideProgressBar();
                // Moves to the code entry layout only once the SMS has actually gone out.
                onClickOfSendOTP(null);
                displayShortToast(getString(R.string.otp_enter_text));
            }

            @Override
            public void onOTPMessageFailure(Object object) {
                hideProgressBar();
                // The failure payload is cast straight to String and shown as the toast text.
                displayShortToast((String) object);
            }

            @Override
            public void onOTPMessageCancelled() {
                hideProgressBar();
                displayShortToast(getString(R.string.verification_cancelled));
            }
        });
    }

    public void openTC(View view) {
        // Inflates the terms layout without a parent, binds it, and shows the configured terms URL
        // in its web view inside a dialog.
        TcViewBinding viewBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.tc_view, null));
        viewBinding.tcWebView.loadUrl(Config.TC_URL);
        displayJustAlertDialog(this, viewBinding.getRoot(),
                getString(R.string.cancel_button_text), (dialog, which) -> dialog.cancel());
    }

    public void onClickOfRegister(View view) {
        JSONObject params = getRegistrationRequestParams();
        // A null result means a field failed validation and already shows its own error, so
        // nothing is sent.
        if (params == null) return;
        RequestParams requestParams = new RequestParams();
        // The validated JSON goes in as one userinfo parameter, next to the push notification
        // token.
        requestParams.put("userinfo", params);
        requestParams.put("deviceToken", ShowAndTell.getInstance().getPushNotifyToken());
        showProgressBar(getString(R.string.progress_register_text));
        // The two false flags are passed to registerLoginUser unchanged; their meaning lies in
        // that request class.
        ShowTellRequest.getInstance(this).registerLoginUser(requestParams, false, false,
                new Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        hideProgressBar();
                        onSuccessOfRegister();
                    }

                    @Override
                    public void onFailure(String message) {
                        hideProgressBar();
                        displayShortToast(message);
                        // Compares the server message, ignoring case, with the inactive-account
                        // string to choose the extra handling.
                        if (message.equalsIgnoreCase(getString(R.string.invalid_account_error))) {
                            handleUserNotActivatedError();
                        }
                    }
                });
    }

    /**
     * Pressing the login button in the success dialog starts LoginActivity as the root of a new,
     * cleared task, so back cannot return to registration.
     */
    private void onSuccessOfRegister() {
        displayJustAlertDialog(this, getString(R.string.register_success_text),
                getString(R.string.login_text).toUpperCase(), (dialog, which) -> {
                    startActivity(new Intent(RegisterActivity.this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                });
    }

    /**
     * Does nothing before a code has been sent, since otpValidation is still null then.
     */
    public void resendOTP(View view) {
        if (otpValidation != null) {
            showProgressBar(getString(R.string.progress_resend_otp_text));
            otpValidation.resendMessage();
        }
    }

    /**
     * Sign-up always asks before leaving; forgot-password asks only once the new-password step is
     * showing and otherwise closes at once.
     */
    public void onClickOfCancel(View view) {
        if (!isForForgotPassword) {
            displayAlertDialog(this, getString(R.string.alert_register_cancel_text), getString(R.string.yes),
                    getString(R.string.no), (dialog, id) -> finish(), (dialog, id) -> dialog.cancel());
        } else if (mBinding.changePasswordLayout.getVisibility() == View.VISIBLE) {
            displayAlertDialog(this, getString(R.string.alert_forgot_pass_cancel_text), getString(R.string.yes),
                    getString(R.string.no), (dialog, id) -> finish(), (dialog, id) -> dialog.cancel());
        } else {
            finish();
        }
    }

    /**
     * A null parameter set gets a generic toast here, in addition to the field error the builder
     * has already set.
     */
    public void onClickOfChangePassword(View view) {
        RequestParams requestParams = getRequestParamsForChangePWD();
        if (requestParams != null) {
            changePassword(requestParams);
        } else {
            displayShortToast(getString(R.string.input_params_generic_msg));
        }
    }

    /**
     * Checks the new password against the policy, then checks that the confirmation matches; the
     * first failing field gets focus and an error, and null is returned.
     */
    private RequestParams getRequestParamsForChangePWD() {
        if (!Utility.isValidPasswordWithPolicy(mBinding.changePasswordEditText)) {
            mBinding.changePasswordEditText.requestFocus();
            mBinding.changePasswordEditText.setError(getString(R.string.error_valid_password));
            return null;
        }
        if (!Utility.checkConfirmPassword(mBinding.changePasswordEditText, mBinding.confirmPasswordEditText)) {
            mBinding.confirmPasswordEditText.requestFocus();
            mBinding.confirmPasswordEditText.setError(getString(R.string.error_confirm_password));
            return null;
        }
        RequestParams params = new RequestParams();
        // The email comes from the first forgot-password step, the same address the server used to
        // look up the mobile number.
        params.put("email", mBinding.forgotPasswordEmailEditText.getText().toString().trim());
        params.put("newPassword", mBinding.changePasswordEditText.getText().toString().trim());
        return params;
    }

    private void changePassword(RequestParams requestParams) {
        showProgressBar(getString(R.string.change_pwd_msg));
        // The new password is sent through the forgotPassword request; success shows a dialog,
        // failure shows the server message.
        ShowTellRequest.getInstance(this).forgotPassword(requestParams, new Callback() {
            @Override
            public void onSuccess(Object data) {
                hideProgressBar();
                onSuccessOfChangePassword();
            }

            @Override
            public void onFailure(String message) {
                hideProgressBar();
                displayShortToast(message);
            }
        });
    }

    private void onSuccessOfChangePassword() {
        displayJustAlertDialog(RegisterActivity.this, getString(R.string.password_change_success),
                getString(R.string.login_text), (dialog, which) -> finish());
    }

    /**
     * Checks the email format locally, then asks the server for the mobile number registered to
     * that email and starts code sending to it.
     */
    public void resetPassword(View view) {
        if (Utility.isEmailAddressValid(mBinding.forgotPasswordEmailEditText.getText().toString().trim())) {
            showProgressBar(getString(R.string.progress_text_generic));
            RequestParams params = new RequestParams();
            params.put("email", mBinding.forgotPasswordEmailEditText.getText().toString().trim());
            ShowTellRequest.getInstance(RegisterActivity.this).getUserPhoneNumber(params, new Callback() {
                @Override
                public void onSuccess(Object data) {
                    ForgotPasswordResponse response = (ForgotPasswordResponse) data;
                    // The server can answer successfully yet mark the number unusable; then its
                    // message is shown and no SMS is sent.
                    if (response.getData().isMobileNumberValid()) {
                        sendOTP(response.getData().getMobileNumber());
                    } else {
                        displayShortToast(response.getMessage());
                    }
                    // The progress dialog closes after sendOTP has started, so the SMS request
                    // continues with no dialog shown.
                    hideProgressBar();
                }

                @Override
                public void onFailure(String message) {
                    hideProgressBar();
                    displayShortToast(message);
                }
            });
        } else {
            mBinding.forgotPasswordEmailEditText.setError(getString(R.string.error_valid_mail));
            mBinding.forgotPasswordEmailEditText.requestFocus();
        }
    }

    /**
     * Validates first name, last name, email and password in that order, stopping at the first
     * failure with an error and focus on that field.
     */
    private JSONObject getRegistrationRequestParams() {
        if (TextUtils.isEmpty(mBinding.signUpFirstNameEditText.getText().toString().trim())) {
            mBinding.signUpFirstNameEditText.setError(getString(R.string.error_valid_first_name));
            mBinding.signUpFirstNameEditText.requestFocus();
            return null;
        }
        if (TextUtils.isEmpty(mBinding.signUpLastNameEditText.getText().toString().trim())) {
            mBinding.signUpLastNameEditText.setError(getString(R.string.error_valid_last_name));
            mBinding.signUpLastNameEditText.requestFocus();
            return null;
        }
        if (!Utility.isEmailAddressValid(mBinding.signUpEmailIdEditText.getText().toString().trim())) {
            mBinding.signUpEmailIdEditText.setError(getString(R.string.error_valid_mail));
            mBinding.signUpEmailIdEditText.requestFocus();
            return null;
        }
        if (!Utility.isValidPasswordWithPolicy(mBinding.signUpPasswordEditText)) {
            mBinding.signUpPasswordEditText.setError(getString(R.string.error_valid_password));
            mBinding.signUpPasswordEditText.requestFocus();
            return null;
        }
        try {
            JSONObject params = new JSONObject();
            // The email is sent twice, as both username and email.
            params.put("username", mBinding.signUpEmailIdEditText.getText().toString().trim());
            params.put("firstName", mBinding.signUpFirstNameEditText.getText().toString().trim());
            params.put("lastName", mBinding.signUpLastNameEditText.getText().toString().trim());
            params.put("email", mBinding.signUpEmailIdEditText.getText().toString().trim());
            // The mobile number is the one held by otpValidation, that is, the number the code was
            // sent to, not a fresh read of the picker.
            params.put("mobileNumber", otpValidation.getPhoneNumber().trim());
            params.put("password", mBinding.signUpPasswordEditText.getText().toString().trim());
            return params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same cancel rules as the toolbar back button.
        onClickOfCancel(null);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_registration;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}
