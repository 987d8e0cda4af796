/*
 * Signs up through a RegisterActivity opened from LoginActivity: pick a country code, send a code
 * to the mobile number, enter it, accept the verified alert, then fill and submit the sign-up
 * form. PhoneAuthProvider.getLastCode() supplies the code that was sent, and StandInServer.users()
 * shows what the server stored. The first test follows the whole path, including a wrong code and
 * a resend. The second seeds EMAIL with +12025550123, then checks each refusal, the terms dialog
 * and both ways of cancelling.
 */
package com.elvobex.showandtell.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.RegisterActivity;
import com.elvobex.showandtell.services.Config;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Api;
import standin.server.StandInServer;

/** Sign up with a mobile number verified by a one-time code. */
public class RegisterTest extends AccountSupport {

    @Test
    public void signsUpWithAVerifiedMobileNumberAndReturnsToLogin() {
        RegisterActivity register = openSignUp();
        // The country picker opens from the button that shows the default US code.
        tap(register, "US +1");
        AlertDialog countries = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter names = countries.getListView().getAdapter();
        // Finds India by the start of its label rather than by its position in the list.
        int india = 0;
        while (!names.getItem(india).toString().startsWith("India ("))
            india++;
        shadowOf(countries).clickOnItem(india);
        // The number may contain spaces; with India chosen, it is stored as +919876543210, as
        // checked at the end of the test.
        register.mBinding.sendOTPMobileNoEditText.setText("98765 43210");
        tap(register, register.getString(R.string.la_send_otp));
        idleUntil(() -> register.mBinding.enterOTPFormLayout.getVisibility() == View.VISIBLE);
        assertEquals(register.getString(R.string.otp_enter_text), toast());

        String sent = PhoneAuthProvider.getLastCode();
        // Picks a code that cannot match the one sent: 000000, or 000001 if 000000 was the code
        // sent.
        register.mBinding.OTPEditText.setText(sent.equals("000000") ? "000001" : "000000");
        tap(register, register.getString(R.string.la_submit));
        idleUntil(() -> register.getString(R.string.invalid_otp).equals(toast()));
        // A resend shows the same toast text as the first send, so the test waits for the toast
        // count to rise rather than for a change in text.
        int toasts = ShadowToast.shownToastCount();
        tap(register, register.getString(R.string.la_resend_otp));
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(register.getString(R.string.otp_enter_text), toast());
        register.mBinding.OTPEditText.setText(PhoneAuthProvider.getLastCode());
        tap(register, register.getString(R.string.la_submit));
        // The verified alert for sign-up ends with the registration suffix, not the
        // change-password suffix.
        press(alert(register.getString(R.string.mobile_no_verified_text) + register.getString(R.string.with_your_registration)),
                AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, register.mBinding.signUpFormLayout.getVisibility());

        fill(register, "Ravi", "Kumar", "ravi.kumar@example.com", "Mango#2024");
        tap(register, register.getString(R.string.signup_button_text));
        press(alert(register.getString(R.string.register_success_text)), AlertDialog.BUTTON_POSITIVE);
        Intent next = nextStarted(register);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Login is started as a new, cleared task, so Back cannot return to the sign-up screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(register.isFinishing());
        Api.User user = StandInServer.users().get("ravi.kumar@example.com");
        assertEquals("+919876543210", user.mobile);
        assertEquals("Mango#2024", user.password);
        assertEquals("Ravi", user.firstName);
        assertEquals("Kumar", user.lastName);
    }

