/*
 * Walks the forgot-password flow that LoginActivity opens in a RegisterActivity: enter the e-mail,
 * enter the one-time code (read back from PhoneAuthProvider.getLastCode()), accept a confirmation
 * alert, then fill the new-password form. account() seeds users, and the success test reads the
 * changed password from the returned Api.User itself. reachNewPassword() holds the shared path and
 * ends by asserting that the change-password layout is visible, so both tests check passwords from
 * the same starting state.
 */
package com.elvobex.showandtell.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.RegisterActivity;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Test;

import standin.server.Api;

/** A forgotten password is replaced after the account's mobile number is verified. */
public class ForgotPasswordTest extends AccountSupport {

    @Test
    public void replacesTheForgottenPasswordAfterTheCodeSentToTheMobile() {
        // The account needs a mobile number because the code is sent there; the second test seeds
        // an account without one to see that case refused.
        Api.User user = account(EMAIL, PASSWORD, "+12025550123");
        RegisterActivity forgot = openForgotPassword();
        assertEquals(View.VISIBLE, forgot.mBinding.forgotPasswordLayout.getVisibility());
        reachNewPassword(forgot);
        // The e-mail entered on the first form is carried into the change-password form.
        assertEquals(EMAIL, forgot.mBinding.changePasswordEmailEditText.getText().toString());

        forgot.mBinding.changePasswordEditText.setText("Lotus#2025");
        forgot.mBinding.confirmPasswordEditText.setText("Lotus#2025");
        tap(forgot, forgot.getString(R.string.reset_password));
        // Success is announced by an alert, and the screen finishes only after its positive button
        // is pressed.
        press(alert(forgot.getString(R.string.password_change_success)), AlertDialog.BUTTON_POSITIVE);
        assertTrue(forgot.isFinishing());
        assertEquals("Lotus#2025", user.password);
    }

    @Test
    public void refusesUnknownAddressesWeakOrUnconfirmedPasswordsAndAsksBeforeCancelling() {
        Api.User user = account(EMAIL, PASSWORD, "+12025550123");
        account("no.phone@example.com", PASSWORD, "");
        RegisterActivity forgot = openForgotPassword();
        // "ann.lee@" fails the local e-mail check, so its error appears without waiting; the
        // unknown and phoneless addresses pass that check and are refused only after the server
        // lookup, which is why those steps wait.
        forgot.mBinding.forgotPasswordEmailEditText.setText("ann.lee@");
        tap(forgot, forgot.getString(R.string.la_submit));
        assertEquals(forgot.getString(R.string.error_valid_mail), error(forgot.mBinding.forgotPasswordEmailEditText));
        forgot.mBinding.forgotPasswordEmailEditText.setText("nobody@example.com");
        tap(forgot, forgot.getString(R.string.la_submit));
        idleUntil(() -> forgot.getString(R.string.error_user_not_found).equals(toast()));
        forgot.mBinding.forgotPasswordEmailEditText.setText("no.phone@example.com");
        tap(forgot, forgot.getString(R.string.la_submit));
        idleUntil(() -> "This account has no mobile number.".equals(toast()));
        // After these refusals the e-mail form is still showing, so reachNewPassword() can start
        // from it.
        assertEquals(View.VISIBLE, forgot.mBinding.forgotPasswordLayout.getVisibility());

        reachNewPassword(forgot);
        forgot.mBinding.changePasswordEditText.setText("lotus2025");
        forgot.mBinding.confirmPasswordEditText.setText("lotus2025");
        tap(forgot, forgot.getString(R.string.reset_password));
        assertEquals(forgot.getString(R.string.error_valid_password), error(forgot.mBinding.changePasswordEditText));
        // A weak password both marks the field with an error and shows a generic toast.
        assertEquals(forgot.getString(R.string.input_params_generic_msg), toast());
        forgot.mBinding.changePasswordEditText.setText("Lotus#2025");
        forgot.mBinding.confirmPasswordEditText.setText("Lotus#2052");
        tap(forgot, forgot.getString(R.string.reset_password));
        assertEquals(forgot.getString(R.string.error_confirm_password), error(forgot.mBinding.confirmPasswordEditText));
        // Neither refused attempt changed anything on the server, so the stored password is still
        // the original.
        assertEquals(PASSWORD, user.password);

        // Cancel and Back both ask before leaving: the negative button keeps the screen open and
        // the positive one finishes it.
        tap(forgot, forgot.getString(R.string.cancel));
        press(alert(forgot.getString(R.string.alert_forgot_pass_cancel_text)), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(forgot.isFinishing());
        forgot.onBackPressed();
        press(alert(forgot.getString(R.string.alert_forgot_pass_cancel_text)), AlertDialog.BUTTON_POSITIVE);
        assertTrue(forgot.isFinishing());
    }

    private static RegisterActivity openForgotPassword() {
        LoginActivity login = start();
        tap(login, login.getString(R.string.forgotPasswordText));
        return launch(nextStarted(login));
    }

    /** E-mail, the code sent to the account's mobile, and on to the new-password form. */
    private static void reachNewPassword(RegisterActivity forgot) {
        forgot.mBinding.forgotPasswordEmailEditText.setText(EMAIL);
        tap(forgot, forgot.getString(R.string.la_submit));
        idleUntil(() -> forgot.mBinding.enterOTPFormLayout.getVisibility() == View.VISIBLE);
        // The code typed is the last one PhoneAuthProvider sent, so the test never needs to know
        // its value.
        forgot.mBinding.OTPEditText.setText(PhoneAuthProvider.getLastCode());
        tap(forgot, forgot.getString(R.string.la_submit));
        // The expected alert text is the verified message followed directly by the change-password
        // suffix; sign-up uses the same prefix with a different suffix.
        press(alert(forgot.getString(R.string.mobile_no_verified_text) + forgot.getString(R.string.to_change_password)),
                AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, forgot.mBinding.changePasswordLayout.getVisibility());
    }
}
