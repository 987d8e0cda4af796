/*
 * Drives the reset-password screen reached from profile settings, and checks both what the screen
 * shows and the password StandInServer keeps for EMAIL. open() walks from home through the
 * drawer's profile settings, Edit and Reset password, then launches the activity that was started.
 * enter() fills the three fields and submits. Within a test, each check sees the screen as the
 * earlier submissions left it, so the order of the steps matters.
 */
package com.elvobex.showandtell.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.elvobex.showandtell.ProfileSettingsActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ResetPasswordActivity;

import org.junit.Test;

import standin.server.StandInServer;

/** Change the password from profile settings. */
public class ChangePasswordTest extends AccountSupport {

    @Test
    public void changesThePassword() {
        ResetPasswordActivity reset = open();
        enter(reset, PASSWORD, "Lotus#2025", "Lotus#2025");
        // The success toast comes only after the server call returns, so the test waits for it
        // before checking that the screen finishes.
        idleUntil(() -> reset.getString(R.string.reset_password_success).equals(toast()));
        assertTrue(reset.isFinishing());
        assertEquals("Lotus#2025", StandInServer.users().get(EMAIL).password);
    }

    @Test
    public void refusesAMissingOldOneAWeakOneAnUnconfirmedOneTheSameOneAndAWrongOldOne() {
        ResetPasswordActivity reset = open();
        enter(reset, "", "Lotus#2025", "Lotus#2025");
        assertEquals(reset.getString(R.string.error_old_password), reset.mBinding.oldPasswordEditText.getError());
        enter(reset, PASSWORD, "lotus2025", "lotus2025");
        assertEquals(reset.getString(R.string.error_valid_password), reset.mBinding.newPasswordEditText.getError());
        enter(reset, PASSWORD, "Lotus#2025", "Lotus#2052");
        assertEquals(reset.getString(R.string.error_confirm_password), reset.mBinding.confirmPasswordEditText.getError());
        // Reusing the current password as the new one is refused with a toast, not with a field
        // error.
        enter(reset, PASSWORD, PASSWORD, PASSWORD);
        assertEquals(reset.getString(R.string.error_same_old_new_password_msg), toast());
        enter(reset, "Tulip#2023", "Lotus#2025", "Lotus#2025");
        // A wrong old password passes the local checks, so it is refused only in the server's
        // reply, which the test must wait for; afterwards the stored password is still PASSWORD.
        idleUntil(() -> "The old password does not match.".equals(toast()));
        assertFalse(reset.isFinishing());
        assertEquals(PASSWORD, StandInServer.users().get(EMAIL).password);
    }

    private static ResetPasswordActivity open() {
        ProfileSettingsActivity settings = fromDrawer(home(), R.string.profile_settings);
        tap(settings, settings.getString(R.string.edit));
        tap(settings, settings.getString(R.string.reset_password));
        return launch(nextStarted(settings));
    }

    private static void enter(ResetPasswordActivity reset, String old, String password, String confirm) {
        EditText[] fields = {reset.mBinding.oldPasswordEditText, reset.mBinding.newPasswordEditText, reset.mBinding.confirmPasswordEditText};
        String[] values = {old, password, confirm};
        for (int i = 0; i < 3; i++) {
            // The error is cleared before each submission, so an assertion only sees an error
            // raised by this submission and not one left over from the previous attempt.
            fields[i].setError(null);
            fields[i].setText(values[i]);
        }
        tap(reset, reset.getString(R.string.reset_password));
    }
}