    @Test
    public void refusesBadOrTakenNumbersAndIncompleteFormsShowsTermsAndAsksBeforeCancelling() {
        account(EMAIL, PASSWORD, "+12025550123");
        RegisterActivity register = openSignUp();
        // Five digits fail the local check at once, with no wait.
        register.mBinding.sendOTPMobileNoEditText.setText("12345");
        tap(register, register.getString(R.string.la_send_otp));
        assertEquals(register.getString(R.string.error_valid_mobile_text), toast());
        // With the default US +1 code, this number matches the seeded account's +12025550123, so
        // the server reports it as taken and the number form stays showing.
        register.mBinding.sendOTPMobileNoEditText.setText("202 555 0123");
        tap(register, register.getString(R.string.la_send_otp));
        idleUntil(() -> register.getString(R.string.phone_no_exists_text).equals(toast()));
        assertEquals(View.VISIBLE, register.mBinding.sendOTPFormLayout.getVisibility());

        // A number with different last digits is free, so the code is sent.
        register.mBinding.sendOTPMobileNoEditText.setText("202 555 0199");
        tap(register, register.getString(R.string.la_send_otp));
        idleUntil(() -> register.mBinding.enterOTPFormLayout.getVisibility() == View.VISIBLE);
        register.mBinding.OTPEditText.setText(PhoneAuthProvider.getLastCode());
        tap(register, register.getString(R.string.la_submit));
        press(alert(register.getString(R.string.mobile_no_verified_text) + register.getString(R.string.with_your_registration)),
                AlertDialog.BUTTON_POSITIVE);

        // Each row breaks one field in turn: a blank first name, an empty last name, an address
        // with no domain, and the lowercase mango2024 in place of Mango#2024. The rows line up by
        // index with messages and fields.
        String[][] refused = {{" ", "Kumar", "ravi@example.com", "Mango#2024"}, {"Ravi", "", "ravi@example.com", "Mango#2024"},
                {"Ravi", "Kumar", "ravi@", "Mango#2024"}, {"Ravi", "Kumar", "ravi@example.com", "mango2024"}};
        int[] messages = {R.string.error_valid_first_name, R.string.error_valid_last_name, R.string.error_valid_mail, R.string.error_valid_password};
        TextView[] fields = {register.mBinding.signUpFirstNameEditText, register.mBinding.signUpLastNameEditText,
                register.mBinding.signUpEmailIdEditText, register.mBinding.signUpPasswordEditText};
        for (int i = 0; i < refused.length; i++) {
            fill(register, refused[i]);
            tap(register, register.getString(R.string.signup_button_text));
            assertEquals(register.getString(messages[i]), error(fields[i]));
        }
        // A valid form for an address that is already registered is refused by the server, so only
        // the seeded user remains.
        fill(register, "Ann", "Lee", EMAIL, "Mango#2024");
        tap(register, register.getString(R.string.signup_button_text));
        idleUntil(() -> register.getString(R.string.user_already_exists).equals(toast()));
        assertEquals(1, StandInServer.users().size());

        // The disclaimer opens the terms in a WebView inside an alert, which must load
        // Config.TC_URL.
        register.mBinding.signDisclaimerTextView.performClick();
        WebView terms = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(Config.TC_URL, shadowOf(terms).getLastLoadedUrl());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Back and Cancel both ask before leaving: the negative answer keeps the screen open and
        // the positive one finishes it.
        register.onBackPressed();
        press(alert(register.getString(R.string.alert_register_cancel_text)), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(register.isFinishing());
        tap(register, register.getString(R.string.cancel));
        press(alert(register.getString(R.string.alert_register_cancel_text)), AlertDialog.BUTTON_POSITIVE);
        assertTrue(register.isFinishing());
    }

    private static RegisterActivity openSignUp() {
        LoginActivity login = start();
        tap(login, login.getString(R.string.signup_button_text));
        return launch(nextStarted(login));
    }

    /**
     * Takes four values in order: first name, last name, e-mail, password. Fewer than four throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void fill(RegisterActivity register, String... values) {
        register.mBinding.signUpFirstNameEditText.setText(values[0]);
        register.mBinding.signUpLastNameEditText.setText(values[1]);
        register.mBinding.signUpEmailIdEditText.setText(values[2]);
        register.mBinding.signUpPasswordEditText.setText(values[3]);
    }
}
