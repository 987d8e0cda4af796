/*
 * Covers three ways a session ends: logging out, deleting the account, and a token that has
 * expired. Each test ends with assertBackAtLogin(), which checks the next started intent, its task
 * flags and that no login is stored. The tests reach HomeActivity through home() and compare
 * StandInServer's tokens and users afterwards.
 */
package com.elvobex.showandtell.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.ProfileSettingsActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.utilities.ShowAndTell;

import org.junit.Test;

import standin.server.StandInServer;

/** Log out, delete the account, and a session the service no longer accepts: each ends on the login screen. */
public class SignOutTest extends AccountSupport {

    @Test
    public void logsOutFromTheDrawer() {
        HomeActivity home = home();
        String token = ShowAndTell.getInstance().getLoginInfo().getToken().getAccessToken();
        chooseInDrawer(home, R.string.logout);
        press(alert(home.getString(R.string.logout_text)), AlertDialog.BUTTON_POSITIVE);
        assertBackAtLogin(home);
        // Logout removes only this token on the server; the account itself remains.
        assertFalse(StandInServer.tokens().containsKey(token));
        assertTrue(StandInServer.users().containsKey(EMAIL));
    }

    @Test
    public void deletesTheAccountFromProfileSettings() {
        ProfileSettingsActivity settings = fromDrawer(home(), R.string.profile_settings);
        // The settings screen fills its fields after it opens, so the test waits for the e-mail to
        // appear before pressing Edit.
        idleUntil(() -> EMAIL.equals(settings.mBinding.settingsEmailIdEditText.getText().toString()));
        tap(settings, settings.getString(R.string.edit));
        tap(settings, settings.getString(R.string.la_delete_account));
        press(alert(settings.getString(R.string.alert_delete_account_text)), AlertDialog.BUTTON_POSITIVE);
        assertBackAtLogin(settings);
        assertFalse(StandInServer.users().containsKey(EMAIL));
        // Deleting the account removes the user and every token.
        assertTrue(StandInServer.tokens().isEmpty());
    }

    @Test
    public void anExpiredSessionAsksToLogInAgain() {
        HomeActivity home = home();
        // Setting each token's accessUntil to 0 marks the session as expired, which the settings
        // screen then reports in an alert.
        StandInServer.tokens().values().forEach(t -> t.accessUntil = 0);
        ProfileSettingsActivity settings = fromDrawer(home, R.string.profile_settings);
        press(alert(settings.getString(R.string.error_session_expired)), AlertDialog.BUTTON_POSITIVE);
        assertBackAtLogin(settings);
    }

    private static void assertBackAtLogin(Activity from) {
        Intent next = nextStarted(from);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags are masked so that other flags on the intent do not fail the check; only both
        // of these two being set matters.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertNull(ShowAndTell.getInstance().getLoginInfo());
    }
}
