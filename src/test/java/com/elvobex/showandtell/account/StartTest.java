/*
 * Checks the routing SplashActivity does after its delay: to LoginActivity with no stored user, to
 * HomeActivity with a session, and through a token refresh when the app was last used long enough
 * ago. lastUsedHoursAgo() writes the lastAccessedTime preference directly to set that age. The
 * second test runs three starts in sequence, each building on the login and tokens the one before
 * left behind.
 */
package com.elvobex.showandtell.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SplashActivity;
import com.elvobex.showandtell.utilities.ShowAndTell;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.StandInServer;

/** The splash waits 5 s, then routes by the stored user and session. */
public class StartTest extends AccountSupport {

    @Test
    public void withNoUserTheSplashWaitsFiveSecondsThenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 4.9 s nothing has started yet; the next 100 ms reaches 5 s, and LoginActivity opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLiveSessionGoesHomeAndAStaleOneRefreshesItsTokenFirst() {
        home();
        // Records the current time as the last use, so the session counts as recent.
        ShowAndTell.getInstance().setLastAccessedTime();
        assertTrue(start() instanceof HomeActivity);

        String oldToken = ShowAndTell.getInstance().getLoginInfo().getToken().getAccessToken();
        // After 11 hours, start() still lands on HomeActivity, but only once a refresh has
        // replaced the access token; the server no longer holds the old one.
        lastUsedHoursAgo(11);
        assertTrue(start() instanceof HomeActivity);
        String newToken = ShowAndTell.getInstance().getLoginInfo().getToken().getAccessToken();
        assertNotEquals(oldToken, newToken);
        assertTrue(StandInServer.tokens().containsKey(newToken));
        assertTrue(!StandInServer.tokens().containsKey(oldToken));

        // A refresh the service no longer accepts asks the user to log in again.
        StandInServer.tokens().clear();
        // With every token cleared, the refresh fails; accepting the session-expired alert opens
        // login as a new, cleared task and removes the stored login.
        lastUsedHoursAgo(11);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        press(alert(splash.getString(R.string.error_session_expired)), AlertDialog.BUTTON_POSITIVE);
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertNull(ShowAndTell.getInstance().getLoginInfo());
    }

    /** The app was last left this long ago (it keeps the time when a screen closes). */
    private static void lastUsedHoursAgo(int hours) {
        RuntimeEnvironment.getApplication().getSharedPreferences("ShowTellPrefs", Context.MODE_PRIVATE).edit()
                .putLong("lastAccessedTime", System.currentTimeMillis() - hours * 3600_000L).commit();
    }
}
